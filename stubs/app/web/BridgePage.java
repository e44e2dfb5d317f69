package app.web;

import android.content.Context;
import android.webkit.WebView;

/**
 * Stand-in for the QQ open SDK's web view that hosts its JS bridge pages.
 */
public class BridgePage extends WebView {
    public BridgePage(Context context) {
        super(context);
    }
}
