/*
 * Binds the notice layout, which has a back ImageView and a RecyclerView under a LinearLayout
 * root. inflate creates the tree and passes it to bind, the only caller of the private
 * constructor, so every returned binding holds both children.
 */
package bom.game.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import bom.game.tools.R;

import binding.BindingBase;

import bindingutil.ViewFinder;

public final class ActivityNoticeBinding implements BindingBase {

    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final RecyclerView rvNotice;

    public static ActivityNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches by itself. When attachToParent is true the root is added with
     * addView afterwards, which needs a non-null parent.
     */
    public static ActivityNoticeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_notice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public @NonNull LinearLayout getRoot() {
        return rootView;
    }

    private ActivityNoticeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
            @NonNull RecyclerView rvNotice) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.rvNotice = rvNotice;
    }

    public static ActivityNoticeBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // The back button is looked up first, then the list. If the list is missing, id holds
        // R.id.rv_notice at the break and the message names it.
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.rv_notice;
            RecyclerView rvNotice = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
            if (rvNotice == null) {
                break missingId;
            }

            return new ActivityNoticeBinding((LinearLayout) rootView, ivBack, rvNotice);
        }
        // Reached only by a break, so id is that of the first lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
