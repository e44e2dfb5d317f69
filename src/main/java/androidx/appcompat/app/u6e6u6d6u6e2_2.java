package androidx.appcompat.app;

import android.content.Context;

import bom.game.tools.App;
import bom.game.tools.ui.activity.FeedbackActivity;
import bom.game.tools.ui.activity.MemberActivity;

import androidx.appcompat.view.menu.ActionTask;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tencent.mmkv.MMKV;

import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

import app.base.ClickHandler;
import config.ConfigWriter;
import network.JsonCallback;
import util.ViewFinder;

/**
 * Server callback of a request sent with a loading sheet: id 8 feedback_submit (owner the submit
 * ClickHandler), 9 device_register_login (owner FrameActivity), 10 use_cami (owner MemberActivity).
 * data is the text, device id or card key sent. ۦۖۤ() is the share-trial state.
 */
public final class u6e6u6d6u6e2_2 implements JsonCallback {
    /**
     * Shared instance with a null owner, data and dialog and id 0. Only ۦۖ۫ is meant for it; its
     * callbacks would dismiss a null dialog.
     */
    private static final u6e6u6d6u6e2_2 CURRENT = new u6e6u6d6u6e2_2(null, null, null, 0);

    /** The owner; the share-trial state has none. */
    public final Object ۦۖۤ;
    public final String data;
    public final BottomSheetDialog dialog;
    public final int id;

    public u6e6u6d6u6e2_2(Object context, String data, BottomSheetDialog dialog, int id) {
        this.ۦۖۤ = context;
        this.data = data;
        this.dialog = dialog;
        this.id = id;
    }

    /**
     * The share-trial state: successful QQ shares of the member sheet are counted in MMKV under
     * "share".
     */
    public static u6e6u6d6u6e2_2 ۦۖۤ() {
        return CURRENT;
    }

    /** The share trial is earned with 3 successful shares. */
    public final boolean ۦۖ۫() {
        // A missing key reads as 0, so no shares yet means no trial. Shares 3, 4 and beyond all
        // count.
        return MMKV.defaultMMKV().getInt("share", 0) >= 3;
    }

    @Override
    public final void putParams(TreeMap params) {
        // Id 10 and any other id not 8 or 9 send the card key.
        switch (id) {
            case 8:
                params.put("device", ConfigWriter.deviceId(App.context));
                params.put("text", data);
                break;
            case 9:
                // For id 9, the device sent is the one given in data, not the one ConfigWriter
                // derives.
                params.put("device", data);
                params.put("model", android.os.Build.MODEL);
                break;
            default:
                params.put("device", ConfigWriter.deviceId(App.context));
                params.put("cami", data);
                break;
        }
    }

    @Override
    public final void onJson(JSONObject object) throws JSONException {
        // The loading sheet closes on every reply, success or not. onError closes it too.
        dialog.dismiss();
        switch (id) {
            case 8: {
                FeedbackActivity activity = (FeedbackActivity) ((ClickHandler) ۦۖۤ).target;
                // getBoolean and getString throw JSONException if "success" or "msg" is missing.
                if (object.getBoolean("success")) {
                    // The sent text leaves the box and the list is fetched again to show it.
                    activity.binding.edText.setText("");
                    ConfigWriter.showMessage(activity, 0, "提交成功");
                    ViewFinder.runTask(new ActionTask(26, activity), "feedback_list");
                } else {
                    ConfigWriter.showMessage(activity, 2, object.getString("msg"));
                }
                break;
            }
            // Id 9 only closes the sheet.
            case 9:
                break;
            default: {
                MemberActivity activity = (MemberActivity) ۦۖۤ;
                if (object.getBoolean("success")) {
                    // A redeemed key changes the member state, so it is queried again.
                    ConfigWriter.showMessage(activity, 0, "兑换成功");
                    ViewFinder.post(new ActionTask(28, activity));
                } else {
                    ConfigWriter.showMessage(activity, 2, object.getString("msg"));
                }
                break;
            }
        }
    }

    @Override
    public final void onError(String why) {
        dialog.dismiss();
        // Feedback's owner is its ClickHandler; the other owners are the activities themselves.
        Object owner = id == 8 ? ((ClickHandler) ۦۖۤ).target : ۦۖۤ;
        // Every owner reached here must be a Context, or the cast throws.
        ConfigWriter.showMessage((Context) owner, 2, why);
    }
}
