/*
 * Wraps the toast layout: a LinearLayout root holding a CardView, an image view and a text view,
 * all exposed as public final fields. inflate creates the tree and hands it to bind. bind resolves
 * cv_back, iv_icon and tv_text in order and builds the instance only once all three exist.
 */
package bom.game.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import bom.game.tools.R;

import binding.BindingBase;

import bindingutil.ViewFinder;

public final class LayoutToastBinding implements BindingBase {
  private final LinearLayout rootView;

  public final CardView cvBack;

  public final ImageView ivIcon;

  public final TextView tvText;

  /**
   * With a null parent and attachToParent false, this overload never calls addView, so it returns
   * a detached root that the caller must place itself.
   */
  public static LayoutToastBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutToastBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View view = inflater.inflate(R.layout.layout_toast, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  private LayoutToastBinding(LinearLayout rootView, CardView cvBack, ImageView ivIcon,
      TextView tvText) {
    this.rootView = rootView;
    this.cvBack = cvBack;
    this.ivIcon = ivIcon;
    this.tvText = tvText;
  }

  public static LayoutToastBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.cv_back;
      CardView cvBack = ViewFinder.findChildViewById(rootView, id);
      if (cvBack == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewFinder.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewFinder.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new LayoutToastBinding((LinearLayout) rootView, cvBack, ivIcon, tvText);
    }
    // This line is reached only through a break, so id names the first lookup that returned null,
    // and that name is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
