package app.peace.task;

import android.view.LayoutInflater;

import bom.game.tools.databinding.FragmentUamBinding;

import app.base.ClickHandler;
import app.base.BaseSheetFragment;

import binding.BindingBase;

/**
 * Bottom sheet whose only wired control, tvVisualization, sends action code 12 and this fragment
 * to ClickHandler.
 */
public class UamFragment extends BaseSheetFragment<FragmentUamBinding> {

    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
    }

    @Override
    public final BindingBase createBinding(LayoutInflater inflater) {
        FragmentUamBinding binding = FragmentUamBinding.inflate(inflater);
        binding.tvVisualization.setOnClickListener(new ClickHandler(12, this));
        return binding;
    }

    @Override
    public final void loadData() {
    }
}
