/*
 * Provides typed access to the activity_update_log layout: a LinearLayout root with the required
 * iv_back ImageView and rv_update_log RecyclerView. Inflating a new view and binding an existing
 * one both end in bind, the only caller of the constructor.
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

public final class ActivityUpdateLogBinding implements BindingBase {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvUpdateLog;

  /**
   * Private, so a binding can exist only after bind has found both children.
   */
  private ActivityUpdateLogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull RecyclerView rvUpdateLog) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rvUpdateLog = rvUpdateLog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, since addView is called on it.
   */
  @NonNull
  public static ActivityUpdateLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_update_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateLogBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // iv_back is checked before rv_update_log, so when both are absent the error reports iv_back.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewFinder.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_update_log;
      RecyclerView rvUpdateLog = ViewFinder.findChildViewById(rootView, id);
      if (rvUpdateLog == null) {
        break missingId;
      }

      return new ActivityUpdateLogBinding((LinearLayout) rootView, ivBack, rvUpdateLog);
    }
    // Only reached through a break, so id is always the one whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
