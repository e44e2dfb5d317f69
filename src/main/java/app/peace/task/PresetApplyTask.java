/*
 * Background job for PubgFragment that writes a quality preset into the config at ALL_A_PATH and
 * reports back on the UI thread through fragment.runOnUi. If that file already exists, nothing is
 * written and ActivityTask code 24 is posted instead.
 */
package app.peace.task;

import android.util.ArrayMap;

import androidx.activity.ActivityTask;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.base.ResultRunnable;

import config.ConfigWriter;

import config.AllPathType;

import util.ViewFinder;

// 画质预设执行任务
public final class PresetApplyTask implements Runnable {

    public final PubgFragment fragment;
    public final int quality;
    public final int fpsLevel;
    public final BottomSheetDialog dialog;

    public PresetApplyTask(PubgFragment fragment, int level, BottomSheetDialog dialog) {
        this.fragment = fragment;
        this.quality = level;
        // The frame level is fixed at 8 whatever the caller passes. For example, level 3 writes
        // ArtQuality and BattleRenderQuality as 3, and FPSLevel, BattleFPS and LobbyFPS as 8.
        this.fpsLevel = 8;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        final AllPathType pathType = AllPathType.ALL_A_PATH;
        if (ViewFinder.exists(pathType.getPath())) {
            fragment.runOnUi(new ActivityTask(24, this));
            return;
        }
        ArrayMap presets = new ArrayMap<>();
        presets.put("ArtQuality", quality);
        presets.put("BattleRenderQuality", quality);
        presets.put("FPSLevel", fpsLevel);
        presets.put("BattleFPS", fpsLevel);
        presets.put("LobbyFPS", fpsLevel);
        // The result is reported through ResultRunnable code 12 whether the write succeeded or not.
        final boolean writeSuccess = ConfigWriter.write(pathType.getPath(), presets, false);
        fragment.runOnUi(new ResultRunnable(this, writeSuccess, 12));
    }
}
