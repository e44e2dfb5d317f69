package network;

import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON回调
 */
public interface JsonCallback {
    void onJson(JSONObject object) throws JSONException;

    void onSuccess(TreeMap map);

    void onFailure(String why);
}
