/*
 * Inflates the sheet_open_member layout and binds five children: three LinearLayout option rows
 * (pay, share, task) and two text views (content and share count). The inflate overloads create
 * the tree and delegate to bind. bind resolves the children in the order pay, share, task,
 * content, share count, and constructs the holder only after all of them are non-null. Callers
 * read the public fields to fill in text and attach listeners.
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

public final class SheetOpenMemberBinding implements BindingBase {

    private final LinearLayout rootView;

    public final LinearLayout cvPay;

    public final LinearLayout cvShare;

    public final LinearLayout cvTask;

    public final TextView tvContent;

    public final TextView tvShareCount;

    public static SheetOpenMemberBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is added to parent only when attachToParent is true, so parent must not be null in
     * that case.
     */
    public static SheetOpenMemberBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.sheet_open_member, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    private SheetOpenMemberBinding(LinearLayout rootView, LinearLayout cvPay, LinearLayout cvShare,
                                   LinearLayout cvTask, TextView tvContent, TextView tvShareCount) {
        this.rootView = rootView;
        this.cvPay = cvPay;
        this.cvShare = cvShare;
        this.cvTask = cvTask;
        this.tvContent = tvContent;
        this.tvShareCount = tvShareCount;
    }

    public static SheetOpenMemberBinding bind(View view) {
        // id is reassigned before every lookup. After a failure it names the first missing child.
        // For example, if cv_pay and cv_share exist but cv_task does not, the loop stops there and
        // the message names cv_task, even though later ids are never tried.
        int id;
        id = R.id.cv_pay;
        LinearLayout cvPay = ViewFinder.findChildViewById(view, id);
        if (cvPay != null) {
            id = R.id.cv_share;
            LinearLayout cvShare = ViewFinder.findChildViewById(view, id);
            if (cvShare != null) {
                id = R.id.cv_task;
                LinearLayout cvTask = ViewFinder.findChildViewById(view, id);
                if (cvTask != null) {
                    id = R.id.tv_content;
                    TextView tvContent = ViewFinder.findChildViewById(view, id);
                    if (tvContent != null) {
                        id = R.id.tv_share_count;
                        TextView tvShareCount = ViewFinder.findChildViewById(view, id);
                        if (tvShareCount != null) {
                            // The root must be a LinearLayout; the three LinearLayout rows are
                            // children found inside it.
                            return new SheetOpenMemberBinding((LinearLayout) view, cvPay, cvShare,
                                cvTask, tvContent, tvShareCount);
                        }
                    }
                }
            }
        }
        // Built only after a null lookup; getResourceName turns the tracked id into a readable
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
