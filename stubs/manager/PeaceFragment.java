package manager;

import android.util.SparseArray;

import callback.JsCallback;

/**
 * Stand-in for the QQ open SDK's UIListenerManager: the listener waiting for each request code.
 */
public final class PeaceFragment {
    private static final PeaceFragment INSTANCE = new PeaceFragment();

    private final SparseArray<JsCallback> listeners = new SparseArray<>();

    private PeaceFragment() {
    }

    public static PeaceFragment getInstance() {
        return INSTANCE;
    }

    /** Registers the listener for the result of a QQ call started with requestCode. */
    public synchronized void setListener(int requestCode, JsCallback listener) {
        listeners.put(requestCode, listener);
    }

    /** Hands out the listener of requestCode once; null when none is waiting. */
    public synchronized JsCallback getListener(int requestCode) {
        JsCallback listener = listeners.get(requestCode);
        listeners.remove(requestCode);
        return listener;
    }
}
