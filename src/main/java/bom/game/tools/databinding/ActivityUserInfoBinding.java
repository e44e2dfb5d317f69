/*
 * Binds the activity_user_info layout, whose only exposed view is its ConstraintLayout root. No
 * child ids are looked up, so any view tree with a ConstraintLayout root can be bound.
 */
package bom.game.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import bom.game.tools.R;

import binding.BindingBase;

public final class ActivityUserInfoBinding implements BindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityUserInfoBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so root stays the inflated ConstraintLayout
    // rather than becoming parent.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only checks rootView for null, throwing a NullPointerException with the message "rootView",
   * then casts it. A root of any other type throws ClassCastException instead.
   */
  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityUserInfoBinding((ConstraintLayout) rootView);
  }
}
