package app.ui.handlers;

import androidx.appcompat.widget.DialogTask;

import config.ConfigWriter;

import bom.game.tools.ui.activity.CodeEditorActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/** {@link Runnable} that reports a failure of the {@link CodeEditorActivity}
 *  background task and dismisses its loading dialog.
 */
public final class ErrorReportRunnable implements Runnable {

    /** Holds the outer click listener and the loading dialog. */
    public final DialogTask task;

    /** Branch selector: 0 -> file missing / permission error, otherwise -> backup read failure. */
    public final int kind;

    public ErrorReportRunnable(DialogTask task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Both branches cast task.owner to CodeEditorClickListener, so the task must be built with
        // that listener, as its kind 3 does. The message is shown before the dialog closes: level
        // 1 for a missing file or permission error, level 2 for the backup read failure.
        switch (kind) {
            case 0: {
                CodeEditorClickListener outer = (CodeEditorClickListener) task.owner;
                CodeEditorActivity host = outer.activity;
                ConfigWriter.showMessage(host, 1, "文件不存在/权限异常");
                ((BottomSheetDialog) task.extra).dismiss();
                return;
            }
            default: {
                CodeEditorClickListener outer = (CodeEditorClickListener) task.owner;
                CodeEditorActivity host = outer.activity;
                ConfigWriter.showMessage(host, 2, "BackUp DeviceProfile 读取失败");
                ((BottomSheetDialog) task.extra).dismiss();
                return;
            }
        }
    }
}
