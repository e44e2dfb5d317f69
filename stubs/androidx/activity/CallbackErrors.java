package androidx.activity;

import app.result.JsCallResult;
import callback.JsCallback;

/**
 * Stand-in for the QQ open SDK's result helpers used when a QQ call returns to FrameActivity.
 */
public final class CallbackErrors {
    private CallbackErrors() {
    }

    /** Reports a failed QQ call to its listener. */
    public static void sendError(String message, int code, String detail, JsCallback listener) {
        listener.onError(new JsCallResult(message, code, detail));
    }

    public static String orDefault(String value, String fallback) {
        return value != null ? value : fallback;
    }
}
