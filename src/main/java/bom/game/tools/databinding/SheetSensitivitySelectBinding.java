/*
 * Inflates the sheet_sensitivity_select layout and binds its RecyclerView and cancel text under a
 * LinearLayout root. Inflation and binding follow a fixed path: inflate creates the tree, then
 * bind finds the RecyclerView before the cancel text. A missing child stops construction with an
 * exception naming its id. The RecyclerView comes with no adapter or layout manager from this
 * class; the caller must set those.
 */
package bom.game.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bom.game.tools.R;

import binding.BindingBase;

import bindingutil.ViewFinder;

public final class SheetSensitivitySelectBinding implements BindingBase {

    private final LinearLayout rootView;

    public final RecyclerView rvSelectSensitivity;

    public final TextView tvCancel;

    public static SheetSensitivitySelectBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SheetSensitivitySelectBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                        boolean attachToParent) {
        // Inflated with attach set to false, then attached manually. When attachToParent is true,
        // parent must be non-null.
        View root = inflater.inflate(R.layout.sheet_sensitivity_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    private SheetSensitivitySelectBinding(LinearLayout rootView,
                                          RecyclerView rvSelectSensitivity, TextView tvCancel) {
        this.rootView = rootView;
        this.rvSelectSensitivity = rvSelectSensitivity;
        this.tvCancel = tvCancel;
    }

    public static SheetSensitivitySelectBinding bind(View view) {
        // id tracks the current lookup. If rv_select_sensitivity is missing, tv_cancel is never
        // searched and the message names rv_select_sensitivity.
        int id;
        id = R.id.rv_select_sensitivity;
        RecyclerView rvSelectSensitivity = ViewFinder.findChildViewById(view, id);
        if (rvSelectSensitivity != null) {
            id = R.id.tv_cancel;
            TextView tvCancel = ViewFinder.findChildViewById(view, id);
            if (tvCancel != null) {
                // Both children are non-null here. The root view must be a LinearLayout or the
                // cast throws.
                return new SheetSensitivitySelectBinding((LinearLayout) view,
                    rvSelectSensitivity, tvCancel);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
