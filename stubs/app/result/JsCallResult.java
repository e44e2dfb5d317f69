package app.result;

/**
 * Stand-in for the QQ open SDK's UiError: a failed QQ call's message, error code and detail.
 */
public class JsCallResult {
    public final String data;
    public final int ret;
    public final String detail;

    public JsCallResult(String message, int code, String detail) {
        this.data = message;
        this.ret = code;
        this.detail = detail;
    }

    @Override
    public String toString() {
        return "errorCode: " + ret + ", errorMsg: " + data + ", errorDetail: " + detail;
    }
}
