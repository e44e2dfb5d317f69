/*
 * Screen that lists results of line-by-line parsing and reloads them in the background. refresh
 * shows a loading sheet, empties any existing adapter and hands the sheet to a DialogTask on a new
 * thread. The save, refresh and copy buttons share LineByLineClickListener, told apart by the
 * indices 0, 1 and 2.
 */
package bom.game.tools.ui.activity;

import android.os.Bundle;

import androidx.appcompat.widget.DialogTask;
import androidx.recyclerview.widget.LinearLayoutManager;

import bom.game.tools.databinding.ActivityLineByLineParsingBinding;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

import app.adapter.SettingsAdapter;

import app.base.BaseActivity;

import app.ui.handlers.ActivityClickListener;
import app.ui.handlers.LineByLineClickListener;

/**
 * 逐行解析
 */
public class LineByLineParsingActivity extends BaseActivity {
    public static final int INITIAL_STATE = 0;
    public ActivityLineByLineParsingBinding binding;
    public SettingsAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLineByLineParsingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.ivBack.setOnClickListener(new ActivityClickListener(this, 1));
        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        // Runs before the buttons are wired. adapter is still null here, so only the sheet and the
        // thread start.
        refresh();
        binding.ivSave.setOnClickListener(new LineByLineClickListener(this, 0));
        binding.ivRefresh.setOnClickListener(new LineByLineClickListener(this, 1));
        binding.ivCopy.setOnClickListener(new LineByLineClickListener(this, 2));
    }

    public final void refresh() {
        BottomSheetDialog bsd = showLoadingSheet();

        if (adapter != null) adapter.setItems(new ArrayList<>());

        new Thread(new DialogTask(15, this, bsd)).start();
    }
}
