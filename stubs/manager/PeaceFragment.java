package manager;

import callback.JsCallback;

/**
 * Stand-in for the QQ open SDK's UIListenerManager: the listener waiting for each request code.
 */
public final class PeaceFragment {
    private static final PeaceFragment INSTANCE = new PeaceFragment();

    private PeaceFragment() {
    }

    public static PeaceFragment getInstance() {
        return INSTANCE;
    }

    /** The listener waiting for the result of a QQ call: none, since no QQ call starts here. */
    public JsCallback getListener(int requestCode) {
        return null;
    }
}
