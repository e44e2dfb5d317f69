package uilistener;

/**
 * Stand-in for the QQ open SDK's DefaultUiListener: the base of listeners handed to the SDK.
 */
public abstract class DefaultUiListener implements JsCallback {
}
