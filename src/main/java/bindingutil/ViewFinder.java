package bindingutil;

import android.view.View;

/**
 * Looks up the views of an inflated layout for the binding classes.
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    /**
     * The view with this id in the tree under rootView, or null when the layout has none.
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View rootView, int id) {
        // The cast is unchecked: asking for the wrong view type fails only where the result is
        // used.
        return (T) rootView.findViewById(id);
    }
}
