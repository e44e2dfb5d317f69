/*
 * Wraps the brightness improvement sheet layout: a LinearLayout root with an edit text, a seek bar
 * and thirteen text views, each exposed as a public final field. Both inflate overloads create the
 * tree and pass it to bind. bind resolves fifteen child IDs in a fixed order and builds the
 * binding only when every one is found. A missing child stops the search at once and raises a
 * NullPointerException naming that ID, so a returned instance never holds a null field.
 */
package bom.game.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import bom.game.tools.R;

import binding.BindingBase;

import bindingutil.ViewFinder;

public final class SheetBrightnessImprovementBinding implements BindingBase {
  private final LinearLayout rootView;

  public final TextView cvCancel;

  public final TextView cvStart;

  public final EditText edValue;

  public final SeekBar sbWideAngle;

  public final TextView tvAd1;

  public final TextView tvRe1;

  public final TextView tvRe10;

  public final TextView tvSize170;

  public final TextView tvSize1888;

  public final TextView tvSize200;

  public final TextView tvSize300;

  public final TextView tvSize400;

  public final TextView tvSize666;

  public final TextView tvWideAngle;

  public final TextView tvad10;

  /**
   * Uses a null parent, so no container layout params are applied to the root and nothing is
   * attached.
   */
  public static SheetBrightnessImprovementBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SheetBrightnessImprovementBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the sheet root itself rather than parent.
    // Attaching happens on the next lines when requested, which requires parent to be non-null.
    View view = inflater.inflate(R.layout.sheet_brightness_improvement, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Being private, this constructor is reached only from bind, after every argument has been
   * checked non-null. The parameter order matches the lookup order in bind.
   */
  private SheetBrightnessImprovementBinding(LinearLayout rootView, TextView cvCancel,
      TextView cvStart, EditText edValue, SeekBar sbWideAngle, TextView tvAd1, TextView tvRe1,
      TextView tvRe10, TextView tvSize170, TextView tvSize1888, TextView tvSize200,
      TextView tvSize300, TextView tvSize400, TextView tvSize666, TextView tvWideAngle,
      TextView tvad10) {
    this.rootView = rootView;
    this.cvCancel = cvCancel;
    this.cvStart = cvStart;
    this.edValue = edValue;
    this.sbWideAngle = sbWideAngle;
    this.tvAd1 = tvAd1;
    this.tvRe1 = tvRe1;
    this.tvRe10 = tvRe10;
    this.tvSize170 = tvSize170;
    this.tvSize1888 = tvSize1888;
    this.tvSize200 = tvSize200;
    this.tvSize300 = tvSize300;
    this.tvSize400 = tvSize400;
    this.tvSize666 = tvSize666;
    this.tvWideAngle = tvWideAngle;
    this.tvad10 = tvad10;
  }

  /**
   * Each lookup stores its ID in id before searching and breaks out on null. The block's only
   * return is therefore reached only after all fifteen lookups succeed.
   */
  public static SheetBrightnessImprovementBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.cv_cancel;
      TextView cvCancel = ViewFinder.findChildViewById(rootView, id);
      if (cvCancel == null) {
        break missingId;
      }

      id = R.id.cv_start;
      TextView cvStart = ViewFinder.findChildViewById(rootView, id);
      if (cvStart == null) {
        break missingId;
      }

      id = R.id.ed_value;
      EditText edValue = ViewFinder.findChildViewById(rootView, id);
      if (edValue == null) {
        break missingId;
      }

      // Lookups run in this order. If sb_wide_angle is absent, the later text views such as tv_ad1
      // are never searched and the message names sb_wide_angle.
      id = R.id.sb_wide_angle;
      SeekBar sbWideAngle = ViewFinder.findChildViewById(rootView, id);
      if (sbWideAngle == null) {
        break missingId;
      }

      id = R.id.tv_ad1;
      TextView tvAd1 = ViewFinder.findChildViewById(rootView, id);
      if (tvAd1 == null) {
        break missingId;
      }

      id = R.id.tv_re1;
      TextView tvRe1 = ViewFinder.findChildViewById(rootView, id);
      if (tvRe1 == null) {
        break missingId;
      }

      id = R.id.tv_re10;
      TextView tvRe10 = ViewFinder.findChildViewById(rootView, id);
      if (tvRe10 == null) {
        break missingId;
      }

      id = R.id.tv_size170;
      TextView tvSize170 = ViewFinder.findChildViewById(rootView, id);
      if (tvSize170 == null) {
        break missingId;
      }

      id = R.id.tv_size1888;
      TextView tvSize1888 = ViewFinder.findChildViewById(rootView, id);
      if (tvSize1888 == null) {
        break missingId;
      }

      id = R.id.tv_size200;
      TextView tvSize200 = ViewFinder.findChildViewById(rootView, id);
      if (tvSize200 == null) {
        break missingId;
      }

      id = R.id.tv_size300;
      TextView tvSize300 = ViewFinder.findChildViewById(rootView, id);
      if (tvSize300 == null) {
        break missingId;
      }

      id = R.id.tv_size400;
      TextView tvSize400 = ViewFinder.findChildViewById(rootView, id);
      if (tvSize400 == null) {
        break missingId;
      }

      id = R.id.tv_size666;
      TextView tvSize666 = ViewFinder.findChildViewById(rootView, id);
      if (tvSize666 == null) {
        break missingId;
      }

      id = R.id.tv_wide_angle;
      TextView tvWideAngle = ViewFinder.findChildViewById(rootView, id);
      if (tvWideAngle == null) {
        break missingId;
      }

      id = R.id.tvad10;
      TextView tvad10 = ViewFinder.findChildViewById(rootView, id);
      if (tvad10 == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all fifteen lookups pass, so a root of another
      // type throws ClassCastException instead.
      return new SheetBrightnessImprovementBinding((LinearLayout) rootView, cvCancel, cvStart,
          edValue, sbWideAngle, tvAd1, tvRe1, tvRe10, tvSize170, tvSize1888, tvSize200, tvSize300,
          tvSize400, tvSize666, tvWideAngle, tvad10);
    }
    // getResourceName converts id into its resource name, for example one ending in id/tvad10 when
    // that last view is the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
