/*
 * Binds the activity_custom layout, exposing two TextViews, a back ImageView and a RecyclerView as
 * typed fields. inflate creates the tree and passes it to bind. bind resolves the four children in
 * order, then builds the binding around the LinearLayout root.
 */
package bom.game.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bom.game.tools.R;

import binding.BindingBase;

import bindingutil.ViewFinder;

public final class ActivityCustomBinding implements BindingBase {
  private final LinearLayout rootView;

  public final TextView cvUse;

  public final ImageView ivBack;

  public final RecyclerView rvCustom;

  public final TextView tvCreateShortcut;

  public static ActivityCustomBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityCustomBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    int i = R.layout.activity_custom;
    // The inflater never attaches; root only supplies layout parameters, and the next line adds
    // the view when attachToRoot is true. A null root in that case throws NullPointerException.
    View view = inflater.inflate(i,root,false);
    if (attachToRoot) root.addView(view);
    return bind(view);
  }

  @Override
  public LinearLayout getRoot(){
    return this.rootView;
  }

  private ActivityCustomBinding(LinearLayout rootView, TextView cvUse, ImageView ivBack,
      RecyclerView rvCustom, TextView tvCreateShortcut) {
    this.rootView = rootView;
    this.cvUse=cvUse;
    this.ivBack=ivBack;
    this.rvCustom=rvCustom;
    this.tvCreateShortcut=tvCreateShortcut;
  }

  /**
   * The lookup order is cv_use, iv_back, rv_custom, tv_create_shortcut, and it stops at the first
   * null with id pointing to that child.
   */
  public static ActivityCustomBinding bind(View view) {
    int id;
    id = R.id.cv_use;
    TextView cvUse = (TextView) ViewFinder.findChildViewById(view,id);
    if(cvUse != null){
      id = R.id.iv_back;
      ImageView ivBack = (ImageView) ViewFinder.findChildViewById(view,id);
      if(ivBack != null){
        id = R.id.rv_custom;
        RecyclerView rvCustom = (RecyclerView) ViewFinder.findChildViewById(view,id);
        if(rvCustom != null){
          id = R.id.tv_create_shortcut;
          TextView tvCreateShortcut = (TextView) ViewFinder.findChildViewById(view,id);
          if(tvCreateShortcut != null){
            return new ActivityCustomBinding((LinearLayout) view, cvUse, ivBack, rvCustom, tvCreateShortcut);
          }
        }
      }
    }
    // Example: if rv_custom is absent, the message names rv_custom even when tv_create_shortcut is
    // also absent, because that later lookup never runs.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
