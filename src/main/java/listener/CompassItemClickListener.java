package listener;

import android.view.View;

import bom.game.tools.service.CompassService;

/**
 * One of the four crosshair slots of the controller window: a tap shows its crosshair. type is 0
 * for a favourite from compass_list and 1 for a default crosshair filling an empty slot; both
 * switch the same way.
 */
public final class CompassItemClickListener implements View.OnClickListener {
    public final CompassService service;
    public final int compassId;
    public final int type;

    public CompassItemClickListener(CompassService service, int compassId, int type) {
        this.service = service;
        this.compassId = compassId;
        this.type = type;
    }

    @Override
    public final void onClick(View v) {
        // Only compassId decides the crosshair; type is stored but never read in this class.
        service.setCompass(compassId);
    }
}
