/*
 * Handles taps in three dialogs, chosen by kind. Kind 0 is the action picker that
 * BasicSettingsClickListener opens on its kind 0 branch. Kind 1 takes the colour chosen in a
 * CompassPanel's picker, shows it, saves it and may broadcast it. Kind 2 is the group picker from
 * BasicSettingsClickListener's default branch: it builds a list of SettingItem presets for the
 * chosen group and hands it to a background ActionHolder behind a progress dialog. Each kind casts
 * the fields its constructor filled, so the constructor used must match the kind, or onClick
 * throws ClassCastException or NullPointerException. Kinds 0 and 2 end by dismissing the dialog
 * held in BasicSettingsClickListener.dialog, so that listener must have stored the dialog first.
 */
package app.ui.handlers;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.view.menu.ActionTask;
import androidx.appcompat.widget.DialogTask;

import config.ConfigWriter;

import bom.game.tools.service.CompassService;
import bom.game.tools.ui.activity.BasicSettingsActivity;
import bom.game.tools.ui.activity.CompassActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

import action.ActionHolder;
import model.SettingItem;
import picker.ColorPicker;
import ui.compass.CompassPanel;

/** {@link android.content.DialogInterface.OnClickListener} for the action
 *  picker shown by {@link BasicSettingsClickListener}.
 *
 * <ul>
 *     <li>kind=0: item 0 applies the loaded basic settings, then the picker is dismissed</li>
 *     <li>kind=1: the colour picker's OK button (CompassClickHandler)</li>
 *     <li>kind=2: the basic-settings group picker: loads the chosen group's settings</li>
 * </ul>
 */
public final class SettingsDialogClickListener implements DialogInterface.OnClickListener {

    /** Branch selector: 0 -> BasicSettingsActivity action picker. */
    public final int kind;

    /** Outer click listener - cast per kind. */
    public final View.OnClickListener listener;

    /**
     * Only the three-argument constructor sets target and extra; after the two-argument
     * constructor both stay null.
     */
    public final Object target;
    public final Object extra;

    /**
     * Used for kind 0. The listener must be a BasicSettingsClickListener, because onClick casts it
     * without a check.
     */
    public SettingsDialogClickListener(int kind, View.OnClickListener listener) {
        this.kind = kind;
        this.listener = listener;
        this.target = null;
        this.extra = null;
    }

