/*
 * Builds the PUBG bottom sheet and does nothing in loadData. Five quality cards get
 * ServiceClickListener, and four copy cards get PubgClickListener, which shares this fragment's
 * clickable flag.
 */
package app.peace.task;

import android.view.LayoutInflater;
import android.view.View;

import bom.game.tools.databinding.FragmentPubgBinding;

import app.base.BaseSheetFragment;

import binding.BindingBase;

import app.ui.handlers.ServiceClickListener;

public class PubgFragment extends BaseSheetFragment<FragmentPubgBinding> {

    public static final int DEFAULT_INDEX;

    // 防止重复点击
    public boolean clickable = true;

    static {
        DEFAULT_INDEX = 0;
    }

    @Override
    public final BindingBase createBinding(LayoutInflater inflater) {
        FragmentPubgBinding binding = FragmentPubgBinding.inflate(inflater);
        View[] views = {
                binding.cvCgq90,
                binding.cvHdr90,
                binding.cvGq90,
                binding.cvJh90,
                binding.cvLc90
        };
        // Codes are paired by position: cvCgq90 gets 5 and cvLc90 gets 1. Each is one higher than
        // the GamePeaceFragment mapping for the same card. Each ServiceClickListener gets the
        // whole array and its index, but no binding.
        int[] actions = {5, 4, 3, 2, 1};
        for (int i = 0; i < views.length; i++) {
            views[i].setOnClickListener(new ServiceClickListener(this, actions, i));
        }
        binding.cvGj.setOnClickListener(new PubgClickListener(this, binding,
                PubgClickListener.ACTION_GJ));
        binding.cvSav.setOnClickListener(new PubgClickListener(this, binding,
                PubgClickListener.ACTION_SAV));
        binding.cvLdts.setOnClickListener(new PubgClickListener(this, binding,
                PubgClickListener.ACTION_LDTS));
        binding.cvLmd.setOnClickListener(new PubgClickListener(this, binding,
                PubgClickListener.ACTION_LMD));
        return binding;
    }

    @Override
    public final void loadData() {
    }
}
