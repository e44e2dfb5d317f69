/*
 * Consumes long presses on its view: onLongClick returns true without acting, so the event counts
 * as handled.
 */
package app.ui.handlers;

import android.view.View;

public final class ConsumingLongClickListener implements View.OnLongClickListener {
    public final Object target;

    public ConsumingLongClickListener(int kind, Object target) {
        this.target = target;
    }

    @Override
    public final boolean onLongClick(View view) {
        return true;
    }
}
