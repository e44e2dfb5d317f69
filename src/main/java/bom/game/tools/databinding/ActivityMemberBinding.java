/*
 * Binds the member layout: an EditText, two ImageViews, three LinearLayouts and two TextViews,
 * held as final fields under a LinearLayout root. inflate creates the tree from the layout
 * resource and passes it to bind. bind is the only path to the private constructor, so a returned
 * binding has all eight children. A missing child ends binding with a NullPointerException that
 * names its resource id.
 */
package bom.game.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bom.game.tools.R;

import binding.BindingBase;

import bindingutil.ViewFinder;

public final class ActivityMemberBinding implements BindingBase {

    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final EditText edCami;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivMember;
    /**
     * These three fields are typed LinearLayout, so bind casts the views with those ids, and a
     * different view class fails with ClassCastException.
     */
    @NonNull
    public final LinearLayout linOpenMember;
    @NonNull
    public final LinearLayout linShopping;
    @NonNull
    public final LinearLayout linSwitch;
    @NonNull
    public final TextView tvChangeBinding;
    @NonNull
    public final TextView tvTime;

    public static ActivityMemberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is inflated against parent without attaching, so it receives the parent's layout
     * parameters. attachToParent true then adds it with addView, which needs a non-null parent.
     */
    public static ActivityMemberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_member, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public @NonNull LinearLayout getRoot() {
        return rootView;
    }

    private ActivityMemberBinding(@NonNull LinearLayout rootView, @NonNull EditText edCami,
            @NonNull ImageView ivBack, @NonNull ImageView ivMember,
            @NonNull LinearLayout linOpenMember, @NonNull LinearLayout linShopping,
            @NonNull LinearLayout linSwitch, @NonNull TextView tvChangeBinding,
            @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.edCami = edCami;
        this.ivBack = ivBack;
        this.ivMember = ivMember;
        this.linOpenMember = linOpenMember;
        this.linShopping = linShopping;
        this.linSwitch = linSwitch;
        this.tvChangeBinding = tvChangeBinding;
        this.tvTime = tvTime;
    }

    public static ActivityMemberBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Eight lookups run in field order, and the first null breaks out with id set to that
        // lookup. A layout lacking both lin_shopping and tv_time, for example, reports only
        // lin_shopping.
        missingId: {
            id = R.id.ed_cami;
            EditText edCami = (EditText) ViewFinder.findChildViewById(rootView, id);
            if (edCami == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_member;
            ImageView ivMember = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (ivMember == null) {
                break missingId;
            }

            id = R.id.lin_open_member;
            LinearLayout linOpenMember = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (linOpenMember == null) {
                break missingId;
            }

            id = R.id.lin_shopping;
            LinearLayout linShopping = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (linShopping == null) {
                break missingId;
            }

            id = R.id.lin_switch;
            LinearLayout linSwitch = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (linSwitch == null) {
                break missingId;
            }

            // This id constant uses mixed case, unlike its neighbours; the layout must declare the
            // view under this exact name for the lookup to succeed.
            id = R.id.tv_changeBinding;
            TextView tvChangeBinding = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (tvChangeBinding == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // Arguments follow the constructor's order. linOpenMember, linShopping and linSwitch
            // share a type, so swapping them would compile yet bind the wrong views.
            return new ActivityMemberBinding((LinearLayout) rootView, edCami, ivBack, ivMember,
                    linOpenMember, linShopping, linSwitch, tvChangeBinding, tvTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
