/*
 * Handles the PUBG sheet's four copy buttons, each instance bound to one action when it is built.
 * Every branch checks and clears PubgFragment.clickable first. So one pending copy blocks all four
 * buttons, and nothing in this class sets the flag back.
 */
package app.peace.task;

import android.view.View;

import bom.game.tools.databinding.FragmentPubgBinding;

import app.base.BaseSheetFragment;

import config.AllPathType;

import app.ui.handlers.MultiModeHandler;

/**
 * All four actions copy the same Active.sav from ALL_A_PATH to "ig/Active.sav". Only the progress
 * bar and the MultiModeHandler code (14 to 17) differ, and any unknown action runs the LMD branch.
 */
public final class PubgClickListener implements View.OnClickListener {

    public static final int ACTION_GJ = 0;
    public static final int ACTION_SAV = 1;
    public static final int ACTION_LDTS = 2;
    public static final int ACTION_LMD = 3;

    /**
     * Values 0 to 2 select GJ, SAV and LDTS. Everything else, ACTION_LMD included, takes the
     * default branch.
     */
    public final int action;
    public final PubgFragment fragment;
    public final FragmentPubgBinding binding;

    public PubgClickListener(PubgFragment fragment, FragmentPubgBinding binding, int action) {
        this.action = action;
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case ACTION_GJ: {
                // While the flag is false the tap does nothing at all, and the button's progress
                // bar stays hidden.
                if (fragment.clickable) {
                    fragment.clickable = false;
                    binding.pbGj.setVisibility(View.VISIBLE);
                    // The destination uses the ig/ prefix, unlike the hd/ destinations in the
                    // game-for-peace listeners.
                    BaseSheetFragment.copyConfig(fragment.requireContext(),
                            AllPathType.ALL_A_PATH.getPath(), "Active.sav", "ig/Active.sav",
                            new MultiModeHandler(14, this));
                }
                break;
            }
            case ACTION_SAV: {
                if (fragment.clickable) {
                    fragment.clickable = false;
                    binding.pbSav.setVisibility(View.VISIBLE);
                    BaseSheetFragment.copyConfig(fragment.requireContext(),
                            AllPathType.ALL_A_PATH.getPath(), "Active.sav", "ig/Active.sav",
                            new MultiModeHandler(15, this));
                }
                break;
            }
            case ACTION_LDTS: {
                if (fragment.clickable) {
                    fragment.clickable = false;
                    binding.pbLdts.setVisibility(View.VISIBLE);
                    BaseSheetFragment.copyConfig(fragment.requireContext(),
                            AllPathType.ALL_A_PATH.getPath(), "Active.sav", "ig/Active.sav",
                            new MultiModeHandler(16, this));
                }
                break;
            }
            default: {
                if (fragment.clickable) {
                    fragment.clickable = false;
                    binding.pbLmd.setVisibility(View.VISIBLE);
                    BaseSheetFragment.copyConfig(fragment.requireContext(),
                            AllPathType.ALL_A_PATH.getPath(), "Active.sav", "ig/Active.sav",
                            new MultiModeHandler(17, this));
                }
                break;
            }
        }
    }
}
