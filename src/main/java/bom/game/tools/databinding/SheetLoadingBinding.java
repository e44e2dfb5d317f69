/*
 * Inflates the sheet_loading layout and holds only its LinearLayout root, with no child
 * references. inflate hands the new root to bind, and getRoot gives it back.
 */
package bom.game.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import bom.game.tools.R;

import binding.BindingBase;

public final class SheetLoadingBinding implements BindingBase {

    private final LinearLayout rootView;

    public static SheetLoadingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SheetLoadingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.sheet_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    private SheetLoadingBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    /**
     * With no children to look up, bind checks only the root. The message "rootView" reports a
     * null argument, not a missing child id.
     */
    public static SheetLoadingBinding bind(View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        // The cast throws ClassCastException if the view is not a LinearLayout.
        return new SheetLoadingBinding((LinearLayout) view);
    }
}
