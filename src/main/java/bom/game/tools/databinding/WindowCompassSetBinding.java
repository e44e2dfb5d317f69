/*
 * Gives typed access to the views of the window_compass_set layout, whose root is a CardView
 * holding image views, two seek bars and a text view. inflate builds the tree from that layout and
 * passes its root to bind. bind looks up each of the sixteen child views by id in a fixed order
 * and, if all are found, stores them with the root in final public fields. A caller inflates or
 * binds once, then reads the fields directly and uses getRoot to place the card. Nothing is looked
 * up again after construction, so the fields keep the views that were present when bind ran.
 */
package bom.game.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import bom.game.tools.R;

import binding.BindingBase;

import bindingutil.ViewFinder;

public final class WindowCompassSetBinding implements BindingBase {
  /**
   * Root of the inflated layout. bind casts the passed view to CardView only after every child
   * lookup succeeds, so a root of another type ends in a ClassCastException rather than a
   * missing-view error.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivCompass1;

  @NonNull
  public final ImageView ivCompass2;

  @NonNull
  public final ImageView ivCompass3;

  @NonNull
  public final ImageView ivCompass4;

  @NonNull
  public final ImageView ivCompassSetBottom;

  @NonNull
  public final ImageView ivCompassSetClose;

  @NonNull
  public final ImageView ivCompassSetDriftAbate;

  @NonNull
  public final ImageView ivCompassSetDriftAdd;

  @NonNull
  public final ImageView ivCompassSetLeft;

  @NonNull
  public final ImageView ivCompassSetResetting;

  @NonNull
  public final ImageView ivCompassSetRight;

  @NonNull
  public final ImageView ivCompassSetTop;

  @NonNull
  public final ImageView ivThisCompass;

  @NonNull
  public final SeekBar sbCompassSetAlpha;

  @NonNull
  public final SeekBar sbCompassSetSize;

  @NonNull
  public final TextView tvCompassSetDrift;

  /**
   * Shorthand for inflating with no parent. The root then gets no layout params from a parent and
   * is not attached anywhere.
   */
  @NonNull
  public static WindowCompassSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowCompassSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that attaching stays under this method's control. The
    // parent only supplies layout params unless attachToParent asks for an explicit addView, and
    // in that case parent must not be null.
    View root = inflater.inflate(R.layout.window_compass_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Private, so instances come only from bind, which has already checked that every child is
   * non-null. The argument order must match the call in bind, because the thirteen ImageView
   * parameters share one type and a swapped pair would still compile while wiring the wrong views.
   */
  private WindowCompassSetBinding(@NonNull CardView rootView, @NonNull ImageView ivCompass1,
      @NonNull ImageView ivCompass2, @NonNull ImageView ivCompass3, @NonNull ImageView ivCompass4,
      @NonNull ImageView ivCompassSetBottom, @NonNull ImageView ivCompassSetClose,
      @NonNull ImageView ivCompassSetDriftAbate, @NonNull ImageView ivCompassSetDriftAdd,
      @NonNull ImageView ivCompassSetLeft, @NonNull ImageView ivCompassSetResetting,
      @NonNull ImageView ivCompassSetRight, @NonNull ImageView ivCompassSetTop,
      @NonNull ImageView ivThisCompass, @NonNull SeekBar sbCompassSetAlpha,
      @NonNull SeekBar sbCompassSetSize, @NonNull TextView tvCompassSetDrift) {
    this.rootView = rootView;
    this.ivCompass1 = ivCompass1;
    this.ivCompass2 = ivCompass2;
    this.ivCompass3 = ivCompass3;
    this.ivCompass4 = ivCompass4;
    this.ivCompassSetBottom = ivCompassSetBottom;
    this.ivCompassSetClose = ivCompassSetClose;
    this.ivCompassSetDriftAbate = ivCompassSetDriftAbate;
    this.ivCompassSetDriftAdd = ivCompassSetDriftAdd;
    this.ivCompassSetLeft = ivCompassSetLeft;
    this.ivCompassSetResetting = ivCompassSetResetting;
    this.ivCompassSetRight = ivCompassSetRight;
    this.ivCompassSetTop = ivCompassSetTop;
    this.ivThisCompass = ivThisCompass;
    this.sbCompassSetAlpha = sbCompassSetAlpha;
    this.sbCompassSetSize = sbCompassSetSize;
    this.tvCompassSetDrift = tvCompassSetDrift;
  }

  @NonNull
  public static WindowCompassSetBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return, with id still
    // holding the id just tried. For example, if iv_compass_3 is absent, the first two lookups
    // succeed, id is left as R.id.iv_compass_3, and the exception below names that resource.
    missingId: {
      id = R.id.iv_compass_1;
      ImageView ivCompass1 = ViewFinder.findChildViewById(rootView, id);
      if (ivCompass1 == null) {
        break missingId;
      }

      id = R.id.iv_compass_2;
      ImageView ivCompass2 = ViewFinder.findChildViewById(rootView, id);
      if (ivCompass2 == null) {
        break missingId;
      }

      id = R.id.iv_compass_3;
      ImageView ivCompass3 = ViewFinder.findChildViewById(rootView, id);
      if (ivCompass3 == null) {
        break missingId;
      }

      id = R.id.iv_compass_4;
      ImageView ivCompass4 = ViewFinder.findChildViewById(rootView, id);
      if (ivCompass4 == null) {
        break missingId;
      }

      id = R.id.iv_compass_set_bottom;
      ImageView ivCompassSetBottom = ViewFinder.findChildViewById(rootView, id);
      if (ivCompassSetBottom == null) {
        break missingId;
      }

      id = R.id.iv_compass_set_close;
      ImageView ivCompassSetClose = ViewFinder.findChildViewById(rootView, id);
      if (ivCompassSetClose == null) {
        break missingId;
      }

      id = R.id.iv_compass_set_drift_abate;
      ImageView ivCompassSetDriftAbate = ViewFinder.findChildViewById(rootView, id);
      if (ivCompassSetDriftAbate == null) {
        break missingId;
      }

      id = R.id.iv_compass_set_drift_add;
      ImageView ivCompassSetDriftAdd = ViewFinder.findChildViewById(rootView, id);
      if (ivCompassSetDriftAdd == null) {
        break missingId;
      }

      id = R.id.iv_compass_set_left;
      ImageView ivCompassSetLeft = ViewFinder.findChildViewById(rootView, id);
      if (ivCompassSetLeft == null) {
        break missingId;
      }

      id = R.id.iv_compass_set_resetting;
      ImageView ivCompassSetResetting = ViewFinder.findChildViewById(rootView, id);
      if (ivCompassSetResetting == null) {
        break missingId;
      }

      id = R.id.iv_compass_set_right;
      ImageView ivCompassSetRight = ViewFinder.findChildViewById(rootView, id);
      if (ivCompassSetRight == null) {
        break missingId;
      }

      id = R.id.iv_compass_set_top;
      ImageView ivCompassSetTop = ViewFinder.findChildViewById(rootView, id);
      if (ivCompassSetTop == null) {
        break missingId;
      }

      id = R.id.iv_this_compass;
      ImageView ivThisCompass = ViewFinder.findChildViewById(rootView, id);
      if (ivThisCompass == null) {
        break missingId;
      }

      id = R.id.sb_compass_set_alpha;
      SeekBar sbCompassSetAlpha = ViewFinder.findChildViewById(rootView, id);
      if (sbCompassSetAlpha == null) {
        break missingId;
      }

      id = R.id.sb_compass_set_size;
      SeekBar sbCompassSetSize = ViewFinder.findChildViewById(rootView, id);
      if (sbCompassSetSize == null) {
        break missingId;
      }

      id = R.id.tv_compass_set_drift;
      TextView tvCompassSetDrift = ViewFinder.findChildViewById(rootView, id);
      if (tvCompassSetDrift == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null views, so every field of the new
      // binding is set.
      return new WindowCompassSetBinding((CardView) rootView, ivCompass1, ivCompass2, ivCompass3,
          ivCompass4, ivCompassSetBottom, ivCompassSetClose, ivCompassSetDriftAbate,
          ivCompassSetDriftAdd, ivCompassSetLeft, ivCompassSetResetting, ivCompassSetRight,
          ivCompassSetTop, ivThisCompass, sbCompassSetAlpha, sbCompassSetSize, tvCompassSetDrift);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
