/*
 * Handles switch toggles for two kinds of host, chosen by type. Type 0 expects a CompassActivity
 * as target and starts or stops the compass service. Any other type expects a GameFragment and
 * stores the shizuku flag. The target is cast inside each branch, so pairing a type with the wrong
 * target throws ClassCastException.
 */
package app.ui.handlers;

import android.content.Intent;
import android.widget.CompoundButton;

import config.ConfigWriter;

import bom.game.tools.App;
import bom.game.tools.R;
import bom.game.tools.service.CompassService;
import bom.game.tools.ui.activity.CompassActivity;

import com.tencent.mmkv.MMKV;

import app.device.permission.GameFragment;

/**
 * 界面开关监听器
 */
public final class SwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final Object target;
    public final int type;
    public SwitchListener(int type, Object target) {
        this.type=type;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (type) {
            case 0:{
                CompassActivity activity = (CompassActivity) target;
                // The same intent carrying the current settings is built for both start and stop.
                Intent intentService = new Intent(activity, CompassService.class);
                intentService.putExtra("Controller", activity.controllerEnabled);
                intentService.putExtra("Lamp", activity.lampEnabled);
                intentService.putExtra("Alpha", activity.binding.sbAlpha.getProgress());
                intentService.putExtra("Size", activity.binding.sbSize.getProgress());
                // Falls back to the primary colour when no colour is saved, like the colour dialog
                // does.
                intentService.putExtra("color", activity.prefs.getInt("color",
                        activity.getResources().getColor(R.color.colorPrimary, null)));
                if (isChecked)
                    activity.startService(intentService);
                else activity.stopService(intentService);
                break;
            }
            default:{
                MMKV.defaultMMKV().encode("shizuku", isChecked);
                // Alongside the MMKV call, the flag is mirrored in App.shizukuMode. The user is
                // then asked to pick the game again.
                App.shizukuMode = isChecked;
                // requireContext throws if the fragment is no longer attached.
                GameFragment fragment = (GameFragment) target;
                ConfigWriter.showMessage(fragment.requireContext(), 1, "请重新选择一下游戏");
            }
        }
    }
}
