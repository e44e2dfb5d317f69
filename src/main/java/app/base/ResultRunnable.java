/*
 * Runs on the UI after a background step finishes and turns its boolean outcome into feedback: it
 * closes the bottom sheet that was showing and shows a success or failure message on the screen
 * that started the step. The constructor stores the finished task as target, plus the outcome and
 * a kind. run then casts target, and objects it holds, to the holder type that kind expects
 * (DialogTask, ProgressTask, ActionHolder or PresetApplyTask) to reach the sheet and the fragment
 * or activity. Messages go out through the fragment's showInfo/showWarning or through
 * ConfigWriter.showMessage. The default kind also notifies an optional StateCallback.
 */
package app.base;

import android.content.res.Resources;
import android.widget.TextView;

import androidx.appcompat.widget.DialogTask;

import bom.game.tools.R;
import bom.game.tools.databinding.FragmentGameForPeaceBinding;
import bom.game.tools.ui.activity.SavEditorActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.adapter.SheetClickListener;

import app.ui.handlers.CodeEditorClickListener;
import app.ui.handlers.SetClickHandler;
import app.ui.handlers.SavEditorClickListener;

import config.ConfigWriter;

import action.ActionHolder;

import app.peace.task.ProgressTask;
import app.peace.task.GamePeaceClickListener;
import app.peace.task.GamePeaceFragment;
import app.peace.task.PresetApplyTask;
import app.peace.task.PubgFragment;
import app.peace.task.ResolutionClickListener;

import network.LoadingClickListener;
import network.StateCallback;

import util.ViewFinder;

// Reports the outcome of a background action back on the UI; kind selects which screen is updated.
public final class ResultRunnable implements Runnable {
    public final int kind;
    /**
     * Must be non-null: every branch reads a field of target, so a null target throws
     * NullPointerException.
     */
    public final Runnable target;
    /**
     * true selects the success text in every branch, false the failure text.
     */
    public final boolean ok;

    public ResultRunnable(Runnable target, boolean ok, int kind) {
        this.kind = kind;
        this.target = target;
        this.ok = ok;
    }

