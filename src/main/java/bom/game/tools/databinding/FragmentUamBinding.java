/*
 * Binds the fragment_uam layout, which has a LinearLayout root and one required TextView,
 * tvVisualization. inflate builds the view tree and hands it to bind. bind finds the TextView and
 * builds the binding, or throws with the id's resource name if the layout lacks that view.
 */
package bom.game.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import bom.game.tools.R;

import binding.BindingBase;

import bindingutil.ViewFinder;

public final class FragmentUamBinding implements BindingBase {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvVisualization;

    public static FragmentUamBinding inflate( LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is always inflated detached and is added to parent only on request. If
     * attachToParent is true and parent is null, addView throws NullPointerException.
     */
    public static FragmentUamBinding inflate( LayoutInflater inflater,  ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_uam, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    private FragmentUamBinding(@NonNull LinearLayout rootView, @NonNull TextView tvVisualization) {
        this.rootView = rootView;
        this.tvVisualization = tvVisualization;
    }

    @NonNull
    public static FragmentUamBinding bind( View rootView) {
        int id;

        // A missing required view leaves this block with its id set.
        missingId: {
            id = R.id.tv_visualization;
            TextView tvVisualization = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (tvVisualization == null) {
                break missingId;
            }

            // The root is cast only after the lookup succeeds. A root that is not a LinearLayout
            // therefore fails with ClassCastException, not with the absent-view message.
            return new FragmentUamBinding((LinearLayout) rootView, tvVisualization);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
