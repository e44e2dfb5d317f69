/*
 * Wraps the feedback layout: it inflates the layout, looks up four required child views by id and
 * holds them as final fields beside the root LinearLayout. Callers either inflate through this
 * class or pass an already inflated root to bind. Both routes end in bind, the only place an
 * instance is built. A missing child stops binding with a NullPointerException that names the
 * first missing id.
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
import androidx.recyclerview.widget.RecyclerView;

import bom.game.tools.R;

import binding.BindingBase;

import bindingutil.ViewFinder;

public final class ActivityFeedbackBinding implements BindingBase {

    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final EditText edText;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final RecyclerView rvFeedback;
    @NonNull
    public final TextView tvSubmitTo;

    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is always inflated with attachToParent false, so the parent only supplies layout
     * parameters. When attachToParent is true the root is then added by hand, which needs a
     * non-null parent; otherwise addView is called on null and throws.
     */
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public @NonNull LinearLayout getRoot() {
        return rootView;
    }

    private ActivityFeedbackBinding(@NonNull LinearLayout rootView,
            @NonNull EditText edText,
            @NonNull ImageView ivBack,
            @NonNull RecyclerView rvFeedback,
            @NonNull TextView tvSubmitTo) {
        this.rootView = rootView;
        this.edText = edText;
        this.ivBack = ivBack;
        this.rvFeedback = rvFeedback;
        this.tvSubmitTo = tvSubmitTo;
    }

    public static ActivityFeedbackBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // The labeled block runs the lookups in field order. Any null breaks out with id still
        // holding that lookup's id, so only the first missing view is reported. A full set returns
        // inside the block and never reaches the throw.
        missingId: {
            id = R.id.ed_text;
            EditText edText = (EditText) ViewFinder.findChildViewById(rootView, id);
            if (edText == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.rv_feedback;
            RecyclerView rvFeedback = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
            if (rvFeedback == null) {
                break missingId;
            }

            id = R.id.tv_submit_to;
            TextView tvSubmitTo = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (tvSubmitTo == null) {
                break missingId;
            }

            // The root cast assumes the layout's top element is a LinearLayout; a different root
            // type fails here with ClassCastException.
            return new ActivityFeedbackBinding((LinearLayout) rootView, edText, ivBack, rvFeedback,
                    tvSubmitTo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
