/*
 * Gives typed access to the views of the item_custom layout: a spinner and two text views under a
 * LinearLayout root. Both inflate overloads end in bind, which fetches each required child by ID
 * and either returns a holder or throws naming the first absent view; the private constructor
 * makes bind the only way to build one.
 */
package bom.game.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import bom.game.tools.R;

import binding.BindingBase;

import bindingutil.ViewFinder;

public final class ItemCustomBinding implements BindingBase {
  private final LinearLayout rootView;

  public final Spinner sSelect;

  public final TextView tvMinTitle;

  public final TextView tvTitle;

  private ItemCustomBinding(LinearLayout rootView, Spinner sSelect,
      TextView tvMinTitle, TextView tvTitle) {
    this.rootView = rootView;
    this.sSelect = sSelect;
    this.tvMinTitle = tvMinTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemCustomBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemCustomBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while a non-null parent still supplies
    // layout parameters; attaching is done below instead.
    View root = inflater.inflate(R.layout.item_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemCustomBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    // Each failed lookup breaks out of this block to the error path, skipping the constructor, so
    // only the first missing view in this order is reported.
    missingId: {
      id = R.id.s_select;
      Spinner sSelect = ViewFinder.findChildViewById(rootView, id);
      if (sSelect == null) {
        break missingId;
      }

      id = R.id.tv_min_title;
      TextView tvMinTitle = ViewFinder.findChildViewById(rootView, id);
      if (tvMinTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewFinder.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemCustomBinding((LinearLayout) rootView, sSelect, tvMinTitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
