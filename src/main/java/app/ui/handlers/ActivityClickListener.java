package app.ui.handlers;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.u6e6u6d6u6e2_2;

import app.base.BaseActivity;
import config.ConfigWriter;
import util.ViewFinder;

import bom.game.tools.ui.activity.FeedbackActivity;
import bom.game.tools.ui.activity.LineByLineParsingActivity;
import bom.game.tools.ui.activity.MemberActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/** {@link View.OnClickListener} shared by several {@link BaseActivity} hosts;
 *  {@link #kind} selects the action to run.
 */
public final class ActivityClickListener implements View.OnClickListener {

    /**
     * Branch selector:
     * <ul>
     *   <li>0 -> closes FeedbackActivity</li>
     *   <li>1 -> closes LineByLineParsingActivity</li>
     *   <li>otherwise -> MemberActivity card-key button</li>
     * </ul>
     */
    public final int kind;

    /**
     * Host activity. Cast in {@link #onClick(View)} based on {@link #kind}.
     */
    public final BaseActivity target;

    public ActivityClickListener(BaseActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        // Each branch casts target to the activity type that kind implies. A mismatched pair from
        // the constructor only fails with ClassCastException on click, not when the listener is
        // built.
        switch (kind) {
            case 0: {
                FeedbackActivity host = (FeedbackActivity) target;
                host.finish();
                return;
            }
            case 1: {
                LineByLineParsingActivity host = (LineByLineParsingActivity) target;
                host.finish();
                return;
            }
            default: {
                // Validates the entered card key, then dispatches the async "use_cami" task.
                MemberActivity host = (MemberActivity) target;
                // An empty key shows an error and starts nothing.
                String cardKey = host.viewBinding.edCami.getText().toString();
                if (TextUtils.isEmpty(cardKey)) {
                    ConfigWriter.showMessage(host, 1, "请输入卡密");
                } else if (cardKey.contains("_")) {
                    // The loading dialog is shown first and handed to the task together with the
                    // host and the key.
                    BottomSheetDialog dialog = host.showLoadingSheet();
                    ViewFinder.runTask(new u6e6u6d6u6e2_2(host, cardKey, dialog, 10), "use_cami");
                } else {
                    ConfigWriter.showMessage(host, 1, "卡密异常");
                }
                return;
            }
        }
    }
}
