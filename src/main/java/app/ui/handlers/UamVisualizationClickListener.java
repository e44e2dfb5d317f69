/*
 * Handles the buttons of a visualization screen: type 0 closes it, type 1 shows a loading sheet
 * and runs a task with code 25 on a new thread, and any other type disables the repair button and
 * posts a MultiModeHandler with argument 0 through ViewFinder.
 */
package app.ui.handlers;

import android.view.View;

import bom.game.tools.ui.activity.UamVisualizationActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import androidx.appcompat.widget.DialogTask;
import util.ViewFinder;

public final class UamVisualizationClickListener implements View.OnClickListener {
    public final int type;
    public final UamVisualizationActivity activity;

    public UamVisualizationClickListener(UamVisualizationActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch(type){
            case 0:
                activity.finish();
                break;
            case 1:
                BottomSheetDialog dialog = activity.showLoadingSheet();
                new Thread(new DialogTask(25,this,dialog)).start();
                break;
            default:
                // The repair button is disabled before the handler is posted, so it takes no
                // further taps while the handler is pending.
                activity.viewBinding.tvRepair.setEnabled(false);
                ViewFinder.post(new MultiModeHandler(0, this));
                break;
        }
    }
}
