/*
 * Wraps the shortcut item layout, a LinearLayout root with two image children and two text
 * children, and exposes each child as a public final field. Both inflate overloads build the view
 * tree and pass it to bind. bind constructs an instance only when every child ID resolves, so a
 * returned binding never holds a null field.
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

public final class ItemShortcutBinding implements BindingBase {
  private final LinearLayout rootView;

  public final ImageView ivIcon;

  public final TextView tvPackageName;

  public final ImageView tvStart;

  public final TextView tvTitle;

  public static ItemShortcutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemShortcutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater use the parent's layout params,
    // and attaching is then done by hand. Because of that, passing attachToParent as true requires
    // a non-null parent.
    View view = inflater.inflate(R.layout.item_shortcut, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  private ItemShortcutBinding(LinearLayout rootView, ImageView ivIcon, TextView tvPackageName,
      ImageView tvStart, TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvPackageName = tvPackageName;
    this.tvStart = tvStart;
    this.tvTitle = tvTitle;
  }

  public static ItemShortcutBinding bind(View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this block leaves id at
    // the first missing child. For example, if tv_packageName is absent, id is R.id.tv_packageName
    // and the message below ends with id/tv_packageName.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewFinder.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_packageName;
      TextView tvPackageName = ViewFinder.findChildViewById(rootView, id);
      if (tvPackageName == null) {
        break missingId;
      }

      id = R.id.tv_start;
      ImageView tvStart = ViewFinder.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewFinder.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemShortcutBinding((LinearLayout) rootView, ivIcon, tvPackageName, tvStart,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
