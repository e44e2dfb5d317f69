/*
 * Keeps typed references to the fragment_user layout, whose root is a RelativeLayout rather than
 * the LinearLayout roots of the neighbouring bindings. Both inflate overloads inflate that layout
 * and pass it to bind. bind fetches seventeen views in a fixed order: a CardView, an ImageView,
 * nine LinearLayouts, a ProgressBar and five TextViews. The private constructor receives them only
 * after all seventeen have been found, so every public final field is non-null from construction
 * on. If any view is absent, binding stops at the first one in that order and throws with its
 * resource name.
 */
package bom.game.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import bom.game.tools.R;

import binding.BindingBase;

import bindingutil.ViewFinder;

public final class FragmentUserBinding implements BindingBase {

    /**
     * Returned by getRoot, typed as RelativeLayout. bind produces it with a cast, so the layout's
     * root must be a RelativeLayout or a subclass of it.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * CardView here is the AndroidX cardview class. The view under cv_device must be that class or
     * a subclass, or the cast in bind throws ClassCastException.
     */
    @NonNull
    public final CardView cvDevice;

    @NonNull
    public final ImageView ivMember;

    @NonNull
    public final LinearLayout linAbout;

    @NonNull
    public final LinearLayout linFeedback;

    @NonNull
    public final LinearLayout linMember;

    @NonNull
    public final LinearLayout linNotice;

    @NonNull
    public final LinearLayout linServer;

    @NonNull
    public final LinearLayout linSet;

    @NonNull
    public final LinearLayout linUser;

    @NonNull
    public final LinearLayout linView;

    @NonNull
    public final LinearLayout linWelfare;

    @NonNull
    public final ProgressBar pbProgress;

    @NonNull
    public final TextView tvDeviceId;

    @NonNull
    public final TextView tvDeviceStatus;

    /**
     * Looked up under R.id.tv_emial. The field name follows that id, so renaming the id in the
     * layout also requires changing the lookup in bind.
     */
    @NonNull
    public final TextView tvEmial;

    @NonNull
    public final TextView tvNick;

    @NonNull
    public final TextView tvTime;

    /**
     * Same as the three-argument form with a null parent and no attaching. The root then has no
     * layout params taken from a container.
     */
    public static FragmentUserBinding inflate( LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentUserBinding inflate( LayoutInflater inflater,  ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout's root rather than
        // parent and bind receives the correct view. Adding that view to parent afterwards
        // produces the same view tree.
        View root = inflater.inflate(R.layout.fragment_user, parent, false);
        // parent is used only when attachToParent is true, and in that case it must be non-null,
        // or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    private FragmentUserBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvDevice,
            @NonNull ImageView ivMember, @NonNull LinearLayout linAbout,
            @NonNull LinearLayout linFeedback, @NonNull LinearLayout linMember,
            @NonNull LinearLayout linNotice, @NonNull LinearLayout linServer,
            @NonNull LinearLayout linSet, @NonNull LinearLayout linUser,
            @NonNull LinearLayout linView, @NonNull LinearLayout linWelfare,
            @NonNull ProgressBar pbProgress, @NonNull TextView tvDeviceId,
            @NonNull TextView tvDeviceStatus, @NonNull TextView tvEmial, @NonNull TextView tvNick,
            @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.cvDevice = cvDevice;
        this.ivMember = ivMember;
        this.linAbout = linAbout;
        this.linFeedback = linFeedback;
        this.linMember = linMember;
        this.linNotice = linNotice;
        this.linServer = linServer;
        this.linSet = linSet;
        this.linUser = linUser;
        this.linView = linView;
        this.linWelfare = linWelfare;
        this.pbProgress = pbProgress;
        this.tvDeviceId = tvDeviceId;
        this.tvDeviceStatus = tvDeviceStatus;
        this.tvEmial = tvEmial;
        this.tvNick = tvNick;
        this.tvTime = tvTime;
    }

    @NonNull
    public static FragmentUserBinding bind( View rootView) {
        // id is the only value carried from the lookup block to the error path below it.
        int id;

        // A missing required view leaves this block with its id set.
        missingId: {
            // The order of these lookups decides which id the error names when several views are
            // absent. If both lin_set and tv_time are absent, lin_set is reached first, so the
            // message names lin_set and tv_time is never looked up.
            id = R.id.cv_device;
            // A view under cv_device that is not a CardView throws ClassCastException here rather
            // than reaching the null check.
            CardView cvDevice = (CardView) ViewFinder.findChildViewById(rootView, id);
            if (cvDevice == null) {
                break missingId;
            }

            id = R.id.iv_member;
            ImageView ivMember = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (ivMember == null) {
                break missingId;
            }

            id = R.id.lin_about;
            LinearLayout linAbout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (linAbout == null) {
                break missingId;
            }

            id = R.id.lin_feedback;
            LinearLayout linFeedback = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (linFeedback == null) {
                break missingId;
            }

            id = R.id.lin_member;
            LinearLayout linMember = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (linMember == null) {
                break missingId;
            }

            id = R.id.lin_notice;
            LinearLayout linNotice = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (linNotice == null) {
                break missingId;
            }

            id = R.id.lin_server;
            LinearLayout linServer = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (linServer == null) {
                break missingId;
            }

            id = R.id.lin_set;
            LinearLayout linSet = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (linSet == null) {
                break missingId;
            }

            id = R.id.lin_user;
            LinearLayout linUser = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (linUser == null) {
                break missingId;
            }

            id = R.id.lin_view;
            LinearLayout linView = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (linView == null) {
                break missingId;
            }

            id = R.id.lin_welfare;
            LinearLayout linWelfare = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (linWelfare == null) {
                break missingId;
            }

            id = R.id.pb_progress;
            ProgressBar pbProgress = (ProgressBar) ViewFinder.findChildViewById(rootView, id);
            if (pbProgress == null) {
                break missingId;
            }

            id = R.id.tv_deviceId;
            TextView tvDeviceId = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (tvDeviceId == null) {
                break missingId;
            }

            id = R.id.tv_device_status;
            TextView tvDeviceStatus = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (tvDeviceStatus == null) {
                break missingId;
            }

            id = R.id.tv_emial;
            TextView tvEmial = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (tvEmial == null) {
                break missingId;
            }

            id = R.id.tv_nick;
            TextView tvNick = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (tvNick == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // Reached only when all seventeen lookups returned views. The root is cast to
            // RelativeLayout here, after them, so a wrong root type fails only once every child
            // view has been found.
            return new FragmentUserBinding((RelativeLayout) rootView, cvDevice, ivMember, linAbout,
                    linFeedback, linMember, linNotice, linServer, linSet, linUser, linView, linWelfare,
                    pbProgress, tvDeviceId, tvDeviceStatus, tvEmial, tvNick, tvTime);
        }
        // Turns the numeric id of the first absent view into its package:type/entry name.
        String resourceName = rootView.getResources().getResourceName(id);
        // The exception type is the same for every absent view regardless of its class. Nothing is
        // returned, so callers never receive a partial binding.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
