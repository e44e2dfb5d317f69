/*
 * Builds the content of a color-picker dialog. The layout is a vertical, horizontally centred
 * LinearLayout, padded with sizes taken from dimension resources. The picker is stretched to take
 * the layout's height, and the layout becomes the view of an AlertDialog builder that the caller
 * still has to create and show. The slider fields start out null.
 */
package ui.compass;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import bom.game.tools.R;
import bom.game.tools.ui.activity.CompassActivity;

import picker.ColorPicker;
import slider.AlphaSlider;
import slider.LightnessSlider;

/**
 * 罗盘面板
 */
public final class CompassPanel {
    public final LinearLayout layout;
    public final AlertDialog.Builder dialog;
    public final ColorPicker picker;

    public LightnessSlider lightnessSlider;
    public AlphaSlider alphaSlider;

    /**
     * Uses boxed Integer so that each of the five entries can be null, and all of them start that
     * way.
     */
    public final Integer[] slots = new Integer[]{null, null, null, null, null};

    public CompassPanel(CompassActivity activity) {
        int margin = dimenPx(activity, R.dimen.default_slider_margin);
        int marginTop = dimenPx(activity, R.dimen.default_margin_top);
        // Theme id 0 makes the builder take the default alert dialog theme from the activity.
        dialog = new AlertDialog.Builder(activity, 0);
        layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL); // 子视图居中
        layout.setPadding(margin, marginTop, margin, 0);

        // A height of 0 with weight 1 lets the picker fill all the vertical space the layout has
        // left.
        LinearLayout.LayoutParams pickerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        pickerParams.weight = 1;
        picker = new ColorPicker(activity);
        layout.addView(picker, pickerParams);
        dialog.setView(layout);
    }

    /**
     * Converts a dimension resource to whole pixels by adding 0.5 before the int cast truncates.
     * For example, 12.6px becomes 13 and 12.4px becomes 12.
     */
    public static int dimenPx(Context context, int id) {
        return (int) (context.getResources().getDimension(id) + 0.5f);
    }
}
