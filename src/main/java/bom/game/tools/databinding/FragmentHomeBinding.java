/*
 * Binds the fragment_home layout, whose root is a NestedScrollView, to a holder of four
 * LinearLayouts and one RecyclerView. The inflate overloads build the tree and pass its root to
 * bind, which looks each child up by id and only constructs the holder when all five are found.
 */
package bom.game.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import bom.game.tools.R;

import binding.BindingBase;

import bindingutil.ViewFinder;

public final class FragmentHomeBinding implements BindingBase {

  /**
   * Typed as NestedScrollView because bind casts the incoming view to it; a root of another type
   * throws ClassCastException in bind.
   */
  private final NestedScrollView rootView;

  public final LinearLayout linCompass;

  public final LinearLayout linNr;

  public final LinearLayout linShizuku;

  public final LinearLayout linShortcutZero;

  public final RecyclerView rvShortcut;

  public static FragmentHomeBinding inflate(LayoutInflater inflater) {
    return FragmentHomeBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root rather than parent; parent only
    // supplies layout params, and must be non-null when attachToParent is true.
    var root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent)  parent.addView(root);
    return bind(root);
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View view) {
    int id;
    id = R.id.lin_compass;
    // Same nested pattern: a null lookup skips the rest, and id keeps the first missing view's id,
    // e.g. R.id.lin_shizuku if the first two are found and it is not.
    LinearLayout linCompass = ViewFinder.findChildViewById(view, id);
    if (linCompass != null) {
      id = R.id.lin_nr;
      LinearLayout linNr = ViewFinder.findChildViewById(view, id);
      if (linNr != null) {
        id = R.id.lin_shizuku;
        LinearLayout linShizuku = ViewFinder.findChildViewById(view, id);
        if (linShizuku != null) {
          id = R.id.lin_shortcut_zero;
          LinearLayout linShortcutZero = ViewFinder.findChildViewById(view, id);
          if (linShortcutZero != null) {
            id = R.id.rv_shortcut;
            RecyclerView rvShortcut = ViewFinder.findChildViewById(view, id);
            if (rvShortcut != null) {
              // Reached only when all five lookups are non-null, so every field of a built holder
              // is set.
              return new FragmentHomeBinding((NestedScrollView) view, linCompass, linNr,
                  linShizuku, linShortcutZero, rvShortcut);
            }
          }
        }
      }
    }
    // Names the failing view by its full resource name, of the form package:id/entry.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }

  private FragmentHomeBinding(@NonNull NestedScrollView rootView, @NonNull LinearLayout linCompass,
      @NonNull LinearLayout linNr, @NonNull LinearLayout linShizuku,
      @NonNull LinearLayout linShortcutZero, @NonNull RecyclerView rvShortcut) {
    this.rootView = rootView;
    this.linCompass = linCompass;
    this.linNr = linNr;
    this.linShizuku = linShizuku;
    this.linShortcutZero = linShortcutZero;
    this.rvShortcut = rvShortcut;
  }
}
