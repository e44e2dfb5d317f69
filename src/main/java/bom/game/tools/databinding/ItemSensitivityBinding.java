/*
 * Binds the item_sensitivity layout, a LinearLayout root with a seek bar and three text views, and
 * exposes those views as public final fields. Inflation happens in the inflate overloads, which
 * then call bind; bind fetches the four children by ID, creating the holder only when every lookup
 * succeeds and throwing with the first missing resource name otherwise.
 */
package bom.game.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import bom.game.tools.R;

import binding.BindingBase;

import bindingutil.ViewFinder;

public final class ItemSensitivityBinding implements BindingBase {
  private final LinearLayout rootView;

  /**
   * Seek bar found by R.id.sb_sensitivity; this class only stores it and attaches no listener.
   */
  public final SeekBar sbSensitivity;

  public final TextView tvSensitivity;

  public final TextView tvSensitivityLow;

  public final TextView tvTitle;

  private ItemSensitivityBinding(LinearLayout rootView, SeekBar sbSensitivity,
      TextView tvSensitivity, TextView tvSensitivityLow,
      TextView tvTitle) {
    this.rootView = rootView;
    this.sbSensitivity = sbSensitivity;
    this.tvSensitivity = tvSensitivity;
    this.tvSensitivityLow = tvSensitivityLow;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemSensitivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSensitivityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters since attachToRoot is false; attaching is a
    // separate step below.
    View root = inflater.inflate(R.layout.item_sensitivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSensitivityBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    // Lookups stop at the first null, so with both tv_sensitivity and tv_title absent the message
    // names tv_sensitivity.
    missingId: {
      id = R.id.sb_sensitivity;
      SeekBar sbSensitivity = ViewFinder.findChildViewById(rootView, id);
      if (sbSensitivity == null) {
        break missingId;
      }

      id = R.id.tv_sensitivity;
      TextView tvSensitivity = ViewFinder.findChildViewById(rootView, id);
      if (tvSensitivity == null) {
        break missingId;
      }

      id = R.id.tv_sensitivity_low;
      TextView tvSensitivityLow = ViewFinder.findChildViewById(rootView, id);
      if (tvSensitivityLow == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewFinder.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemSensitivityBinding((LinearLayout) rootView, sbSensitivity, tvSensitivity,
          tvSensitivityLow, tvTitle);
    }
    // getResourceName converts the int ID kept in id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
