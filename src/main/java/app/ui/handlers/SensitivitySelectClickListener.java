/*
 * Handles the buttons of a sensitivity screen: type 0 closes it, type 1 starts
 * SensitivityApplyTask on a new thread behind a loading sheet, and any other type opens a bottom
 * sheet listing the activity's option names. The list gets a SelectionAdapter whose callback holds
 * this listener and the sheet, and the cancel text gets a listener holding the same sheet.
 */
package app.ui.handlers;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import bom.game.tools.R;
import bom.game.tools.databinding.SheetSensitivitySelectBinding;
import bom.game.tools.ui.activity.SensitivityActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import androidx.appcompat.widget.ViewClickListener;
import adapter.SelectionAdapter;
import app.main.AppController;
import config.ConfigWriter;

public final class SensitivitySelectClickListener implements View.OnClickListener {
    public final int type;
    public final SensitivityActivity activity;

    public SensitivitySelectClickListener(SensitivityActivity activity, int type) {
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
                // A null adapter is reported with a message instead of starting the write.
                if (activity.adapter != null){
                    BottomSheetDialog dialog = activity.showLoadingSheet();
                    // Type 1 reaches the default branch of SensitivityApplyTask.run, which writes
                    // the changed values; type 0 there would write the fixed gyroscope entries
                    // instead.
                    new Thread(new SensitivityApplyTask(activity,dialog,1)).start();
                }else {
                    ConfigWriter.showMessage(activity,1,"未选择灵敏度");
                }
                break;
            default:
                // The names are copied into an array when the sheet opens, so later changes to
                // options do not appear in a sheet that is already open. An empty selection
                // gives an empty list.
                String[] items = activity.options.toArray(new String[]{});
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity, R.style.SheetDialogTheme);
                SheetSensitivitySelectBinding binding = SheetSensitivitySelectBinding.inflate(activity.getLayoutInflater());
                bottomSheetDialog.setContentView(binding.getRoot());
                bottomSheetDialog.show();
                // A RecyclerView lays out no rows without a layout manager, so one is set here
                // alongside the adapter.
                binding.rvSelectSensitivity.setLayoutManager(new LinearLayoutManager(activity));
                binding.rvSelectSensitivity.setAdapter(new SelectionAdapter(activity,items,new AppController(this,bottomSheetDialog,6),1));
                binding.tvCancel.setOnClickListener(new ViewClickListener(13,this,bottomSheetDialog));
                break;
        }
    }

}
