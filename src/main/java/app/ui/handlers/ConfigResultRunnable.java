package app.ui.handlers;

import android.util.ArrayMap;

import androidx.appcompat.widget.DialogTask;

import config.ConfigWriter;

import bom.game.tools.ui.activity.BasicSettingsActivity;
import bom.game.tools.ui.activity.SensitivityActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.Map;

/** {@link Runnable} that dismisses the loading dialog and reports the result
 *  of a configuration-apply task.
 */
public final class ConfigResultRunnable implements Runnable {

    /** Calling task, cast in run() according to {@link #kind}. */
    public final Runnable runnable;

    /** Outcome flag from the calling task. */
    public final boolean success;

    /** Total items to configure — used to interpolate the message string. */
    public final int total;

    /** Items still pending; total - size() is the number applied. */
    public final Map pending;

    /**
     * Branch selector:
     * <ul>
     *   <li>0 -> BasicSettingsActivity result</li>
     *   <li>otherwise -> SensitivityActivity result</li>
     * </ul>
     */
    public final int kind;

    /**
     * pending is kept by reference, so size() is read when run() executes, not here.
     */
    public ConfigResultRunnable(Runnable runnable, boolean success, int total, ArrayMap pending, int kind) {
        this.runnable = runnable;
        this.success = success;
        this.total = total;
        this.pending = pending;
        this.kind = kind;
    }

    @Override
    public void run() {
        // kind must match the runnable's real type. 0 expects DialogTask, anything else
        // expects SensitivityApplyTask; a wrong pairing throws ClassCastException.
        switch (kind) {
            case 0: {
                DialogTask task = (DialogTask) runnable;
                ((BottomSheetDialog) task.extra).dismiss();
                BasicSettingsActivity host = (BasicSettingsActivity) task.owner;
                if (success) {
                    // The applied count is total minus what is still pending; total 12 with 3
                    // pending reports 9. Success and failure differ only in message level (0 vs 2)
                    // and prefix.
                    ConfigWriter.showMessage(host, 0, "成功->配置设置 " + (total - pending.size()) + " 个！");
                } else {
                    ConfigWriter.showMessage(host, 2, "失败->配置设置 " + (total - pending.size()) + " 个！");
                }
                return;
            }
            default: {
                SensitivityApplyTask task = (SensitivityApplyTask) runnable;
                task.dialog.dismiss();
                SensitivityActivity host = task.activity;
                if (success) {
                    // This message also shows the total, e.g. "9/12", from the same subtraction.
                    ConfigWriter.showMessage(host, 0, "成功->配置灵敏度 " + (total - pending.size()) + "/" + total + " 个！");
                } else {
                    ConfigWriter.showMessage(host, 2, "失败->配置灵敏度 " + (total - pending.size()) + "/" + total + " 个！");
                }
                return;
            }
        }
    }
}
