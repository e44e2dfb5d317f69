/*
 * Runs one of eight settings actions chosen by step: writing or restoring graphics config files,
 * reading the current sound quality and mode, and saving or seeding the wide angle value. Each
 * action passes its outcome to a fragment's runOnUi as a DialogRunnable, ResultDispatcher,
 * ResultRunnable, SheetOptions or follow-up ProgressTask. Step 5 creates steps 3 and 4 with itself
 * as target, so they reach the fragment and binding through that task's target and arg.
 */
package app.peace.task;

import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.TextView;

import bom.game.tools.R;
import bom.game.tools.databinding.FragmentGameForPeaceBinding;
import bom.game.tools.databinding.SheetWideAngleBinding;

import app.adapter.SheetClickListener;
import app.base.ResultRunnable;
import app.base.SheetOptions;
import app.base.SheetState;
import config.AllPathType;
import app.result.ResultDispatcher;
import config.ConfigWriter;
import app.storage.StorageFile;
import util.ViewFinder;

public final class ProgressTask implements Runnable {

    /**
     * Selects the action in run(); a value outside 0 to 7 matches no case, so nothing happens.
     */
    public final int step;
    /**
     * What target and arg hold depends on step, and each action casts them to the type it expects,
     * so a mismatched pair fails with ClassCastException.
     */
    public final Object target;
    public final Object arg;

    public ProgressTask(int step, Object target, Object arg) {
        this.step = step;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (step) {
            case 0:
                applyQualityPreset();
                break;
            case 1:
                restoreQualityCode();
                break;
            case 2:
                writeEcLock();
                break;
            case 3:
                showSoundQualityType();
                break;
            case 4:
                showEcMode();
                break;
            case 5:
                loadSoundAndMode();
                break;
            case 6:
                saveWideAngle();
                break;
            case 7:
                loadWideAngle();
                break;
        }
    }

    /**
     * If ViewFinder.exists finds the HD path or the A path, only a DialogRunnable (0 or 1) is
     * posted and nothing is written. Otherwise the level at listener.index is written as both
     * quality keys, with all three FPS keys set to 8.
     */
    private void applyQualityPreset() {
        if (ViewFinder.exists(AllPathType.HD_UC_PATH.getPath())) {
            ((GamePeaceFragment) ((SheetClickListener) target).fragment).runOnUi(new DialogRunnable(this, 0));
        } else {
            if (ViewFinder.exists(AllPathType.ALL_A_PATH.getPath())) {
                ((GamePeaceFragment) ((SheetClickListener) target).fragment).runOnUi(new DialogRunnable(this, 1));
            } else {
                SheetClickListener listener = (SheetClickListener) target;
                GamePeaceFragment peaceFragment = (GamePeaceFragment) listener.fragment;
                ArrayMap<String, Object> paramsMap = new ArrayMap<>();
                paramsMap.put("ArtQuality", listener.levels[listener.index]);
                paramsMap.put("BattleRenderQuality", listener.levels[listener.index]);
                paramsMap.put("FPSLevel", 8);
                paramsMap.put("BattleFPS", 8);
                paramsMap.put("LobbyFPS", 8);
                boolean saved = ConfigWriter.write(AllPathType.ALL_A_PATH.getPath(), paramsMap, false);
                // A save whose quality and FPS keys were not written is a failed save.
                if (!saved) {
                    peaceFragment.runOnUi(new ResultDispatcher(0, 5, this));
                    return;
                }
                // The same level feeds the generated profile. With rbUc checked, writeProfile's
                // result goes to a ResultDispatcher with code 5; otherwise the profile is
                // converted for the EC file below.
                String profile = ConfigWriter.buildConfig(listener.levels[listener.index], 5, 0, 1, 0);
                if (((FragmentGameForPeaceBinding) listener.binding).rbUc.isChecked()) {
                    peaceFragment.runOnUi(new ResultDispatcher(ConfigWriter.writeProfile(profile), 5, this));
                } else {
                    // Prepends the FansSwitcher block and renames the "UserCustom DeviceProfile"
                    // header to "FansCustom" before the text replaces the EC file.
                    profile = "[FansSwitcher]\n+CVars=r.PUBGDeviceFPSLow=9\n+CVars=r.PUBGDeviceFPSMid=9\n+CVars=r.PUBGDeviceFPSHigh=9\n+CVars=r.PUBGDeviceFPSHDR=9\n+CVars=r.PUBGDeviceFPSUltralHigh=9\n\n"
                            + profile.replace("UserCustom DeviceProfile", "FansCustom");
                    boolean success = new StorageFile(AllPathType.ALL_EC_PATH.getPath()).writeText(profile);
                    peaceFragment.runOnUi(new ResultRunnable(this, success, 7));
                }
            }
        }
    }

    /**
     * rbEc picks both the file and the bundled asset: EC restores EnjoyCJZC.ini, and any other
     * choice restores UserCustom.ini.
     */
    private void restoreQualityCode() {
        String path;
        String asset;
        GamePeaceClickListener listener = (GamePeaceClickListener) target;
        if (listener.binding.rbEc.isChecked()) {
            path = AllPathType.ALL_EC_PATH.getPath();
            asset = "hd/EnjoyCJZC.ini";
        } else {
            path = AllPathType.ALL_UC_PATH.getPath();
            asset = "hd/UserCustom.ini";
        }
        // 用内置的原文件覆盖所选模式的文件
        boolean success = new StorageFile(path).copyAsset(listener.fragment.requireContext(), asset);
        listener.fragment.runOnUi(new ResultRunnable(this, success, 8));
    }

