package com.tencent.tauth;

import android.app.Activity;
import android.os.Bundle;

import app.js.JsCallback;
import app.result.JsCallResult;

/**
 * Stand-in for the QQ open SDK's Tencent entry point: there is no QQ here, so a share to QQ ends
 * in the failure the SDK reports when QQ is missing.
 */
public final class Tencent {
    private Tencent() {
    }

    public static void shareToQQ(Activity activity, Bundle params, JsCallback listener) {
        // Always fails here; the SDK's shareToQQ opens QQ when it is installed.
        listener.onFailure(new JsCallResult("QQ is not installed", -6, null));
    }
}
