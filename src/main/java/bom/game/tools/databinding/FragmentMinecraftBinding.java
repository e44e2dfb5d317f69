/*
 * Binds the fragment_minecraft layout, a LinearLayout root with one required TextView. The inflate
 * overloads create the tree and pass the root to bind, which fails if that TextView is absent and
 * otherwise builds the holder.
 */
package bom.game.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bom.game.tools.R;

import binding.BindingBase;

import bindingutil.ViewFinder;

public final class FragmentMinecraftBinding implements BindingBase {

  private final LinearLayout rootView;

  public final TextView tvFileStorageLocationConversion;

  public static FragmentMinecraftBinding inflate(LayoutInflater inflater) {
    return FragmentMinecraftBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMinecraftBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not parent, reaches bind; parent must be
    // non-null when attachToParent is true.
    var root = inflater.inflate(R.layout.fragment_minecraft, parent, false);
    if (attachToParent)  parent.addView(root);
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMinecraftBinding bind(@NonNull View view) {
    // With a single required view there is no id tracking variable; the id is repeated in the
    // error message instead.
    TextView tvFileStorageLocationConversion = ViewFinder.findChildViewById(view,
        R.id.tv_file_storage_location_conversion);
    if (tvFileStorageLocationConversion == null) {
      // Thrown before construction, so no holder ever exists without this TextView; the message
      // gives its resource name as package:id/entry.
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_file_storage_location_conversion)));
    }
    // The cast requires the inflated root to be a LinearLayout, otherwise ClassCastException is
    // thrown here.
    return new FragmentMinecraftBinding((LinearLayout) view, tvFileStorageLocationConversion);
  }

  private FragmentMinecraftBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvFileStorageLocationConversion) {
    this.rootView = rootView;
    this.tvFileStorageLocationConversion = tvFileStorageLocationConversion;
  }
}
