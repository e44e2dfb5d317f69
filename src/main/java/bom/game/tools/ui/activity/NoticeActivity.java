/*
 * Shows the notice list: the back button gets ClickHandler code 5, and an ActionTask with id 29 is
 * passed to ViewFinder.runTask under the notice_list action.
 */
package bom.game.tools.ui.activity;

import android.os.Bundle;

import androidx.appcompat.view.menu.ActionTask;
import androidx.recyclerview.widget.LinearLayoutManager;

import bom.game.tools.databinding.ActivityNoticeBinding;

import app.base.ClickHandler;
import app.base.BaseActivity;

import util.ViewFinder;

public class NoticeActivity extends BaseActivity {
    public ActivityNoticeBinding viewBinding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding = ActivityNoticeBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.getRoot());

        // A RecyclerView lays out nothing without a layout manager, so one is attached before the
        // request starts.
        viewBinding.rvNotice.setLayoutManager(new LinearLayoutManager(this));

        viewBinding.ivBack.setOnClickListener(new ClickHandler(5, this));
        ViewFinder.runTask(new ActionTask(29, this), "notice_list");
    }
}