    @Override
    public final void run() {
        // The runtime type of target must match what this kind expects: the casts below throw
        // ClassCastException on a mismatch.
        // Kinds 0–12 each update one screen, and every other value falls to the default branch.
        // The order matters: most kinds close the sheet before reporting, but kinds 2, 7, 9 and 10
        // report first.
        switch (kind) {
            case 0: {
                // Kinds 0 and 1 differ only in the success text. Both reach the fragment through
                // the same SheetState, SheetOptions and ConfigRunnable chain.
                DialogTask dialogTask = (DialogTask) target;
                ((BottomSheetDialog) dialogTask.extra).dismiss();
                // The fragment is reached by casting owner to SheetState, its options to
                // SheetOptions, and that runnable to ConfigRunnable. owner must be a SheetState
                // whose options hold a ConfigRunnable.
                if (ok) {
                    ((ConfigRunnable) ((SheetOptions) ((SheetState) dialogTask.owner).options).runnable).fragment.showInfo("配置成功，启动游戏即可");
                } else {
                    ((ConfigRunnable) ((SheetOptions) ((SheetState) dialogTask.owner).options).runnable).fragment.showWarning("配置失败");
                }
                return;
            }
            case 1: {
                DialogTask dialogTask = (DialogTask) target;
                ((BottomSheetDialog) dialogTask.extra).dismiss();
                if (ok) {
                    ((ConfigRunnable) ((SheetOptions) ((SheetState) dialogTask.owner).options).runnable).fragment.showInfo("配置成功");
                } else {
                    ((ConfigRunnable) ((SheetOptions) ((SheetState) dialogTask.owner).options).runnable).fragment.showWarning("配置失败");
                }
                return;
            }
            case 2:
                // The bare getClass() call before each message has its result discarded. Its
                // effect is that a null activity throws NullPointerException before showMessage
                // runs.
                if (ok) {
                    ((CodeEditorClickListener) ((DialogTask) target).owner).activity.getClass();
                    // Every showMessage call in this class passes level 0 with success text and
                    // level 2 with failure text.
                    ConfigWriter.showMessage(((CodeEditorClickListener) ((DialogTask) target).owner).activity, 0, "保存成功");
                } else {
                    ((CodeEditorClickListener) ((DialogTask) target).owner).activity.getClass();
                    ConfigWriter.showMessage(((CodeEditorClickListener) ((DialogTask) target).owner).activity, 2, "保存失败");
                }
                ((BottomSheetDialog) ((DialogTask) target).extra).dismiss();
                return;
            case 3: {
                DialogTask dialogTask = (DialogTask) target;
                ((BottomSheetDialog) dialogTask.extra).dismiss();
                if (ok) {
                    // Here owner must be a SavEditorClickListener. The message goes to its
                    // activity.
                    SavEditorActivity savEditorActivity = ((SavEditorClickListener) dialogTask.owner).activity;
                    savEditorActivity.getClass();
                    ConfigWriter.showMessage(savEditorActivity, 0, "保存成功");
                    return;
                }
                ((SavEditorClickListener) dialogTask.owner).activity.getClass();
                ConfigWriter.showMessage(((SavEditorClickListener) dialogTask.owner).activity, 2, "保存失败");
                return;
            }
            // Kinds 4, 5 and 6 run the same code: owner must be a SetClickHandler, and the texts
            // report that the repair succeeded or failed.
            case 4: {
                DialogTask dialogTask = (DialogTask) target;
                ((BottomSheetDialog) dialogTask.extra).dismiss();
                if (ok) {
                    ((SetClickHandler) dialogTask.owner).activity.getClass();
                    ConfigWriter.showMessage(((SetClickHandler) dialogTask.owner).activity, 0, "修复成功");
                    return;
                }
                ((SetClickHandler) dialogTask.owner).activity.getClass();
                ConfigWriter.showMessage(((SetClickHandler) dialogTask.owner).activity, 2, "修复失败");
                return;
            }
            case 5: {
                DialogTask dialogTask = (DialogTask) target;
                ((BottomSheetDialog) dialogTask.extra).dismiss();
                if (ok) {
                    ((SetClickHandler) dialogTask.owner).activity.getClass();
                    ConfigWriter.showMessage(((SetClickHandler) dialogTask.owner).activity, 0, "修复成功");
                    return;
                }
                ((SetClickHandler) dialogTask.owner).activity.getClass();
                ConfigWriter.showMessage(((SetClickHandler) dialogTask.owner).activity, 2, "修复失败");
                return;
            }
            case 6: {
                DialogTask dialogTask = (DialogTask) target;
                ((BottomSheetDialog) dialogTask.extra).dismiss();
                if (ok) {
                    ((SetClickHandler) dialogTask.owner).activity.getClass();
                    ConfigWriter.showMessage(((SetClickHandler) dialogTask.owner).activity, 0, "修复成功");
                    return;
                }
                ((SetClickHandler) dialogTask.owner).activity.getClass();
                ConfigWriter.showMessage(((SetClickHandler) dialogTask.owner).activity, 2, "修复失败");
                return;
            }
            case 7:
                // Here target is a ProgressTask whose own target is a SheetClickListener whose
                // fragment is cast to GamePeaceFragment. Its arg holds the sheet, which is
                // dismissed after the message.
                if (ok) {
                    ((GamePeaceFragment) ((SheetClickListener) ((ProgressTask) target).target).fragment).showInfo("保存成功");
                } else {
                    ((GamePeaceFragment) ((SheetClickListener) ((ProgressTask) target).target).fragment).showWarning("保存失败");
                }
                ((BottomSheetDialog) ((ProgressTask) target).arg).dismiss();
                return;
            case 8: {
                ProgressTask progressTask = (ProgressTask) target;
                ((BottomSheetDialog) progressTask.arg).dismiss();
                // owner is a GamePeaceClickListener. The success text also asks the user to
                // restart the game once.
                if (ok) {
                    ((GamePeaceClickListener) progressTask.target).fragment.showInfo("恢复成功,需要重启一次游戏");
                } else {
                    ((GamePeaceClickListener) progressTask.target).fragment.showWarning("恢复失败");
                }
                return;
            }
            case 9:
                // Same ProgressTask layout as kind 7, but target is a ResolutionClickListener, and
                // its fragment is used without a cast.
                if (ok) {
                    ((ResolutionClickListener) ((ProgressTask) target).target).fragment.showInfo("解锁成功");
                } else {
                    ((ResolutionClickListener) ((ProgressTask) target).target).fragment.showWarning("解锁失败");
                }
                ((BottomSheetDialog) ((ProgressTask) target).arg).dismiss();
                return;
            case 10: {
                // ActionHolder carries the fragment in target, the chosen option code in value and
                // the sheet in dialog. value must be a String, or the cast throws
                // ClassCastException.
                ActionHolder actionHolder = (ActionHolder) target;
                GamePeaceFragment gamePeaceFragment = (GamePeaceFragment) actionHolder.target;
                String selected = (String) actionHolder.value;
                // types and views are parallel arrays: types[i] is the code compared with the
                // selection, and views[i] is the label that gets recoloured.
                String[] types = new String[]{"0", "1", "2"};
                TextView[] views = new TextView[]{((FragmentGameForPeaceBinding) gamePeaceFragment.binding).tvSoundQualityType0, ((FragmentGameForPeaceBinding) gamePeaceFragment.binding).tvSoundQualityType1, ((FragmentGameForPeaceBinding) gamePeaceFragment.binding).tvSoundQualityType2};
                // Highlight the sound quality option that is now selected
                for (int index = 0; index < 3; index++) {
                    int color;
                    TextView textView = views[index];
                    Resources resources = gamePeaceFragment.getResources();
                    // Example: for selected "1", tvSoundQualityType1 gets colorPrimary and the
                    // other two get colorBlack. A code outside "0" to "2" leaves all three black.
                    // A null selection throws NullPointerException here.
                    if (selected.equals(types[index])) {
                        color = R.color.colorPrimary;
                    } else {
                        color = R.color.colorBlack;
                    }
                    textView.setTextColor(resources.getColor(color, null));
                }
                // The labels are recoloured whether or not the step succeeded. ok only chooses the
                // message.
                if (ok) {
                    ((GamePeaceFragment) actionHolder.target).showInfo("设置成功");
                } else {
                    ((GamePeaceFragment) actionHolder.target).showWarning("设置失败");
                }
                ((BottomSheetDialog) actionHolder.dialog).dismiss();
                return;
            }
            case 11: {
                // The outer ProgressTask's arg is the sheet. Its target is a SheetState whose
                // SheetOptions hold a second ProgressTask, and that task's target is the
                // PubgFragment.
                ProgressTask progressTask = (ProgressTask) target;
                ((BottomSheetDialog) progressTask.arg).dismiss();
                if (ok) {
                    // The PubgFragment is found by going through the holder's SheetOptions to the
                    // inner ProgressTask. The outer holder is not the fragment.
                    PubgFragment pubgFragment = (PubgFragment) ((ProgressTask) ((SheetOptions) ((SheetState) progressTask.target).options).runnable).target;
                    pubgFragment.showInfo("配置成功，启动游戏即可");
                } else {
                    PubgFragment pubgFragment = (PubgFragment) ((ProgressTask) ((SheetOptions) ((SheetState) progressTask.target).options).runnable).target;
                    pubgFragment.showWarning("配置失败");
                }
                return;
            }
            case 12: {
                PresetApplyTask presetApplyTask = (PresetApplyTask) target;
                // The loading sheet is cancelled, which also dismisses it.
                presetApplyTask.dialog.cancel();
                // Unlike the other kinds, the fragment is read directly from the task as a
                // BaseSheetFragment, with no cast chain.
                BaseSheetFragment fragment = presetApplyTask.fragment;
                if (ok) {
                    fragment.showInfo("配置成功");
                    return;
                }
                // The failure text appends ConfigWriter.supportCode after the request to contact
                // support.
                String message = "配置失败，请联系客服处理：".concat(ConfigWriter.supportCode);
                fragment.showWarning(message);
                return;
            }
            default: {
                // Reached for any kind below 0 or above 12. target must be an ActionHolder whose
                // target is a LoadingClickListener that supplies the context and the callback.
                ActionHolder actionHolder = (ActionHolder) target;
                ((BottomSheetDialog) actionHolder.dialog).dismiss();
                if (ok) {
                    ConfigWriter.showMessage(((LoadingClickListener) actionHolder.target).context, 0, "修复成功");
                } else {
                    ConfigWriter.showMessage(((LoadingClickListener) actionHolder.target).context, 2, "修复失败");
                }
                // The callback is optional: when it is null only the message is shown. Otherwise
                // success passes it to ViewFinder.attach and failure calls onCancel.
                StateCallback stateCallback = ((LoadingClickListener) actionHolder.target).callback;
                if (stateCallback != null) {
                    if (ok) {
                        ViewFinder.attach(stateCallback);
                        return;
                    } else {
                        stateCallback.onCancel();
                        return;
                    }
                }
                return;
            }
        }
    }
}
