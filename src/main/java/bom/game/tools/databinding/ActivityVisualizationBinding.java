/*
 * Wraps the activity_visualization layout, whose LinearLayout root must contain the
 * rv_visualization RecyclerView, its single exposed child. Either inflate overload inflates
 * without attaching, optionally adds the view to a parent, and then hands it to bind.
 */
package bom.game.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import bom.game.tools.R;

import binding.BindingBase;

import bindingutil.ViewFinder;

public final class ActivityVisualizationBinding implements BindingBase {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvVisualization;

  /**
   * Only bind calls this, after confirming the RecyclerView is present.
   */
  private ActivityVisualizationBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvVisualization) {
    this.rootView = rootView;
    this.rvVisualization = rvVisualization;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVisualizationBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and attachToParent false, which gives a detached
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVisualizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here. When attachToParent is true it must be non-null
    // for the addView call below.
    View root = inflater.inflate(R.layout.activity_visualization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVisualizationBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // One lookup only. If rv_visualization is not found, id still holds it, so the exception names
    // it; otherwise the root is cast and wrapped.
    missingId: {
      id = R.id.rv_visualization;
      RecyclerView rvVisualization = ViewFinder.findChildViewById(rootView, id);
      if (rvVisualization == null) {
        break missingId;
      }

      return new ActivityVisualizationBinding((LinearLayout) rootView, rvVisualization);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
