package u6e6u6dau6eb;

import u6e6u6dau6e6.JsCallback;

/**
 * Stand-in for the QQ open SDK's DefaultUiListener: the base of listeners handed to the SDK.
 */
public abstract class ViewFinder implements JsCallback {
}
