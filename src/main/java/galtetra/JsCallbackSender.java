/*
 * Sends fixed replies to a page's JavaScript bridge by loading javascript: URLs that call
 * window.JsBridge.callback with this sender's id. The window.JsBridge&& guard stops the call when
 * the page defines no bridge. The page is held only weakly, so both sends do nothing once it has
 * been collected.
 */
package galtetra;

import android.webkit.WebView;

import java.lang.ref.WeakReference;

import app.web.BridgePage;

public final class JsCallbackSender {

    public final long callbackId;
    public final WeakReference<BridgePage> viewRef;

    public JsCallbackSender(BridgePage view) {
        viewRef = new WeakReference<>(view);
        // The id is fixed, so every sender answers the same bridge callback slot, whatever page it
        // wraps.
        callbackId = 4L;
    }

    public final void sendNoSuchMethod() {
        WebView webView = viewRef.get();
        if (webView == null) {
            return;
        }
        webView.loadUrl("javascript:window.JsBridge&&JsBridge.callback(" + callbackId + ",{'r':1,'result':'no such method'})");
    }

    public final void sendUndefined() {
        WebView webView = viewRef.get();
        if (webView == null) {
            return;
        }
        webView.loadUrl("javascript:window.JsBridge&&JsBridge.callback(" + callbackId + ",{'r':0,'result':'undefined'});");
    }
}
