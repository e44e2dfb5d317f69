/*
 * Handles taps on the game-for-peace sheet, with one instance per button and its action fixed at
 * construction. Most actions share fragment.clickable as a lock. The first tap clears it, shows
 * that button's progress bar and starts BaseSheetFragment.copyConfig with a MultiModeHandler whose
 * code identifies the button. Nothing in this class sets the flag back to true. HYUC instead opens
 * a loading sheet and runs ProgressTask code 1 on a new thread, and the EC and UC radio actions
 * only relabel the restore card.
 */
package app.peace.task;

import android.view.View;

import bom.game.tools.databinding.FragmentGameForPeaceBinding;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.base.BaseSheetFragment;

import config.AllPathType;

import app.ui.handlers.MultiModeHandler;

public final class GamePeaceClickListener implements View.OnClickListener {

    public static final int ACTION_CUSTOM = 0;
    public static final int ACTION_HYUC = 1;
    public static final int ACTION_SELECT_EC = 2;
    public static final int ACTION_SELECT_UC = 3;
    public static final int ACTION_CODE_EDITOR = 4;
    public static final int ACTION_LMD = 5;
    public static final int ACTION_LINE_BY_PARSING = 6;
    public static final int ACTION_JCSZ = 7;
    public static final int ACTION_LDTS = 8;
    public static final int ACTION_TA_FPS = 9;

    /**
     * Values 0 to 8 select their named branch. Any other value, including ACTION_TA_FPS (9), runs
     * the default TA FPS branch.
     */
    public final int action;
    public final GamePeaceFragment fragment;
    public final FragmentGameForPeaceBinding binding;

    public GamePeaceClickListener(GamePeaceFragment fragment, FragmentGameForPeaceBinding binding,
                                  int action) {
        this.action = action;
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case ACTION_CUSTOM: {
                // The flag lives on the fragment and is shared by every guarded button. While one
                // copy is pending, taps on all the other guarded buttons are ignored too, and they
                // do not show their progress bars.
                if (fragment.clickable) {
                    fragment.clickable = false;
                    binding.pbCustom.setVisibility(View.VISIBLE);
                    // Same source and file names as ACTION_CODE_EDITOR. Only the MultiModeHandler
                    // code (8 vs 7) and the progress bar differ.
                    BaseSheetFragment.copyConfig(fragment.requireContext(), AllPathType.
                            ALL_UC_PATH.getPath(), "UserCustom.ini", "hd/UserCustom.ini",
                            new MultiModeHandler(8, this));
                }
                break;
            }
            case ACTION_HYUC: {
                // The loading sheet is made on the click thread before the worker starts. It is
                // handed to ProgressTask code 1 with this listener. No clickable guard applies, so
                // each tap opens another sheet and starts another thread.
                BottomSheetDialog loader = fragment.showLoadingDialog();
                // 启动后台线程
                new Thread(new ProgressTask(1, this, loader)).start();
                break;
            }
            case ACTION_SELECT_EC: {
                // The EC and UC radio buttons only change the cvHyuc card's label. The chosen mode
                // is not stored in this class.
                binding.cvHyuc.setText("\u8fd8\u539f\u753b\u8d28\u4ee3\u7801\uff08EC\uff09");
                break;
            }
            case ACTION_SELECT_UC: {
                binding.cvHyuc.setText("\u8fd8\u539f\u753b\u8d28\u4ee3\u7801\uff08UC\uff09");
                break;
            }
            case ACTION_CODE_EDITOR: {
                if (fragment.clickable) {
                    fragment.clickable = false;
                    binding.pbCodeEditor.setVisibility(View.VISIBLE);
                    BaseSheetFragment.copyConfig(fragment.requireContext(), AllPathType.
                            ALL_UC_PATH.getPath(), "UserCustom.ini", "hd/UserCustom.ini",
                            new MultiModeHandler(7, this));
                }
                break;
            }
            case ACTION_LMD: {
                if (fragment.clickable) {
                    fragment.clickable = false;
                    binding.pbLmd.setVisibility(View.VISIBLE);
                    // LMD, JCSZ, LDTS and TA FPS all copy Active.sav from Hd_A_PATH. Only the
                    // progress bar and the MultiModeHandler code (9, 11, 12, 13) tell them apart.
                    BaseSheetFragment.copyConfig(fragment.requireContext(), AllPathType.
                            Hd_A_PATH.getPath(), "Active.sav", "hd/Active.sav",
                            new MultiModeHandler(9, this));
                }
                break;
            }
            case ACTION_LINE_BY_PARSING: {
                if (fragment.clickable) {
                    fragment.clickable = false;
                    binding.pbLineByParsing.setVisibility(View.VISIBLE);
                    // This is the only guarded action here that reads UserCustom.ini from
                    // HD_UC_PATH instead of ALL_UC_PATH. Its handler code is 10.
                    BaseSheetFragment.copyConfig(fragment.requireContext(), AllPathType.
                            HD_UC_PATH.getPath(), "UserCustom.ini", "hd/UserCustom.ini",
                            new MultiModeHandler(10, this));
                }
                break;
            }
            case ACTION_JCSZ: {
                if (fragment.clickable) {
                    fragment.clickable = false;
                    binding.pbJcsz.setVisibility(View.VISIBLE);
                    BaseSheetFragment.copyConfig(fragment.requireContext(), AllPathType.
                            Hd_A_PATH.getPath(), "Active.sav", "hd/Active.sav",
                            new MultiModeHandler(11, this));
                }
                break;
            }
            case ACTION_LDTS: {
                if (fragment.clickable) {
                    fragment.clickable = false;
                    binding.pbLdts.setVisibility(View.VISIBLE);
                    BaseSheetFragment.copyConfig(fragment.requireContext(), AllPathType.
                            Hd_A_PATH.getPath(), "Active.sav", "hd/Active.sav",
                            new MultiModeHandler(12, this));
                }
                break;
            }
            // Reached by ACTION_TA_FPS and by any action code not listed above.
            default: {
                if (fragment.clickable) {
                    fragment.clickable = false;
                    binding.pbTaFps.setVisibility(View.VISIBLE);
                    BaseSheetFragment.copyConfig(fragment.requireContext(), AllPathType.
                            Hd_A_PATH.getPath(), "Active.sav", "hd/Active.sav",
                            new MultiModeHandler(13, this));
                }
                break;
            }
        }
    }
}
