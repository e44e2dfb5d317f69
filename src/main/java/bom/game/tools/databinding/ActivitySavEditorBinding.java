/*
 * Holds typed references to the root LinearLayout and the five required children of the
 * activity_sav_editor layout, so callers reach them without their own lookups. Both inflate
 * overloads end in bind, and bind is the only place an instance is built. bind looks up each
 * required child by id and fails fast on the first id it cannot find. getRoot hands back the same
 * root view that bind received.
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

public final class ActivitySavEditorBinding implements BindingBase {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivContrast;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final RecyclerView rvSav;

  /**
   * Private so that every instance comes from bind, which has already rejected null children.
   */
  private ActivitySavEditorBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivContrast, @NonNull ImageView ivRefresh, @NonNull ImageView ivSave,
      @NonNull RecyclerView rvSav) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivContrast = ivContrast;
    this.ivRefresh = ivRefresh;
    this.ivSave = ivSave;
    this.rvSav = rvSav;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the returned root is detached and has no
   * container to form its layout params.
   */
  @NonNull
  public static ActivitySavEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySavEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent, when given, only supplies layout params, and
    // attaching is done by hand below. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_sav_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySavEditorBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Each lookup records its id before searching, and a null result breaks out of the block past
    // the return. Example: if iv_back is found but iv_contrast is not, id is left at
    // R.id.iv_contrast and the three later lookups never run.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewFinder.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_contrast;
      ImageView ivContrast = ViewFinder.findChildViewById(rootView, id);
      if (ivContrast == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = ViewFinder.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.iv_save;
      ImageView ivSave = ViewFinder.findChildViewById(rootView, id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.rv_sav;
      RecyclerView rvSav = ViewFinder.findChildViewById(rootView, id);
      if (rvSav == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all five children
      // were found.
      return new ActivitySavEditorBinding((LinearLayout) rootView, ivBack, ivContrast, ivRefresh,
          ivSave, rvSav);
    }
    // getResourceName gives the full name in package:type/entry form, so the message names the
    // missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
