/*
 * One click listener shared by many screens. The int given at construction picks the action, and
 * the Object given with it is cast to whatever that action needs, so a type paired with the wrong
 * target throws ClassCastException on click. Most types finish an activity, open a screen from a
 * fragment or dismiss a sheet. Type 3 checks and submits feedback, type 9 launches an app, and any
 * unlisted type sets a ColorPicker color.
 */
package app.base;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.u6e6u6d6u6e2_2;
import androidx.appcompat.widget.DialogTask;

import bom.game.tools.ui.activity.BasicSettingsActivity;
import bom.game.tools.ui.activity.CompassActivity;
import bom.game.tools.ui.activity.FeedbackActivity;
import bom.game.tools.ui.activity.FileStorageLocationConversionActivity;
import bom.game.tools.ui.activity.NoticeActivity;
import bom.game.tools.ui.activity.SelectCompassActivity;
import bom.game.tools.ui.activity.UamVisualizationActivity;
import bom.game.tools.ui.activity.UpdateLogActivity;
import bom.game.tools.ui.activity.WelfareActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.ui.handlers.MultiModeHandler;

import config.ConfigWriter;

import picker.ColorPicker;
import app.device.permission.GameFragment;
import app.device.permission.HomeFragment;
import app.peace.task.MinecraftFragment;
import app.peace.task.UamFragment;
import util.ViewFinder;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Action selector, fixed at construction. Values 0 to 13 have cases below, and any other value
     * goes to default.
     */
    public final int type;
    /**
     * Object the action works on. Its runtime class must match what the chosen case casts it to.
     */
    public final Object target;

    public ClickHandler(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
            case 1:
                // Types 0 and 1 do nothing.
                break;

            case 2:
                ((BasicSettingsActivity) target).finish();
                break;

            case 3: {
                FeedbackActivity activity = (FeedbackActivity) target;
                String content = activity.binding.edText.getText().toString();
                // TextUtils.isEmpty catches only an empty field, so text made only of spaces is
                // still submitted.
                if (TextUtils.isEmpty(content)) {
                    ConfigWriter.showMessage(activity, 1, "请输入反馈内容");
                } else {
                    BottomSheetDialog dialog = activity.showLoadingSheet();
                    // The non-cancelable loading sheet goes to the task along with the text, so
                    // the screen stays blocked until that sheet is dismissed.
                    ViewFinder.runTask(new u6e6u6d6u6e2_2(this, content, dialog, 8), "feedback_submit");
                }
                break;
            }

            case 4:
                ((FileStorageLocationConversionActivity) target).finish();
                break;

            case 5:
                ((NoticeActivity) target).finish();
                break;

            case 6:
                ((SelectCompassActivity) target).finish();
                break;

            case 7:
                ((UpdateLogActivity) target).finish();
                break;

            case 8:
                ((WelfareActivity) target).finish();
                break;

            case 9: {
                // 启动目标游戏
                Object holder = ((DialogTask) ((MultiModeHandler) target).target).owner;
                GameFragment fragment = (GameFragment) ((DialogTask) holder).owner;
                Intent launchIntent = fragment.requireContext().getPackageManager()
                        .getLaunchIntentForPackage(fragment.dataPath);
                if (launchIntent != null) {
                    fragment.startActivity(launchIntent);
                } else {
                    ConfigWriter.showMessage(fragment.requireContext(), 1, "启动失败");
                }
                break;
            }

            case 10: {
                // The assignment to BaseSheetFragment compiles only because these fragments extend
                // it, and that is where openActivity comes from.
                BaseSheetFragment fragment = (HomeFragment) target;
                fragment.openActivity(CompassActivity.class);
                break;
            }

            case 11: {
                BaseSheetFragment fragment = (MinecraftFragment) target;
                fragment.openActivity(FileStorageLocationConversionActivity.class);
                break;
            }

            case 12: {
                BaseSheetFragment fragment = (UamFragment) target;
                fragment.openActivity(UamVisualizationActivity.class);
                break;
            }

            case 13:
                ((BottomSheetDialog) target).dismiss();
                break;

            default:
                // A null view, or a tag that is not an Integer, leaves the color unchanged.
                if (v != null) {
                    Object tag = v.getTag();
                    if (tag != null && tag instanceof Integer) {
                        ((ColorPicker) target).setSelectedColor((Integer) tag);
                    }
                }
                break;
        }
    }
}
