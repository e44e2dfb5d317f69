package app.ui.handlers;

import androidx.appcompat.widget.DialogTask;

import config.ConfigWriter;

import bom.game.tools.ui.activity.UamVisualizationActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/** {@link Runnable} that reports the result of the UAM repair to the UI thread
 *  and dismisses the loading dialog.
 */
public final class UamFixRunnable implements Runnable {

    /** Holds the host activity and the loading dialog. */
    public final DialogTask task;

    /**
     * Branch tag matching the call site:
     * <ul>
     *   <li>0: repair succeeded</li>
     *   <li>otherwise: repair failed</li>
     * </ul>
     */
    public final int kind;

    public UamFixRunnable(DialogTask task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Both branches dismiss the dialog before the message. They cast task.owner to
        // UamVisualizationActivity, so the task must carry that activity.
        switch (kind) {
            case 0: {
                // Success branch: dismiss the wait dialog and show success toast.
                ((BottomSheetDialog) task.extra).dismiss();
                UamVisualizationActivity host = (UamVisualizationActivity) task.owner;
                // On success the user is asked to restart the game once.
                ConfigWriter.showMessage(host, 0, "修复成功，请重新启动一次暗区突围");
                return;
            }
            default: {
                // Failure branch: dismiss the wait dialog and show failure toast.
                ((BottomSheetDialog) task.extra).dismiss();
                UamVisualizationActivity host = (UamVisualizationActivity) task.owner;
                ConfigWriter.showMessage(host, 2, "修复失败");
                return;
            }
        }
    }
}
