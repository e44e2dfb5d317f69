/*
 * Binds the item_notice layout and keeps its content, time and title text views in public final
 * fields next to the LinearLayout root. Whichever entry point a caller uses, bind performs the
 * three lookups in order and produces either a complete holder or a NullPointerException naming
 * the first missing ID.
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

public final class ItemNoticeBinding implements BindingBase {
  private final LinearLayout rootView;

  public final TextView tvContent;

  public final TextView tvTime;

  public final TextView tvTitle;

  private ItemNoticeBinding(LinearLayout rootView, TextView tvContent,
      TextView tvTime, TextView tvTitle) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemNoticeBinding inflate(LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the row is built without a parent and not
    // attached.
    return inflate(inflater, null, false);
  }

  public static ItemNoticeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemNoticeBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    // A break from any check leaves the block with id set to the failed lookup; for example a
    // missing tv_time reports that ID after tv_content was found.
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

      id = R.id.tv_title;
      TextView tvTitle = ViewFinder.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemNoticeBinding((LinearLayout) rootView, tvContent, tvTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
