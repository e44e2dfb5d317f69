/*
 * Shows a screen with a back control and a vertical RecyclerView driven by a SettingsAdapter in
 * mode 6.
 */
package bom.game.tools.ui.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import bom.game.tools.databinding.ActivityWelfareBinding;

import java.util.ArrayList;

import app.adapter.SettingsAdapter;

import app.base.ClickHandler;
import app.base.BaseActivity;

public class WelfareActivity extends BaseActivity {
    public ActivityWelfareBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityWelfareBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Clicks on ivBack go to a ClickHandler built with code 8 and this activity.
        binding.ivBack.setOnClickListener(new ClickHandler(8, this));

        binding.rvWelfare.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets a new, empty list, so any rows it shows are not supplied by this
        // activity.
        binding.rvWelfare.setAdapter(new SettingsAdapter(this, new ArrayList<>(), 6));
    }
}
