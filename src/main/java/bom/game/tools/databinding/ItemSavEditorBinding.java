/*
 * Exposes the views of the item_sav_editor layout: an editable value plus key, title and type
 * labels, all beneath a LinearLayout root. The inflate overloads create the tree and hand it to
 * bind; bind checks the four IDs in field order, builds the holder only once all are present, and
 * otherwise throws naming the first one missing.
 */
package bom.game.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import bom.game.tools.R;

import binding.BindingBase;

import bindingutil.ViewFinder;

public final class ItemSavEditorBinding implements BindingBase {
  private final LinearLayout rootView;

  public final EditText edValue;

  public final TextView tvKey;

  public final TextView tvTitle;

  public final TextView tvType;

  private ItemSavEditorBinding(LinearLayout rootView, EditText edValue,
      TextView tvKey, TextView tvTitle, TextView tvType) {
    this.rootView = rootView;
    this.edValue = edValue;
    this.tvKey = tvKey;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemSavEditorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSavEditorBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root, which bind below expects to be
    // the LinearLayout it casts to.
    View root = inflater.inflate(R.layout.item_sav_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSavEditorBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    // Lookups run in the order ed_value, tv_key, tv_title, tv_type, which fixes which ID the
    // exception names when several are absent.
    missingId: {
      id = R.id.ed_value;
      EditText edValue = ViewFinder.findChildViewById(rootView, id);
      if (edValue == null) {
        break missingId;
      }

      id = R.id.tv_key;
      TextView tvKey = ViewFinder.findChildViewById(rootView, id);
      if (tvKey == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewFinder.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewFinder.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The cast on rootView throws ClassCastException if bind is given a root of another view
      // type.
      return new ItemSavEditorBinding((LinearLayout) rootView, edValue, tvKey, tvTitle, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
