package binding;

import android.view.View;

/**
 * What every generated binding class offers: the root view of its inflated layout.
 */
public interface BindingBase {
    /**
     * The top view of the inflated layout, the one handed to a window or toast.
     */
    View getRoot();
}
