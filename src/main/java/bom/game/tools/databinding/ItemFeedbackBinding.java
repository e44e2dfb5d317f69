/*
 * Wraps the item_feedback layout, a LinearLayout holding four text views, and exposes those views
 * as public final fields. Callers either inflate the layout here, optionally adding it to a
 * parent, or hand an existing root to bind; in both paths bind does the ID lookups and is the
 * single place an instance is made.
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

public final class ItemFeedbackBinding implements BindingBase {
  private final LinearLayout rootView;

  public final TextView tvAddTime;

  public final TextView tvEndTime;

  public final TextView tvReply;

  public final TextView tvText;

  private ItemFeedbackBinding(LinearLayout rootView, TextView tvAddTime,
      TextView tvEndTime, TextView tvReply, TextView tvText) {
    this.rootView = rootView;
    this.tvAddTime = tvAddTime;
    this.tvEndTime = tvEndTime;
    this.tvReply = tvReply;
    this.tvText = tvText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemFeedbackBinding inflate(LayoutInflater inflater) {
    // The one-argument form passes a null parent and false, so the row is created detached and
    // without parent layout parameters.
    return inflate(inflater, null, false);
  }

  public static ItemFeedbackBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_feedback, parent, false);
    if (attachToParent) {
      // Added only after inflating with attachToRoot false; if attachToParent is true the parent
      // must not be null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemFeedbackBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.tv_add_time;
      TextView tvAddTime = ViewFinder.findChildViewById(rootView, id);
      if (tvAddTime == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewFinder.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_reply;
      TextView tvReply = ViewFinder.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewFinder.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast fails with ClassCastException if
      // the layout's root is not a LinearLayout.
      return new ItemFeedbackBinding((LinearLayout) rootView, tvAddTime, tvEndTime, tvReply, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
