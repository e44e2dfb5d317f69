/*
 * Forwards seek-bar moves on the compass screen, with type 0 for size and any other type for
 * alpha. While the sCompass switch is on, the new progress goes to the service by broadcast, and
 * the action string doubles as the extra's key. Otherwise it is saved under "size" or "alpha" in
 * preferences. The touch start and stop callbacks do nothing.
 */
package app.ui.handlers;

import android.content.Intent;
import android.widget.SeekBar;

import bom.game.tools.ui.activity.CompassActivity;

/**
 * 翻灯界面元件监听器
 */
public final class CompassSeekHandler implements SeekBar.OnSeekBarChangeListener {
    public final CompassActivity activity;
    public final int type;

    public CompassSeekHandler(CompassActivity activity,int type) {
        this.type=type;
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (type){
            case 0:{
                // fromUser is not checked, so progress set from code is sent or saved too.
                if (activity.binding.sCompass.isChecked()) {
                    Intent sizeIntent = new Intent("bom.game.tools.service.CompassService.action_activity_compass_size");
                    sizeIntent.putExtra("bom.game.tools.service.CompassService.action_activity_compass_size", progress);
                    activity.sendBroadcast(sizeIntent);
                } else activity.editor.putInt("size", progress).apply();
                break;
            }
            default:{
                if (activity.binding.sCompass.isChecked()) {
                    Intent alphaIntent = new Intent("bom.game.tools.service.CompassService.action_activity_compass_alpha");
                    alphaIntent.putExtra("bom.game.tools.service.CompassService.action_activity_compass_alpha", progress);
                    activity.sendBroadcast(alphaIntent);
                } else activity.editor.putInt("alpha", progress).apply();
            }
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {

    }
}
