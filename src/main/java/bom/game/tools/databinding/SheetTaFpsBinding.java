/*
 * Inflates the sheet_ta_fps layout and binds cancel and start texts plus six radio buttons,
 * numbered 2 through 7. The inflate overloads create the tree and call bind. bind resolves the
 * texts first, then the radio buttons in ascending order, and constructs the holder only after all
 * eight are found. This class does no grouping or checked-state handling; any selection logic
 * lives in the caller.
 */
package bom.game.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import bom.game.tools.R;

import binding.BindingBase;

import bindingutil.ViewFinder;

public final class SheetTaFpsBinding implements BindingBase {

    private final LinearLayout rootView;

    public final TextView cvCancel;

    public final TextView cvStart;

    public final RadioButton rbFps2;

    public final RadioButton rbFps3;

    public final RadioButton rbFps4;

    public final RadioButton rbFps5;

    public final RadioButton rbFps6;

    public final RadioButton rbFps7;

    public static SheetTaFpsBinding inflate(LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    /**
     * The root is attached manually after inflation. A null parent with attachToParent true makes
     * addView throw.
     */
    public static SheetTaFpsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.sheet_ta_fps, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    private SheetTaFpsBinding(LinearLayout rootView, TextView cvCancel, TextView cvStart,
                              RadioButton rbFps2, RadioButton rbFps3, RadioButton rbFps4, RadioButton rbFps5,
                              RadioButton rbFps6, RadioButton rbFps7) {
        this.rootView = rootView;
        this.cvCancel = cvCancel;
        this.cvStart = cvStart;
        this.rbFps2 = rbFps2;
        this.rbFps3 = rbFps3;
        this.rbFps4 = rbFps4;
        this.rbFps5 = rbFps5;
        this.rbFps6 = rbFps6;
        this.rbFps7 = rbFps7;
    }

    public static SheetTaFpsBinding bind(View view) {
        // id records the lookup in progress, and a failure ends the chain at once. For example, if
        // rb_fps_4 is missing, rb_fps_5 to rb_fps_7 are never searched and the message names
        // rb_fps_4.
        int id;
        id = R.id.cv_cancel;
        TextView cvCancel = ViewFinder.findChildViewById(view, id);
        if (cvCancel != null) {
            id = R.id.cv_start;
            TextView cvStart = ViewFinder.findChildViewById(view, id);
            if (cvStart != null) {
                // The radio buttons are checked only after both action texts were found.
                id = R.id.rb_fps_2;
                RadioButton rbFps2 = ViewFinder.findChildViewById(view, id);
                if (rbFps2 != null) {
                    id = R.id.rb_fps_3;
                    RadioButton rbFps3 = ViewFinder.findChildViewById(view, id);
                    if (rbFps3 != null) {
                        id = R.id.rb_fps_4;
                        RadioButton rbFps4 = ViewFinder.findChildViewById(view, id);
                        if (rbFps4 != null) {
                            id = R.id.rb_fps_5;
                            RadioButton rbFps5 = ViewFinder.findChildViewById(view, id);
                            if (rbFps5 != null) {
                                id = R.id.rb_fps_6;
                                RadioButton rbFps6 = ViewFinder.findChildViewById(view, id);
                                if (rbFps6 != null) {
                                    id = R.id.rb_fps_7;
                                    RadioButton rbFps7 = ViewFinder.findChildViewById(view, id);
                                    if (rbFps7 != null) {
                                        // All eight children are non-null here. The root must be a
                                        // LinearLayout, or the cast throws ClassCastException.
                                        return new SheetTaFpsBinding((LinearLayout) view, cvCancel, cvStart,
                                            rbFps2, rbFps3, rbFps4, rbFps5, rbFps6, rbFps7);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The resource name comes from the id recorded at the failing step, not from the last id
        // in the chain.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
