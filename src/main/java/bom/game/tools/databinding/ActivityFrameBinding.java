/*
 * Binds the frame layout, which holds a BottomNavigationView, a title TextView and a ViewPager2
 * under a LinearLayout root. inflate builds the view tree and hands it to bind. bind resolves the
 * three children and either returns a binding holding all of them or throws before any instance
 * exists.
 */
package bom.game.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import bom.game.tools.R;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import binding.BindingBase;

import bindingutil.ViewFinder;

public final class ActivityFrameBinding implements BindingBase {

    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final BottomNavigationView frameBnv;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final ViewPager2 vp2;

    public static ActivityFrameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityFrameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent while attachToParent is false lets the root pick up the parent's layout
        // parameters without being attached twice when addView runs below.
        View root = inflater.inflate(R.layout.activity_frame, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public @NonNull LinearLayout getRoot() {
        return rootView;
    }

    private ActivityFrameBinding(@NonNull LinearLayout rootView,
            @NonNull BottomNavigationView frameBnv,
            @NonNull TextView tvTitle,
            @NonNull ViewPager2 vp2) {
        this.rootView = rootView;
        this.frameBnv = frameBnv;
        this.tvTitle = tvTitle;
        this.vp2 = vp2;
    }

    public static ActivityFrameBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Lookups run bottom navigation, then title, then pager. If the title is absent, for
        // example, id holds R.id.tv_title when the break happens, and the message names that
        // resource.
        missingId: {
            id = R.id.frame_bnv;
            BottomNavigationView frameBnv =
                    (BottomNavigationView) ViewFinder.findChildViewById(rootView, id);
            if (frameBnv == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.vp2;
            ViewPager2 vp2 = (ViewPager2) ViewFinder.findChildViewById(rootView, id);
            if (vp2 == null) {
                break missingId;
            }

            return new ActivityFrameBinding((LinearLayout) rootView, frameBnv, tvTitle, vp2);
        }
        // Reached only through a break, so id is always the id of a lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
