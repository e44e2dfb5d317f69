/*
 * Wraps the activity_sensitivity layout so an activity can reach its six required children through
 * final fields instead of repeated lookups. The layout is inflated without attaching, optionally
 * added to a parent, and then passed to bind. bind resolves the children in a fixed order and
 * builds the binding only once all six are present. Any absent id aborts with a
 * NullPointerException that names it.
 */
package bom.game.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import bom.game.tools.R;

import binding.BindingBase;

import bindingutil.ViewFinder;

public final class ActivitySensitivityBinding implements BindingBase {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view under fab_operate is exposed as a TextView, so callers get only TextView methods on
   * it.
   */
  @NonNull
  public final TextView fabOperate;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout linThisSensitivity;

  @NonNull
  public final RecyclerView rvSensitivity;

  @NonNull
  public final TextView tvPubgPs;

  @NonNull
  public final TextView tvThisSensitivity;

  /**
   * Called only from bind, with arguments in the same order that bind resolved them.
   */
  private ActivitySensitivityBinding(@NonNull LinearLayout rootView, @NonNull TextView fabOperate,
      @NonNull ImageView ivBack, @NonNull LinearLayout linThisSensitivity,
      @NonNull RecyclerView rvSensitivity, @NonNull TextView tvPubgPs,
      @NonNull TextView tvThisSensitivity) {
    this.rootView = rootView;
    this.fabOperate = fabOperate;
    this.ivBack = ivBack;
    this.linThisSensitivity = linThisSensitivity;
    this.rvSensitivity = rvSensitivity;
    this.tvPubgPs = tvPubgPs;
    this.tvThisSensitivity = tvThisSensitivity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySensitivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Requires a non-null parent when attachToParent is true, because parent is dereferenced for
   * addView.
   */
  @NonNull
  public static ActivitySensitivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sensitivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySensitivityBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Example: a layout lacking only tv_pubg_ps passes the first four lookups and stops at the
    // fifth with id set to R.id.tv_pubg_ps. tv_this_sensitivity is then never looked up.
    missingId: {
      id = R.id.fab_operate;
      TextView fabOperate = ViewFinder.findChildViewById(rootView, id);
      if (fabOperate == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewFinder.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.lin_this_sensitivity;
      LinearLayout linThisSensitivity = ViewFinder.findChildViewById(rootView, id);
      if (linThisSensitivity == null) {
        break missingId;
      }

      id = R.id.rv_sensitivity;
      RecyclerView rvSensitivity = ViewFinder.findChildViewById(rootView, id);
      if (rvSensitivity == null) {
        break missingId;
      }

      id = R.id.tv_pubg_ps;
      TextView tvPubgPs = ViewFinder.findChildViewById(rootView, id);
      if (tvPubgPs == null) {
        break missingId;
      }

      id = R.id.tv_this_sensitivity;
      TextView tvThisSensitivity = ViewFinder.findChildViewById(rootView, id);
      if (tvThisSensitivity == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout for this cast to succeed.
      return new ActivitySensitivityBinding((LinearLayout) rootView, fabOperate, ivBack,
          linThisSensitivity, rvSensitivity, tvPubgPs, tvThisSensitivity);
    }
    // Converts the recorded id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
