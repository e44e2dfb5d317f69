/*
 * Inflates the sheet_sensitivity_value layout and binds five controls: a checkbox, cancel and
 * start texts, an editable value field and a size text. Both inflate overloads route the new root
 * through bind. bind looks up the children in declaration order and returns a holder only when
 * every one resolves. The fields are final, so a holder stays tied to the tree it was built from.
 */
package bom.game.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import bom.game.tools.R;

import binding.BindingBase;

import bindingutil.ViewFinder;

public final class SheetSensitivityValueBinding implements BindingBase {

    private final LinearLayout rootView;

    public final CheckBox cbAll;

    public final TextView cvCancel;

    public final TextView cvStart;

    public final EditText edValue;

    public final TextView tvSize;

    public static SheetSensitivityValueBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SheetSensitivityValueBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                       boolean attachToParent) {
        // Attach is deferred to the explicit addView below. That call requires a non-null parent
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.sheet_sensitivity_value, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    private SheetSensitivityValueBinding(LinearLayout rootView, CheckBox cbAll, TextView cvCancel,
                                         TextView cvStart, EditText edValue, TextView tvSize) {
        this.rootView = rootView;
        this.cbAll = cbAll;
        this.cvCancel = cvCancel;
        this.cvStart = cvStart;
        this.edValue = edValue;
        this.tvSize = tvSize;
    }

    public static SheetSensitivityValueBinding bind(View view) {
        // Lookups run in the order cb_all, cv_cancel, cv_start, ed_value, tv_size. id keeps the id
        // tried last, so the exception names the first absent view. For example, if only tv_size
        // is missing, the message names tv_size.
        int id;
        id = R.id.cb_all;
        CheckBox cbAll = ViewFinder.findChildViewById(view, id);
        if (cbAll != null) {
            id = R.id.cv_cancel;
            TextView cvCancel = ViewFinder.findChildViewById(view, id);
            if (cvCancel != null) {
                id = R.id.cv_start;
                TextView cvStart = ViewFinder.findChildViewById(view, id);
                if (cvStart != null) {
                    id = R.id.ed_value;
                    EditText edValue = ViewFinder.findChildViewById(view, id);
                    if (edValue != null) {
                        id = R.id.tv_size;
                        TextView tvSize = ViewFinder.findChildViewById(view, id);
                        if (tvSize != null) {
                            // Reached only when all five lookups succeeded. The root must be a
                            // LinearLayout for the cast.
                            return new SheetSensitivityValueBinding((LinearLayout) view,
                                cbAll, cvCancel, cvStart, edValue, tvSize);
                        }
                    }
                }
            }
        }
        // Thrown as a NullPointerException, with the message built from the resource name of the
        // id that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
