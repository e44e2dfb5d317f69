package pager;

import androidx.viewpager2.widget.ViewPager2;

import bom.game.tools.ui.activity.FrameActivity;

/**
 * Follows the pager: the title shows the page's name and the bottom nav marks its item.
 */
public final class TabPageCallback extends ViewPager2.OnPageChangeCallback {
    public final FrameActivity activity;
    public final String[] titles;

    public TabPageCallback(FrameActivity activity, String[] titles) {
        this.activity = activity;
        this.titles = titles;
    }

    @Override
    public void onPageSelected(int position) {
        // position indexes titles directly, so titles needs one entry per page, in page order, or
        // this throws.
        activity.binding.tvTitle.setText(titles[position]);
        // Menu items are in page order (orderInCategory 0-3), as FrameNavListener expects.
        activity.binding.frameBnv.getMenu().getItem(position).setChecked(true);
    }
}
