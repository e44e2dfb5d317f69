/*
 * Binds the line-by-line parsing screen: back, copy, refresh and save ImageViews plus one
 * RecyclerView list, all children of a LinearLayout root. Construction goes only through bind,
 * which looks up each of the five ids in turn, so a returned binding always carries non-null
 * references. inflate first creates the tree from the layout resource, then delegates to bind.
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

public final class ActivityLineByLineParsingBinding implements BindingBase {

    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivCopy;
    @NonNull
    public final ImageView ivRefresh;
    @NonNull
    public final ImageView ivSave;
    @NonNull
    public final RecyclerView rvList;

    /**
     * Inflates without a parent, so the root gets no parent layout parameters and is not attached;
     * the caller must place getRoot() itself.
     */
    public static ActivityLineByLineParsingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, because the root is added with addView after
     * inflation rather than by the inflater.
     */
    public static ActivityLineByLineParsingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_line_by_line_parsing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public @NonNull LinearLayout getRoot() {
        return rootView;
    }

    private ActivityLineByLineParsingBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivBack, @NonNull ImageView ivCopy, @NonNull ImageView ivRefresh,
            @NonNull ImageView ivSave, @NonNull RecyclerView rvList) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivCopy = ivCopy;
        this.ivRefresh = ivRefresh;
        this.ivSave = ivSave;
        this.rvList = rvList;
    }

    public static ActivityLineByLineParsingBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // The five lookups run in a fixed order and stop at the first null. If both the copy and
        // the save icon are missing, only the copy id is reported, because it is checked first.
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_copy;
            ImageView ivCopy = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (ivCopy == null) {
                break missingId;
            }

            id = R.id.iv_refresh;
            ImageView ivRefresh = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (ivRefresh == null) {
                break missingId;
            }

            id = R.id.iv_save;
            ImageView ivSave = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (ivSave == null) {
                break missingId;
            }

            id = R.id.rv_list;
            RecyclerView rvList = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            // The root is cast without a check, so a root other than a LinearLayout throws
            // ClassCastException here.
            return new ActivityLineByLineParsingBinding((LinearLayout) rootView, ivBack, ivCopy,
                    ivRefresh, ivSave, rvList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
