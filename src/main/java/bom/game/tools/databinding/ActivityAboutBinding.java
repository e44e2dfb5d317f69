/*
 * Wraps the inflated activity_about layout so callers reach its back ImageView, eight LinearLayout
 * containers and the version TextView through typed final fields. Either inflate overload inflates
 * the layout and passes the result to bind. bind looks up all ten children by ID in a fixed order
 * and builds the binding only when every one is found. The root view is held privately and handed
 * back by getRoot. The binding only holds references and sets no listeners or text, so callers
 * wire those up after obtaining it.
 */
package bom.game.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import bom.game.tools.R;

import binding.BindingBase;

import bindingutil.ViewFinder;

public final class ActivityAboutBinding implements BindingBase {
  private final LinearLayout rootView;

  public final ImageView ivBack;

  public final LinearLayout linCheckForUpdates;

  public final LinearLayout linCustomerService;

  public final LinearLayout linHelp;

  public final LinearLayout linJoinQQGroup;

  public final LinearLayout linKuaishou;

  public final LinearLayout linOfficialWebsite;

  public final LinearLayout linOpenSourceLicense;

  public final LinearLayout linVersion;

  public final TextView tvVersionName;

  public static ActivityAboutBinding inflate(LayoutInflater inflater) {
    // With no parent, the inflated tree gets no parent-derived layout parameters and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  public static ActivityAboutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    int i = R.layout.activity_about;
    // false is always passed here, so the inflater returns the layout's own root rather than root;
    // root only supplies layout parameters. Attaching is done by hand on the next line, so bind
    // always receives the inflated layout root. Passing attachToRoot true with a null root throws
    // NullPointerException at addView.
    View view = inflater.inflate(i,root,false);
    if (attachToRoot) root.addView(view);
    return bind(view);
  }

  @Override
  public LinearLayout getRoot(){
    return this.rootView;
  }

  private ActivityAboutBinding(LinearLayout rootView, ImageView ivBack,
      LinearLayout linCheckForUpdates, LinearLayout linCustomerService, LinearLayout linHelp,
      LinearLayout linJoinQQGroup, LinearLayout linKuaishou, LinearLayout linOfficialWebsite,
      LinearLayout linOpenSourceLicense, LinearLayout linVersion, TextView tvVersionName) {
    this.rootView = rootView;
    this.ivBack=ivBack;
    this.linCheckForUpdates=linCheckForUpdates;
    this.linCustomerService=linCustomerService;
    this.linHelp=linHelp;
    this.linJoinQQGroup=linJoinQQGroup;
    this.linKuaishou=linKuaishou;
    this.linOfficialWebsite=linOfficialWebsite;
    this.linOpenSourceLicense=linOpenSourceLicense;
    this.linVersion=linVersion;
    this.tvVersionName=tvVersionName;
  }

  /**
   * Each lookup runs only after the previous one succeeded, and id always holds the ID of the
   * latest lookup, so when the chain breaks id names the first absent view. Casting view to
   * LinearLayout, or a child to its field type, throws ClassCastException if the layout declares a
   * different widget there.
   */
  public static ActivityAboutBinding bind(View view) {
    int id;
    id = R.id.iv_back;
    ImageView ivBack = (ImageView) ViewFinder.findChildViewById(view,id);
    if(ivBack != null){
      id = R.id.lin_check_for_updates;
      LinearLayout linCheckForUpdates = (LinearLayout) ViewFinder.findChildViewById(view,id);
      if(linCheckForUpdates != null){
        id = R.id.lin_customer_service;
        LinearLayout linCustomerService = (LinearLayout) ViewFinder.findChildViewById(view,id);
        if(linCustomerService != null){
          id = R.id.lin_help;
          LinearLayout linHelp = (LinearLayout) ViewFinder.findChildViewById(view,id);
          if(linHelp != null){
            id = R.id.lin_joinQQGroup;
            LinearLayout linJoinQQGroup = (LinearLayout) ViewFinder.findChildViewById(view,id);
            if(linJoinQQGroup != null){
              id = R.id.lin_kuaishou;
              LinearLayout linKuaishou = (LinearLayout) ViewFinder.findChildViewById(view,id);
              if(linKuaishou != null){
                id = R.id.lin_official_website;
                LinearLayout linOfficialWebsite = (LinearLayout) ViewFinder.findChildViewById(view,id);
                if(linOfficialWebsite != null){
                  id = R.id.lin_open_source_license;
                  LinearLayout linOpenSourceLicense = (LinearLayout) ViewFinder.findChildViewById(view,id);
                  if(linOpenSourceLicense != null){
                    id = R.id.lin_version;
                    LinearLayout linVersion = (LinearLayout) ViewFinder.findChildViewById(view,id);
                    if(linVersion != null){
                      id = R.id.tv_version_name;
                      TextView tvVersionName = (TextView) ViewFinder.findChildViewById(view,id);
                      if(tvVersionName != null){
                        return new ActivityAboutBinding((LinearLayout) view, ivBack,linCheckForUpdates, linCustomerService, linHelp, linJoinQQGroup, linKuaishou, linOfficialWebsite, linOpenSourceLicense, linVersion, tvVersionName);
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
    // Reached only when some lookup returned null. Example: if lin_help is absent, the first three
    // lookups succeed and id is left at R.id.lin_help. The message then ends with that ID's full
    // resource name in the form package:id/lin_help.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
