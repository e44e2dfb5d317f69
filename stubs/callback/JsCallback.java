package callback;

import app.result.JsCallResult;

/**
 * Stand-in for the QQ open SDK's IUiListener: how a QQ call ended.
 */
public interface JsCallback {
    void onComplete(Object response);

    void onError(JsCallResult error);

    void onCancel();
}
