/*
 * Inflates the Minecraft layout and attaches one listener. The fragment keeps no state and loads
 * no data.
 */
package app.peace.task;

import android.view.LayoutInflater;

import bom.game.tools.databinding.FragmentMinecraftBinding;

import app.base.ClickHandler;
import app.base.BaseSheetFragment;

import binding.BindingBase;

/**
 * Bottom sheet whose only wired control, tvFileStorageLocationConversion, sends action code 11 and
 * this fragment to ClickHandler.
 */
public class MinecraftFragment extends BaseSheetFragment<FragmentMinecraftBinding> {

    public static final int DEFAULT_INDEX;

    static {
        // DEFAULT_INDEX is assigned in a static block rather than at declaration, so it is not a
        // compile-time constant and is read from the class at run time.
        DEFAULT_INDEX = 0;
    }

    @Override
    public final BindingBase createBinding(LayoutInflater inflater) {
        FragmentMinecraftBinding binding = FragmentMinecraftBinding.inflate(inflater);
        binding.tvFileStorageLocationConversion.setOnClickListener(new ClickHandler(11, this));
        return binding;
    }

    @Override
    public final void loadData() {
    }
}