    /**
     * Replaces the whole EC file with a fixed FansSwitcher block and reports the result with code
     * 9.
     */
    private void writeEcLock() {
        ResolutionClickListener clickListener = (ResolutionClickListener) target;
        String data = "[FansSwitcher]\n+CVars=r.PUBGMaxSupportQualityLevel=3\n+CVars=r.PUBGDeviceFPSDef=6\n+CVars=r.PUBGDeviceFPSLow=6\n+CVars=r.PUBGDeviceFPSMid=6\n+CVars=r.PUBGDeviceFPSHigh=6\n+CVars=r.PUBGDeviceFPSHDR=6\n+CVars=r.PUBGDeviceFPSUltralHigh=6\n+CVars=r.PUBGMSAASupport=4\n+CVars=r.PUBGLDR=1\n";
        boolean success = new StorageFile(AllPathType.ALL_EC_PATH.getPath()).writeText(data);
        clickListener.fragment.runOnUi(new ResultRunnable(this, success, 9));
    }

    /**
     * target is the step-5 task that created this one, so its target is the fragment and its arg
     * is the binding.
     */
    private void showSoundQualityType() {
        GamePeaceFragment fragment = (GamePeaceFragment) ((ProgressTask) target).target;
        FragmentGameForPeaceBinding binding = (FragmentGameForPeaceBinding) ((ProgressTask) target).arg;
        String value = (String) arg;
        String[] keys = new String[]{"0", "1", "2"};
        TextView[] views = new TextView[]{binding.tvSoundQualityType0, binding.tvSoundQualityType1, binding.tvSoundQualityType2};
        // Only the label whose key equals value gets colorPrimary. For "1", tvSoundQualityType1 is
        // highlighted and labels 0 and 2 turn black; a value outside "0" to "2" leaves all three
        // black.
        for (int i = 0; i < 3; i++) {
            TextView view = views[i];
            int color = !value.equals(keys[i]) ? R.color.colorBlack : R.color.colorPrimary;
            view.setTextColor(fragment.requireContext().getResources().getColor(color, null));
        }
    }

    /**
     * Whatever mode is found, the progress bar is hidden and the sound row is shown.
     */
    private void showEcMode() {
        ProgressTask task = (ProgressTask) target;
        FragmentGameForPeaceBinding binding = (FragmentGameForPeaceBinding) task.arg;
        StorageFile file = (StorageFile) arg;
        if (file.exists()) {
            binding.tvMode.setText("EC模式");
        } else {
            binding.tvMode.setText("UC模式");
        }
        binding.pbSound.setVisibility(View.GONE);
        binding.linSound.setVisibility(View.VISIBLE);
    }

    /**
     * target is the fragment here, and the posted steps read this task's arg as the binding.
     */
    private void loadSoundAndMode() {
        String soundText = new StorageFile(AllPathType.ALL_US_PATH.getPath()).readText();
        // The sound type is the text between "+CVars=SoundQualityType=" and the next newline. Step
        // 3 is posted only when both the file text and that value are non-empty, but step 4 is
        // posted regardless.
        if (!TextUtils.isEmpty(soundText)) {
            String type = ViewFinder.between(soundText, "+CVars=SoundQualityType=", "\n");
            if (!TextUtils.isEmpty(type)) {
                ((GamePeaceFragment) target).runOnUi(new ProgressTask(3, this, type));
            }
        }
        StorageFile modeFile = new StorageFile(AllPathType.ALL_EC_PATH.getPath());
        ((GamePeaceFragment) target).runOnUi(new ProgressTask(4, this, modeFile));
    }

    /**
     * The slider's progress is stored under TpViewValue in the shared options map, and the whole
     * map, not just that key, is written to the A path.
     */
    private void saveWideAngle() {
        SheetState sheetState = (SheetState) target;
        sheetState.options.values.put("TpViewValue", ((SheetWideAngleBinding) sheetState.binding).sbWideAngle.getProgress());
        boolean success = ConfigWriter.write(AllPathType.ALL_A_PATH.getPath(),
                sheetState.options.values, false);
        // options.runnable must be a ProgressTask whose target is a PubgFragment, because the
        // result with code 11 is posted there.
        PubgFragment fragment = (PubgFragment) ((ProgressTask) sheetState.options.runnable).target;
        fragment.runOnUi(new ResultRunnable(this, success, 11));
    }

    /**
     * Writes a TpViewValue of 80 to the A path. It then hands the same map and the write result to
     * a SheetOptions with code 4 through runOnUi.
     */
    private void loadWideAngle() {
        ArrayMap<String, Integer> paramsMap = new ArrayMap<>();
        paramsMap.put("TpViewValue", 80);
        boolean success = ConfigWriter.write(AllPathType.ALL_A_PATH.getPath(), paramsMap, true);
        ((PubgFragment) target).runOnUi(new SheetOptions(this, success, paramsMap, 4));
    }
}
