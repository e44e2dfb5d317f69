/*
 * Gives typed access to the activity_basic_settings layout: a floating action button, a back
 * ImageView, a LinearLayout, a RecyclerView and a TextView. inflate produces the view tree and
 * bind resolves all five children in a fixed order before calling the private constructor. getRoot
 * returns the same view bind received, cast to LinearLayout.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import binding.BindingBase;

import bindingutil.ViewFinder;

public final class ActivityBasicSettingsBinding implements BindingBase {
  private final LinearLayout rootView;

  public final FloatingActionButton fabOperate;

  public final ImageView ivBack;

  public final LinearLayout linThisBasicSettings;

  public final RecyclerView rvBasicSettings;

  public final TextView tvThisBasicSettings;

  public static ActivityBasicSettingsBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no parent layout parameters are applied.
    return inflate(inflater, null, false);
  }

  public static ActivityBasicSettingsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    int i = R.layout.activity_basic_settings;
    // root is passed only for layout parameters; attachment happens on the next line, which keeps
    // bind working on the inflated root. A true attachToRoot with a null root fails with
    // NullPointerException at addView.
    View view = inflater.inflate(i,root,false);
    if (attachToRoot) root.addView(view);
    return bind(view);
  }

  @Override
  public LinearLayout getRoot(){
    return this.rootView;
  }

  private ActivityBasicSettingsBinding(LinearLayout rootView, FloatingActionButton fabOperate,
      ImageView ivBack, LinearLayout linThisBasicSettings, RecyclerView rvBasicSettings,
      TextView tvThisBasicSettings) {
    this.rootView = rootView;
    this.fabOperate=fabOperate;
    this.ivBack=ivBack;
    this.linThisBasicSettings=linThisBasicSettings;
    this.rvBasicSettings=rvBasicSettings;
    this.tvThisBasicSettings=tvThisBasicSettings;
  }

  /**
   * The nested checks stop at the first null lookup, leaving id set to that child's ID for the
   * error below. A child whose type differs from its cast raises ClassCastException instead.
   */
  public static ActivityBasicSettingsBinding bind(View view) {
    int id;
    id = R.id.fab_operate;
    FloatingActionButton fabOperate = (FloatingActionButton) ViewFinder.findChildViewById(view,id);
    if(fabOperate != null){
      id = R.id.iv_back;
      ImageView ivBack = (ImageView) ViewFinder.findChildViewById(view,id);
      if(ivBack != null){
        id = R.id.lin_this_basic_settings;
        LinearLayout linThisBasicSettings = (LinearLayout) ViewFinder.findChildViewById(view,id);
        if(linThisBasicSettings != null){
          id = R.id.rv_basic_settings;
          RecyclerView rvBasicSettings = (RecyclerView) ViewFinder.findChildViewById(view,id);
          if(rvBasicSettings != null){
            id = R.id.tv_this_basic_settings;
            TextView tvThisBasicSettings = (TextView) ViewFinder.findChildViewById(view,id);
            if(tvThisBasicSettings != null){
              return new ActivityBasicSettingsBinding((LinearLayout) view, fabOperate, ivBack, linThisBasicSettings, rvBasicSettings, tvThisBasicSettings);
            }
          }
        }
      }
    }
    // Example: if rv_basic_settings is absent, fab_operate, iv_back and lin_this_basic_settings
    // resolve first, and the message carries the resource name of rv_basic_settings.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
