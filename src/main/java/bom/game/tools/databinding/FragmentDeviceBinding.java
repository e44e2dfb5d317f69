/*
 * Binds the views of the fragment_device layout to typed fields so callers can reach them without
 * doing their own lookups. Both inflate overloads end in bind, which looks up the required ids in
 * a fixed order. bind then either builds an instance holding the root and all twenty child views,
 * or throws naming the first id it could not find. The constructor is private and is called only
 * from bind, so a caller holding an instance can use every field without null checks.
 */
package bom.game.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import bom.game.tools.R;

import binding.BindingBase;

import bindingutil.ViewFinder;

public final class FragmentDeviceBinding implements BindingBase {
    /**
     * Kept private and exposed through getRoot; because bind casts to this type, binding succeeds
     * only when the layout's top view is a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Like every public view below, assigned once by the constructor from a lookup that bind has
     * already checked is non-null, and never reassigned.
     */
    @NonNull
    public final LinearLayout linNr;

    @NonNull
    public final NestedScrollView nsvView;

    @NonNull
    public final ProgressBar pbCc;

    @NonNull
    public final ProgressBar pbNc;

    @NonNull
    public final ProgressBar pbProgress;

    @NonNull
    public final RecyclerView rvCpu;

    @NonNull
    public final TextView tvCcAll;

    @NonNull
    public final TextView tvCcTitle;

    @NonNull
    public final TextView tvCcZy;

    @NonNull
    public final TextView tvDc;

    @NonNull
    public final TextView tvFps;

    @NonNull
    public final TextView tvHardware;

    @NonNull
    public final TextView tvMetrics;

    @NonNull
    public final TextView tvNcAll;

    @NonNull
    public final TextView tvNcTitle;

    @NonNull
    public final TextView tvNcZy;

    @NonNull
    public final TextView tvSamePhone;

    @NonNull
    public final TextView tvSjxh;

    @NonNull
    public final TextView tvVersion;

    @NonNull
    public final TextView tvWd;

