/*
 * Inflates the spinner_item_custom layout, whose root is a single TextView, and wraps that view as
 * both the root and the only content. inflate delegates to bind, and getRoot returns the same
 * TextView.
 */
package bom.game.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import bom.game.tools.R;

import binding.BindingBase;

public final class SpinnerItemCustomBinding implements BindingBase {

    private final TextView rootView;

    public static SpinnerItemCustomBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SpinnerItemCustomBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.spinner_item_custom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }

    private SpinnerItemCustomBinding(TextView rootView) {
        this.rootView = rootView;
    }

    /**
     * No child lookup happens here, so the only check is for a null view. The error says
     * "rootView" instead of a resource name.
     */
    public static SpinnerItemCustomBinding bind(View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        // The view must itself be a TextView; any other type throws ClassCastException.
        return new SpinnerItemCustomBinding((TextView) view);
    }
}
