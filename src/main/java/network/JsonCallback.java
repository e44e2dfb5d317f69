/*
 * Request callback that adds parameters to a sorted map and receives either a parsed JSON object
 * or error text.
 */
package network;

import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON回调
 */
public interface JsonCallback {
    void onJson(JSONObject object) throws JSONException;

    void putParams(TreeMap map);

    void onError(String why);
}
