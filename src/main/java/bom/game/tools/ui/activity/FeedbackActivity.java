/*
 * Sets up the feedback screen: it attaches back and submit handlers, gives the feedback list a
 * linear layout, and hands list loading to ViewFinder.runTask with ActionTask code 26 under the
 * name "feedback_list".
 */
package bom.game.tools.ui.activity;

import android.os.Bundle;

import androidx.appcompat.view.menu.ActionTask;
import androidx.recyclerview.widget.LinearLayoutManager;

import bom.game.tools.databinding.ActivityFeedbackBinding;

import app.adapter.SettingsAdapter2;

import app.base.ClickHandler;
import app.base.BaseActivity;

import app.ui.handlers.ActivityClickListener;

import util.ViewFinder;

public class FeedbackActivity extends BaseActivity {

    public ActivityFeedbackBinding binding;
    /**
     * Not assigned in onCreate; code given this activity can set it.
     */
    public SettingsAdapter2 adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFeedbackBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.ivBack.setOnClickListener(new ActivityClickListener(this, 0));
        binding.tvSubmitTo.setOnClickListener(new ClickHandler(3, this));
        // The layout manager is set before the list task starts, so an adapter attached later can
        // lay out at once.
        binding.rvFeedback.setLayoutManager(new LinearLayoutManager(this));
        ViewFinder.runTask(new ActionTask(26, this), "feedback_list");
    }
}
