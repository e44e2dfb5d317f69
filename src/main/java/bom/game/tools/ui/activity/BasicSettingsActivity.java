/*
 * Sets up the basic settings screen by inflating its binding and attaching click handlers to the
 * back icon, the floating action button and the settings row, each given this activity and a
 * numeric code that picks its action.
 */
package bom.game.tools.ui.activity;

import android.os.Bundle;

import bom.game.tools.databinding.ActivityBasicSettingsBinding;

import app.adapter.SettingsAdapter2;

import app.base.ClickHandler;
import app.base.BaseActivity;

import app.ui.handlers.BasicSettingsClickListener;

public class BasicSettingsActivity extends BaseActivity {
    public ActivityBasicSettingsBinding binding;
    public SettingsAdapter2 adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBasicSettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The shared ClickHandler takes its code first and the activity second, the reverse of the
        // screen-specific listener's argument order below.
        binding.ivBack.setOnClickListener(new ClickHandler(2, this));
        binding.fabOperate.setOnClickListener(new BasicSettingsClickListener(this, 0));
        binding.linThisBasicSettings.setOnClickListener(new BasicSettingsClickListener(this, 1));
    }

}
