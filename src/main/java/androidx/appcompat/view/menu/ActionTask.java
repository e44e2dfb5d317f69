/*
 * Handles server replies and member-state callbacks for several screens, and also runs the
 * shortcut save. putParams fills the request, then onJson or onError updates the owner's views.
 * For the two config lookups, both the success and the failure paths enable the starting row
 * again. The member state arrives through onStateChanged or setMemberDays, and run is the
 * worker-thread body of the shortcut button. Each method casts owner by id, so an instance must be
 * built with the owner type its id expects.
 */
package androidx.appcompat.view.menu;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import bom.game.tools.App;
import bom.game.tools.databinding.ActivityMemberBinding;
import bom.game.tools.ui.activity.AboutActivity;
import bom.game.tools.ui.activity.CustomActivity;
import bom.game.tools.ui.activity.FeedbackActivity;
import bom.game.tools.ui.activity.FrameActivity;
import bom.game.tools.ui.activity.MemberActivity;
import bom.game.tools.ui.activity.NoticeActivity;

import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.adapter.SettingsAdapter;
import app.adapter.SettingsAdapter2;
import app.ui.handlers.AboutClickListener;
import app.ui.handlers.CustomClickHandler;
import app.ui.handlers.MemberClickListener;
import config.ConfigWriter;
import model.FeedbackItem;
import model.NoticeItem;
import network.JsonCallback;
import network.StateCallback;

/**
 * One task class for several screens; id picks the body and the owner's type:
 * 23 QQ group (AboutClickListener, config), 24 colour-picker OK (CompassClickHandler, read by
 * SettingsDialogClickListener), 25 create shortcut (CustomClickHandler, worker), 26 feedback list
 * (FeedbackActivity), 27 shop link (MemberClickListener, config), 28 member state
 * (MemberActivity), 29 notice list (NoticeActivity).
 */
public final class ActionTask implements JsonCallback, StateCallback, Runnable {
    /**
     * Picks the branch in every callback; ids without a case of their own fall to the defaults,
     * which assume the notice list.
     */
    public final int id;
    public final Object owner;

    public ActionTask(int id, Object owner) {
        this.id = id;
        this.owner = owner;
    }

    @Override
    public final void putParams(TreeMap params) {
        // Ids 23 and 27 both ask for a config entry by key; any id without a case sends no params.
        switch (id) {
            case 23:
                params.put("k", "qq_group");
                break;
            case 27:
                params.put("k", "shop");
                break;
            case 26:
                // Feedback is kept per device; the notice list takes no params.
                params.put("device", ConfigWriter.deviceId(App.context));
                break;
        }
    }

    @Override
    public final void onJson(JSONObject object) throws JSONException {
        switch (id) {
            case 23: {
                AboutActivity activity = ((AboutClickListener) owner).activity;
                // The join row is enabled again before anything else, so a missing QQ or a failed
                // launch still leaves it usable.
                activity.binding.linJoinQQGroup.setEnabled(true);
                if (FrameActivity.isQqInstalled(activity)) {
                    Intent intent = new Intent();
                    // The reply's value is appended to the encoded query as the group key;
                    // getString throws if the reply lacks it, and then no launch is tried.
                    intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D" + object.getString("value")));
                    try {
                        // startActivity throws when no app handles the scheme, even if the install
                        // check passed, so that case gets the same message.
                        activity.startActivity(intent);
                    } catch (Exception e) {
                        ConfigWriter.showMessage(activity, 2, "未安装QQ");
                    }
                } else {
                    ConfigWriter.showMessage(activity, 2, "未安装QQ");
                }
                break;
            }
            case 26: {
                FeedbackActivity activity = (FeedbackActivity) owner;
                // Every entry must carry all four strings; a missing one throws out of onJson, and
                // the list is not replaced.
                JSONArray list = object.getJSONArray("list");
                ArrayList<FeedbackItem> items = new ArrayList<>();
                for (int i = 0; i < list.length(); i++) {
                    JSONObject item = list.getJSONObject(i);
                    items.add(new FeedbackItem(item.getString("addTime"), item.getString("text"), item.getString("reply"), item.getString("endTime")));
                }
                // A new adapter is built each time, so a refetch after a submit shows the whole
                // fresh list.
                activity.adapter = new SettingsAdapter2(activity, items, 2);
                activity.binding.rvFeedback.setAdapter(activity.adapter);
                break;
            }
            case 27: {
                MemberActivity activity = ((MemberClickListener) owner).activity;
                // The row is enabled again before the link opens, the same as on the error path.
                activity.viewBinding.linShopping.setEnabled(true);
                activity.openUrl(object.getString("value"));
                break;
            }
            default: {
                // Every id without its own case reaches this branch, so it assumes a
                // NoticeActivity owner.
                NoticeActivity activity = (NoticeActivity) owner;
                JSONArray list = object.getJSONArray("list");
                ArrayList<NoticeItem> items = new ArrayList<>();
                for (int i = 0; i < list.length(); i++) {
                    JSONObject item = list.getJSONObject(i);
                    items.add(new NoticeItem(item.getString("title"), item.getString("content"), item.getString("time")));
                }
                activity.viewBinding.rvNotice.setAdapter(new SettingsAdapter(activity, items, 1));
                break;
            }
        }
    }

