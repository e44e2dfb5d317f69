package app.jsapi;

/**
 * Stand-in for the QQ open SDK's JS handler whose methods return JavaScript for the page to run.
 */
public interface JsInterface {
}
