package app.base;

import android.view.LayoutInflater;
import android.view.View;

import bom.game.tools.R;
import bom.game.tools.databinding.SheetFileRepairBinding;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import network.LoadingClickListener;
import util.ViewFinder;

/**
 * The outcome of a FileCheckTask, run on the thread of its handler. Kind 0: the game file is
 * missing, so a sheet offers to restore it from the bundled asset (LoadingClickListener), and its
 * cancel button resets the caller. Kind 1: the file is there, so the member check runs at once.
 */
public final class FileCheckResult implements Runnable, View.OnClickListener {
    public final FileCheckTask task;
    public final int kind;
    /**
     * Only kind 0's run sets this. onClick dismisses it, so only kind 0 registers this as a
     * listener.
     */
    public BottomSheetDialog dialog;

    public FileCheckResult(FileCheckTask task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Kind 1 hands the caller to ViewFinder.attach. With no callback, it does nothing.
        if (kind == 0) {
            // Not cancelable: only the two buttons close it, so the caller is always answered.
            dialog = new BottomSheetDialog(task.context, R.style.SheetDialogTheme);
            SheetFileRepairBinding binding = SheetFileRepairBinding.inflate(LayoutInflater.from(task.context));
            dialog.setContentView(binding.getRoot());
            dialog.setCancelable(false);
            dialog.show();
            // The listener's title is the file's path and its message the asset to copy there.
            binding.tvRepair.setOnClickListener(new LoadingClickListener(dialog, task.context, task.path, task.asset, task.callback));
            binding.tvCancel.setOnClickListener(this);
        } else if (task.callback != null) {
            ViewFinder.attach(task.callback);
        }
    }

    // The repair sheet's cancel button: the file stays missing and the caller's button works again.
    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        // The callback may be null. Then only the sheet closes.
        if (task.callback != null) {
            task.callback.onCancel();
        }
    }
}
