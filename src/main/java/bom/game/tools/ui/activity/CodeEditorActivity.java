/*
 * Runs a text editor screen: onCreate wires copy, refresh, back, save and file-select controls to
 * CodeEditorClickListener codes, adds a TextChangeWatcher to the edit field, then starts loading.
 * Loading runs off the main thread through ActivityTask code 12, which is given this activity.
 */
package bom.game.tools.ui.activity;

import android.os.Bundle;

import bom.game.tools.databinding.ActivityCodeEditorBinding;

import config.AllPathType;

import app.base.BaseActivity;

import app.ui.handlers.CodeEditorClickListener;
import app.ui.handlers.TextChangeWatcher;

import androidx.activity.ActivityTask;

public class CodeEditorActivity extends BaseActivity {
    public ActivityCodeEditorBinding binding;
    /**
     * Starts as the ALL_UC_PATH path; it is public, so code handed this activity can read or
     * replace it.
     */
    public String currentPath = AllPathType.ALL_UC_PATH.getPath();


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCodeEditorBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.ivCopy.setOnClickListener(new CodeEditorClickListener(this, 0));
        binding.ivRefresh.setOnClickListener(new CodeEditorClickListener(this, 1));
        binding.ivBack.setOnClickListener(new CodeEditorClickListener(this, 2));
        binding.edText.addTextChangedListener(new TextChangeWatcher(this, 0));
        binding.ivSave.setOnClickListener(new CodeEditorClickListener(this, 3));
        binding.linSelectFile.setOnClickListener(new CodeEditorClickListener(this, 4));

        // Called last, so every listener is attached before the background load begins.
        startLoading();
    }

    public final void startLoading() {
        // Each call starts a new thread; nothing here waits for or stops an earlier one.
        new Thread(new ActivityTask(12, this)).start();
    }
}
