/*
 * Binds the item_line_by_line_parsing layout, exposing an editable value field and a key label
 * under a LinearLayout root. inflate creates the view tree and optionally attaches it, then defers
 * to bind, which verifies that both children exist before any holder is created.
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

public final class ItemLineByLineParsingBinding implements BindingBase {
  private final LinearLayout rootView;

  public final EditText edValue;

  public final TextView tvKey;

  private ItemLineByLineParsingBinding(LinearLayout rootView, EditText edValue,
      TextView tvKey) {
    this.rootView = rootView;
    this.edValue = edValue;
    this.tvKey = tvKey;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemLineByLineParsingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemLineByLineParsingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself; attaching, if wanted,
    // is done by addView below.
    View root = inflater.inflate(R.layout.item_line_by_line_parsing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemLineByLineParsingBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    // The value field is checked first, so a layout missing both views reports ed_value, not
    // tv_key.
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

      return new ItemLineByLineParsingBinding((LinearLayout) rootView, edValue, tvKey);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
