/*
 * Click handler with two modes set by the constructor used. The holder constructor (kind 0) acts
 * on a service entry by position using a string: 1 opens MemberActivity when the string is "1", 2
 * opens a QQ chat with the string as the number, 3 opens a QQ link with the string appended, and 4
 * opens it as a URL through BaseActivity; other positions do nothing. The PubgFragment constructor
 * (kind 1) picks a preset ID by button index, shows a loading dialog and applies the preset on a
 * new thread.
 */
package app.ui.handlers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.u6e6u6d6u6e2_2;

import bom.game.tools.ui.activity.FrameActivity;
import bom.game.tools.ui.activity.MemberActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.Serializable;

import app.base.BaseActivity;
import app.peace.task.PresetApplyTask;
import app.peace.task.PubgFragment;
import config.ConfigWriter;

public final class ServiceClickListener implements View.OnClickListener {
    // 0: service entries of the frame activity, 1: preset buttons of PubgFragment
    public final int kind;
    public final Object owner;
    public final int position;
    /**
     * Holds a String for kind 0 and an int[] for kind 1; onClick casts it according to kind, so
     * each constructor must pair the right type with its kind.
     */
    public final Serializable data;

    public ServiceClickListener(u6e6u6d6u6e2_2 holder, int position, String data) {
        this.kind = 0;
        this.owner = holder;
        this.position = position;
        this.data = data;
    }

    public ServiceClickListener(PubgFragment fragment, int[] presetIds, int buttonIndex) {
        this.kind = 1;
        this.owner = fragment;
        this.position = buttonIndex;
        this.data = presetIds;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                if (position == 1) {
                    // Only the value "1" opens the member page; any other string is ignored.
                    if (((String) data).equals("1")) {
                        FrameActivity activity = (FrameActivity) ((u6e6u6d6u6e2_2) owner).ۦۖۤ;
                        activity.startActivity(new Intent(activity, MemberActivity.class));
                    }
                } else if (position == 2) {
                    u6e6u6d6u6e2_2 holder = (u6e6u6d6u6e2_2) owner;
                    // Entries that depend on QQ check that it is installed first and show a
                    // message instead when it is not.
                    if (FrameActivity.isQqInstalled((FrameActivity) holder.ۦۖۤ)) {
                        ((FrameActivity) holder.ۦۖۤ).startActivity(new Intent("android.intent.action.VIEW", Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + ((String) data))));
                    } else {
                        ConfigWriter.showMessage((FrameActivity) holder.ۦۖۤ, 2, "未安装QQ");
                    }
                } else if (position == 3) {
                    u6e6u6d6u6e2_2 holder = (u6e6u6d6u6e2_2) owner;
                    if (FrameActivity.isQqInstalled((FrameActivity) holder.ۦۖۤ)) {
                        FrameActivity activity = (FrameActivity) holder.ۦۖۤ;
                        String QQNum = (String) data;
                        activity.getClass();
                        Intent intent = new Intent();
                        // The data string goes after the already-encoded k= parameter, so it is
                        // inserted without further encoding.
                        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D" + QQNum));
                        try {
                            activity.startActivity(intent);
                        } catch (Exception ignored) {}
                    } else {
                        ConfigWriter.showMessage((FrameActivity) holder.ۦۖۤ, 2, "未安装QQ");
                    }
                } else if (position == 4) {
                    u6e6u6d6u6e2_2 holder = (u6e6u6d6u6e2_2) owner;
                    BaseActivity baseActivity = (FrameActivity) holder.ۦۖۤ;
                    baseActivity.openUrl((String) data);
                }
                break;
            default:
                // For example, presetIds {5, 9} with buttonIndex 1 picks preset 9; an index past
                // the end throws ArrayIndexOutOfBoundsException.
                int preset = ((int[]) data)[position];
                PubgFragment fragment = (PubgFragment) owner;
                // The loading dialog is created on the UI thread before the worker thread starts,
                // and it is handed to PresetApplyTask together with the preset.
                BottomSheetDialog dialog = fragment.showLoadingDialog();
                new Thread(new PresetApplyTask(fragment, preset, dialog)).start();
                break;
        }
    }
}
