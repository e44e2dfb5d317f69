/*
 * Nudges the sbWideAngle progress by a fixed step on each click. The step code picks +1, -1, +10
 * or -10, and the result is kept between 10 and 2000.
 */
package app.base;

import android.view.View;

import bom.game.tools.databinding.SheetBrightnessImprovementBinding;

public final class BrightnessStepListener implements View.OnClickListener {

    public final int step;
    public final SheetBrightnessImprovementBinding binding;

    public BrightnessStepListener(SheetBrightnessImprovementBinding binding, int step) {
        this.step = step;
        this.binding = binding;
    }

    @Override
    public final void onClick(View v) {
        int progress;
        // Cases 0 and 2 add 1 and 10 and cap at 2000; case 1 and any other value subtract 1 and 10
        // and floor at 10. For example, 1995 with step 2 becomes 2000, and 15 with step 3 becomes
        // 10.
        switch (step) {
            case 0:
                progress = binding.sbWideAngle.getProgress() + 1;
                binding.sbWideAngle.setProgress(progress <= 2000 ? progress : 2000);
                break;
            case 1:
                progress = binding.sbWideAngle.getProgress() - 1;
                binding.sbWideAngle.setProgress(progress >= 10 ? progress : 10);
                break;
            case 2:
                progress = binding.sbWideAngle.getProgress() + 10;
                binding.sbWideAngle.setProgress(progress <= 2000 ? progress : 2000);
                break;
            default:
                progress = binding.sbWideAngle.getProgress() - 10;
                binding.sbWideAngle.setProgress(progress >= 10 ? progress : 10);
                break;
        }
    }
}
