/*
 * Opens the save editor screen, shows a loading sheet and starts a DialogTask with id 17 on a new
 * thread, passing it this activity and the sheet. The back, save, contrast and refresh icons go to
 * SavEditorClickListener with codes 0 to 3.
 */
package bom.game.tools.ui.activity;

import android.os.Bundle;

import androidx.appcompat.widget.DialogTask;
import androidx.recyclerview.widget.LinearLayoutManager;

import bom.game.tools.databinding.ActivitySavEditorBinding;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.adapter.SettingsAdapter;

import app.base.BaseActivity;

import app.ui.handlers.SavEditorClickListener;

public class SavEditorActivity extends BaseActivity {
    public static final int code = 0;

    public ActivitySavEditorBinding viewBinding;
    public SettingsAdapter adapter;
    /**
     * Public and never written in this class; it starts false.
     */
    public boolean loaded = false;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        viewBinding = ActivitySavEditorBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.getRoot());

        viewBinding.ivBack.setOnClickListener(new SavEditorClickListener(this, 0));
        viewBinding.rvSav.setLayoutManager(new LinearLayoutManager(this));
        BottomSheetDialog sheet = showLoadingSheet();
        // The task runs off the main thread. The save, contrast and refresh listeners are attached
        // right after it starts, so they can be clicked while it is still running.
        new Thread(new DialogTask(17, this, sheet)).start();

        viewBinding.ivSave.setOnClickListener(new SavEditorClickListener(this, 1));
        viewBinding.ivContrast.setOnClickListener(new SavEditorClickListener(this, 2));
        viewBinding.ivRefresh.setOnClickListener(new SavEditorClickListener(this, 3));
    }
}
