package uilistener;

import org.json.JSONObject;

import app.result.JsCallResult;

/**
 * Stand-in for the QQ open SDK's IUiListener as the SDK dialog's finish listener calls it.
 */
public interface JsCallback {
    void onResult(JSONObject response);

    void onFailure(JsCallResult error);

    void onCancel();
}
