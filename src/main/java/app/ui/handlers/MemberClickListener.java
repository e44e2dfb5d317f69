package app.ui.handlers;

import android.view.View;

import bom.game.tools.ui.activity.MemberActivity;

import androidx.appcompat.view.menu.u6e6u6d6u6e7_2;
import util.ViewFinder;

/**
 * type 0 closes the activity; any other value disables linShopping, then posts work under the key
 * "config", so the button stays inactive until it is enabled again.
 */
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
                activity.binding.linShopping.setEnabled(false);
                ViewFinder.postWithKey(new u6e6u6d6u6e7_2(27,this),"config");
                break;
        }
    }
}
