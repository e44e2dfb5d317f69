/*
 * Wraps the compass notification layout, a LinearLayout root with three image views exposed as
 * public final fields. inflate builds the tree and calls bind. bind looks up iv_canle, iv_compass
 * and iv_controller in that order and constructs the binding only when none is missing, so the
 * fields are non-null on any returned instance.
 */
package bom.game.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import bom.game.tools.R;

import binding.BindingBase;

import bindingutil.ViewFinder;

public final class NotificationCompassBinding implements BindingBase {
  private final LinearLayout rootView;

  public final ImageView ivCanle;

  public final ImageView ivCompass;

  public final ImageView ivController;

  public static NotificationCompassBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NotificationCompassBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The item is inflated unattached and added by hand, so the value passed to bind is the item
    // root, never parent.
    View view = inflater.inflate(R.layout.notification_compass, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  private NotificationCompassBinding(LinearLayout rootView, ImageView ivCanle, ImageView ivCompass,
      ImageView ivController) {
    this.rootView = rootView;
    this.ivCanle = ivCanle;
    this.ivCompass = ivCompass;
    this.ivController = ivController;
  }

  public static NotificationCompassBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.iv_canle;
      ImageView ivCanle = ViewFinder.findChildViewById(rootView, id);
      if (ivCanle == null) {
        break missingId;
      }

      id = R.id.iv_compass;
      ImageView ivCompass = ViewFinder.findChildViewById(rootView, id);
      if (ivCompass == null) {
        break missingId;
      }

      id = R.id.iv_controller;
      ImageView ivController = ViewFinder.findChildViewById(rootView, id);
      if (ivController == null) {
        break missingId;
      }

      return new NotificationCompassBinding((LinearLayout) rootView, ivCanle, ivCompass,
          ivController);
    }
    // If iv_compass is missing, id still holds R.id.iv_compass when control lands here, and the
    // NullPointerException message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
