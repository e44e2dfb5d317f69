/*
 * Wraps the update log item layout, whose LinearLayout root holds three text views exposed as
 * public final fields. inflate creates the tree and delegates to bind. bind resolves tv_content,
 * tv_time and tv_versionName in that order and builds the instance only after all three are found.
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

public final class ItemUpdateLogBinding implements BindingBase {
  private final LinearLayout rootView;

  public final TextView tvContent;

  public final TextView tvTime;

  public final TextView tvVersionName;

  /**
   * Inflates with no parent, so layout attributes on the root are not turned into layout params
   * and the view is left detached.
   */
  public static ItemUpdateLogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemUpdateLogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View view = inflater.inflate(R.layout.item_update_log, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  private ItemUpdateLogBinding(LinearLayout rootView, TextView tvContent, TextView tvTime,
      TextView tvVersionName) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvVersionName = tvVersionName;
  }

  public static ItemUpdateLogBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = ViewFinder.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewFinder.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_versionName;
      TextView tvVersionName = ViewFinder.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after every lookup succeeds, so a root of another type
      // raises ClassCastException rather than the missing-ID error.
      return new ItemUpdateLogBinding((LinearLayout) rootView, tvContent, tvTime, tvVersionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
