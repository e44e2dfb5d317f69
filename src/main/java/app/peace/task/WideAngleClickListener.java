/*
 * Steps the sbWideAngle seek bar up or down by 1 or 10, depending on which button the listener is
 * attached to. Each step reads the current progress, adds or subtracts, clamps and writes the
 * result back.
 */
package app.peace.task;

import android.view.View;

import bom.game.tools.databinding.SheetWideAngleBinding;

// 宽视角调整监听
public final class WideAngleClickListener implements View.OnClickListener {

    public static final int ACTION_PLUS_1 = 0;
    public static final int ACTION_REDUCE_1 = 1;
    public static final int ACTION_PLUS_10 = 2;
    public static final int ACTION_REDUCE_10 = 3;

    public final int action;
    public final SheetWideAngleBinding binding;

    public WideAngleClickListener(SheetWideAngleBinding binding, int action) {
        this.action = action;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        // These bounds are local constants, not read from the seek bar. For example, 145 plus 10
        // gives 155, which is clamped to 150, and 85 minus 10 gives 75, which is raised to 80.
        final int minValue = 80;
        final int maxValue = 150;
        switch (action) {
            case ACTION_PLUS_1: {
                int progress = binding.sbWideAngle.getProgress() + 1;
                // Increments clamp only the upper bound. A bar sitting below 80 moves up by the
                // step without being raised to 80.
                if (progress > maxValue) {
                    progress = maxValue;
                }
                binding.sbWideAngle.setProgress(progress);
                break;
            }
            case ACTION_REDUCE_1: {
                int progress = binding.sbWideAngle.getProgress() - 1;
                if (progress < minValue) {
                    progress = minValue;
                }
                binding.sbWideAngle.setProgress(progress);
                break;
            }
            case ACTION_PLUS_10: {
                int progress = binding.sbWideAngle.getProgress() + 10;
                if (progress > maxValue) {
                    progress = maxValue;
                }
                binding.sbWideAngle.setProgress(progress);
                break;
            }
            // Reached by ACTION_REDUCE_10 and by any action code not listed above.
            default: {
                int progress = binding.sbWideAngle.getProgress() - 10;
                if (progress < minValue) {
                    progress = minValue;
                }
                binding.sbWideAngle.setProgress(progress);
                break;
            }
        }
    }
}
