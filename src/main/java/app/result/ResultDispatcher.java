package app.result;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.adapter.SheetClickListener;
import app.peace.task.ProgressTask;

/**
 * Reports a UserCustom.ini write on the UI thread. code is what ConfigWriter.writeProfile returned: 1
 * written, 0 not. kind 5 is the quality preset of ProgressTask step 0, the only kind posted.
 */
public final class ResultDispatcher implements Runnable {

    public final int code;
    public final int kind;
    public final Runnable task;

    public ResultDispatcher(int code, int kind, Runnable task) {
        this.code = code;
        this.kind = kind;
        this.task = task;
    }

    @Override
    public final void run() {
        // The casts assume task is a ProgressTask whose target is a SheetClickListener and whose
        // arg is the sheet; anything else throws ClassCastException.
        ProgressTask progressTask = (ProgressTask) task;
        SheetClickListener listener = (SheetClickListener) progressTask.target;
        ((BottomSheetDialog) progressTask.arg).dismiss();
        // The sheet is closed whatever code is, and any value but 1 counts as a failure.
        if (code == 1) {
            listener.fragment.showInfo("保存成功");
        } else {
            listener.fragment.showWarning("保存失败");
        }
    }
}
