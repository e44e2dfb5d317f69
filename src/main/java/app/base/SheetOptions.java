/*
 * Turns the result of a background read into the next UI step on the main thread. run first closes
 * the loading sheet held by the task in runnable, shows a warning when result is false, and
 * otherwise builds a value sheet through open, seeds its controls from values and wires them to a
 * SheetState. That SheetState later puts the user's choice back into the same values map and
 * starts the write, so values is shared between the read, this sheet and the write.
 */
package app.base;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import bom.game.tools.R;
import bom.game.tools.databinding.SheetBrightnessImprovementBinding;
import bom.game.tools.databinding.SheetTaFpsBinding;
import bom.game.tools.databinding.SheetWideAngleBinding;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.Map;

import app.peace.task.ProgressTask;
import app.peace.task.WideAngleClickListener;
import app.ui.handlers.SensitivityApplyTask;
import binding.BindingBase;
import config.ConfigWriter;

/**
 * Posted to the UI thread once values were read from (or, for kind 2, written to) Active.sav.
 * kind 0 opens the brightness sheet and 1 the TA FPS sheet for a ConfigRunnable; 2 reports the
 * gyro flags of a SensitivityApplyTask; 4 opens the wide angle sheet for ProgressTask step 7.
 */
public final class SheetOptions implements Runnable {

    /**
     * The concrete type depends on kind (ConfigRunnable for 0 and 1, SensitivityApplyTask for 2,
     * ProgressTask for any other), and run casts it without a check, so kind and runnable must
     * match.
     */
    public final Runnable runnable;
    /**
     * False means the read or write failed; no sheet is opened then.
     */
    public final boolean result;
    /**
     * Property names to values; SheetState writes the chosen value back into this same map before
     * starting the write.
     */
    public final Map values;
    public final int kind;

    public SheetOptions(Runnable runnable, boolean result, Map values, int kind) {
        this.runnable = runnable;
        this.result = result;
        this.values = values;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                ConfigRunnable task = (ConfigRunnable) runnable;
                // The loading sheet is closed before result is checked, so the failure path closes
                // it too.
                task.dialog.dismiss();
                if (!result) {
                    task.fragment.showWarning("数据异常");
                    return;
                }
                SheetBrightnessImprovementBinding b = SheetBrightnessImprovementBinding.inflate(task.fragment.getLayoutInflater());
                SheetState state = open(task.fragment, b, b.cvStart, b.cvCancel);
                // Progress is ScreenLightness times 100, from 10 to 2000.
                b.sbWideAngle.setMin(10);
                b.sbWideAngle.setMax(2000);
                // The listener is attached before setProgress, so the initial progress also
                // reaches SheetState.onProgressChanged and fills tvWideAngle.
                b.sbWideAngle.setOnSeekBarChangeListener(state);
                b.sbWideAngle.setProgress(BaseSheetFragment.scaleValue(task.fragment, values.get("ScreenLightness")));
                // Typed text goes to SheetState.afterTextChanged, which parses it and moves the
                // bar.
                b.edValue.addTextChangedListener(state);
                b.tvAd1.setOnClickListener(new BrightnessStepListener(b, 0));
                b.tvRe1.setOnClickListener(new BrightnessStepListener(b, 1));
                b.tvad10.setOnClickListener(new BrightnessStepListener(b, 2));
                b.tvRe10.setOnClickListener(new BrightnessStepListener(b, 3));
                TextView[] sizes = {b.tvSize170, b.tvSize200, b.tvSize300, b.tvSize400, b.tvSize666, b.tvSize1888};
                // Paired with sizes by index, so both arrays must keep the same length and order.
                int[] progress = {170, 200, 300, 400, 666, 1888};
                for (int i = 0; i < sizes.length; i++) {
                    // SheetState.onClick tells a preset from start or cancel by this Integer tag:
                    // tvSize170 sets progress 170, which start turns into ScreenLightness 1.7.
                    sizes[i].setTag(progress[i]);
                    sizes[i].setOnClickListener(state);
                }
                break;
            }
            case 1: {
                ConfigRunnable task = (ConfigRunnable) runnable;
                task.dialog.dismiss();
                if (!result) {
                    task.fragment.showWarning("数据异常");
                    return;
                }
                SheetTaFpsBinding b = SheetTaFpsBinding.inflate(task.fragment.getLayoutInflater());
                // The returned state is not needed here: the radio buttons have no listener, and
                // start reads which one is checked.
                open(task.fragment, b, b.cvStart, b.cvCancel);
                // rb_fps_N stands for FpsLevel_TA N.
                RadioButton[] buttons = {b.rbFps2, b.rbFps3, b.rbFps4, b.rbFps5, b.rbFps6, b.rbFps7};
                for (int i = 0; i < buttons.length; i++) {
                    // FpsLevel_TA must be a Number; a value of 4 checks rbFps4 (i 2), and a value
                    // outside 2 to 7 leaves every button unchecked.
                    buttons[i].setChecked(((Number) values.get("FpsLevel_TA")).intValue() == i + 2);
                }
                break;
            }
            // Kind 2 opens no sheet: only a failure is reported, and success passes silently.
            case 2: {
                SensitivityApplyTask task = (SensitivityApplyTask) runnable;
                task.dialog.dismiss();
                if (!result) {
                    ConfigWriter.showMessage(task.activity, 1, "数据适配异常");
                }
                break;
            }
            // task.target is the fragment and task.arg the loading sheet of ProgressTask step 7.
            default: {
                ProgressTask task = (ProgressTask) runnable;
                BaseSheetFragment fragment = (BaseSheetFragment) task.target;
                ((BottomSheetDialog) task.arg).dismiss();
                if (!result) {
                    fragment.showWarning("数据异常");
                    return;
                }
                SheetWideAngleBinding b = SheetWideAngleBinding.inflate(fragment.getLayoutInflater());
                SheetState state = open(fragment, b, b.cvStart, b.cvCancel);
                b.sbWideAngle.setMin(80);
                b.sbWideAngle.setMax(150);
                b.sbWideAngle.setOnSeekBarChangeListener(state);
                // TpViewValue is used as the progress without scaling; set after the listener so
                // tvWideAngle shows it at once.
                b.sbWideAngle.setProgress(((Number) values.get("TpViewValue")).intValue());
                b.edValue.addTextChangedListener(state);
                b.tvAd1.setOnClickListener(new WideAngleClickListener(b, WideAngleClickListener.ACTION_PLUS_1));
                b.tvRe1.setOnClickListener(new WideAngleClickListener(b, WideAngleClickListener.ACTION_REDUCE_1));
                b.tvad10.setOnClickListener(new WideAngleClickListener(b, WideAngleClickListener.ACTION_PLUS_10));
                b.tvRe10.setOnClickListener(new WideAngleClickListener(b, WideAngleClickListener.ACTION_REDUCE_10));
                break;
            }
        }
    }

    // Shows binding in a bottom sheet whose start and cancel report to the returned state.
    private SheetState open(BaseSheetFragment fragment, BindingBase binding, View start, View cancel) {
        // A new sheet each time; requireContext throws if the fragment is no longer attached.
        BottomSheetDialog sheet = new BottomSheetDialog(fragment.requireContext(), R.style.SheetDialogTheme);
        sheet.setContentView(binding.getRoot());
        // The state keeps this SheetOptions so start can reach kind, values and runnable.
        SheetState state = new SheetState(this, binding, sheet);
        start.setOnClickListener(state);
        cancel.setOnClickListener(state);
        sheet.show();
        return state;
    }
}
