/*
 * Gives typed access to the activity_select_compass layout, whose LinearLayout root must contain
 * the iv_back ImageView and the rv_select_compass RecyclerView. Callers either inflate the layout
 * or bind a view that is already inflated. Both routes go through bind, which throws with the name
 * of the first of the two ids it cannot find.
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

public final class ActivitySelectCompassBinding implements BindingBase {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvSelectCompass;

  /**
   * Reached only from bind, once both lookups have returned non-null.
   */
  private ActivitySelectCompassBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull RecyclerView rvSelectCompass) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rvSelectCompass = rvSelectCompass;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectCompassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectCompassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root rather than the
    // parent. The parent is still used for layout params, and it is attached separately
    // afterwards.
    View root = inflater.inflate(R.layout.activity_select_compass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectCompassBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Lookups run in field order, so a layout missing both views reports iv_back, the first id
    // checked.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewFinder.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_select_compass;
      RecyclerView rvSelectCompass = ViewFinder.findChildViewById(rootView, id);
      if (rvSelectCompass == null) {
        break missingId;
      }

      return new ActivitySelectCompassBinding((LinearLayout) rootView, ivBack, rvSelectCompass);
    }
    // Only reached through a break, so id is the lookup that came back null. Callers see a
    // NullPointerException for an incomplete layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
