/*
 * Shows the member screen. Back and shopping use MemberClickListener with codes 0 and 1, and the
 * switch row uses ActivityClickListener with code 2. After the content view is set, an ActionTask
 * with id 28 for this activity is handed to ViewFinder.post.
 */
package bom.game.tools.ui.activity;

import android.os.Bundle;

import androidx.appcompat.view.menu.ActionTask;

import bom.game.tools.databinding.ActivityMemberBinding;

import app.base.BaseActivity;

import app.ui.handlers.ActivityClickListener;
import app.ui.handlers.MemberClickListener;

import util.ViewFinder;

public class MemberActivity extends BaseActivity {
    public static final int code = 0;

    public ActivityMemberBinding viewBinding;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        viewBinding = ActivityMemberBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.getRoot());

        viewBinding.ivBack.setOnClickListener(new MemberClickListener(this, 0));
        viewBinding.linShopping.setOnClickListener(new MemberClickListener(this, 1));
        viewBinding.linSwitch.setOnClickListener(new ActivityClickListener(this, 2));

        ViewFinder.post(new ActionTask(28, this));
    }
}
