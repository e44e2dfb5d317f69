/*
 * Shows the home sheet page: createBinding inflates the layout and wires the compass row to a
 * ClickHandler, and loadData runs an ActivityTask for this fragment on a new thread rather than on
 * the main thread.
 */
package app.device.permission;

import android.view.LayoutInflater;

import androidx.activity.ActivityTask;

import bom.game.tools.databinding.FragmentHomeBinding;

import app.base.BaseSheetFragment;
import app.base.ClickHandler;
import binding.BindingBase;

public class HomeFragment extends BaseSheetFragment<FragmentHomeBinding> {
    public static final int REQUEST_NONE = 0;

    @Override
    public final BindingBase createBinding(LayoutInflater inflater) {
        FragmentHomeBinding binding = FragmentHomeBinding.inflate(inflater);
        binding.linCompass.setOnClickListener(new ClickHandler(10, this));
        return binding;
    }

    @Override
    public final void loadData() {
        new Thread(new ActivityTask(22, this)).start();
    }
}
