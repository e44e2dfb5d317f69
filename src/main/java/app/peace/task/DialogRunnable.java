/*
 * Copies one config file for a ProgressTask and then closes its sheet. The task's target is taken
 * as a SheetClickListener to reach a GamePeaceFragment context, ViewFinder.copyConfig runs with no
 * callback, and holder.arg is dismissed as a BottomSheetDialog. The action code picks the file and
 * source path.
 */
package app.peace.task;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.adapter.SheetClickListener;

import config.AllPathType;

import util.ViewFinder;

// 弹窗任务
public final class DialogRunnable implements Runnable {

    public static final int ACTION_COMMON_REPROCESSING = 0;

    /**
     * Only 0 selects the UserCustom.ini branch. Every other value falls through to the Active.sav
     * branch.
     */
    public final int action;
    public final ProgressTask holder;

    public DialogRunnable(ProgressTask holder, int action) {
        this.action = action;
        this.holder = holder;
    }

    @Override
    public final void run() {
        switch (action) {
            case ACTION_COMMON_REPROCESSING: {
                // Assumes holder.target is a SheetClickListener whose fragment is a
                // GamePeaceFragment. Any other type throws ClassCastException.
                ViewFinder.copyConfig(((GamePeaceFragment) ((SheetClickListener) holder.target).fragment)
                                .requireContext(), AllPathType.HD_UC_PATH.getPath(), "UserCustom.ini",
                        "hd/UserCustom.ini", null);
                ((BottomSheetDialog) holder.arg).dismiss();
                // The dismiss runs only after copyConfig returns, so if the copy throws, the sheet
                // stays open.
                break;
            }
            // Like the reprocessing branch, but for Active.sav at ALL_A_PATH.
            default: {
                ViewFinder.copyConfig(((GamePeaceFragment) ((SheetClickListener) holder.target).fragment)
                                .requireContext(), AllPathType.ALL_A_PATH.getPath(), "Active.sav",
                        "hd/Active.sav", null);
                ((BottomSheetDialog) holder.arg).dismiss();
                break;
            }
        }
    }
}
