/*
 * Serves as one click listener for several menu entries of a UserFragment, with index choosing the
 * action at construction. Indexes 0 and 2 to 6 each open a fixed activity through the fragment,
 * and index 1 only shows a toast. Any other index opens the user-info screen.
 */
package app.device.permission;

import android.view.View;

import bom.game.tools.ui.activity.AboutActivity;
import bom.game.tools.ui.activity.FeedbackActivity;
import bom.game.tools.ui.activity.LoginActivity;
import bom.game.tools.ui.activity.MemberActivity;
import bom.game.tools.ui.activity.NoticeActivity;
import bom.game.tools.ui.activity.SetActivity;
import bom.game.tools.ui.activity.UserInfoActivity;

public final class MenuClickListener implements View.OnClickListener {
    /**
     * Fixed per listener. Values outside 0 to 6, including negatives, fall to the default branch.
     */
    public final int index;
    public final UserFragment fragment;

    public MenuClickListener(UserFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                fragment.openActivity(AboutActivity.class);
                return;
            case 1:
                // Index 1 opens no activity; the toast is its only effect.
                fragment.showToast("正在努力开发中...");
                return;
            case 2:
                fragment.openActivity(FeedbackActivity.class);
                return;
            case 3:
                fragment.openActivity(NoticeActivity.class);
                return;
            case 4:
                fragment.openActivity(MemberActivity.class);
                return;
            case 5:
                fragment.openActivity(SetActivity.class);
                return;
            case 6:
                // Only this branch sets needsRefresh, and it sets it before LoginActivity is
                // started.
                fragment.needsRefresh = true;
                fragment.openActivity(LoginActivity.class);
                return;
            default:
                // Reached for index 7 and every other unlisted value.
                fragment.openActivity(UserInfoActivity.class);
                return;
        }
    }
}
