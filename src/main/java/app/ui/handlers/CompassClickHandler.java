/*
 * Reacts to taps on the compass screen, with the constructor's type choosing the action: 0 closes
 * the activity, 1 and 2 toggle the controller and lamp flags, 3 opens the compass selection
 * screen, and any other value builds and shows a colour-picker dialog. The toggles read and write
 * the activity's own fields, preferences editor and binding, so the activity must have set these
 * up before a click arrives. The sCompass switch, read at click time, decides whether a toggle
 * reaches the running service by broadcast or only the stored preference. The colour dialog is
 * assembled in steps on one CompassPanel: seed slot 0, configure the picker, attach lightness and
 * alpha sliders to its layout, then show it.
 */
package app.ui.handlers;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import picker.WheelRenderer;
import androidx.appcompat.view.menu.ActionTask;

import config.ConfigWriter;

import bom.game.tools.R;
import bom.game.tools.ui.activity.CompassActivity;
import bom.game.tools.ui.activity.SelectCompassActivity;

import ui.compass.CompassPanel;
import slider.AlphaSlider;
import slider.LightnessSlider;

/**
 * 翻灯界面元件监听器
 */
public final class CompassClickHandler implements View.OnClickListener {
    /**
     * Host screen whose fields and methods every branch uses, held for the listener's lifetime.
     */
    public final CompassActivity activity;
    /**
     * Fixed at construction; values outside 0 to 3 all fall to the colour dialog.
     */
    public final int type;

    public CompassClickHandler(CompassActivity activity,int type) {
        this.type=type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (type){
            case 0:{
                activity.finish();
                break;
            }

            case 1:{
                // The flag flips before the branch below, so both the broadcast and the stored
                // value carry the new state.
                activity.controllerEnabled = !activity.controllerEnabled;
                // While the compass switch is on, the running service is told by broadcast and the
                // stored "controller" value is left unchanged. Otherwise only the stored value
                // changes.
                if (activity.binding.sCompass.isChecked()) {
                    if (activity.controllerEnabled)
                        activity.sendBroadcast(new Intent("bom.game.tools.service.CompassService.action_open_compass_set"));
                    else activity.sendBroadcast(new Intent("bom.game.tools.service.CompassService.action_close_compass_set"));
                } else activity.editor.putBoolean("controller", activity.controllerEnabled).apply();
                // The icon tint follows the new flag in both branches.
                activity.tintIcon(activity.binding.ivSet, activity.controllerEnabled);
                break;
            }

            case 2:{
                activity.lampEnabled = !activity.lampEnabled;
                // Same rule for the lamp and the stored "lamp" value.
                if (activity.binding.sCompass.isChecked()) {
                    if (activity.lampEnabled)
                        activity.sendBroadcast(new Intent("bom.game.tools.service.CompassService.action_activity_compass_open_lamp"));
                    else activity.sendBroadcast(new Intent("bom.game.tools.service.CompassService.action_activity_compass_close_lamp"));
                } else activity.editor.putBoolean("lamp", activity.lampEnabled).apply();
                activity.tintIcon(activity.binding.ivLamp, activity.lampEnabled);
                break;
            }

            case 3:{
                // Starts the selection screen without finishing this one.
                activity.startActivity(new Intent(activity, SelectCompassActivity.class));
                break;
            }

            default:{
                CompassPanel colorDialog = new CompassPanel(activity);
                // The picker starts from the crosshair's current colour.
                colorDialog.slots[0] = activity.prefs.getInt("color", activity.getResources().getColor(R.color.colorPrimary, null));
                AlertDialog.Builder builder = colorDialog.dialog;
                builder.setTitle("选择准星颜色");
                WheelRenderer renderer = ConfigWriter.createRenderer(1);
                colorDialog.picker.setRenderer(renderer);
                colorDialog.picker.setDensity(12);
                // The positive button's listener receives this ActionTask together with the panel.
                ActionTask action = new ActionTask(24, this);
                builder.setPositiveButton("确定", new SettingsDialogClickListener(1,colorDialog,action));
                builder.setNegativeButton("取消", new DialogCancelListener(1,this));
                // The sliders below are built with the builder's themed context rather than the
                // activity itself.
                final Context context = builder.getContext();

                // half the number of leading non-null colors
                int preselect = 0;
                // Scans from slot 0 and stops at the first null, leaving (i + 1) / 2 for the last
                // non-null index i. Example: slots 0 to 2 filled and slot 3 null gives i = 2 and
                // preselect 1. With only slot 0 filled it gives 0.
                for (int i = 0; i < colorDialog.slots.length; i++) {
                    if (colorDialog.slots[i] != null) {
                        preselect = (i + 1) / 2;
                    } else {
                        break;
                    }
                }

                // The picker gets a reference to the panel's slots array, so both see the same
                // entries.
                colorDialog.picker.initialColors = colorDialog.slots;
                colorDialog.picker.colorSelection = preselect;
                // Since i stays below the array length, (i + 1) / 2 always indexes inside it, and
                // slot 0 was assigned above, so the array is never empty here.
                Integer preselectColor = colorDialog.slots[preselect];
                // A null entry falls back to opaque white.
                colorDialog.picker.setInitialColor(preselectColor == null ? Color.WHITE : preselectColor, true);
                colorDialog.picker.setShowBorder(true);

                // Both sliders use the default slider height resource, converted to pixels by
                // CompassPanel.dimenPx.
                int height = CompassPanel.dimenPx(context, R.dimen.default_slider_height);
                LinearLayout.LayoutParams sliderParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
                colorDialog.lightnessSlider = new LightnessSlider(context);
                colorDialog.lightnessSlider.setLayoutParams(sliderParams);
                // Each slider is added to the panel's layout and then registered with the picker.
                colorDialog.layout.addView(colorDialog.lightnessSlider);
                colorDialog.picker.setLightnessSlider(colorDialog.lightnessSlider);
                // Update LightnessSlider to current selection
                Integer selection = 0;
                // Repeats the scan above over the same array to pick the slot that seeds the
                // lightness slider.
                for (int i = 0; i < colorDialog.slots.length; i++) {
                    if (colorDialog.slots[i] != null) {
                        selection = (i + 1) / 2;
                    } else {
                        break;
                    }
                }

                // As with the picker, a null slot seeds the slider with white.
                colorDialog.lightnessSlider.setColor(colorDialog.slots[selection] == null ? Color.WHITE : colorDialog.slots[selection]);
                colorDialog.lightnessSlider.setShowBorder(true);


                height = CompassPanel.dimenPx(context, R.dimen.default_slider_height);
                sliderParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);

                // addView appends, so the alpha slider sits after the lightness slider in the
                // layout.
                colorDialog.alphaSlider = new AlphaSlider(context);
                colorDialog.alphaSlider.setLayoutParams(sliderParams);
                colorDialog.layout.addView(colorDialog.alphaSlider);
                colorDialog.picker.setAlphaSlider(colorDialog.alphaSlider);


                // Update AlphaSlider to current selection
                selection = 0;
                // Same scan again, this time for the alpha slider's starting colour.
                for (int i = 0; i < colorDialog.slots.length; i++) {
                    if (colorDialog.slots[i] != null) {
                        selection = (i + 1) / 2;
                    } else {
                        break;
                    }
                }


                colorDialog.alphaSlider.setColor(colorDialog.slots[selection] == null ? Color.WHITE : colorDialog.slots[selection]);
                colorDialog.alphaSlider.setShowBorder(true);

                // The dialog is created and shown only after both sliders are attached.
                builder.create().show();
            }

        }
    }

}
