/*
 * Builds a map of settings on a worker thread, writes it to the path from AllPathType.ALL_A_PATH
 * through ConfigWriter, then posts the outcome to the activity's UI thread with runOnUiThread.
 * Type 0 writes three fixed gyroscope and camera entries; any other type writes the changed
 * sensitivity values held by the activity's adapter. The result object posted back differs by type
 * and receives this task, the write result and the map.
 */
package app.ui.handlers;

import android.util.ArrayMap;

import bom.game.tools.App;
import bom.game.tools.ui.activity.SensitivityActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

import androidx.activity.ActivityTask;
import app.base.SheetOptions;
import model.SensitivityItem;
import config.AllPathType;
import config.ConfigWriter;

public final class SensitivityApplyTask implements Runnable {
    public final int type;
    public final SensitivityActivity activity;
    public final BottomSheetDialog dialog;

    public SensitivityApplyTask(SensitivityActivity activity, BottomSheetDialog dialog, int type) {
        this.type = type;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        switch(type){
            case 0: {
                ArrayMap<String, Object> entries = new ArrayMap<>();
                entries.put("bFireGyroSenUseGryo", true);
                entries.put("bFireCamSenUseCam", true);
                entries.put("Gyroscope", 0);
                boolean result = ConfigWriter.write(AllPathType.ALL_A_PATH.getPath(), entries, false);
                activity.runOnUiThread(new SheetOptions(this, result, entries, 2));
                break;
            }
            default: {
                List<SensitivityItem> items = activity.adapter.items;
                ArrayMap<String, Object> entries = new ArrayMap<>();
                // For one specific package name a fixed entry goes in first, and each written
                // value is also stored under a second key ending in "_0".
                if (App.packageName.equals("com.tencent.ig")){
                    entries.put("CameraLensSensibility", 4);
                }
                for (int i = 0; i < items.size(); i++) {
                    SensitivityItem item = items.get(i);
                    int value = item.value;
                    // only changed, non-zero values are written
                    if (value != item.original && value != 0){
                        // Values are stored as hundredths: 150 becomes 1.5f. ArrayMap.put replaces
                        // an entry with the same key, so a repeated key keeps its last value.
                        float val = value / 100f;
                        entries.put(item.key, val);
                        if (App.packageName.equals("com.tencent.ig")){
                            entries.put(item.key + "_0",val);
                        }
                    }
                }
                // The count leaves out the fixed entry added for that package: two changed items
                // give 5 entries and a count of 4 there, or 2 entries and a count of 2 for other
                // packages.
                int count = App.packageName.equals("com.tencent.ig") ? entries.size() - 1 : entries.size();
                // With nothing changed no file is written, and a different task is posted to the
                // UI thread instead.
                if (count != 0){
                    boolean result = ConfigWriter.write(AllPathType.ALL_A_PATH.getPath(), entries, false);
                    activity.runOnUiThread(new ConfigResultRunnable(this,result,count,entries,1));
                }else {
                    activity.runOnUiThread(new ActivityTask(19,this));
                }
                break;
            }
        }
    }
}
