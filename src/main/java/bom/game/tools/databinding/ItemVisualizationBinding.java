/*
 * Wraps the visualization item layout: a LinearLayout root with six radio buttons, rb1 to rb6, and
 * a title text view, each exposed as a public final field. inflate builds the tree and calls bind.
 * bind checks the seven IDs in a fixed order, rb_1 through rb_6 and then tv_title, and returns an
 * instance only when all of them are present.
 */
package bom.game.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import bom.game.tools.R;

import binding.BindingBase;

import bindingutil.ViewFinder;

public final class ItemVisualizationBinding implements BindingBase {
  private final LinearLayout rootView;

  public final RadioButton rb1;

  public final RadioButton rb2;

  public final RadioButton rb3;

  public final RadioButton rb4;

  public final RadioButton rb5;

  public final RadioButton rb6;

  public final TextView tvTitle;

  public static ItemVisualizationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemVisualizationBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attaching through the inflater would make it return parent instead of the new item.
    // Attachment is therefore done by addView, and bind still receives the item root.
    View view = inflater.inflate(R.layout.item_visualization, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  private ItemVisualizationBinding(LinearLayout rootView, RadioButton rb1, RadioButton rb2,
      RadioButton rb3, RadioButton rb4, RadioButton rb5, RadioButton rb6, TextView tvTitle) {
    this.rootView = rootView;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rb3 = rb3;
    this.rb4 = rb4;
    this.rb5 = rb5;
    this.rb6 = rb6;
    this.tvTitle = tvTitle;
  }

  public static ItemVisualizationBinding bind(View rootView) {
    int id;
    // id is overwritten before each lookup. If rb_4 is absent, the block is left with id equal to
    // R.id.rb_4, and rb_5, rb_6 and tv_title are never searched.
    missingId: {
      id = R.id.rb_1;
      RadioButton rb1 = ViewFinder.findChildViewById(rootView, id);
      if (rb1 == null) {
        break missingId;
      }

      id = R.id.rb_2;
      RadioButton rb2 = ViewFinder.findChildViewById(rootView, id);
      if (rb2 == null) {
        break missingId;
      }

      id = R.id.rb_3;
      RadioButton rb3 = ViewFinder.findChildViewById(rootView, id);
      if (rb3 == null) {
        break missingId;
      }

      id = R.id.rb_4;
      RadioButton rb4 = ViewFinder.findChildViewById(rootView, id);
      if (rb4 == null) {
        break missingId;
      }

      id = R.id.rb_5;
      RadioButton rb5 = ViewFinder.findChildViewById(rootView, id);
      if (rb5 == null) {
        break missingId;
      }

      id = R.id.rb_6;
      RadioButton rb6 = ViewFinder.findChildViewById(rootView, id);
      if (rb6 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewFinder.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemVisualizationBinding((LinearLayout) rootView, rb1, rb2, rb3, rb4, rb5, rb6,
          tvTitle);
    }
    // getResourceName turns the numeric ID into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
