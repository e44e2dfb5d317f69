/*
 * Page count is the list size, and each position returns the fragment at that index, so the list's
 * order sets the page order.
 */
package app.ui.handlers;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

// ViewPager2 adapter over a fixed list of pages
public final class PagesAdapter extends FragmentStateAdapter {
    /**
     * Keeps the caller's list reference rather than copying it.
     */
    public final List<Fragment> pages;

    public PagesAdapter(FragmentActivity fm, ArrayList<Fragment> pages) {
        super(fm);
        this.pages = pages;
    }

    @Override
    public int getItemCount() {
        return pages.size();
    }

    @Override
    public Fragment createFragment(int position) {
        // Hands back the stored instance instead of building a new one.
        return pages.get(position);
    }
}
