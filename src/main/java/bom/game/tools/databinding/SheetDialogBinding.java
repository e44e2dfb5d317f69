/*
 * Inflates the sheet_dialog layout and wraps it in a holder with typed references to four text
 * views: two action texts, a message text and a title text. Both inflate overloads build the view
 * tree and pass its root to bind. bind looks up each child by id and builds the holder only if all
 * four are found. Callers that already have an inflated tree can call bind directly. The holder
 * keeps no state beyond these references.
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

public final class SheetDialogBinding implements BindingBase {

    private final LinearLayout rootView;

    public final TextView cvCancel;

    public final TextView cvDefine;

    public final TextView tvMassage;

    public final TextView tvTitle;

    /**
     * Passes no parent, so the root gets no layout params from a container and is not attached
     * anywhere.
     */
    public static SheetDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attach set to false even when attachToParent is true, then adds the root
     * itself. The parent is still passed so the root's layout params are resolved against it. When
     * attachToParent is true the parent must be non-null, or addView throws.
     */
    public static SheetDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.sheet_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    private SheetDialogBinding(LinearLayout rootView, TextView cvCancel, TextView cvDefine,
                               TextView tvMassage, TextView tvTitle) {
        this.rootView = rootView;
        this.cvCancel = cvCancel;
        this.cvDefine = cvDefine;
        this.tvMassage = tvMassage;
        this.tvTitle = tvTitle;
    }

    public static SheetDialogBinding bind(View view) {
        // id always holds the id that was looked up last, so the exception below names the first
        // child that was not found. For example, if cv_cancel is found but cv_define is not, the
        // message names cv_define.
        int id;
        id = R.id.cv_cancel;
        TextView cvCancel = ViewFinder.findChildViewById(view, id);
        if (cvCancel != null) {
            id = R.id.cv_define;
            TextView cvDefine = ViewFinder.findChildViewById(view, id);
            if (cvDefine != null) {
                id = R.id.tv_massage;
                TextView tvMassage = ViewFinder.findChildViewById(view, id);
                if (tvMassage != null) {
                    id = R.id.tv_title;
                    TextView tvTitle = ViewFinder.findChildViewById(view, id);
                    if (tvTitle != null) {
                        // The cast requires the bound view to be a LinearLayout; any other root
                        // type throws ClassCastException here.
                        return new SheetDialogBinding((LinearLayout) view, cvCancel, cvDefine,
                            tvMassage, tvTitle);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
