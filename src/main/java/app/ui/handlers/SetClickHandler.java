/*
 * Routes taps on the settings screen by a type fixed at construction. Background work runs on a
 * fresh thread while a loading sheet stays up, and DialogTask gets both this handler and that
 * sheet, so the task can reach the activity and the sheet while it runs.
 */
package app.ui.handlers;

import android.view.View;

import androidx.appcompat.widget.DialogTask;

import bom.game.tools.databinding.SheetLoadingBinding;
import bom.game.tools.ui.activity.SetActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * 设置界面元件监听器
 */
public final class SetClickHandler implements View.OnClickListener {
    public final SetActivity activity;
    public final int type;

    public SetClickHandler(SetActivity activity,int type) {
        this.type=type;
        this.activity = activity;
    }

    /**
     * type 0 closes the screen. Types 1 to 3 show a loading sheet and run DialogTask with 22,
     * 23 or 24 on a new thread. Any other type opens the help page.
     */
    @Override
    public final void onClick(View v) {
        switch (type){
            case 0:{
                activity.finish();
                break;
            }
            case 1:{
                // Unlike types 2 and 3, this sheet is built inline from SheetLoadingBinding with
                // the sheet dialog theme instead of through showLoadingSheet.
                final com.google.android.material.bottomsheet.BottomSheetDialog dialog=new com.google.android.material.bottomsheet.BottomSheetDialog(activity,bom.game.tools.R.style.SheetDialogTheme);
                final SheetLoadingBinding loadingBinding= SheetLoadingBinding.inflate(activity.getLayoutInflater());
                dialog.setContentView(loadingBinding.getRoot());
                // Not cancelable, so back presses and outside taps leave it up while the task
                // runs.
                dialog.setCancelable(false);
                dialog.show();
                // Each tap starts its own thread, and the call returns at once without waiting for
                // the task.
                new Thread(new DialogTask(22,this,dialog)).start();
                break;
            }
            case 2:{
                BottomSheetDialog dialog=activity.showLoadingSheet();
                new Thread(new DialogTask(23,this,dialog)).start();
                break;
            }
            case 3:{
                BottomSheetDialog dialog=activity.showLoadingSheet();
                new Thread(new DialogTask(24,this,dialog)).start();
                break;
            }
            default:{
                activity.openUrl("http://docs.example/shizuku");
            }
        }
    }
}
