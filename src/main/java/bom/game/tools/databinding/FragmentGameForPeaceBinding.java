/*
 * Binds the fragment_game_for_peace layout to a holder of typed view references. Either inflate
 * overload builds the view tree and passes its root to bind, which looks up 35 child views by id
 * and hands them with the root to the private constructor, which stores them in final fields.
 * Because an instance can only come out of bind after every lookup succeeds, a holder either has
 * every view or is never created. The root must be a LinearLayout, and callers reach it through
 * getRoot, the one method marked as a BindingBase override.
 */
package bom.game.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bom.game.tools.R;

import binding.BindingBase;

import bindingutil.ViewFinder;

/**
 * Final, with only a private constructor, so instances come only from bind, either directly or
 * through an inflate overload.
 */
public final class FragmentGameForPeaceBinding implements BindingBase {

  /**
   * The exact view handed to bind, kept typed as LinearLayout because bind casts it to that type
   * before construction.
   */
  private final LinearLayout rootView;

  /**
   * Each public view field is assigned once in the constructor from a lookup that bind has already
   * checked, so none of them is null on any built instance.
   */
  public final TextView cvCgq90;

  public final LinearLayout cvCodeEditor;

  public final LinearLayout cvCustom;

  public final TextView cvGq90;

  public final TextView cvHdr90;

  public final TextView cvHyuc;

  public final LinearLayout cvJcsz;

  public final TextView cvJh90;

  public final TextView cvLc90;

  public final LinearLayout cvLdts;

  public final LinearLayout cvLineByParsing;

  public final LinearLayout cvLmd;

  public final LinearLayout cvSav;

  public final LinearLayout linSound;

  public final LinearLayout linTaFps;

  public final LinearLayout linToneQuality0;

  public final LinearLayout linToneQuality1;

  public final LinearLayout linToneQuality2;

  public final ProgressBar pbCodeEditor;

  public final ProgressBar pbCustom;

  public final ProgressBar pbJcsz;

  public final ProgressBar pbLdts;

  public final ProgressBar pbLineByParsing;

  public final ProgressBar pbLmd;

  public final ProgressBar pbSav;

  public final ProgressBar pbSound;

  public final ProgressBar pbTaFps;

  public final RadioButton rbEc;

  public final RadioButton rbUc;

  public final TextView tvEcLock;

  public final TextView tvMode;

  public final TextView tvSoundQualityType0;

  public final TextView tvSoundQualityType1;

  public final TextView tvSoundQualityType2;

  public final TextView tvVipTitle;

