package app.ui.handlers;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.O_2;
import androidx.viewpager2.adapter.u6e6u6d6u6e0_2;

import java.util.ArrayList;
import java.util.List;

// ViewPager2 adapter over a fixed list of pages
public final class PagesAdapter extends u6e6u6d6u6e0_2 {
    public final List<Fragment> pages;

    public PagesAdapter(O_2 fm, ArrayList<Fragment> pages) {
        super(fm);
        // The caller's list is kept rather than copied, so its current size is always the page
        // count.
        this.pages = pages;
    }

    @Override
    public int getItemCount() {
        return pages.size();
    }
}
