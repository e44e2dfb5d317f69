package listener;

import android.content.Intent;
import android.widget.SeekBar;

import bom.game.tools.service.CompassService;

/**
 * Seek bars of the controller window: type 0 sets the crosshair size, 1 its alpha. Only the
 * user's moves count; updateViews sets both bars itself. The compass screen hears the new value
 * while it is open.
 */
public final class CompassOptionClickListener implements SeekBar.OnSeekBarChangeListener {
    public final CompassService service;
    public final int type;

    public CompassOptionClickListener(CompassService service, int type) {
        this.service = service;
        this.type = type;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Skipping non-user changes keeps updateViews, which sets both bars, from saving and
        // broadcasting the value again.
        if (!fromUser) return;
        String action;
        if (type == 0) {
            service.size = progress;
            // Saved on every step of the drag, not only when the finger lifts.
            service.editor.putInt("size", progress).apply();
            action = "bom.game.tools.ui.activity.CompassActivity.action_update_compass_size";
        } else {
            service.alpha = progress;
            service.editor.putInt("alpha", progress).apply();
            action = "bom.game.tools.ui.activity.CompassActivity.action_update_compass_alpha";
        }
        service.updateViews();
        // The saved value and the crosshair change either way; only the broadcast depends on this
        // flag.
        if (service.broadcastEnabled) {
            Intent intent = new Intent(action);
            // The extra's key is the action string itself, so the receiver must read it under the
            // same key.
            intent.putExtra(action, progress);
            service.sendBroadcast(intent);
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
