/*
 * Holds the views of the item_game layout: an icon image, an inner LinearLayout and two text
 * views, beneath a LinearLayout root that getRoot returns. Construction always passes through
 * bind, which checks the four IDs in a fixed order and stops at the first one not found, turning
 * its ID into a resource name for the exception message.
 */
package bom.game.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import bom.game.tools.R;

import binding.BindingBase;

import bindingutil.ViewFinder;

public final class ItemGameBinding implements BindingBase {
  private final LinearLayout rootView;

  public final ImageView ivIcon;

  public final LinearLayout linItemButton;

  public final TextView tvName;

  public final TextView tvPackage;

  private ItemGameBinding(LinearLayout rootView, ImageView ivIcon,
      LinearLayout linItemButton, TextView tvName, TextView tvPackage) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.linItemButton = linItemButton;
    this.tvName = tvName;
    this.tvPackage = tvPackage;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemGameBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemGameBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is only used for layout parameters here, because attachToRoot is
    // false; the returned view is the inflated layout root.
    View root = inflater.inflate(R.layout.item_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemGameBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewFinder.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.lin_item_button;
      // linItemButton is a child LinearLayout distinct from the root view returned by getRoot.
      LinearLayout linItemButton = ViewFinder.findChildViewById(rootView, id);
      if (linItemButton == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewFinder.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_package;
      TextView tvPackage = ViewFinder.findChildViewById(rootView, id);
      if (tvPackage == null) {
        break missingId;
      }

      return new ItemGameBinding((LinearLayout) rootView, ivIcon, linItemButton, tvName, tvPackage);
    }
    // Only reached by a break, so id is the lookup that came back null, for example R.id.tv_name
    // when the icon and inner layout were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
