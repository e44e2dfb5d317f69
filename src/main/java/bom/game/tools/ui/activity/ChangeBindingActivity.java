/*
 * Inflates and shows the change-binding layout; the binding stays local and no listeners are
 * attached to its views.
 */
package bom.game.tools.ui.activity;

import android.os.Bundle;

import bom.game.tools.databinding.ActivityChangeBindingBinding;

import app.base.BaseActivity;

public class ChangeBindingActivity extends BaseActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityChangeBindingBinding binding = ActivityChangeBindingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }
}
