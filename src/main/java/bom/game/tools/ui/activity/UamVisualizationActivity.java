/*
 * Shows the UAM visualization screen, with hm1 and fps3 checked as the starting choices on every
 * creation; nothing here reads a stored choice. Back, tvSav and tvRepair go to
 * UamVisualizationClickListener with codes 0, 1 and 2.
 */
package bom.game.tools.ui.activity;

import android.os.Bundle;

import bom.game.tools.databinding.ActivityUamVisualizationBinding;

import app.base.BaseActivity;

import app.ui.handlers.UamVisualizationClickListener;

public class UamVisualizationActivity extends BaseActivity {
    public static final int code = 0;

    public ActivityUamVisualizationBinding viewBinding;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        viewBinding = ActivityUamVisualizationBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.getRoot());

        viewBinding.ivBack.setOnClickListener(new UamVisualizationClickListener(this, 0));

        viewBinding.hm1.setChecked(true);
        viewBinding.fps3.setChecked(true);
        viewBinding.tvSav.setOnClickListener(new UamVisualizationClickListener(this, 1));
        viewBinding.tvRepair.setOnClickListener(new UamVisualizationClickListener(this, 2));
    }
}
