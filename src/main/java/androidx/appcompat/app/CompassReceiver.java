/*
 * Turns crosshair broadcasts into calls on the owner. With id 1, each action runs a method or sets
 * a field on CompassService, and size, alpha and lamp are saved to its preferences before it
 * redraws. With any other id, the owner is taken as CompassActivity, and the action moves its
 * switch, settings icon or seek bars. Size, alpha and the settings flag come in an extra keyed by
 * the action string itself. When that extra is missing, the current value is kept.
 */
package androidx.appcompat.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import bom.game.tools.service.CompassService;
import bom.game.tools.ui.activity.CompassActivity;

/**
 * Broadcast receiver of the crosshair, chosen by id: 1 is CompassService's and carries out the
 * actions the compass screen and the notification send; 2 is CompassActivity's and keeps the
 * screen in step with the service. owner must be the matching service or activity.
 */
public final class CompassReceiver extends BroadcastReceiver {
    /**
     * Any value other than 1 selects the activity branch, so owner must then be a CompassActivity
     * or the cast fails.
     */
    public final int id;
    public final Object owner;

    public CompassReceiver(int id, Object owner) {
        this.id = id;
        this.owner = owner;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // A broadcast with no action matches no case, and returning here also keeps the string
        // switch from throwing on null.
        if (action == null) return;
        if (id == 1) {
            CompassService service = (CompassService) owner;
            switch (action) {
                case "bom.game.tools.service.CompassService.action_open_compass":
                    service.showCompass(true);
                    break;
                case "bom.game.tools.service.CompassService.action_close_compass":
                    service.showCompass(false);
                    break;
                case "bom.game.tools.service.CompassService.action_open_compass_set":
                    service.showController(true);
                    break;
                case "bom.game.tools.service.CompassService.action_close_compass_set":
                    service.showController(false);
                    break;
                case "bom.game.tools.service.CompassService.action_close_service":
                    service.stopSelf();
                    break;
                case "bom.game.tools.service.CompassService.action_activity_compass_size":
                    // The extra is keyed by the action string and defaults to the current size, so
                    // a bare broadcast only saves the same size again and redraws.
                    service.size = intent.getIntExtra(action, service.size);
                    service.editor.putInt("size", service.size).apply();
                    service.updateViews();
                    break;
                case "bom.game.tools.service.CompassService.action_activity_compass_alpha":
                    // Same pattern as size: a missing extra keeps the current alpha.
                    service.alpha = intent.getIntExtra(action, service.alpha);
                    service.editor.putInt("alpha", service.alpha).apply();
                    service.updateViews();
                    break;
                case "bom.game.tools.service.CompassService.action_activity_compass_open_lamp":
                    // The lamp needs no extra; the action alone decides on or off, and the choice
                    // is stored under "lamp".
                    service.lampOn = true;
                    service.editor.putBoolean("lamp", true).apply();
                    service.updateViews();
                    break;
                case "bom.game.tools.service.CompassService.action_activity_compass_close_lamp":
                    service.lampOn = false;
                    service.editor.putBoolean("lamp", false).apply();
                    service.updateViews();
                    break;
                // While the screen is gone the service stops telling it about changes.
                case "bom.game.tools.service.CompassService.action_activity_destroy":
                    service.broadcastEnabled = false;
                    break;
                case "bom.game.tools.service.CompassService.action_activity_start":
                    service.broadcastEnabled = true;
                    break;
                case "bom.game.tools.service.CompassService.action_set_compass":
                    // Without a compass_id extra, the current crosshair is set again.
                    service.setCompass(intent.getIntExtra("compass_id", service.compassId));
                    break;
                case "bom.game.tools.service.CompassService.action_compass_color":
                    // Only the colour field changes here; setCompass is then called with the
                    // current id, so the crosshair is redrawn after the colour changes.
                    service.color = intent.getIntExtra("color", service.color);
                    service.setCompass(service.compassId);
                    break;
            }
            // Keeps the service branch from falling into the activity code below.
            return;
        }
        CompassActivity activity = (CompassActivity) owner;
        switch (action) {
            // The service has stopped: the switch goes off.
            case "bom.game.tools.ui.activity.CompassActivity.action_update_service":
                activity.binding.sCompass.setChecked(false);
                break;
            case "bom.game.tools.ui.activity.CompassActivity.action_update_compass_set":
                // The flag comes under the action key and defaults to the present state, and the
                // settings icon is tinted to match it.
                activity.controllerEnabled = intent.getBooleanExtra(action, activity.controllerEnabled);
                activity.tintIcon(activity.binding.ivSet, activity.controllerEnabled);
                break;
            case "bom.game.tools.ui.activity.CompassActivity.action_update_compass_size":
                // A missing extra leaves the bar at its present progress.
                activity.binding.sbSize.setProgress(intent.getIntExtra(action, activity.binding.sbSize.getProgress()));
                break;
            case "bom.game.tools.ui.activity.CompassActivity.action_update_compass_alpha":
                activity.binding.sbAlpha.setProgress(intent.getIntExtra(action, activity.binding.sbAlpha.getProgress()));
                break;
        }
    }
}
