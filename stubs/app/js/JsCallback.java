package app.js;

import org.json.JSONObject;

import app.result.JsCallResult;

/**
 * Stand-in for the QQ open SDK's share listener (IUiListener as ShareCallback implements it).
 */
public interface JsCallback {
    void onSuccess(JSONObject response);

    void onFailure(JsCallResult error);

    void onError();

    void onCancel();
}
