/*
 * Gives typed access to three image views in the item_select_compass layout, held alongside its
 * LinearLayout root. Callers inflate through this class or pass an existing root to bind, and both
 * paths rely on bind to confirm each image view is present, so no field of a returned holder is
 * null.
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

public final class ItemSelectCompassBinding implements BindingBase {
  private final LinearLayout rootView;

  public final ImageView ivCompass;

  public final ImageView ivCompassPro;

  public final ImageView ivCompassTuck;

  private ItemSelectCompassBinding(LinearLayout rootView, ImageView ivCompass,
      ImageView ivCompassPro, ImageView ivCompassTuck) {
    this.rootView = rootView;
    this.ivCompass = ivCompass;
    this.ivCompassPro = ivCompassPro;
    this.ivCompassTuck = ivCompassTuck;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemSelectCompassBinding inflate(LayoutInflater inflater) {
    // Delegates with a null parent and false, so no layout parameters come from a parent and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  public static ItemSelectCompassBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_select_compass, parent, false);
    // Attaching happens here rather than in the inflater call; a null parent with attachToParent
    // true makes this throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSelectCompassBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.iv_compass;
      ImageView ivCompass = ViewFinder.findChildViewById(rootView, id);
      if (ivCompass == null) {
        break missingId;
      }

      id = R.id.iv_compass_pro;
      ImageView ivCompassPro = ViewFinder.findChildViewById(rootView, id);
      if (ivCompassPro == null) {
        break missingId;
      }

      id = R.id.iv_compass_tuck;
      ImageView ivCompassTuck = ViewFinder.findChildViewById(rootView, id);
      if (ivCompassTuck == null) {
        break missingId;
      }

      return new ItemSelectCompassBinding((LinearLayout) rootView, ivCompass, ivCompassPro,
          ivCompassTuck);
    }
    // Only reached after a break, so id names the image view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
