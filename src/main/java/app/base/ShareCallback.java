/*
 * Handles the result of a share started from the membership sheet. On success it increments the
 * persisted "share" counter in the default MMKV store and dismisses the BottomSheetDialog in
 * host.ۦۖۧ when host.ۦۖۦ's ۦۖ۫() returns true. It then shows the new count out of 3 in
 * tvShareCount. Failure, error and cancel each show a long Toast.
 */
package app.base;

import android.widget.Toast;

import androidx.appcompat.app.u6e6u6d6u6e2_2;
import androidx.appcompat.app.u6e6u6d7u6da_2;

import bom.game.tools.databinding.SheetOpenMemberBinding;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tencent.mmkv.MMKV;

import org.json.JSONObject;

import app.js.JsCallback;
import app.result.JsCallResult;

// Counts successful shares on the membership sheet and reports failed or cancelled shares.
public final class ShareCallback implements JsCallback {
    public final u6e6u6d7u6da_2 host;

    public ShareCallback(u6e6u6d7u6da_2 host) {
        this.host = host;
    }

    @Override
    public final void onSuccess(JSONObject object) {
        u6e6u6d7u6da_2 host = this.host;
        u6e6u6d6u6e2_2 sheet = (u6e6u6d6u6e2_2) host.ۦۖۦ;
        // A missing key reads as 0, so the first success stores 1. The count has no upper limit,
        // so a fourth share displays 4/3.
        int count = MMKV.defaultMMKV().getInt("share", 0) + 1;
        MMKV.defaultMMKV().encode("share", count);
        if (((u6e6u6d6u6e2_2) host.ۦۖۦ).ۦۖ۫()) {
            ((BottomSheetDialog) host.ۦۖۧ).dismiss();
        }
        ((SheetOpenMemberBinding) host.ۦۖۤ).tvShareCount.setText("已分享：" + count + "/3次");
    }

    @Override
    public final void onFailure(JsCallResult result) {
        // Duration 1 is Toast.LENGTH_LONG.
        Toast.makeText(((BaseSheetFragment) this.host.ۦۖۥ).requireContext(), "分享失败", 1).show();
    }

    @Override
    public final void onError() {
        Toast.makeText(((BaseSheetFragment) this.host.ۦۖۥ).requireContext(), "分享失败", 1).show();
    }

    @Override
    public final void onCancel() {
        Toast.makeText(((BaseSheetFragment) this.host.ۦۖۥ).requireContext(), "分享取消", 1).show();
    }
}
