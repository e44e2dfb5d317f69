/*
 * Builds a one-entry settings map for the chosen preset, writes it with ConfigWriter.write to the
 * path from AllPathType.ALL_A_PATH, and posts a SheetOptions carrying this runnable, the write
 * result, the map and a follow-up number to the fragment's UI thread. Kind 0 writes
 * ScreenLightness 1.0F with follow-up 0. Any other kind writes FpsLevel_TA 2 with follow-up 1.
 */
package app.base;

import android.util.ArrayMap;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import config.ConfigWriter;
import config.AllPathType;

// Writes a preset config value and posts the result back to the fragment.
public final class ConfigRunnable implements Runnable {
    public final int kind;
    public final BaseSheetFragment fragment;
    public final BottomSheetDialog dialog;

    public ConfigRunnable(BaseSheetFragment fragment, BottomSheetDialog dialog, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Although default is listed first, it runs only when kind is not 0, so every value
            // except 0 selects the FpsLevel_TA preset.
            default: {
                ArrayMap<String, Object> params = new ArrayMap<>();
                params.put("FpsLevel_TA", 2);
                final boolean result = ConfigWriter.write(AllPathType.ALL_A_PATH.getPath(), params, true);
                this.fragment.runOnUi(new SheetOptions(this, result, params, 1));
                break;
            }
            case 0: {
                ArrayMap<String, Object> params = new ArrayMap<>();
                params.put("ScreenLightness", 1.0F);
                final boolean result = ConfigWriter.write(AllPathType.ALL_A_PATH.getPath(), params, true);
                this.fragment.runOnUi(new SheetOptions(this, result, params, 0));
                break;
            }
        }
    }
}
