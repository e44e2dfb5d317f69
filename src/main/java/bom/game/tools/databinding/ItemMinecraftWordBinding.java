/*
 * Provides typed references to the item_minecraft_word layout: an inner LinearLayout and three
 * text views beneath a LinearLayout root. Inflating routes through bind, which looks up each child
 * by ID, and bind is also the entry for already inflated roots; a missing child aborts
 * construction with an exception instead of leaving a null field.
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

public final class ItemMinecraftWordBinding implements BindingBase {
  private final LinearLayout rootView;

  /**
   * A child layout found by R.id.lin_item, separate from rootView.
   */
  public final LinearLayout linItem;

  public final TextView tvDirName;

  public final TextView tvSize;

  public final TextView tvTitle;

  private ItemMinecraftWordBinding(LinearLayout rootView, LinearLayout linItem,
      TextView tvDirName, TextView tvSize, TextView tvTitle) {
    this.rootView = rootView;
    this.linItem = linItem;
    this.tvDirName = tvDirName;
    this.tvSize = tvSize;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemMinecraftWordBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemMinecraftWordBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; with a parent given, attaching happens afterwards through
    // addView, and a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.item_minecraft_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemMinecraftWordBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.lin_item;
      LinearLayout linItem = ViewFinder.findChildViewById(rootView, id);
      if (linItem == null) {
        break missingId;
      }

      // The ID is tv_dirName in mixed case; this reference must match the layout's ID exactly.
      id = R.id.tv_dirName;
      TextView tvDirName = ViewFinder.findChildViewById(rootView, id);
      if (tvDirName == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = ViewFinder.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewFinder.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Each field receives the view checked above, in the constructor's parameter order.
      return new ItemMinecraftWordBinding((LinearLayout) rootView, linItem, tvDirName, tvSize,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
