package listener;

import android.view.View;

import bom.game.tools.service.CompassService;

/**
 * Buttons of the controller window. type 0 left, 1 right, 6 up and 7 down move the crosshair by the
 * drift step; 2 closes the controller window; 3 puts the crosshair back in the centre; 4 and 5
 * raise and lower the drift step, which never goes below 1.
 */
public final class CompassClickListener implements View.OnClickListener {
    public final CompassService service;
    public final int type;

    public CompassClickListener(CompassService service, int type) {
        this.service = service;
        this.type = type;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                service.compassX -= service.drift;
                break;
            case 1:
                service.compassX += service.drift;
                break;
            case 2:
                service.showController(false);
                // Closing the controller moves nothing, so no offset is saved.
                return;
            case 3:
                service.compassX = 0;
                service.compassY = 0;
                break;
            case 4:
            case 5:
                // The step floors at 1, so lowering a step of 1 leaves it at 1.
                service.drift = Math.max(1, type == 4 ? service.drift + 1 : service.drift - 1);
                // Saved at once so the step is kept for the next start of the service.
                service.editor.putInt("drift", service.drift).apply();
                service.setBinding.tvCompassSetDrift.setText(service.drift + "");
                // Returns before saving x and y, since only the step changed.
                return;
            case 6:
                service.compassY -= service.drift;
                break;
            // Every type not listed above, 7 included, moves the crosshair down.
            default:
                service.compassY += service.drift;
        }
        // The crosshair window is centred, so x and y are its offset from the centre.
        service.editor.putInt("compass_x", service.compassX).putInt("compass_y", service.compassY).apply();
        // Redraws the crosshair at its new offset.
        service.updateViews();
    }
}