  /**
   * With no parent, the inflater has nothing to build layout params from, so the root's layout
   * attributes in the XML are not applied, and the caller must add getRoot() to a hierarchy
   * itself.
   */
  public static FragmentGameForPeaceBinding inflate(LayoutInflater inflater) {
    return FragmentGameForPeaceBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameForPeaceBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout params from parent
    // while leaving attachment to the next line; it also makes inflate return the layout's own
    // root instead of parent, which is the view bind needs.
    var root = inflater.inflate(R.layout.fragment_game_for_peace, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, or addView throws
    // NullPointerException. Attachment happens before bind, so if a required view is missing the
    // root is already in parent when bind throws.
    if (attachToParent)  parent.addView(root);
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object on every call, the one originally passed to bind.
    return rootView;
  }

  @NonNull
  public static FragmentGameForPeaceBinding bind(@NonNull View view) {
    // Holds the resource id of the lookup in progress, so when a check fails the throw at the end
    // names the first missing view, not some later one.
    int id;
    id = R.id.cv_cgq90;
    // Lookups run in a fixed order, each nested inside the success of the one before; a null
    // result skips all later lookups and falls through to the throw. Example: if cv_cgq90 and
    // cv_code_editor are found but cv_custom is not, id equals R.id.cv_custom when control reaches
    // the throw.
    TextView cvCgq90 = ViewFinder.findChildViewById(view, id);
    if (cvCgq90 != null) {
      id = R.id.cv_code_editor;
      LinearLayout cvCodeEditor = ViewFinder.findChildViewById(view, id);
      if (cvCodeEditor != null) {
        id = R.id.cv_custom;
        LinearLayout cvCustom = ViewFinder.findChildViewById(view, id);
        if (cvCustom != null) {
          id = R.id.cv_gq90;
          TextView cvGq90 = ViewFinder.findChildViewById(view, id);
          if (cvGq90 != null) {
            id = R.id.cv_hdr90;
            TextView cvHdr90 = ViewFinder.findChildViewById(view, id);
            if (cvHdr90 != null) {
              id = R.id.cv_hyuc;
              TextView cvHyuc = ViewFinder.findChildViewById(view, id);
              if (cvHyuc != null) {
                id = R.id.cv_jcsz;
                LinearLayout cvJcsz = ViewFinder.findChildViewById(view, id);
                if (cvJcsz != null) {
                  id = R.id.cv_jh90;
                  TextView cvJh90 = ViewFinder.findChildViewById(view, id);
                  if (cvJh90 != null) {
                    id = R.id.cv_lc90;
                    TextView cvLc90 = ViewFinder.findChildViewById(view, id);
                    if (cvLc90 != null) {
                      id = R.id.cv_ldts;
                      LinearLayout cvLdts = ViewFinder.findChildViewById(view, id);
                      if (cvLdts != null) {
                        id = R.id.cv_line_by_parsing;
                        LinearLayout cvLineByParsing = ViewFinder.findChildViewById(view, id);
                        if (cvLineByParsing != null) {
                          id = R.id.cv_lmd;
                          LinearLayout cvLmd = ViewFinder.findChildViewById(view, id);
                          if (cvLmd != null) {
                            id = R.id.cv_sav;
                            LinearLayout cvSav = ViewFinder.findChildViewById(view, id);
                            if (cvSav != null) {
                              id = R.id.lin_sound;
                              LinearLayout linSound = ViewFinder.findChildViewById(view, id);
                              if (linSound != null) {
                                id = R.id.lin_ta_fps;
                                LinearLayout linTaFps = ViewFinder.findChildViewById(view, id);
                                if (linTaFps != null) {
                                  id = R.id.lin_tone_quality_0;
                                  LinearLayout linToneQuality0 = ViewFinder.findChildViewById(view, id);
                                  if (linToneQuality0 != null) {
                                    id = R.id.lin_tone_quality_1;
                                    LinearLayout linToneQuality1 = ViewFinder.findChildViewById(view, id);
                                    if (linToneQuality1 != null) {
                                      id = R.id.lin_tone_quality_2;
                                      LinearLayout linToneQuality2 = ViewFinder.findChildViewById(view, id);
                                      if (linToneQuality2 != null) {
                                        // The ProgressBar lookups come after all the TextView and
                                        // LinearLayout ones in the cv and lin groups, so a missing
                                        // progress bar is only reported once those earlier views
                                        // have all been found.
                                        id = R.id.pb_code_editor;
                                        ProgressBar pbCodeEditor = ViewFinder.findChildViewById(view, id);
                                        if (pbCodeEditor != null) {
                                          id = R.id.pb_custom;
                                          ProgressBar pbCustom = ViewFinder.findChildViewById(view, id);
                                          if (pbCustom != null) {
                                            id = R.id.pb_jcsz;
                                            ProgressBar pbJcsz = ViewFinder.findChildViewById(view, id);
                                            if (pbJcsz != null) {
                                              id = R.id.pb_ldts;
                                              ProgressBar pbLdts = ViewFinder.findChildViewById(view, id);
                                              if (pbLdts != null) {
                                                id = R.id.pb_line_by_parsing;
                                                ProgressBar pbLineByParsing = ViewFinder.findChildViewById(view, id);
                                                if (pbLineByParsing != null) {
                                                  id = R.id.pb_lmd;
                                                  ProgressBar pbLmd = ViewFinder.findChildViewById(view, id);
                                                  if (pbLmd != null) {
                                                    id = R.id.pb_sav;
                                                    ProgressBar pbSav = ViewFinder.findChildViewById(view, id);
                                                    if (pbSav != null) {
                                                      id = R.id.pb_sound;
                                                      ProgressBar pbSound = ViewFinder.findChildViewById(view, id);
                                                      if (pbSound != null) {
                                                        id = R.id.pb_ta_fps;
                                                        ProgressBar pbTaFps = ViewFinder.findChildViewById(view, id);
                                                        if (pbTaFps != null) {
                                                          // The two radio buttons are required like every
                                                          // other view here; neither is checked or changed
                                                          // during binding, only located.
                                                          id = R.id.rb_ec;
                                                          RadioButton rbEc = ViewFinder.findChildViewById(view, id);
                                                          if (rbEc != null) {
                                                            id = R.id.rb_uc;
                                                            RadioButton rbUc = ViewFinder.findChildViewById(view, id);
                                                            if (rbUc != null) {
                                                              id = R.id.tv_ec_lock;
                                                              TextView tvEcLock = ViewFinder.findChildViewById(view, id);
                                                              if (tvEcLock != null) {
                                                                id = R.id.tv_mode;
                                                                TextView tvMode = ViewFinder.findChildViewById(view, id);
                                                                if (tvMode != null) {
                                                                  id = R.id.tv_sound_quality_type_0;
                                                                  TextView tvSoundQualityType0 = ViewFinder.findChildViewById(view, id);
                                                                  if (tvSoundQualityType0 != null) {
                                                                    id = R.id.tv_sound_quality_type_1;
                                                                    TextView tvSoundQualityType1 = ViewFinder.findChildViewById(view, id);
                                                                    if (tvSoundQualityType1 != null) {
                                                                      id = R.id.tv_sound_quality_type_2;
                                                                      TextView tvSoundQualityType2 = ViewFinder.findChildViewById(view, id);
                                                                      if (tvSoundQualityType2 != null) {
                                                                        id = R.id.tv_vip_title;
                                                                        TextView tvVipTitle = ViewFinder.findChildViewById(view, id);
                                                                        if (tvVipTitle != null) {
                                                                          // Reached only when all 35 lookups returned
                                                                          // non-null. The cast assumes the view passed in is a
                                                                          // LinearLayout; any other root type throws
                                                                          // ClassCastException here, after every lookup has
                                                                          // already succeeded. Arguments must follow the
                                                                          // constructor's parameter order exactly, since many
                                                                          // share a type and a swapped pair would still
                                                                          // compile but wire the wrong view to a field.
                                                                          return new FragmentGameForPeaceBinding((LinearLayout) view, cvCgq90,
                                                                              cvCodeEditor, cvCustom, cvGq90, cvHdr90, cvHyuc, cvJcsz, cvJh90,
                                                                              cvLc90, cvLdts, cvLineByParsing, cvLmd, cvSav, linSound, linTaFps,
                                                                              linToneQuality0, linToneQuality1, linToneQuality2, pbCodeEditor,
                                                                              pbCustom, pbJcsz, pbLdts, pbLineByParsing, pbLmd, pbSav, pbSound,
                                                                              pbTaFps, rbEc, rbUc, tvEcLock, tvMode, tvSoundQualityType0,
                                                                              tvSoundQualityType1, tvSoundQualityType2, tvVipTitle);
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
      }
    }
    // getResourceName returns a name of the form package:type/entry, so for the example above the
    // message ends in id/cv_custom. Resources are only consulted on this failure path; the success
    // path returns before reaching it.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }

  /**
   * Private so the null checks in bind cannot be bypassed; it only copies references and performs
   * no checks of its own.
   */
  private FragmentGameForPeaceBinding(@NonNull LinearLayout rootView, @NonNull TextView cvCgq90,
      @NonNull LinearLayout cvCodeEditor, @NonNull LinearLayout cvCustom, @NonNull TextView cvGq90,
      @NonNull TextView cvHdr90, @NonNull TextView cvHyuc, @NonNull LinearLayout cvJcsz,
      @NonNull TextView cvJh90, @NonNull TextView cvLc90, @NonNull LinearLayout cvLdts,
      @NonNull LinearLayout cvLineByParsing, @NonNull LinearLayout cvLmd,
      @NonNull LinearLayout cvSav, @NonNull LinearLayout linSound, @NonNull LinearLayout linTaFps,
      @NonNull LinearLayout linToneQuality0, @NonNull LinearLayout linToneQuality1,
      @NonNull LinearLayout linToneQuality2, @NonNull ProgressBar pbCodeEditor,
      @NonNull ProgressBar pbCustom, @NonNull ProgressBar pbJcsz, @NonNull ProgressBar pbLdts,
      @NonNull ProgressBar pbLineByParsing, @NonNull ProgressBar pbLmd, @NonNull ProgressBar pbSav,
      @NonNull ProgressBar pbSound, @NonNull ProgressBar pbTaFps, @NonNull RadioButton rbEc,
      @NonNull RadioButton rbUc, @NonNull TextView tvEcLock, @NonNull TextView tvMode,
      @NonNull TextView tvSoundQualityType0, @NonNull TextView tvSoundQualityType1,
      @NonNull TextView tvSoundQualityType2, @NonNull TextView tvVipTitle) {
    // Every field is final and set exactly once here, so the view set of a holder never changes
    // after bind returns it.
    this.rootView = rootView;
    this.cvCgq90 = cvCgq90;
    this.cvCodeEditor = cvCodeEditor;
    this.cvCustom = cvCustom;
    this.cvGq90 = cvGq90;
    this.cvHdr90 = cvHdr90;
    this.cvHyuc = cvHyuc;
    this.cvJcsz = cvJcsz;
    this.cvJh90 = cvJh90;
    this.cvLc90 = cvLc90;
    this.cvLdts = cvLdts;
    this.cvLineByParsing = cvLineByParsing;
    this.cvLmd = cvLmd;
    this.cvSav = cvSav;
    this.linSound = linSound;
    this.linTaFps = linTaFps;
    this.linToneQuality0 = linToneQuality0;
    this.linToneQuality1 = linToneQuality1;
    this.linToneQuality2 = linToneQuality2;
    this.pbCodeEditor = pbCodeEditor;
    this.pbCustom = pbCustom;
    this.pbJcsz = pbJcsz;
    this.pbLdts = pbLdts;
    this.pbLineByParsing = pbLineByParsing;
    this.pbLmd = pbLmd;
    this.pbSav = pbSav;
    this.pbSound = pbSound;
    this.pbTaFps = pbTaFps;
    this.rbEc = rbEc;
    this.rbUc = rbUc;
    this.tvEcLock = tvEcLock;
    this.tvMode = tvMode;
    this.tvSoundQualityType0 = tvSoundQualityType0;
    this.tvSoundQualityType1 = tvSoundQualityType1;
    this.tvSoundQualityType2 = tvSoundQualityType2;
    this.tvVipTitle = tvVipTitle;
  }
}
