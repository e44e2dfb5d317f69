/*
 * Binds the activity_code_editor layout: an EditText, four ImageViews, a LinearLayout and two
 * TextViews become typed final fields. inflate creates the view tree and passes it to bind. bind
 * resolves all eight children in a fixed order and constructs the binding only after the last one
 * is found. getRoot hands back the inflated root as a LinearLayout.
 */
package bom.game.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import bom.game.tools.R;

import binding.BindingBase;

import bindingutil.ViewFinder;

public final class ActivityCodeEditorBinding implements BindingBase {
  private final LinearLayout rootView;

  public final EditText edText;

  public final ImageView ivBack;

  public final ImageView ivCopy;

  public final ImageView ivRefresh;

  public final ImageView ivSave;

  public final LinearLayout linSelectFile;

  public final TextView tvLines;

  public final TextView tvTitle;

  public static ActivityCodeEditorBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the root keeps only its own layout
    // attributes.
    return inflate(inflater, null, false);
  }

  public static ActivityCodeEditorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    int i = R.layout.activity_code_editor;
    // root contributes layout parameters only; the inflater never attaches, and the next line adds
    // the view when requested. attachToRoot true with a null root throws NullPointerException.
    View view = inflater.inflate(i,root,false);
    if (attachToRoot) root.addView(view);
    return bind(view);
  }

  @Override
  public LinearLayout getRoot(){
    return this.rootView;
  }

  private ActivityCodeEditorBinding(LinearLayout rootView, EditText edText, ImageView ivBack,
      ImageView ivCopy, ImageView ivRefresh, ImageView ivSave, LinearLayout linSelectFile,
      TextView tvLines, TextView tvTitle) {
    this.rootView = rootView;
    this.edText=edText;
    this.ivBack=ivBack;
    this.ivCopy=ivCopy;
    this.ivRefresh=ivRefresh;
    this.ivSave=ivSave;
    this.linSelectFile=linSelectFile;
    this.tvLines=tvLines;
    this.tvTitle=tvTitle;
  }

  /**
   * Lookups proceed in field order, and each one runs only if the previous returned non-null. The
   * id variable therefore holds the failing ID when the chain stops. A child declared with a
   * different widget type raises ClassCastException at its cast.
   */
  public static ActivityCodeEditorBinding bind(View view) {
    int id;
    id = R.id.ed_text;
    EditText edText = (EditText) ViewFinder.findChildViewById(view,id);
    if(edText != null){
      id = R.id.iv_back;
      ImageView ivBack = (ImageView) ViewFinder.findChildViewById(view,id);
      if(ivBack != null){
        id = R.id.iv_copy;
        ImageView ivCopy = (ImageView) ViewFinder.findChildViewById(view,id);
        if(ivCopy != null){
          id = R.id.iv_refresh;
          ImageView ivRefresh = (ImageView) ViewFinder.findChildViewById(view,id);
          if(ivRefresh != null){
            id = R.id.iv_save;
            ImageView ivSave = (ImageView) ViewFinder.findChildViewById(view,id);
            if(ivSave != null){
              id = R.id.lin_select_file;
              LinearLayout linSelectFile = (LinearLayout) ViewFinder.findChildViewById(view,id);
              if(linSelectFile != null){
                id = R.id.tv_lines;
                TextView tvLines = (TextView) ViewFinder.findChildViewById(view,id);
                if(tvLines != null){
                  id = R.id.tv_title;
                  TextView tvTitle = (TextView) ViewFinder.findChildViewById(view,id);
                  if(tvTitle != null){
                    return new ActivityCodeEditorBinding((LinearLayout) view, edText, ivBack, ivCopy, ivRefresh, ivSave, linSelectFile, tvLines, tvTitle);
                  }
                }
              }
            }
          }
        }
      }
    }
    // Example: if iv_refresh is absent, ed_text, iv_back and iv_copy resolve first and the message
    // carries the resource name of iv_refresh. getResourceName throws Resources.NotFoundException
    // if id is unknown to the resources.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
