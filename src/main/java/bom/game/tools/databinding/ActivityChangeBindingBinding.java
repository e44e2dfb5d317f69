/*
 * Binds the activity_change_binding layout, exposing two TextViews, a back ImageView and a
 * RecyclerView as typed fields. inflate creates the tree with the inflater's attach flag off,
 * optionally adds it to root by hand, and hands it to bind. bind resolves the four children in
 * order and fails on the first one not found.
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

public final class ActivityChangeBindingBinding implements BindingBase {
  private final LinearLayout rootView;

  public final TextView cvUse;

  public final ImageView ivBack;

  public final RecyclerView rvBluetoothDevice;

  public final TextView tvCreateShortcut;

  public static ActivityChangeBindingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityChangeBindingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    int i = R.layout.activity_change_binding;
    View view = inflater.inflate(i,root,false);
    // Done manually because the inflater call always passes false; a null root with attachToRoot
    // true throws NullPointerException here.
    if (attachToRoot) root.addView(view);
    return bind(view);
  }

  @Override
  public LinearLayout getRoot(){
    return this.rootView;
  }

  private ActivityChangeBindingBinding(LinearLayout rootView, TextView cvUse, ImageView ivBack,
      RecyclerView rvBluetoothDevice, TextView tvCreateShortcut) {
    this.rootView = rootView;
    this.cvUse=cvUse;
    this.ivBack=ivBack;
    this.rvBluetoothDevice=rvBluetoothDevice;
    this.tvCreateShortcut=tvCreateShortcut;
  }

  /**
   * id always tracks the most recent lookup, so on failure it identifies the first absent child.
   * cv_use is cast to TextView, so a layout declaring another widget type under that ID raises
   * ClassCastException.
   */
  public static ActivityChangeBindingBinding bind(View view) {
    int id;
    id = R.id.cv_use;
    TextView cvUse = (TextView) ViewFinder.findChildViewById(view,id);
    if(cvUse != null){
      id = R.id.iv_back;
      ImageView ivBack = (ImageView) ViewFinder.findChildViewById(view,id);
      if(ivBack != null){
        id = R.id.rv_bluetooth_device;
        RecyclerView rvBluetoothDevice = (RecyclerView) ViewFinder.findChildViewById(view,id);
        if(rvBluetoothDevice != null){
          id = R.id.tv_create_shortcut;
          TextView tvCreateShortcut = (TextView) ViewFinder.findChildViewById(view,id);
          if(tvCreateShortcut != null){
            return new ActivityChangeBindingBinding((LinearLayout) view, cvUse, ivBack, rvBluetoothDevice, tvCreateShortcut);
          }
        }
      }
    }
    // Example: if tv_create_shortcut alone is absent, the three earlier lookups succeed and the
    // message names tv_create_shortcut.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
