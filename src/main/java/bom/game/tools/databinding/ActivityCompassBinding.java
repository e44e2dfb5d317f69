/*
 * Binds the activity_compass layout and holds eleven children as typed final fields: a CardView,
 * four ImageViews, three LinearLayouts, a Switch and two SeekBars. inflate builds the tree from
 * the layout resource, optionally attaches it, and delegates to bind. bind resolves every child by
 * ID in a fixed order. Only when all eleven lookups succeed does it call the private constructor,
 * which stores each reference unchanged alongside the root. The fields are public and final, so
 * callers read them directly and no member is reassigned after construction.
 */
package bom.game.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;

import androidx.cardview.widget.CardView;

import bom.game.tools.R;

import binding.BindingBase;

import bindingutil.ViewFinder;

public final class ActivityCompassBinding implements BindingBase {
  private final LinearLayout rootView;

  public final CardView cvColor;

  public final ImageView ivBack;

  public final ImageView ivLamp;

  public final ImageView ivSelectCompass;

  public final ImageView ivSet;

  public final LinearLayout linAlpha;

  public final LinearLayout linSet;

  public final LinearLayout linSize;

  public final Switch sCompass;

  public final SeekBar sbAlpha;

  public final SeekBar sbSize;

  public static ActivityCompassBinding inflate(LayoutInflater inflater) {
    // Uses a null parent, so the root receives no parent-derived layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  public static ActivityCompassBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    int i = R.layout.activity_compass;
    // Passing false keeps the return value the layout's own root rather than root, which bind
    // relies on when casting it to LinearLayout. The optional attach follows, and it throws
    // NullPointerException if root is null while attachToRoot is true.
    View view = inflater.inflate(i,root,false);
    if (attachToRoot) root.addView(view);
    return bind(view);
  }

  @Override
  public LinearLayout getRoot(){
    return this.rootView;
  }

  private ActivityCompassBinding(LinearLayout rootView, CardView cvColor, ImageView ivBack,
      ImageView ivLamp, ImageView ivSelectCompass, ImageView ivSet, LinearLayout linAlpha,
      LinearLayout linSet, LinearLayout linSize, Switch sCompass, SeekBar sbAlpha, SeekBar sbSize) {
    this.rootView = rootView;
    this.cvColor=cvColor;
    this.ivBack=ivBack;
    this.ivLamp=ivLamp;
    this.ivSelectCompass=ivSelectCompass;
    this.ivSet=ivSet;
    this.linAlpha=linAlpha;
    this.linSet=linSet;
    this.linSize=linSize;
    this.sCompass=sCompass;
    this.sbAlpha=sbAlpha;
    this.sbSize=sbSize;
  }

  /**
   * Each nested check guards the next lookup, so the chain ends at the first null and id still
   * holds that child's ID for the error message. Children are cast to their exact field types; a
   * layout declaring, for example, a different widget for s_compass would raise ClassCastException
   * rather than the missing-view error.
   */
  public static ActivityCompassBinding bind(View view) {
    int id;
    id = R.id.cv_color;
    CardView cvColor = (CardView) ViewFinder.findChildViewById(view,id);
    if(cvColor != null){
      id = R.id.iv_back;
      ImageView ivBack = (ImageView) ViewFinder.findChildViewById(view,id);
      if(ivBack != null){
        id = R.id.iv_lamp;
        ImageView ivLamp = (ImageView) ViewFinder.findChildViewById(view,id);
        if(ivLamp != null){
          id = R.id.iv_select_compass;
          ImageView ivSelectCompass = (ImageView) ViewFinder.findChildViewById(view,id);
          if(ivSelectCompass != null){
            id = R.id.iv_set;
            ImageView ivSet = (ImageView) ViewFinder.findChildViewById(view,id);
            if(ivSet != null){
              id = R.id.lin_alpha;
              LinearLayout linAlpha = (LinearLayout) ViewFinder.findChildViewById(view,id);
              if(linAlpha != null){
                id = R.id.lin_set;
                LinearLayout linSet = (LinearLayout) ViewFinder.findChildViewById(view,id);
                if(linSet != null){
                  id = R.id.lin_size;
                  LinearLayout linSize = (LinearLayout) ViewFinder.findChildViewById(view,id);
                  if(linSize != null){
                    id = R.id.s_compass;
                    Switch sCompass = (Switch) ViewFinder.findChildViewById(view,id);
                    if(sCompass != null){
                      id = R.id.sb_alpha;
                      SeekBar sbAlpha = (SeekBar) ViewFinder.findChildViewById(view,id);
                      if(sbAlpha != null){
                        id = R.id.sb_size;
                        SeekBar sbSize = (SeekBar) ViewFinder.findChildViewById(view,id);
                        if(sbSize != null){
                          return new ActivityCompassBinding((LinearLayout) view, cvColor, ivBack, ivLamp, ivSelectCompass, ivSet, linAlpha, linSet, linSize, sCompass, sbAlpha, sbSize);
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only when a lookup returned null. Example: if sb_alpha is absent, the first nine
    // lookups succeed, id stays at R.id.sb_alpha, and the message ends with its full name in the
    // form package:id/sb_alpha.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
