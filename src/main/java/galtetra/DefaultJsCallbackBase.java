/*
 * A final subclass with no members, giving the empty abstract JsCallbackBase a type that can be
 * instantiated.
 */
package galtetra;

public final class DefaultJsCallbackBase extends JsCallbackBase {
}
