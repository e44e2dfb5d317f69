/*
 * Passes the outcome of a named JavaScript call to an optional callback. Results and failures are
 * first reported to StatsReporter under the key prefix + "_H5"; cancellations are not reported.
 * Callers set the public callback field. onResult, onFailure and onCancel each forward to it and
 * then clear it, so a later event is dropped until a new callback is assigned.
 */
package galtetra;

import android.os.SystemClock;

import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

import app.result.JsCallResult;

import stats.StatsReporter;

import uilistener.JsCallback;

import uilistener.DefaultUiListener;

public final class JsCallRequest extends DefaultUiListener {

    public final String prefix;
    public final String name;
    public JsCallback callback;

    public JsCallRequest(FragmentActivity activity, String name) {
        // the reference is created but not kept
        new WeakReference<>(activity);
        // Because the prefix is empty, every report from this class is keyed "_H5".
        this.prefix = "";
        this.name = name;
        this.callback = null;
    }

    @Override
    public final void onResult(JSONObject response) {
        StatsReporter instance = StatsReporter.getInstance();
        instance.getClass();
        // A response that has no "ret" field is reported with code -6.
        StatsReporter.report(prefix + "_H5", SystemClock.elapsedRealtime(), 0L, 0L, response.optInt("ret", -6), name);
        JsCallback jsCallback = this.callback;
        if (jsCallback != null) {
            jsCallback.onResult(response);
            // Clearing the field means each assigned callback receives at most one event.
            this.callback = null;
        }
    }

    @Override
    public final void onFailure(JsCallResult result) {
        String detail = (String) result.data;
        // The data and the name are joined with no separator, so data "x" and name "pay" give
        // "xpay". When the data is null, the detail is just the name.
        detail = detail != null ? detail + name : name;
        StatsReporter instance = StatsReporter.getInstance();
        instance.getClass();
        StatsReporter.report(prefix + "_H5", SystemClock.elapsedRealtime(), 0L, 0L, result.ret, detail);
        JsCallback jsCallback = this.callback;
        if (jsCallback != null) {
            jsCallback.onFailure(result);
            this.callback = null;
        }
    }

    @Override
    public final void onCancel() {
        JsCallback jsCallback = this.callback;
        if (jsCallback != null) {
            jsCallback.onCancel();
            this.callback = null;
        }
    }
}
