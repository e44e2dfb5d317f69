/*
 * Holds typed references to the views of the window_compass layout. inflate builds the view tree
 * from that layout and passes its root to bind. bind looks up the two image views by id and wraps
 * them with the root in one object whose fields never change, and getRoot hands that root to
 * whoever places it on screen.
 */
package bom.game.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bom.game.tools.R;

import binding.BindingBase;

import bindingutil.ViewFinder;

public final class WindowCompassBinding implements BindingBase {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCompass;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public static WindowCompassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowCompassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply the layout params. The view is
    // then added by hand only when attachToParent is true, so parent must be non-null in that
    // case.
    View root = inflater.inflate(R.layout.window_compass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private WindowCompassBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivCompass, @NonNull RelativeLayout rlBack) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivCompass = ivCompass;
    this.rlBack = rlBack;
  }

  @NonNull
  public static WindowCompassBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewFinder.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_compass;
      ImageView ivCompass = ViewFinder.findChildViewById(rootView, id);
      if (ivCompass == null) {
        break missingId;
      }

          // rlBack is not looked up by id: it is the root view itself cast to RelativeLayout, so
          // rlBack and getRoot() return the same object.
          RelativeLayout rlBack = (RelativeLayout) rootView;

      return new WindowCompassBinding((RelativeLayout) rootView, ivBack, ivCompass, rlBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
