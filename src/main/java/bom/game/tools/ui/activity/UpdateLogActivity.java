/*
 * Shows the update log. The back button gets ClickHandler code 7, the list gets a vertical linear
 * layout, and a loading sheet is shown before the update_log request starts. The sheet and this
 * activity are passed, with code 7, into the AppController that ViewFinder.runTask receives.
 */
package bom.game.tools.ui.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import bom.game.tools.databinding.ActivityUpdateLogBinding;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.base.ClickHandler;
import app.base.BaseActivity;

import app.main.AppController;

import util.ViewFinder;

public class UpdateLogActivity extends BaseActivity {
    public ActivityUpdateLogBinding viewBinding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding = ActivityUpdateLogBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.getRoot());

        viewBinding.ivBack.setOnClickListener(new ClickHandler(7, this));

        viewBinding.rvUpdateLog.setLayoutManager(new LinearLayoutManager(this));

        BottomSheetDialog sheet = showLoadingSheet();
        ViewFinder.runTask(new AppController(this, sheet, 7), "update_log");
    }

}
