/*
 * Wraps the welfare item layout, whose LinearLayout root has no child fields, so the binding holds
 * only that root.
 */
package bom.game.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import bom.game.tools.R;

import binding.BindingBase;

public final class ItemWelfareBinding implements BindingBase {
  private final LinearLayout rootView;

  public static ItemWelfareBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemWelfareBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View view = inflater.inflate(R.layout.item_welfare, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  private ItemWelfareBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  public static ItemWelfareBinding bind(View rootView) {
    // With no children to look up, the only checks are this null test and the cast below. The cast
    // throws ClassCastException if the root is not a LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemWelfareBinding((LinearLayout) rootView);
  }
}
