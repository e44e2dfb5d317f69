package app.ui.handlers;

import android.view.View;

import androidx.appcompat.view.menu.ActionTask;
import androidx.appcompat.widget.DialogTask;

import bom.game.tools.ui.activity.CustomActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import util.ViewFinder;

/**
 * 自定义界面元件监听器
 */
public final class CustomClickHandler implements View.OnClickListener {
    public final int type;
    public final CustomActivity activity;

    public CustomClickHandler(CustomActivity activity,int type) {
        this.type=type;
        this.activity = activity;
    }

    /**
     * type 0 closes the screen, and 1 shows a loading sheet and runs DialogTask with 12 on a
     * new thread. Any other type handles the create-shortcut button.
     */
    @Override
    public final void onClick(View v) {
        switch (type){
            case 0:{
                activity.finish();
                break;
            }
            case 1:{
                BottomSheetDialog dialog=activity.showLoadingSheet();
                new Thread(new DialogTask(12,this,dialog)).start();
                break;
            }
            default:{
                // The button is disabled before the work is queued, so further taps cannot queue
                // it again while it stays disabled.
                activity.binding.tvCreateShortcut.setEnabled(false);
                ViewFinder.execute(new ActionTask(25,this));
            }
        }
    }
}
