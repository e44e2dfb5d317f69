/*
 * Handles two buttons of a member screen: type 0 closes it, and any other type disables the
 * shopping row and runs a task with code 27 under the name "config" through ViewFinder.
 */
package app.ui.handlers;

import android.view.View;

import bom.game.tools.ui.activity.MemberActivity;

import androidx.appcompat.view.menu.ActionTask;
import util.ViewFinder;

public final class MemberClickListener implements View.OnClickListener {
    public final int type;
    public final MemberActivity activity;

    public MemberClickListener(MemberActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch(type){
            case 0:
                activity.finish();
                break;
            default:
                // The row is disabled before the task starts, so it takes no further taps until
                // something enables it again.
                activity.viewBinding.linShopping.setEnabled(false);
                ViewFinder.runTask(new ActionTask(27,this),"config");
                break;
        }
    }
}
