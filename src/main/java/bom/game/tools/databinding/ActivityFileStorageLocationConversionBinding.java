/*
 * Binds the file storage location conversion layout, exposing its back button and two
 * RecyclerViews as final fields next to the root LinearLayout. Both inflate overloads lead into
 * bind. The constructor is private, so every instance comes out of bind with all three children
 * found.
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

public final class ActivityFileStorageLocationConversionBinding implements BindingBase {

    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final RecyclerView rvAppIn;
    @NonNull
    public final RecyclerView rvAppOut;

    public static ActivityFileStorageLocationConversionBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches by itself; the parent, if given, only shapes layout parameters.
     * Attaching is done here by addView, so passing attachToParent true with a null parent fails
     * with NullPointerException.
     */
    public static ActivityFileStorageLocationConversionBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_file_storage_location_conversion, parent,
                false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public @NonNull LinearLayout getRoot() {
        return rootView;
    }

    private ActivityFileStorageLocationConversionBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivBack, @NonNull RecyclerView rvAppIn,
            @NonNull RecyclerView rvAppOut) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.rvAppIn = rvAppIn;
        this.rvAppOut = rvAppOut;
    }

    public static ActivityFileStorageLocationConversionBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Lookups run back button, then the in list, then the out list. The first null leaves the
        // block with id pointing at that view, and getResourceName turns it into the text of the
        // exception.
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.rv_app_in;
            // Each cast relies on the view with this id being of the declared type; a mismatch
            // throws ClassCastException instead of reaching the missing-view path.
            RecyclerView rvAppIn = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
            if (rvAppIn == null) {
                break missingId;
            }

            id = R.id.rv_app_out;
            RecyclerView rvAppOut = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
            if (rvAppOut == null) {
                break missingId;
            }

            return new ActivityFileStorageLocationConversionBinding((LinearLayout) rootView, ivBack,
                    rvAppIn, rvAppOut);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
