/*
 * Inflates the sheet_wide_angle layout and binds nine children: cancel and start texts, an
 * editable value field, a seek bar and five text views. Every inflate path ends in bind. bind
 * resolves the children one after another and refuses to build the holder if any is absent. The
 * class sets no ranges, listeners or text; it only hands the found views to the caller through
 * final public fields. It does not link the seek bar to the value field; any such link has to be
 * wired by the caller.
 */
package bom.game.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import bom.game.tools.R;

import binding.BindingBase;

import bindingutil.ViewFinder;

public final class SheetWideAngleBinding implements BindingBase {

    private final LinearLayout rootView;

    public final TextView cvCancel;

    public final TextView cvStart;

    public final EditText edValue;

    public final SeekBar sbWideAngle;

    public final TextView tvAd1;

    public final TextView tvRe1;

    public final TextView tvRe10;

    public final TextView tvWideAngle;

    public final TextView tvad10;

    public static SheetWideAngleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attach set to false and attaches afterwards if asked. parent must be non-null
     * when attachToParent is true.
     */
    public static SheetWideAngleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.sheet_wide_angle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    private SheetWideAngleBinding(LinearLayout rootView, TextView cvCancel, TextView cvStart,
                                  EditText edValue, SeekBar sbWideAngle, TextView tvAd1, TextView tvRe1,
                                  TextView tvRe10, TextView tvWideAngle, TextView tvad10) {
        this.rootView = rootView;
        this.cvCancel = cvCancel;
        this.cvStart = cvStart;
        this.edValue = edValue;
        this.sbWideAngle = sbWideAngle;
        this.tvAd1 = tvAd1;
        this.tvRe1 = tvRe1;
        this.tvRe10 = tvRe10;
        this.tvWideAngle = tvWideAngle;
        this.tvad10 = tvad10;
    }

    public static SheetWideAngleBinding bind(View view) {
        // id is overwritten before each of the nine lookups. After a failed lookup it still holds
        // that lookup's id, which the exception message then uses.
        int id;
        id = R.id.cv_cancel;
        TextView cvCancel = ViewFinder.findChildViewById(view, id);
        if (cvCancel != null) {
            id = R.id.cv_start;
            TextView cvStart = ViewFinder.findChildViewById(view, id);
            if (cvStart != null) {
                id = R.id.ed_value;
                EditText edValue = ViewFinder.findChildViewById(view, id);
                if (edValue != null) {
                    // The seek bar is looked up only after the two texts and the value field were
                    // found.
                    id = R.id.sb_wide_angle;
                    SeekBar sbWideAngle = ViewFinder.findChildViewById(view, id);
                    if (sbWideAngle != null) {
                        id = R.id.tv_ad1;
                        TextView tvAd1 = ViewFinder.findChildViewById(view, id);
                        if (tvAd1 != null) {
                            id = R.id.tv_re1;
                            TextView tvRe1 = ViewFinder.findChildViewById(view, id);
                            if (tvRe1 != null) {
                                id = R.id.tv_re10;
                                TextView tvRe10 = ViewFinder.findChildViewById(view, id);
                                if (tvRe10 != null) {
                                    id = R.id.tv_wide_angle;
                                    TextView tvWideAngle = ViewFinder.findChildViewById(view, id);
                                    if (tvWideAngle != null) {
                                        // The last lookup, for tvad10. If it alone is missing, the
                                        // message names tvad10.
                                        id = R.id.tvad10;
                                        TextView tvad10 = ViewFinder.findChildViewById(view, id);
                                        if (tvad10 != null) {
                                            // Every child is non-null here. The bound view must be
                                            // a LinearLayout for the root cast.
                                            return new SheetWideAngleBinding((LinearLayout) view, cvCancel, cvStart,
                                                edValue, sbWideAngle, tvAd1, tvRe1, tvRe10, tvWideAngle, tvad10);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed step. The name in the message shows where the chain stopped.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
