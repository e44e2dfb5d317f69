/*
 * An empty abstract base type, made concrete by the final DefaultJsCallbackBase.
 */
package galtetra;

public abstract class JsCallbackBase {
}
