/*
 * Handles every event of one open value sheet. A click carrying an Integer tag only moves the
 * brightness bar; any other click closes the sheet, and only cv_start goes on to store the choice
 * in options.values and start the write thread with a new loading sheet. Typing parses a whole
 * number into the seek bar, whose change in turn updates the shown number, so the text field, bar
 * and label stay in step.
 */
package app.base;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RadioButton;
import android.widget.SeekBar;

import androidx.appcompat.widget.DialogTask;

import bom.game.tools.R;
import bom.game.tools.databinding.SheetBrightnessImprovementBinding;
import bom.game.tools.databinding.SheetTaFpsBinding;
import bom.game.tools.databinding.SheetWideAngleBinding;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import binding.BindingBase;

import app.peace.task.ProgressTask;

/**
 * An open value sheet: the SheetOptions that built it, its binding and the sheet dialog. The
 * sheet's buttons, seek bar and typed value report here. Start puts the chosen value into
 * options.values and writes it on a worker thread: DialogTask id 8 for kinds 0 and 1,
 * ProgressTask step 6 for kind 4.
 */
public final class SheetState implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, TextWatcher {

    /**
     * Gives the kind, the shared values map and the task that read them.
     */
    public final SheetOptions options;
    public final BindingBase binding;
    /**
     * The value sheet itself, not the loading sheet shown during the write.
     */
    public final BottomSheetDialog dialog;

    public SheetState(SheetOptions options, BindingBase binding, BottomSheetDialog dialog) {
        this.options = options;
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // 亮度预设：tag 即进度
        if (view.getTag() instanceof Integer) {
            ((SheetBrightnessImprovementBinding) binding).sbWideAngle.setProgress((Integer) view.getTag());
            // Presets return before dismiss, so the sheet stays open for more changes.
            return;
        }
        dialog.dismiss();
        if (view.getId() != R.id.cv_start) {
            // Cancel, or any other untagged view, closes the sheet and leaves values as read.
            return;
        }
        switch (options.kind) {
            case 0: {
                // ScreenLightness is the progress divided by 100: 170 gives 1.7.
                int progress = ((SheetBrightnessImprovementBinding) binding).sbWideAngle.getProgress();
                options.values.put("ScreenLightness", progress / 100.0F);
                BottomSheetDialog loader = ((ConfigRunnable) options.runnable).fragment.showLoadingDialog();
                // DialogTask 8 gets this state, so it can reach options.values and the loading
                // sheet to close.
                new Thread(new DialogTask(8, this, loader)).start();
                break;
            }
            case 1: {
                SheetTaFpsBinding b = (SheetTaFpsBinding) binding;
                RadioButton[] buttons = {b.rbFps2, b.rbFps3, b.rbFps4, b.rbFps5, b.rbFps6, b.rbFps7};
                for (int i = 0; i < buttons.length; i++) {
                    if (buttons[i].isChecked()) {
                        // With no button checked the value read from the file stays; if several
                        // were checked, the last one wins.
                        options.values.put("FpsLevel_TA", i + 2);
                    }
                }
                BottomSheetDialog loader = ((ConfigRunnable) options.runnable).fragment.showLoadingDialog();
                new Thread(new DialogTask(8, this, loader)).start();
                break;
            }
            default: {
                // Step 6 reads the seek bar itself.
                BaseSheetFragment fragment = (BaseSheetFragment) ((ProgressTask) options.runnable).target;
                new Thread(new ProgressTask(6, this, fragment.showLoadingDialog())).start();
                break;
            }
        }
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only kinds 0 and 4 attach this listener; any kind other than 0 is taken as the
        // wide-angle sheet.
        if (options.kind == 0) {
            ((SheetBrightnessImprovementBinding) binding).tvWideAngle.setText(String.valueOf(progress));
        } else {
            ((SheetWideAngleBinding) binding).tvWideAngle.setText(String.valueOf(progress));
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // A whole number typed in ed_value is what the bar takes; other text changes nothing.
        SeekBar bar = options.kind == 0 ? ((SheetBrightnessImprovementBinding) binding).sbWideAngle
                : ((SheetWideAngleBinding) binding).sbWideAngle;
        try {
            // SeekBar clamps to its range: typing 5 on the brightness sheet gives progress 10,
            // while ed_value still shows 5.
            bar.setProgress(Integer.parseInt(editable.toString().trim()));
        } catch (NumberFormatException e) {
            // Empty text or text such as 1.5 is ignored and the bar keeps its progress.
            return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
