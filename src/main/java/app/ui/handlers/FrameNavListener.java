/*
 * Keeps a ViewPager2 in step with a navigation bar: selecting an item moves the pager to the page
 * whose index equals the item's order.
 */
package app.ui.handlers;

import android.view.MenuItem;

import bom.game.tools.ui.activity.FrameActivity;

public final class FrameNavListener implements com.google.android.material.navigation.NavigationBarView.OnItemSelectedListener {
    public final FrameActivity activity;

    public FrameNavListener(FrameActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Menu order must match page index. Returning true marks the item as selected.
        activity.binding.vp2.setCurrentItem(item.getOrder());
        return true;
    }
}
