/*
 * Inflates the sheet_file_repair layout and exposes a nested repair container plus cancel and
 * repair texts. Inflation always goes through bind, which resolves the three children in a fixed
 * order. bind fails with a NullPointerException that names the first id it cannot resolve. getRoot
 * returns the view that was passed to bind.
 */
package bom.game.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import bom.game.tools.R;

import binding.BindingBase;

import bindingutil.ViewFinder;

public final class SheetFileRepairBinding implements BindingBase {

    private final LinearLayout rootView;

    public final LinearLayout linRepair;

    public final TextView tvCancel;

    public final TextView tvRepair;

    public static SheetFileRepairBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches the view itself; this method adds the root to parent only on
     * request. A null parent is therefore allowed only when attachToParent is false.
     */
    public static SheetFileRepairBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.sheet_file_repair, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    private SheetFileRepairBinding(LinearLayout rootView, LinearLayout linRepair, TextView tvCancel,
                                   TextView tvRepair) {
        this.rootView = rootView;
        this.linRepair = linRepair;
        this.tvCancel = tvCancel;
        this.tvRepair = tvRepair;
    }

    public static SheetFileRepairBinding bind(View view) {
        // Each lookup overwrites id before it runs. If tv_cancel is not found, id still equals
        // R.id.tv_cancel when the exception is built.
        int id;
        id = R.id.lin_repair;
        LinearLayout linRepair = ViewFinder.findChildViewById(view, id);
        if (linRepair != null) {
            id = R.id.tv_cancel;
            TextView tvCancel = ViewFinder.findChildViewById(view, id);
            if (tvCancel != null) {
                id = R.id.tv_repair;
                TextView tvRepair = ViewFinder.findChildViewById(view, id);
                if (tvRepair != null) {
                    // The outer view must be a LinearLayout for this cast. linRepair is a separate
                    // LinearLayout found inside it.
                    return new SheetFileRepairBinding((LinearLayout) view, linRepair, tvCancel, tvRepair);
                }
            }
        }
        // Reached only when some lookup returned null; the resource name of id identifies which
        // one.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