    /**
     * For kind 2, pass a BasicSettingsClickListener and the String[] of option names. For kind
     * 1, pass a CompassPanel and an ActionTask.
     */
    public SettingsDialogClickListener(int kind, Object target, Object extra) {
        // The View listener stays null here, so kind 0 must not be built with this constructor, or
        // the cast in onClick fails on null.
        this.kind = kind;
        this.listener = null;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any kind other than 0, 1 or 2 reaches the default branch and changes nothing.
        switch (kind) {
            case 0:
                // outer.activity is the screen that owns the adapter checked below. outer.dialog
                // is the picker that this click must close.
                BasicSettingsClickListener outer = (BasicSettingsClickListener) listener;
                BasicSettingsActivity host = outer.activity;
                switch (which) {
                    case 0:
                        // With no group loaded, no task starts, but the picker is still
                        // dismissed.
                        if (host.adapter == null) {
                            ConfigWriter.showMessage(host, 2, "未选择灵敏度");
                            outer.dialog.dismiss();
                            return;
                        }
                        // The loading sheet is shown on the UI thread before the worker starts, so
                        // it is visible for the whole apply.
                        BottomSheetDialog loadingDialog = host.showLoadingSheet();
                        // The task carries the BasicSettingsActivity as its owner and the loading
                        // sheet as its extra. That is the pair ConfigResultRunnable kind 0 casts
                        // back before it dismisses the sheet and reports the count.
                        new Thread(new DialogTask(7, host, loadingDialog)).start();
                        // The picker is dismissed only after the worker has started. The loading
                        // sheet then stays as the only visible dialog.
                        outer.dialog.dismiss();
                        return;
                    // Picker items 1 and 2 only close the picker here. They start no task and show
                    // no message.
                    default:
                        outer.dialog.dismiss();
                        return;
                }
            // Kind 1 is the colour picker's OK button (CompassClickHandler).
            case 1:
                // target must be a CompassPanel and extra an ActionTask. The ActionTask's owner
                // must in turn be a CompassClickHandler.
                ColorPicker picker = ((CompassPanel) this.target).picker;
                ActionTask task = (ActionTask) this.extra;
                int color = picker.getSelectedColor();
                picker.getAllColors();
                CompassClickHandler clickHandler = (CompassClickHandler) task.owner;
                // The swatch takes the colour at once, whether or not the compass switch is on.
                clickHandler.activity.binding.cvColor.setCardBackgroundColor(color);
                // apply() writes the preference under the key "color" without blocking this click
                // handler.
                clickHandler.activity.editor.putInt("color", color).apply();
                CompassActivity compassActivity = clickHandler.activity;
                // The broadcast is sent only while the compass switch is checked. When it is off,
                // the new colour is kept only in the swatch and the saved preference.
                if (compassActivity.binding.sCompass.isChecked()) {
                    // The receiver finds the new colour in the int extra "color".
                    Intent intent = new Intent("bom.game.tools.service.CompassService.action_compass_color");
                    intent.putExtra("color", color);
                    compassActivity.sendBroadcast(intent);
                    // The break leaves the outer switch and the method ends, just as the return
                    // below does.
                    break;
                }
                return;
            case 2:
                // target is the BasicSettingsClickListener that opened the picker. extra is the
                // same label array it passed to setItems, so which indexes both.
                BasicSettingsClickListener settingsListener = (BasicSettingsClickListener) this.target;
                String[] items = (String[]) this.extra;
                BasicSettingsActivity activity = settingsListener.activity;
                activity.getClass();
                // The list starts empty for every click, so each group's presets never mix with
                // those of an earlier pick.
                ArrayList<SettingItem> settingList = new ArrayList<>();
                SettingItem item;
                // Each option index selects its own preset of game settings
                switch (which) {
                    // In these presets the third SettingItem argument follows one pattern. Entries
                    // of type 0 take a boolean default. Entries of type 1 get a min and max.
                    // Entries of type 2 get labels and values arrays of equal length, and their
                    // default is one of the values entries.
                    case 0:
                        settingList.add(new SettingItem("\u8f85\u52a9\u7784\u51c6", "AimAssist", 0, true));
                        settingList.add(new SettingItem("\u5feb\u6377\u51c6\u955c\u5207\u6362", "QuasiMirrorSwitch", 0, false));
                        settingList.add(new SettingItem("\u5feb\u6377\u6295\u63b7", "QuickThrowSwitch", 0, false));
                        settingList.add(new SettingItem("\u4e07\u80fd\u6807\u70b9\u952e", "UniversalSignSwitch", 0, false));
                        settingList.add(new SettingItem("\u63a2\u5934\u5c04\u51fb\u529f\u80fd", "LeftRightShoot", 0, false));
                        settingList.add(new SettingItem("\u63a2\u5934\u81ea\u52a8\u5f00\u955c", "LRShootSniperSwitch", 0, false));
                        settingList.add(new SettingItem("\u63a2\u5934\u6309\u94ae\u8f6c\u52a8\u89c6\u89d2\u529f\u80fd", "RotateViewWithPeekSwitch", 0, true));
                        settingList.add(new SettingItem("\u5f00\u955c\u6309\u94ae\u8f6c\u52a8\u89c6\u89d2\u529f\u80fd", "RotateViewWithSniperSwitch", 0, true));
                        // The numeric range is 0 to 100 inclusive, and the default of 0 sits at
                        // its lower end.
                        item = new SettingItem("\u51b2\u523a\u7075\u654f\u5ea6", "JoystickSprintParam", 1, 0);
                        item.max = 100;
                        item.min = 0;
                        settingList.add(item);
                        // labels[i] is shown for values[i]. Here the first label maps to value 1,
                        // and 1 is also the default.
                        item = new SettingItem("\u6362\u5f39\u6253\u65ad", "InterruptReloadTypeGen2", 2, 1);
                        item.labels = new String[]{"\u5173", "\u5f00\u706b\u6253\u65ad", "\u6362\u5f39\u6253\u65ad", "\u6df7\u5408\u6253\u65ad"};
                        item.values = new Object[]{1, 2, 3, 4};
                        settingList.add(item);
                        item = new SettingItem("\u9640\u87ba\u4eea", "Gyroscope", 2, 0);
                        item.labels = new String[]{"\u5173", "\u603b\u662f\u5f00\u542f", "\u5f00\u955c\u5f00\u542f"};
                        item.values = new Object[]{0, 1, 2};
                        settingList.add(item);
                        break;
                    case 1:
                        // This group repeats some keys from group 0, such as AimAssist and
                        // InterruptReloadTypeGen2. Each group builds its own SettingItem objects
                        // for them.
                        item = new SettingItem("\u5f00\u955c\u6a21\u5f0f", "OpenMirrorMode", 2, 1);
                        item.labels = new String[]{"\u70b9\u51fb", "\u957f\u6309", "\u6df7\u5408"};
                        item.values = new Object[]{1, 2, 3};
                        settingList.add(item);
                        settingList.add(new SettingItem("\u5f00\u955c\u6309\u94ae\u8f6c\u52a8\u89c6\u89d2\u529f\u80fd", "RotateViewWithSniperSwitch", 0, true));
                        settingList.add(new SettingItem("\u5feb\u6377\u51c6\u955c\u5207\u6362", "QuasiMirrorSwitch", 0, false));
                        // A choice item can carry Boolean values. This key stores false for the
                        // first label and true for the second.
                        item = new SettingItem("\u500d\u955c\u8c03\u7126\u65b9\u5f0f", "FocalLengthModifySwitch", 2, false);
                        item.labels = new String[]{"\u70b9\u51fb", "\u957f\u6309"};
                        item.values = new Object[]{false, true};
                        settingList.add(item);
                        // The values run in reverse order to the labels: the first label stores 1
                        // and the second stores 0, which is the default.
                        item = new SettingItem("\u4fa7\u9762\u955c\u6309\u94ae\u529f\u80fd", "SideMirrorMode", 2, 0);
                        item.labels = new String[]{"\u70b9\u51fb\u5f00\u955c", "\u70b9\u51fb\u5207\u955c"};
                        item.values = new Object[]{1, 0};
                        settingList.add(item);
                        settingList.add(new SettingItem("\u8f85\u52a9\u7784\u51c6", "AimAssist", 0, true));
                        settingList.add(new SettingItem("\u51c6\u661f\u963b\u5c3c", "MagnetAssist", 0, true));
                        item = new SettingItem("\u5355\u53d1\u72d9\u3001\u5341\u5b57\u5f29\u5f00\u706b\u6a21\u5f0f", "SingleShotWeaponShootMode", 2, 1);
                        item.labels = new String[]{"\u6309\u4e0b\u5f00\u706b", "\u677e\u624b\u5f00\u706b"};
                        item.values = new Object[]{1, 2};
                        settingList.add(item);
                        item = new SettingItem("\u6563\u5f39\u67aa\u5f00\u706b\u6a21\u5f0f", "ShotGunShootMode", 2, 1);
                        item.labels = new String[]{"\u6309\u4e0b\u5f00\u706b", "\u677e\u624b\u5f00\u706b"};
                        item.values = new Object[]{1, 2};
                        settingList.add(item);
                        item = new SettingItem("\u5de6\u624b\u5f00\u706b\u6309\u94ae", "LeftHandFire", 2, 1);
                        item.labels = new String[]{"\u5173", "\u603b\u662f\u5f00\u542f", "\u5f00\u955c\u5f00\u542f"};
                        item.values = new Object[]{0, 1, 2};
                        settingList.add(item);
                        item = new SettingItem("\u6362\u5f39\u6253\u65ad", "InterruptReloadTypeGen2", 2, 1);
                        item.labels = new String[]{"\u5173", "\u5f00\u706b\u6253\u65ad", "\u6362\u5f39\u6253\u65ad", "\u6df7\u5408\u6253\u65ad"};
                        item.values = new Object[]{1, 2, 3, 4};
                        settingList.add(item);
                        settingList.add(new SettingItem("\u67aa\u53e3\u9876\u5899\u63d0\u793a", "WallFeedBack", 0, true));
                        item = new SettingItem("\u9640\u87ba\u4eea", "Gyroscope", 2, 0);
                        item.labels = new String[]{"\u5173", "\u603b\u662f\u5f00\u542f", "\u5f00\u955c\u5f00\u542f"};
                        item.values = new Object[]{0, 1, 2};
                        settingList.add(item);
                        item = new SettingItem("\u9640\u87ba\u4eea\u53cd\u5411", "XaxisInversionSwitch", 2, 0);
                        item.labels = new String[]{"\u5173", "\u5f00"};
                        item.values = new Object[]{0, 1};
                        settingList.add(item);
                        break;
                    case 2:
                        settingList.add(new SettingItem("\u63a2\u5934\u5c04\u51fb\u529f\u80fd", "LeftRightShoot", 0, false));
                        item = new SettingItem("\u63a2\u5934\u6a21\u5f0f", "SidewaysMode", 2, 1);
                        item.labels = new String[]{"\u70b9\u51fb", "\u957f\u6309", "\u6df7\u5408"};
                        item.values = new Object[]{1, 2, 3};
                        settingList.add(item);
                        settingList.add(new SettingItem("\u63a2\u5934\u6309\u94ae\u8f6c\u52a8\u89c6\u89d2\u529f\u80fd", "RotateViewWithPeekSwitch", 0, true));
                        settingList.add(new SettingItem("\u63a2\u5934\u81ea\u52a8\u5f00\u955c", "LRShootSniperSwitch", 0, false));
                        settingList.add(new SettingItem("\u81ea\u52a8\u5f00\u95e8", "AutoOpenDoor", 0, true));
                        // The values are not in label order. Picking the second label stores 3 and
                        // picking the third stores 2.
                        item = new SettingItem("\u6500\u722c\u6a21\u5f0f", "ClimbingMode", 2, 1);
                        item.labels = new String[]{"\u9ed8\u8ba4", "\u72ec\u7acb", "\u6ed1\u52a8"};
                        item.values = new Object[]{1, 3, 2};
                        settingList.add(item);
                        settingList.add(new SettingItem("\u4e07\u80fd\u6807\u70b9\u952e", "UniversalSignSwitch", 0, false));
                        item = new SettingItem("\u51b2\u523a\u7075\u654f\u5ea6", "JoystickSprintParam", 1, 0);
                        item.max = 100;
                        item.min = 0;
                        settingList.add(item);
                        settingList.add(new SettingItem("\u667a\u80fd\u836f\u54c1\u63a8\u8350", "IntelligentDrugs", 0, true));
                        settingList.add(new SettingItem("\u5feb\u6377\u6295\u63b7\u529f\u80fd", "QuickThrowSwitch", 0, false));
                        item = new SettingItem("\u6247\u5f62\u6295\u63b7\u533a\u529f\u80fd", "QuickThrowPressSwitch", 2, true);
                        item.labels = new String[]{"\u5207\u6362", "\u6295\u63b7"};
                        item.values = new Object[]{false, true};
                        settingList.add(item);
                        settingList.add(new SettingItem("\u6295\u63b7\u9884\u7784\u7ebf", "AlwaysDrawTrajectory", 0, true));
                        settingList.add(new SettingItem("\u7b2c\u4e00\u4eba\u79f0\u5207\u6362\u529f\u80fd", "FPViewSwitch", 0, false));
                        settingList.add(new SettingItem("\u7b2c\u4e00\u4eba\u79f0\u52a8\u6001\u6301\u67aa", "DynamicHoldGun", 0, true));
                        // The range is 80 to 103 with default 90. The next item uses 80 to 90 with
                        // default 80.
                        item = new SettingItem("\u7b2c\u4e00\u4eba\u79f0\u955c\u5934\u89c6\u91ce", "FpViewValue", 1, 90);
                        item.max = 103;
                        item.min = 80;
                        settingList.add(item);
                        item = new SettingItem("\u7b2c\u4e09\u4eba\u79f0\u955c\u5934\u89c6\u91ce", "TpViewValue", 1, 80);
                        item.max = 90;
                        item.min = 80;
                        settingList.add(item);
                        break;
                    case 3:
                        settingList.add(new SettingItem("\u8868\u60c5\u64ad\u653e\u529f\u80fd", "ActorAnimationSwitch", 0, true));
                        settingList.add(new SettingItem("\u63a5\u6536\u961f\u53cb\u8868\u60c5\u5305", "bReceive3DExpression", 0, true));
                        settingList.add(new SettingItem("\u5f85\u673a\u52a8\u753b", "UseStandbyAnim", 0, true));
                        settingList.add(new SettingItem("\u64ad\u653e\u67aa\u68b0\u884c\u4f34\u8bed\u97f3", "PlayFirearmsSwitch", 0, true));
                        settingList.add(new SettingItem("\u63a5\u6536\u961f\u53cb\u67aa\u68b0\u884c\u4f34\u8bed\u8a00", "ReceiveFirearmsSwitch", 0, true));
                        settingList.add(new SettingItem("\u663e\u793a\u6b63\u5728\u89c2\u6218\u7684\u5149\u5b50\u9e21\u5f62\u8c61", "EnableShowOtherOBTransform", 0, false));
                        break;
                    case 4:
                        // The keys in this group carry the _TA suffix, except
                        // DeathMatchClimbingMode. They are separate keys from the ones above that
                        // share the same labels.
                        settingList.add(new SettingItem("\u8f85\u52a9\u7784\u51c6", "AimAssist_TA", 0, true));
                        settingList.add(new SettingItem("\u51c6\u661f\u963b\u5c3c", "MagnetAssist_TA", 0, true));
                        item = new SettingItem("\u5f00\u955c\u6a21\u5f0f", "OpenMirrorMode_TA", 2, 0);
                        item.labels = new String[]{"\u70b9\u51fb", "\u957f\u6309", "\u6df7\u5408"};
                        item.values = new Object[]{0, 2, 3};
                        settingList.add(item);
                        settingList.add(new SettingItem("\u4e00\u952e\u5f00\u955c\u5f00\u706b", "OneKeyScoreFire_TA", 0, false));
                        item = new SettingItem("\u6ed1\u94f2", "ShovelSwitchType_TA", 2, 1);
                        item.labels = new String[]{"\u70b9\u51fb", "\u957f\u6309", "\u5173\u95ed"};
                        item.values = new Object[]{1, 2, 0};
                        settingList.add(item);
                        settingList.add(new SettingItem("\u8e72\u4e0b\u662f\u5426\u53ef\u4ee5\u6ed1\u94f2", "CrouchShovel_TA", 0, true));
                        settingList.add(new SettingItem("\u63a2\u5934\u5c04\u51fb\u529f\u80fd", "LeftRightShoot_TA", 0, false));
                        settingList.add(new SettingItem("\u63a2\u5934\u81ea\u52a8\u5f00\u955c", "LRShootSniperSwitch_TA", 0, false));
                        item = new SettingItem("\u63a2\u5934\u6a21\u5f0f", "SidewaysMode_TA", 2, 0);
                        item.labels = new String[]{"\u70b9\u51fb", "\u957f\u6309", "\u6df7\u5408"};
                        item.values = new Object[]{0, 2, 3};
                        settingList.add(item);
                        item = new SettingItem("\u9640\u87ba\u4eea", "Gyroscope_TA", 2, 0);
                        item.labels = new String[]{"\u5173", "\u603b\u662f\u5f00\u542f", "\u5f00\u955c\u5f00\u542f"};
                        item.values = new Object[]{0, 1, 2};
                        settingList.add(item);
                        // Same labels as ClimbingMode in group 2, but the first label stores 0
                        // here instead of 1.
                        item = new SettingItem("\u6500\u722c\u6a21\u5f0f", "DeathMatchClimbingMode", 2, 0);
                        item.labels = new String[]{"\u9ed8\u8ba4", "\u72ec\u7acb", "\u6ed1\u52a8"};
                        item.values = new Object[]{0, 3, 2};
                        settingList.add(item);
                        break;
                    // The picker offers five labels, so which is 0 to 4. Any other index would
                    // leave the list empty and still start the load below.
                    default:
                        break;
                }

                // The progress dialog cannot be cancelled, and this listener never dismisses it.
                // It is handed to the ActionHolder together with the list.
                ProgressDialog progress = new ProgressDialog(activity);
                progress.setMessage("\u52a0\u8f7d\u539f\u6570\u636e\u4e2d...");
                progress.setIndeterminate(false);
                progress.setCancelable(false);
                progress.show();
                // The worker gets the activity, the preset list and the progress dialog. The list
                // is never touched here again after the thread starts.
                ActionHolder holder = new ActionHolder(activity, settingList, progress, 3);
                Thread thread = new Thread(holder);
                thread.start();
                // The label is updated right after the thread starts, without waiting for the load
                // to finish. items[which] is the text the user picked.
                settingsListener.activity.binding.tvThisBasicSettings.setText("\u5f53\u524d\uff1a" + items[which]);
                // The group picker closes last, leaving only the progress dialog on screen.
                settingsListener.dialog.dismiss();
                break;
            // Other kinds ignore the click.
            default: return;
        }
    }
}
