package app.device.permission;

import android.view.View;

import bom.game.tools.ui.activity.AboutActivity;
import bom.game.tools.ui.activity.FeedbackActivity;
import bom.game.tools.ui.activity.LoginActivity;
import bom.game.tools.ui.activity.MemberActivity;
import bom.game.tools.ui.activity.NoticeActivity;
import bom.game.tools.ui.activity.SetActivity;
import bom.game.tools.ui.activity.UserInfoActivity;

/**
 * One listener type serves every menu row. The index, fixed at construction, selects the
 * destination and is never changed afterwards.
 */
public final class MenuClickListener implements View.OnClickListener {
    public final int index;
    public final UserFragment fragment;

    public MenuClickListener(UserFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int option = index;
        UserFragment userFragment = fragment;
        switch (option) {
            case 0:
                userFragment.openActivity(AboutActivity.class);
                return;
            // Index 1 starts no activity. It only shows a toast.
            case 1:
                userFragment.showToast("正在努力开发中...");
                return;
            case 2:
                userFragment.openActivity(FeedbackActivity.class);
                return;
            case 3:
                userFragment.openActivity(NoticeActivity.class);
                return;
            case 4:
                userFragment.openActivity(MemberActivity.class);
                return;
            case 5:
                userFragment.openActivity(SetActivity.class);
                return;
            case 6:
                // Only this branch sets needsRefresh, and it sets it before LoginActivity is
                // started.
                userFragment.needsRefresh = true;
                userFragment.openActivity(LoginActivity.class);
                return;
            // Any index outside 0 to 6, including negative ones, opens UserInfoActivity.
            default:
                userFragment.openActivity(UserInfoActivity.class);
                return;
        }
    }
}
