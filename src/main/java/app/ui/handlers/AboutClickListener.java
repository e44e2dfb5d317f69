package app.ui.handlers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.view.menu.ActionTask;

import config.ConfigWriter;
import app.main.AppController;
import util.ViewFinder;

import bom.game.tools.ui.activity.AboutActivity;
import bom.game.tools.ui.activity.UpdateLogActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/** {@link View.OnClickListener} for {@link AboutActivity}. */
public final class AboutClickListener implements View.OnClickListener {

    /** Host activity. */
    public final AboutActivity activity;

    /**
     * Branch selector selecting which body to run at click time:
     * <ul>
     *   <li>0 -> close</li>
     *   <li>1 -> open the profile page</li>
     *   <li>2 -> join QQ group</li>
     *   <li>3 -> update log</li>
     *   <li>4 -> official site</li>
     *   <li>5 -> check for updates</li>
     *   <li>6, 7, otherwise -> "under development" message</li>
     * </ul>
     */
    public final int kind;

    public AboutClickListener(AboutActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {

            case 0: // close
                activity.finish();
                return;

            // This VIEW intent uses a custom scheme. startActivity throws
            // ActivityNotFoundException if no installed app handles it; a message is shown then.
            case 1: { // open profile page
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.setData(Uri.parse("ksnebula://profile/1234567890"));
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    ConfigWriter.showMessage(activity, 2, "跳转失败");
                }
                return;
            }

            case 2: { // join QQ group
                // The row is disabled before the task is queued, so repeated taps queue nothing
                // more. Nothing here enables it again.
                activity.binding.linJoinQQGroup.setEnabled(false);
                ViewFinder.runTask(new ActionTask(23, this), "config");
                return;
            }

            case 3: // update log
                activity.startActivity(new Intent(activity, UpdateLogActivity.class));
                return;

            case 4: // official site
                activity.openUrl("http://tools.example");
                return;

            case 5: { // check update
                // The dialog is shown first and passed with the activity into AppController.
                BottomSheetDialog dialog = activity.showLoadingSheet();
                ViewFinder.runTask(new AppController(activity, dialog, 5),
                        "check_for_updates");
                return;
            }

            // Kinds 6, 7 and any unknown kind all show the same message.
            case 6:
                ConfigWriter.showMessage(activity, 0, "正在努力开发中...");
                return;

            case 7:
                ConfigWriter.showMessage(activity, 0, "正在努力开发中...");
                return;

            default:
                ConfigWriter.showMessage(activity, 0, "正在努力开发中...");
                return;
        }
    }
}
