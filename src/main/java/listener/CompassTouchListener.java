/*
 * A down records the finger's raw screen point and the window's x and y from
 * service.controllerParams; each move sets the window to that start plus the finger's travel.
 * Other actions return false.
 */
package listener;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import bom.game.tools.service.CompassService;

/**
 * Drags the controller window: a touch on its background moves the window with the finger.
 */
public final class CompassTouchListener implements View.OnTouchListener {
    public final CompassService service;
    public float downX, downY;
    public int startX, startY;

    public CompassTouchListener(CompassService service) {
        this.service = service;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        WindowManager.LayoutParams params = service.controllerParams;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                startX = params.x;
                startY = params.y;
                return true;
            case MotionEvent.ACTION_MOVE:
                // Raw points are screen-based, so the delta holds while the window moves under the
                // finger: 30 pixels right gives x = startX + 30.
                params.x = startX + (int) (event.getRawX() - downX);
                params.y = startY + (int) (event.getRawY() - downY);
                // Only an attached window is laid out again.
                if (service.controllerAdded) service.windowManager.updateViewLayout(service.setRoot, params);
                return true;
            default:
                return false;
        }
    }
}
