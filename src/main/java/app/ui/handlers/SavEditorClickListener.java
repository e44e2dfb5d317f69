/*
 * Handles the buttons of a save-file editor screen, with the activity's loaded flag shared between
 * them. Type 0 closes the screen; type 1 saves through a background task unless comparison data is
 * loaded; type 2 sets the flag and hands the current rows to a background task; any other type
 * clears the flag and reloads through another task. Each background action shows a loading sheet
 * first and shows a message instead when the adapter is null.
 */
package app.ui.handlers;

import android.view.View;

import bom.game.tools.ui.activity.SavEditorActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

import androidx.appcompat.widget.DialogTask;
import action.ActionHolder;
import config.ConfigWriter;

public final class SavEditorClickListener implements View.OnClickListener {
    public final int type;
    public final SavEditorActivity activity;

    public SavEditorClickListener(SavEditorActivity activity, int type) {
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
                if (activity.adapter != null){
                    // While loaded is true the screen holds comparison data, so saving is refused
                    // with a message.
                    if (!activity.loaded){
                        BottomSheetDialog dialog = activity.showLoadingSheet();
                        new Thread(new DialogTask(18,this,dialog)).start();
                    }else {
                        ConfigWriter.showMessage(activity,1,"对比数据的情况下无法保存");
                    }
                }else {
                    ConfigWriter.showMessage(activity,2,"未知异常");
                }
                break;
            case 2:
                if (activity.adapter != null){
                    // The flag is set before the thread starts, so a save tap made while the work
                    // runs is already refused.
                    activity.loaded = true;
                    BottomSheetDialog dialog = activity.showLoadingSheet();
                    // The rows are read before the adapter gets a new empty list, so the task
                    // receives the rows shown at the click while the screen is emptied.
                    List items = activity.adapter.getItems();
                    activity.adapter.setItems(new ArrayList<>());
                    new Thread(new ActionHolder(this,items,dialog,7)).start();
                }else {
                    ConfigWriter.showMessage(activity,2,"未知异常");
                }
                break;
            default:
                if (activity.adapter != null){
                    // Clearing the flag here lets saving work again after this reload.
                    activity.loaded = false;
                    BottomSheetDialog dialog = activity.showLoadingSheet();
                    activity.adapter.setItems(new ArrayList<>());
                    new Thread(new DialogTask(20,this,dialog)).start();
                }else {
                    ConfigWriter.showMessage(activity,2,"未知异常");
                }
                break;
        }
    }

}
