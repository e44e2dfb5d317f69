package app.ui.handlers;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import bom.game.tools.ui.activity.CompassActivity;

import app.main.AppController;

/**
 * Buttons of the compass screen's permission sheets; each closes its sheet first. type 0 declines
 * the overlay permission and leaves the screen, since the crosshair cannot work without it; 1
 * opens the overlay permission page; 2 declines the notification permission; 3 opens the app's
 * notification settings.
 */
public final class CompassDialogListener implements View.OnClickListener {
    public final CompassActivity activity;
    public final AppController sheet;
    public final int type;

    public CompassDialogListener(CompassActivity activity, AppController sheet, int type) {
        this.activity = activity;
        this.sheet = sheet;
        this.type = type;
    }

    @Override
    public final void onClick(View v) {
        // Every type closes its sheet first, so the sheet is gone whether the screen finishes or a
        // settings page opens.
        sheet.dialog.dismiss();
        switch (type) {
            case 0:
                activity.finish();
                break;
            case 1:
                // The package: URI opens the overlay page for this app rather than the list of all
                // apps.
                activity.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + activity.getPackageName())));
                break;
            case 3:
                // EXTRA_APP_PACKAGE names whose notification settings open.
                activity.startActivity(new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                        .putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName()));
                break;
            // Type 2, like any unknown type, only closes the sheet.
            default:
                break;
        }
    }
}