    @Override
    public final void onError(String why) {
        // Errors enable the same rows again as onJson does, then show the reason as message kind
        // 2.
        switch (id) {
            case 23:
                ((AboutClickListener) owner).activity.binding.linJoinQQGroup.setEnabled(true);
                ConfigWriter.showMessage(((AboutClickListener) owner).activity, 2, why);
                break;
            case 26:
                ConfigWriter.showMessage((FeedbackActivity) owner, 2, why);
                break;
            case 27:
                ((MemberClickListener) owner).activity.viewBinding.linShopping.setEnabled(true);
                ConfigWriter.showMessage(((MemberClickListener) owner).activity, 2, why);
                break;
            default:
                // As in onJson, any other id is taken as the notice screen.
                ConfigWriter.showMessage((NoticeActivity) owner, 2, why);
                break;
        }
    }

    /**
     * Member state of MemberActivity (id 28): not a member.
     */
    @Override
    public final void onStateChanged(boolean payUsage, boolean shareUsage, boolean taskUsage) {
        // All three flags are ignored; every call shows the same not-opened text with the icon
        // hidden.
        ActivityMemberBinding binding = ((MemberActivity) owner).viewBinding;
        binding.ivMember.setVisibility(View.GONE);
        binding.tvTime.setText("未开通");
    }

    /**
     * Member state of MemberActivity (id 28): -1 free to use, -2 share trial, else member days.
     */
    @Override
    public final void setMemberDays(long days) {
        ActivityMemberBinding binding = ((MemberActivity) owner).viewBinding;
        // The two negative values are markers, not counts; for example, days 30 shows the member
        // icon and the count 30 in the text.
        if (days == -1) {
            binding.ivMember.setVisibility(View.GONE);
            binding.tvTime.setText("感谢使用GameTools，祝你游戏愉快");
        } else if (days == -2) {
            binding.ivMember.setVisibility(View.VISIBLE);
            binding.tvTime.setText("分享体验会员1天");
        } else {
            binding.ivMember.setVisibility(View.VISIBLE);
            binding.tvTime.setText("已经成为会员" + days + "天");
        }
    }

    /**
     * The member query has no cancel step; nothing is waiting on MemberActivity.
     */
    @Override
    public final void onCancel() {
    }

    /**
     * Id 25, on a worker: saves the current custom options as a home shortcut (MMKV "GameTools",
     * key "shortcut", a JSON array the home page lists), then enables the button again.
     */
    @Override
    public final void run() {
        // This runs off the UI thread, so the views are only touched in the runOnUiThread block at
        // the end.
        CustomActivity activity = ((CustomClickHandler) owner).activity;
        MMKV mmkv = MMKV.mmkvWithID("GameTools");
        boolean saved;
        try {
            // A missing key starts from an empty array, so the first save yields a one-entry list;
            // later saves append, even for identical options.
            JSONArray shortcuts = new JSONArray(mmkv.getString("shortcut", "[]"));
            JSONObject shortcut = new JSONObject();
            // The custom options are written to UserCustom.ini of Game for Peace (UC).
            shortcut.put("packageName", "com.tencent.tmgp.pubgmhd");
            shortcut.put("fileType", "UC");
            // Keys custom_1 to custom_5 each take resolveValue of that index.
            for (int i = 1; i <= 5; i++) {
                shortcut.put("custom_" + i, activity.resolveValue(i));
            }
            shortcuts.put(shortcut);
            // encode reports whether MMKV stored the value, so a failed write is reported the same
            // way as a JSON error.
            saved = mmkv.encode("shortcut", shortcuts.toString());
        } catch (JSONException e) {
            saved = false;
        }
        // A final copy is needed because the lambda cannot capture saved, which is assigned in two
        // branches.
        final boolean result = saved;
        activity.runOnUiThread(() -> {
            // Message kind 0 is used for success and 2 for failure, as on the other screens.
            activity.binding.tvCreateShortcut.setEnabled(true);
            ConfigWriter.showMessage(activity, result ? 0 : 2, result ? "创建成功" : "创建失败");
        });
    }
}
