/*
 * Holds typed references to the views of the fragment_pubg layout, whose root must be a
 * LinearLayout. Both inflate overloads inflate that layout and pass its root to bind, and callers
 * may also call bind on a root they inflated themselves. bind looks up fourteen views by id in a
 * fixed order and calls the private constructor only after every lookup has returned a view. The
 * fields are final and set only there, so none of them is ever null. If a view is absent, binding
 * stops at the first absent one and throws an exception that names its id.
 */
package bom.game.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import bom.game.tools.R;

import binding.BindingBase;

import bindingutil.ViewFinder;

public final class FragmentPubgBinding implements BindingBase {

    /**
     * Returned by getRoot. It is filled by casting the view given to bind, so a layout root that
     * is not a LinearLayout throws ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public view field is bound the same way: the view under the matching R.id must exist
     * and be of the declared class or a subclass, or bind throws.
     */
    @NonNull
    public final TextView cvCgq90;

    @NonNull
    public final LinearLayout cvGj;

    @NonNull
    public final TextView cvGq90;

    @NonNull
    public final TextView cvHdr90;

    @NonNull
    public final TextView cvJh90;

    @NonNull
    public final TextView cvLc90;

    @NonNull
    public final LinearLayout cvLdts;

    @NonNull
    public final LinearLayout cvLmd;

    @NonNull
    public final LinearLayout cvSav;

    @NonNull
    public final ProgressBar pbGj;

    @NonNull
    public final ProgressBar pbLdts;

    @NonNull
    public final ProgressBar pbLmd;

    @NonNull
    public final ProgressBar pbSav;

    @NonNull
    public final TextView tvVipTitle;

    /**
     * Same as inflate(inflater, null, false). The root gets no layout params from a container and
     * is attached to nothing.
     */
    public static FragmentPubgBinding inflate( LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentPubgBinding inflate( LayoutInflater inflater,  ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes inflate return the layout's own root rather than
        // parent, which is the view bind must receive. A non-null parent still supplies layout
        // params for that root.
        View root = inflater.inflate(R.layout.fragment_pubg, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    private FragmentPubgBinding(@NonNull LinearLayout rootView, @NonNull TextView cvCgq90,
            @NonNull LinearLayout cvGj, @NonNull TextView cvGq90, @NonNull TextView cvHdr90,
            @NonNull TextView cvJh90, @NonNull TextView cvLc90, @NonNull LinearLayout cvLdts,
            @NonNull LinearLayout cvLmd, @NonNull LinearLayout cvSav, @NonNull ProgressBar pbGj,
            @NonNull ProgressBar pbLdts, @NonNull ProgressBar pbLmd, @NonNull ProgressBar pbSav,
            @NonNull TextView tvVipTitle) {
        this.rootView = rootView;
        this.cvCgq90 = cvCgq90;
        this.cvGj = cvGj;
        this.cvGq90 = cvGq90;
        this.cvHdr90 = cvHdr90;
        this.cvJh90 = cvJh90;
        this.cvLc90 = cvLc90;
        this.cvLdts = cvLdts;
        this.cvLmd = cvLmd;
        this.cvSav = cvSav;
        this.pbGj = pbGj;
        this.pbLdts = pbLdts;
        this.pbLmd = pbLmd;
        this.pbSav = pbSav;
        this.tvVipTitle = tvVipTitle;
    }

    @NonNull
    public static FragmentPubgBinding bind( View rootView) {
        // Declared outside the labeled block so that the error path after it can read the id of
        // the lookup that came back null.
        int id;

        // A missing required view leaves this block with its id set.
        missingId: {
            // Each step writes id before it searches, so a break always leaves id equal to the
            // view just looked for. If cv_cgq90 and cv_gj are found but cv_gq90 is not, the third
            // break fires and the message names cv_gq90.
            id = R.id.cv_cgq90;
            // The cast is checked only at run time. A view under this id that is not a TextView
            // throws ClassCastException here instead of producing the absent-view error.
            TextView cvCgq90 = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (cvCgq90 == null) {
                break missingId;
            }

            id = R.id.cv_gj;
            LinearLayout cvGj = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (cvGj == null) {
                break missingId;
            }

            id = R.id.cv_gq90;
            TextView cvGq90 = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (cvGq90 == null) {
                break missingId;
            }

            id = R.id.cv_hdr90;
            TextView cvHdr90 = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (cvHdr90 == null) {
                break missingId;
            }

            id = R.id.cv_jh90;
            TextView cvJh90 = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (cvJh90 == null) {
                break missingId;
            }

            id = R.id.cv_lc90;
            TextView cvLc90 = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (cvLc90 == null) {
                break missingId;
            }

            id = R.id.cv_ldts;
            LinearLayout cvLdts = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (cvLdts == null) {
                break missingId;
            }

            id = R.id.cv_lmd;
            LinearLayout cvLmd = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (cvLmd == null) {
                break missingId;
            }

            id = R.id.cv_sav;
            LinearLayout cvSav = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (cvSav == null) {
                break missingId;
            }

            id = R.id.pb_gj;
            ProgressBar pbGj = (ProgressBar) ViewFinder.findChildViewById(rootView, id);
            if (pbGj == null) {
                break missingId;
            }

            id = R.id.pb_ldts;
            ProgressBar pbLdts = (ProgressBar) ViewFinder.findChildViewById(rootView, id);
            if (pbLdts == null) {
                break missingId;
            }

            id = R.id.pb_lmd;
            ProgressBar pbLmd = (ProgressBar) ViewFinder.findChildViewById(rootView, id);
            if (pbLmd == null) {
                break missingId;
            }

            id = R.id.pb_sav;
            ProgressBar pbSav = (ProgressBar) ViewFinder.findChildViewById(rootView, id);
            if (pbSav == null) {
                break missingId;
            }

            id = R.id.tv_vip_title;
            TextView tvVipTitle = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (tvVipTitle == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups returned views. The root is cast last, so a
            // layout that has every view but a non-LinearLayout root fails only at this point.
            return new FragmentPubgBinding((LinearLayout) rootView, cvCgq90, cvGj, cvGq90, cvHdr90,
                    cvJh90, cvLc90, cvLdts, cvLmd, cvSav, pbGj, pbLdts, pbLmd, pbSav, tvVipTitle);
        }
        // Converts the numeric id into the package:type/entry name that Resources.getResourceName
        // returns, so the message is readable.
        String resourceName = rootView.getResources().getResourceName(id);
        // The exception is NullPointerException whatever view type was wanted. It names only the
        // first absent id, because the lookups after it never run.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
