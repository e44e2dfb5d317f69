/*
 * Binds the activity_uam_visualization layout, giving direct fields for eight RadioButtons, one
 * ImageView and two TextViews under a LinearLayout root. The buttons fall into two sets by id
 * prefix: fps_1 to fps_3 and hm_1 to hm_5. Either inflate overload builds the view tree and passes
 * it to bind. bind performs eleven ordered lookups and constructs the binding only when none of
 * them is null. If a view is absent, the exception names the first missing id in that order.
 */
package bom.game.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bom.game.tools.R;

import binding.BindingBase;

import bindingutil.ViewFinder;

public final class ActivityUamVisualizationBinding implements BindingBase {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each button is its own field; nothing in this class relates the fps_ buttons or the hm_
   * buttons to one another.
   */
  @NonNull
  public final RadioButton fps1;

  @NonNull
  public final RadioButton fps2;

  @NonNull
  public final RadioButton fps3;

  @NonNull
  public final RadioButton hm1;

  @NonNull
  public final RadioButton hm2;

  @NonNull
  public final RadioButton hm3;

  @NonNull
  public final RadioButton hm4;

  @NonNull
  public final RadioButton hm5;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvRepair;

  @NonNull
  public final TextView tvSav;

  /**
   * Twelve parameters, root first, then the children in the same order that bind looked them up.
   */
  private ActivityUamVisualizationBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton fps1, @NonNull RadioButton fps2, @NonNull RadioButton fps3,
      @NonNull RadioButton hm1, @NonNull RadioButton hm2, @NonNull RadioButton hm3,
      @NonNull RadioButton hm4, @NonNull RadioButton hm5, @NonNull ImageView ivBack,
      @NonNull TextView tvRepair, @NonNull TextView tvSav) {
    this.rootView = rootView;
    this.fps1 = fps1;
    this.fps2 = fps2;
    this.fps3 = fps3;
    this.hm1 = hm1;
    this.hm2 = hm2;
    this.hm3 = hm3;
    this.hm4 = hm4;
    this.hm5 = hm5;
    this.ivBack = ivBack;
    this.tvRepair = tvRepair;
    this.tvSav = tvSav;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached inflate with no parent.
   */
  @NonNull
  public static ActivityUamVisualizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUamVisualizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent supplies layout params without the view being added to
    // it; the addView below does the adding. A true attachToParent therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_uam_visualization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUamVisualizationBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Example: a layout that has all the fps_ and hm_ buttons but lacks iv_back gets through eight
    // lookups. It breaks at the ninth with id equal to R.id.iv_back, and tv_repair and tv_sav are
    // never searched for.
    missingId: {
      id = R.id.fps_1;
      RadioButton fps1 = ViewFinder.findChildViewById(rootView, id);
      if (fps1 == null) {
        break missingId;
      }

      id = R.id.fps_2;
      RadioButton fps2 = ViewFinder.findChildViewById(rootView, id);
      if (fps2 == null) {
        break missingId;
      }

      id = R.id.fps_3;
      RadioButton fps3 = ViewFinder.findChildViewById(rootView, id);
      if (fps3 == null) {
        break missingId;
      }

      id = R.id.hm_1;
      RadioButton hm1 = ViewFinder.findChildViewById(rootView, id);
      if (hm1 == null) {
        break missingId;
      }

      id = R.id.hm_2;
      RadioButton hm2 = ViewFinder.findChildViewById(rootView, id);
      if (hm2 == null) {
        break missingId;
      }

      id = R.id.hm_3;
      RadioButton hm3 = ViewFinder.findChildViewById(rootView, id);
      if (hm3 == null) {
        break missingId;
      }

      id = R.id.hm_4;
      RadioButton hm4 = ViewFinder.findChildViewById(rootView, id);
      if (hm4 == null) {
        break missingId;
      }

      id = R.id.hm_5;
      RadioButton hm5 = ViewFinder.findChildViewById(rootView, id);
      if (hm5 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewFinder.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_repair;
      TextView tvRepair = ViewFinder.findChildViewById(rootView, id);
      if (tvRepair == null) {
        break missingId;
      }

      id = R.id.tv_sav;
      TextView tvSav = ViewFinder.findChildViewById(rootView, id);
      if (tvSav == null) {
        break missingId;
      }

      // Only reached after all eleven checks pass. The cast requires the root itself to be a
      // LinearLayout.
      return new ActivityUamVisualizationBinding((LinearLayout) rootView, fps1, fps2, fps3, hm1,
          hm2, hm3, hm4, hm5, ivBack, tvRepair, tvSav);
    }
    // The message carries the full resource name in package:id/entry form, for example ending in
    // id/hm_3, rather than the raw id integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
