/*
 * Exposes the activity_set layout's root LinearLayout and its seven required children through
 * public final fields: one ImageView, five LinearLayouts and one Switch. Instances come only from
 * bind, reached directly or through either inflate overload, so holding a binding means every
 * child was found. bind checks the ids in declaration order and throws on the first missing one,
 * naming it by its resource name.
 */
package bom.game.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bom.game.tools.R;

import binding.BindingBase;

import bindingutil.ViewFinder;

public final class ActivitySetBinding implements BindingBase {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout linFileShizuku;

  @NonNull
  public final LinearLayout linFileShizukuDown;

  @NonNull
  public final LinearLayout linHdActive;

  @NonNull
  public final LinearLayout linHdUserCustom;

  @NonNull
  public final LinearLayout linIgActive;

  /**
   * This is the platform android.widget.Switch type, and the view found under s_shizuku is exposed
   * as that type.
   */
  @NonNull
  public final Switch sShizuku;

  /**
   * Stores the references unchanged. No child is checked again here, because bind already rejected
   * nulls.
   */
  private ActivitySetBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout linFileShizuku, @NonNull LinearLayout linFileShizukuDown,
      @NonNull LinearLayout linHdActive, @NonNull LinearLayout linHdUserCustom,
      @NonNull LinearLayout linIgActive, @NonNull Switch sShizuku) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.linFileShizuku = linFileShizuku;
    this.linFileShizukuDown = linFileShizukuDown;
    this.linHdActive = linHdActive;
    this.linHdUserCustom = linHdUserCustom;
    this.linIgActive = linIgActive;
    this.sShizuku = sShizuku;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching, so no container turns the root's
    // layout attributes into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated layout root because attachToRoot is false. Attaching to parent happens
    // only after inflation, and only when asked for.
    View root = inflater.inflate(R.layout.activity_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Seven lookups share one id variable and one exit. A null at any step jumps past the
    // constructor call to the error path, with id still naming that step.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewFinder.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.lin_file_shizuku;
      LinearLayout linFileShizuku = ViewFinder.findChildViewById(rootView, id);
      if (linFileShizuku == null) {
        break missingId;
      }

      id = R.id.lin_file_shizuku_down;
      LinearLayout linFileShizukuDown = ViewFinder.findChildViewById(rootView, id);
      if (linFileShizukuDown == null) {
        break missingId;
      }

      id = R.id.lin_hd_active;
      LinearLayout linHdActive = ViewFinder.findChildViewById(rootView, id);
      if (linHdActive == null) {
        break missingId;
      }

      // The error message keeps this id's mixed-case spelling, lin_hd_UserCustom, exactly as the
      // resource name.
      id = R.id.lin_hd_UserCustom;
      LinearLayout linHdUserCustom = ViewFinder.findChildViewById(rootView, id);
      if (linHdUserCustom == null) {
        break missingId;
      }

      id = R.id.lin_ig_active;
      LinearLayout linIgActive = ViewFinder.findChildViewById(rootView, id);
      if (linIgActive == null) {
        break missingId;
      }

      id = R.id.s_shizuku;
      Switch sShizuku = ViewFinder.findChildViewById(rootView, id);
      if (sShizuku == null) {
        break missingId;
      }

      // Reached only if every lookup returned non-null. The root is cast to LinearLayout, so any
      // other root type fails here with ClassCastException.
      return new ActivitySetBinding((LinearLayout) rootView, ivBack, linFileShizuku,
          linFileShizukuDown, linHdActive, linHdUserCustom, linIgActive, sShizuku);
    }
    // getResourceName returns the package:type/entry string for the id that failed, which goes
    // into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
