/*
 * Wraps the Android data sheet layout, whose LinearLayout root holds a cancel text view and an ok
 * text view, both exposed as public final fields. Both inflate overloads end in bind. bind looks
 * up tv_cancel and then tv_ok and constructs the binding only when both are found.
 */
package bom.game.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import bom.game.tools.R;

import binding.BindingBase;

import bindingutil.ViewFinder;

public final class SheetAndroidDataBinding implements BindingBase {
  private final LinearLayout rootView;

  public final TextView tvCancel;

  public final TextView tvOk;

  public static SheetAndroidDataBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SheetAndroidDataBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with parent but with attachToRoot false lets the parent supply layout params.
    // Passing attachToParent as true then needs a non-null parent for addView.
    View view = inflater.inflate(R.layout.sheet_android_data, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  private SheetAndroidDataBinding(LinearLayout rootView, TextView tvCancel, TextView tvOk) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
  }

  public static SheetAndroidDataBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewFinder.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewFinder.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // The root is cast only here, after both children have resolved, so a root that is not a
      // LinearLayout fails with ClassCastException.
      return new SheetAndroidDataBinding((LinearLayout) rootView, tvCancel, tvOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