    @NonNull
    public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means LayoutInflater has no container to build the root's layout
        // params from, and the result is left detached for the caller to add to a view tree.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always gets false here, because with true it would return the parent
        // instead of the new root, and bind would then search from the wrong view. Attaching is
        // done by hand below.
        View root = inflater.inflate(R.layout.fragment_device, parent, false);
        // attachToParent may only be true when parent is non-null, since parent is dereferenced
        // here.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after attaching, so a missing id still throws even though the root has
        // already been added to parent.
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // The same view bind received, which is the inflated layout root and never the parent
        // passed to inflate.
        return rootView;
    }

    /**
     * Private, so bind is the only path to an instance, and every argument has already passed its
     * null check there.
     */
    private FragmentDeviceBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout linNr,
            @NonNull NestedScrollView nsvView, @NonNull ProgressBar pbCc,
            @NonNull ProgressBar pbNc, @NonNull ProgressBar pbProgress,
            @NonNull RecyclerView rvCpu, @NonNull TextView tvCcAll, @NonNull TextView tvCcTitle,
            @NonNull TextView tvCcZy, @NonNull TextView tvDc, @NonNull TextView tvFps,
            @NonNull TextView tvHardware, @NonNull TextView tvMetrics, @NonNull TextView tvNcAll,
            @NonNull TextView tvNcTitle, @NonNull TextView tvNcZy, @NonNull TextView tvSamePhone,
            @NonNull TextView tvSjxh, @NonNull TextView tvVersion, @NonNull TextView tvWd) {
        this.rootView = rootView;
        this.linNr = linNr;
        this.nsvView = nsvView;
        this.pbCc = pbCc;
        this.pbNc = pbNc;
        this.pbProgress = pbProgress;
        this.rvCpu = rvCpu;
        this.tvCcAll = tvCcAll;
        this.tvCcTitle = tvCcTitle;
        this.tvCcZy = tvCcZy;
        this.tvDc = tvDc;
        this.tvFps = tvFps;
        this.tvHardware = tvHardware;
        this.tvMetrics = tvMetrics;
        this.tvNcAll = tvNcAll;
        this.tvNcTitle = tvNcTitle;
        this.tvNcZy = tvNcZy;
        this.tvSamePhone = tvSamePhone;
        this.tvSjxh = tvSjxh;
        this.tvVersion = tvVersion;
        this.tvWd = tvWd;
    }

    @NonNull
    public static FragmentDeviceBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so the first missing view can be reported by name.
        int id;
        // Every break skips the return at the end and falls through to the shared error path, with
        // id still holding the lookup that failed. For example, if lin_nr is found but nsv_view is
        // not, the second break fires, the message names nsv_view, and no later id is checked.
        missingId: {
            id = R.id.lin_nr;
            LinearLayout linNr = ViewFinder.findChildViewById(rootView, id);
            if (linNr == null) {
                break missingId;
            }

            id = R.id.nsv_view;
            NestedScrollView nsvView = ViewFinder.findChildViewById(rootView, id);
            if (nsvView == null) {
                break missingId;
            }

            id = R.id.pb_cc;
            ProgressBar pbCc = ViewFinder.findChildViewById(rootView, id);
            if (pbCc == null) {
                break missingId;
            }

            id = R.id.pb_nc;
            ProgressBar pbNc = ViewFinder.findChildViewById(rootView, id);
            if (pbNc == null) {
                break missingId;
            }

            id = R.id.pb_progress;
            ProgressBar pbProgress = ViewFinder.findChildViewById(rootView, id);
            if (pbProgress == null) {
                break missingId;
            }

            id = R.id.rv_cpu;
            RecyclerView rvCpu = ViewFinder.findChildViewById(rootView, id);
            if (rvCpu == null) {
                break missingId;
            }

            id = R.id.tv_cc_all;
            TextView tvCcAll = ViewFinder.findChildViewById(rootView, id);
            if (tvCcAll == null) {
                break missingId;
            }

            id = R.id.tv_cc_title;
            TextView tvCcTitle = ViewFinder.findChildViewById(rootView, id);
            if (tvCcTitle == null) {
                break missingId;
            }

            id = R.id.tv_cc_zy;
            TextView tvCcZy = ViewFinder.findChildViewById(rootView, id);
            if (tvCcZy == null) {
                break missingId;
            }

            id = R.id.tv_dc;
            TextView tvDc = ViewFinder.findChildViewById(rootView, id);
            if (tvDc == null) {
                break missingId;
            }

            id = R.id.tv_fps;
            TextView tvFps = ViewFinder.findChildViewById(rootView, id);
            if (tvFps == null) {
                break missingId;
            }

            id = R.id.tv_hardware;
            TextView tvHardware = ViewFinder.findChildViewById(rootView, id);
            if (tvHardware == null) {
                break missingId;
            }

            id = R.id.tv_metrics;
            TextView tvMetrics = ViewFinder.findChildViewById(rootView, id);
            if (tvMetrics == null) {
                break missingId;
            }

            id = R.id.tv_nc_all;
            TextView tvNcAll = ViewFinder.findChildViewById(rootView, id);
            if (tvNcAll == null) {
                break missingId;
            }

            id = R.id.tv_nc_title;
            TextView tvNcTitle = ViewFinder.findChildViewById(rootView, id);
            if (tvNcTitle == null) {
                break missingId;
            }

            id = R.id.tv_nc_zy;
            TextView tvNcZy = ViewFinder.findChildViewById(rootView, id);
            if (tvNcZy == null) {
                break missingId;
            }

            id = R.id.tv_same_phone;
            TextView tvSamePhone = ViewFinder.findChildViewById(rootView, id);
            if (tvSamePhone == null) {
                break missingId;
            }

            id = R.id.tv_sjxh;
            TextView tvSjxh = ViewFinder.findChildViewById(rootView, id);
            if (tvSjxh == null) {
                break missingId;
            }

            id = R.id.tv_version;
            TextView tvVersion = ViewFinder.findChildViewById(rootView, id);
            if (tvVersion == null) {
                break missingId;
            }

            id = R.id.tv_wd;
            TextView tvWd = ViewFinder.findChildViewById(rootView, id);
            if (tvWd == null) {
                break missingId;
            }

            // Reached only when all twenty lookups returned non-null; if rootView is not a
            // RelativeLayout, the cast throws ClassCastException instead.
            return new FragmentDeviceBinding((RelativeLayout) rootView, linNr, nsvView, pbCc, pbNc,
                    pbProgress, rvCpu, tvCcAll, tvCcTitle, tvCcZy, tvDc, tvFps, tvHardware,
                    tvMetrics, tvNcAll, tvNcTitle, tvNcZy, tvSamePhone, tvSjxh, tvVersion, tvWd);
        }
        // getResourceName turns the numeric id back into its full resource name in
        // package:type/entry form, so the message shows the layout id rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
