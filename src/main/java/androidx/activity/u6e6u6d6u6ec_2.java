package androidx.activity;

import android.app.ActivityManager;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.StatFs;
import android.os.SystemClock;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.customview.widget.ViewDragHelper;
import androidx.documentfile.provider.DocumentFile;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import bom.game.tools.databinding.FragmentDeviceBinding;
import bom.game.tools.ui.activity.BasicSettingsActivity;
import bom.game.tools.ui.activity.CodeEditorActivity;
import bom.game.tools.ui.activity.FileStorageLocationConversionActivity;
import bom.game.tools.ui.activity.LineByLineParsingActivity;
import bom.game.tools.ui.activity.SensitivityActivity;

import com.github.mikephil.charting.data.BarEntry;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.WeakHashMap;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import action.ActionHolder;
import app.adapter.CpuAdapter;
import app.adapter.SettingsAdapter2;
import config.ConfigWriter;
import app.device.permission.DeviceInfoFragment;
import app.device.permission.HomeFragment;
import app.ui.handlers.SavEditorClickListener;
import app.ui.handlers.SensitivityApplyTask;
import app.ui.handlers.TaskHolder;
import log.Logger;
import app.main.AppController;
import model.ConfigHolder;
import model.CpuItem;
import model.MinecraftWordItem;
import config.AllPathType;
import app.peace.task.GamePeaceFragment;
import app.peace.task.PresetApplyTask;
import app.storage.StorageFile;
import util.ViewFinder;

/**
 * Runnable that runs one of many small tasks, chosen by ۦۖۡ, against the object held in ۦۖۦ. Each
 * id casts that object to a different type, so an id must be paired with the matching target or
 * the cast throws. Ids 9 to 24 have a case each; any other id does nothing.
 */
public final class u6e6u6d6u6ec_2 implements Runnable {
    public final int ۦۖۡ;
    public final Object ۦۖۦ;

    public u6e6u6d6u6ec_2(int id, Object target) {
        this.ۦۖۡ = id;
        this.ۦۖۦ = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object obj = this.ۦۖۦ;
        int id = this.ۦۖۡ;
        switch (id) {
            case 9:
                androidx.appcompat.widget.u6e6u6d6u6e5_2 dialogTask = (androidx.appcompat.widget.u6e6u6d6u6e5_2) obj;
                ((BottomSheetDialog) dialogTask.ۦۖۦ).dismiss();
                BasicSettingsActivity settingsActivity = (BasicSettingsActivity) dialogTask.ۦۖۧ;
                ConfigWriter.showToast(settingsActivity, 1, "未更改任何设置");
                return;
            case 10:
                ActionHolder actionHolder = (ActionHolder) obj;
                // The first delivery creates the adapter and attaches a layout manager. Later
                // deliveries only swap the items and notify. The progress dialog is dismissed on
                // either path.
                BasicSettingsActivity basicSettingsActivity = (BasicSettingsActivity) actionHolder.target;
                SettingsAdapter2 settingsAdapter2 = basicSettingsActivity.adapter;
                Object settingsData = actionHolder.value;
                if (settingsAdapter2 != null) {
                    settingsAdapter2.items = (List) settingsData;
                    settingsAdapter2.notifyDataSetChanged();
                } else {
                    basicSettingsActivity.adapter = new SettingsAdapter2(basicSettingsActivity, (List) settingsData, 0);
                    Object settingsOwner = actionHolder.target;
                    ((BasicSettingsActivity) settingsOwner).binding.rvBasicSettings.setLayoutManager(new LinearLayoutManager((BasicSettingsActivity) settingsOwner));
                    BasicSettingsActivity basicSettingsActivity2 = (BasicSettingsActivity) settingsOwner;
                    basicSettingsActivity2.binding.rvBasicSettings.setAdapter(basicSettingsActivity2.adapter);
                }
                ((ProgressDialog) actionHolder.dialog).dismiss();
                return;
            case 11:
                // The target here is another instance of this class whose own target is the editor
                // activity, as posted by id 12.
                u6e6u6d6u6ec_2 clearTask = (u6e6u6d6u6ec_2) obj;
                ((CodeEditorActivity) clearTask.ۦۖۦ).binding.edText.setText("");
                return;
            case 12:
                CodeEditorActivity codeEditorActivity = (CodeEditorActivity) obj;
                // This reads the file off the UI thread and hands the result back through
                // runOnUiThread. An empty result clears the editor through id 11.
                String displayName = new StorageFile(codeEditorActivity.currentPath).readText();
                if (TextUtils.isEmpty(displayName)) {
                    codeEditorActivity.runOnUiThread(new u6e6u6d6u6ec_2(11, this));
                } else {
                    // For paths containing "UserCustom.ini", the text is encoded and has a segment
                    // replaced before it is shown. Other files are shown as read.
                    String str = codeEditorActivity.currentPath.contains("UserCustom.ini") ? ViewFinder.replaceSegment(ViewFinder.encodeString(displayName), null, "[BackUp DeviceProfile]") : displayName;
                    codeEditorActivity.runOnUiThread(new androidx.appcompat.widget.u6e6u6d6u6e5_2(11, this, str));
                }
                return;
            case 13:
                ActionHolder actionHolder2 = (ActionHolder) obj;
                // The activity is reached through a chain. The target is a TaskHolder, whose holder's
                // target is an instance of this class, whose target is the activity.
                FileStorageLocationConversionActivity fileStorageLocationConversionActivity = (FileStorageLocationConversionActivity) ((u6e6u6d6u6ec_2) ((TaskHolder) actionHolder2.target).holder.target).ۦۖۦ;
                fileStorageLocationConversionActivity.refreshList();
                ((BottomSheetDialog) actionHolder2.dialog).dismiss();
                return;
            case 14:
                ActionHolder actionHolder3 = (ActionHolder) obj;
                FileStorageLocationConversionActivity fileStorageLocationConversionActivity2 = (FileStorageLocationConversionActivity) ((u6e6u6d6u6ec_2) ((TaskHolder) actionHolder3.target).holder.target).ۦۖۦ;
                fileStorageLocationConversionActivity2.refreshList();
                ((BottomSheetDialog) actionHolder3.dialog).dismiss();
                return;
            case 15:
                // This builds two world lists: one from the document tree and one from plain
                // directories on external storage. A null root gives an empty first list, and a
                // null listFiles gives an empty second list.
                DocumentFile rootSheet = (DocumentFile) new StorageFile(AllPathType.M_WORLDS.getPath()).document;
                DocumentFile[] sheets;
                if (rootSheet != null) {
                    sheets = rootSheet.listFiles();
                } else {
                    sheets = new DocumentFile[0];
                }
                ArrayList sheetItems = new ArrayList();
                for (int sheetIndex = 0; sheetIndex < sheets.length; sheetIndex++) {
                    String sheetName = sheets[sheetIndex].getName();
                    // Bytes are divided by 1024 twice and shown with two decimals. For example,
                    // 5,242,880 bytes becomes "5.00" MB.
                    float sheetSize = FileStorageLocationConversionActivity.documentSize(sheets[sheetIndex]) / 1024.0f / 1024.0f;
                    String sheetSizeText = new DecimalFormat("#0.00").format(sheetSize);
                    String levelNamePath = String.format(AllPathType.M_WORLDS_NAME.getPath(), sheetName);
                    String levelName = new StorageFile(levelNamePath).readText();
                    String sheetLocation = "/" + ViewFinder.replaceSegment(sheets[sheetIndex].getUri().getPath(), "/document/primary:", null);
                    sheetItems.add(new MinecraftWordItem(levelName, sheetLocation, sheetSizeText + "MB", sheetName));
                }
                File[] worldDirs = new File(Environment.getExternalStorageDirectory() + AllPathType.M_WORLDS_OUT.getPath()).listFiles();
                ArrayList dirItems = new ArrayList();
                if (worldDirs != null) {
                    for (int dirIndex = 0; dirIndex < worldDirs.length; dirIndex++) {
                        String dirName = worldDirs[dirIndex].getName();
                        float fileSize = FileStorageLocationConversionActivity.fileSize(worldDirs[dirIndex]) / 1024.0f / 1024.0f;
                        String fileSizeText = new DecimalFormat("#0.00").format(fileSize);
                        String dirLevelNamePath = String.format(AllPathType.M_WORLDS_OUT.getPath() + dirName + "/levelname.txt", dirName);
                        String dirLevelName = new StorageFile(dirLevelNamePath).readText();
                        // The external storage prefix is removed, so the location is shown
                        // relative to the storage root.
                        String dirLocation = worldDirs[dirIndex].getPath().replace(Environment.getExternalStorageDirectory().getPath(), "");
                        dirItems.add(new MinecraftWordItem(dirLevelName, dirLocation, fileSizeText + "MB", dirName));
                    }
                }
                ((FileStorageLocationConversionActivity) obj).runOnUiThread(new ActionHolder(this, sheetItems, dirItems, 6));
                return;
            case 16:
                androidx.appcompat.widget.u6e6u6d6u6e5_2 dialogTask2 = (androidx.appcompat.widget.u6e6u6d6u6e5_2) obj;
                ((BottomSheetDialog) dialogTask2.ۦۖۦ).dismiss();
                LineByLineParsingActivity parsingActivity = (LineByLineParsingActivity) dialogTask2.ۦۖۧ;
                ConfigWriter.showToast(parsingActivity, 2, "数据异常");
                return;
            case 17:
                ActionHolder actionHolder4 = (ActionHolder) obj;
                SavEditorClickListener savEditorClickListener = (SavEditorClickListener) actionHolder4.target;
                savEditorClickListener.activity.adapter.setItems((List) actionHolder4.value);
                ((BottomSheetDialog) actionHolder4.dialog).dismiss();
                return;
            case 18:
                ActionHolder actionHolder5 = (ActionHolder) obj;
                SensitivityActivity sensitivityActivity = (SensitivityActivity) actionHolder5.target;
                ConfigWriter.showToast(sensitivityActivity, 1, "数据适配异常");
                ((BottomSheetDialog) actionHolder5.dialog).dismiss();
                return;
            case 19:
                SensitivityApplyTask sensitivityApplyTask = (SensitivityApplyTask) obj;
                sensitivityApplyTask.dialog.dismiss();
                SensitivityActivity sensitivityActivity2 = sensitivityApplyTask.activity;
                ConfigWriter.showToast(sensitivityActivity2, 1, "未更改任何灵敏度");
                return;
            case 20:
                // UI half of the CPU monitor, posted by id 21 once per sample. The first run
                // creates the adapter, and later runs replace its items and notify.
                u6e6u6d6u6ec_2 refreshTask = (u6e6u6d6u6ec_2) obj;
                DeviceInfoFragment deviceInfoFragment = (DeviceInfoFragment) refreshTask.ۦۖۦ;
                CpuAdapter cpuAdapter = deviceInfoFragment.cpuAdapter;
                Object fragmentTarget = refreshTask.ۦۖۦ;
                if (cpuAdapter == null) {
                    deviceInfoFragment.cpuAdapter = new CpuAdapter(deviceInfoFragment.requireActivity(), DeviceInfoFragment.filterCpus((DeviceInfoFragment) fragmentTarget, ((DeviceInfoFragment) fragmentTarget).cpuItems));
                    ((FragmentDeviceBinding) ((DeviceInfoFragment) fragmentTarget).binding).rvCpu.setAdapter(((DeviceInfoFragment) fragmentTarget).cpuAdapter);
                } else {
                    cpuAdapter.items = DeviceInfoFragment.filterCpus(deviceInfoFragment, deviceInfoFragment.cpuItems);
                    cpuAdapter.notifyDataSetChanged();
                }
                ActivityManager activityManager = (ActivityManager) ((DeviceInfoFragment) fragmentTarget).requireActivity().getSystemService("activity");
                ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
                activityManager.getMemoryInfo(memoryInfo);
                float usedMem = (float) (memoryInfo.totalMem - memoryInfo.availMem);
                long totalMem = memoryInfo.totalMem;
                // Used memory as a percentage of total. For example, 8 GB total with 2 GB
                // available gives 75.00%. The progress bar takes the value truncated to an int.
                float memPercent = (usedMem / ((float) totalMem)) * 100.0f;
                ((FragmentDeviceBinding) ((DeviceInfoFragment) fragmentTarget).binding).pbNc.setMax(100);
                ((FragmentDeviceBinding) ((DeviceInfoFragment) fragmentTarget).binding).pbNc.setProgress((int) memPercent);
                ((FragmentDeviceBinding) ((DeviceInfoFragment) fragmentTarget).binding).tvNcAll.setText(DeviceInfoFragment.formatSize(memoryInfo.totalMem));
                ((FragmentDeviceBinding) ((DeviceInfoFragment) fragmentTarget).binding).tvNcZy.setText(DeviceInfoFragment.formatSize(memoryInfo.totalMem - memoryInfo.availMem));
                // "#.00" always shows two decimals but no leading zero below 1, so 0.5 prints as
                // ".50".
                DecimalFormat decimalFormat = new DecimalFormat("#.00");
                ((FragmentDeviceBinding) ((DeviceInfoFragment) fragmentTarget).binding).tvNcTitle.setText("运行内存 " + decimalFormat.format(memPercent) + "%（" + DeviceInfoFragment.formatSize(memoryInfo.availMem) + "可用）");
                ((DeviceInfoFragment) fragmentTarget).requireContext();
                StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
                long availableBlocksLong = statFs.getAvailableBlocksLong() * statFs.getBlockSizeLong();
                long blockSizeLong = statFs.getBlockSizeLong() * statFs.getBlockCountLong();
                // Storage use of the data partition is computed the same way. For example, 128 GB
                // of blocks with 32 GB available gives 75%.
                float storagePercent = (((float) (blockSizeLong - availableBlocksLong)) / ((float) blockSizeLong)) * 100.0f;
                TextView tvCcAll = ((FragmentDeviceBinding) ((DeviceInfoFragment) fragmentTarget).binding).tvCcAll;
                Context context = ((DeviceInfoFragment) fragmentTarget).requireContext();
                StatFs statFs2 = new StatFs(Environment.getDataDirectory().getPath());
                tvCcAll.setText(Formatter.formatFileSize(context, statFs2.getBlockSizeLong() * statFs2.getBlockCountLong()));
                TextView tvCcZy = ((FragmentDeviceBinding) ((DeviceInfoFragment) fragmentTarget).binding).tvCcZy;
                Context context2 = ((DeviceInfoFragment) fragmentTarget).requireContext();
                StatFs statFs3 = new StatFs(Environment.getDataDirectory().getPath());
                long availableBlocksLong2 = statFs3.getAvailableBlocksLong() * statFs3.getBlockSizeLong();
                long blockSizeLong2 = statFs3.getBlockSizeLong() * statFs3.getBlockCountLong();
                tvCcZy.setText(Formatter.formatFileSize(context2, blockSizeLong2 - availableBlocksLong2));
                String storagePercentText = decimalFormat.format(storagePercent);
                Context context3 = ((DeviceInfoFragment) fragmentTarget).requireContext();
                StatFs statFs4 = new StatFs(Environment.getDataDirectory().getPath());
                ((FragmentDeviceBinding) ((DeviceInfoFragment) fragmentTarget).binding).tvCcTitle.setText("存储空间 " + storagePercentText + "% （" + Formatter.formatFileSize(context3, statFs4.getAvailableBlocksLong() * statFs4.getBlockSizeLong()) + "可用）");
                ((FragmentDeviceBinding) ((DeviceInfoFragment) fragmentTarget).binding).pbCc.setMax(100);
                ((FragmentDeviceBinding) ((DeviceInfoFragment) fragmentTarget).binding).pbCc.setProgress((int) storagePercent);
                DeviceInfoFragment deviceInfoFragment2 = (DeviceInfoFragment) fragmentTarget;
                // On the first refresh only, the content becomes visible (0) and the loading
                // spinner is removed (8).
                if (deviceInfoFragment2.firstRun) {
                    deviceInfoFragment2.firstRun = false;
                    ((FragmentDeviceBinding) deviceInfoFragment2.binding).nsvView.setVisibility(0);
                    ((FragmentDeviceBinding) ((DeviceInfoFragment) fragmentTarget).binding).pbProgress.setVisibility(8);
                }
                return;
            case 21:
                // Samples every core's frequency once a second and posts a view refresh.
                // It stops once the fragment is removed, a later view creation has started a new
                // sampler, and with it a new item list, or the thread is interrupted.
                ArrayList samplerItems = ((DeviceInfoFragment) obj).cpuItems;
                while (((DeviceInfoFragment) obj).isAdded() && ((DeviceInfoFragment) obj).cpuItems == samplerItems) {
                    DeviceInfoFragment cpuFragment = (DeviceInfoFragment) this.ۦۖۦ;
                    // The item list is rebuilt from scratch on each pass, while per-core chart
                    // history persists in the two maps.
                    ArrayList pass = new ArrayList();
                    File[] cpuFiles = new File("/sys/devices/system/cpu/").listFiles();
                    if (cpuFiles != null) {
                        for (File file : cpuFiles) {
                            String cpuName = file.getName();
                            if (cpuName.startsWith("cpu")) {
                                String coreIndex = cpuName.replace("cpu", "");
                                // Only entries named "cpu" followed by digits are treated as
                                // cores, which skips entries such as cpufreq and cpuidle.
                                if (Pattern.compile("[0-9]*").matcher(coreIndex).matches()) {
                                    String curText = DeviceInfoFragment.readFile("/sys/devices/system/cpu/" + cpuName + "/cpufreq/scaling_cur_freq");
                                    String minText = DeviceInfoFragment.readFile("/sys/devices/system/cpu/" + cpuName + "/cpufreq/cpuinfo_min_freq");
                                    String maxText = DeviceInfoFragment.readFile("/sys/devices/system/cpu/" + cpuName + "/cpufreq/cpuinfo_max_freq");
                                    // An offline core (or one without cpufreq) reads as empty
                                    // text and is left out of this pass.
                                    if (curText.isEmpty() || minText.isEmpty() || maxText.isEmpty()) {
                                        continue;
                                    }
                                    long curFreq = Long.parseLong(curText);
                                    long minFreq = Long.parseLong(minText);
                                    long maxFreq = Long.parseLong(maxText);
                                    // Cores are labelled from 1 while sysfs numbers them from 0.
                                    String coreName = "核心" + (Integer.parseInt(coreIndex) + 1);
                                    // The load is (cur − min) / (max − min). For example, cur
                                    // 1,800,000, min 300,000 and max 2,400,000 gives 71.
                                    int percent = (int) ((float) (curFreq - minFreq) / (maxFreq - minFreq) * 100.0f);
                                    Object existingEntries = cpuFragment.cpuMap.get(coreName);
                                    int lowColor = cpuFragment.colorBlue;
                                    ArrayList entries;
                                    List colors;
                                    if (existingEntries != null) {
                                        entries = (ArrayList) cpuFragment.cpuMap.get(coreName);
                                        colors = (List) cpuFragment.cpuFreqMap.get(coreName);
                                        // History is capped at five bars. The oldest bar and its
                                        // color are removed together, keeping the two lists the
                                        // same length.
                                        if (entries.size() >= 5) {
                                            entries.remove(0);
                                            colors.remove(0);
                                        }
                                    } else {
                                        // A new core starts with four placeholder bars of height 1
                                        // at x 0 to 3, in the low color, so its chart is full from
                                        // the first sample.
                                        entries = new ArrayList();
                                        ArrayList newColors = new ArrayList();
                                        newColors.add(Integer.valueOf(lowColor));
                                        newColors.add(Integer.valueOf(lowColor));
                                        newColors.add(Integer.valueOf(lowColor));
                                        newColors.add(Integer.valueOf(lowColor));
                                        entries.add(new BarEntry(0.0f, 1.0f));
                                        entries.add(new BarEntry(1.0f, 1.0f));
                                        entries.add(new BarEntry(2.0f, 1.0f));
                                        entries.add(new BarEntry(3.0f, 1.0f));
                                        colors = newColors;
                                    }
                                    // A load of 0 is drawn at height 1 so the bar stays visible.
                                    entries.add(new BarEntry(cpuFragment.cpuCount, percent == 0 ? 1.0f : percent));
                                    // Below 30 uses the low color, 30 to 79 the mid color, and 80
                                    // or more the high color.
                                    if (percent < 30) {
                                        colors.add(Integer.valueOf(lowColor));
                                    } else if (percent < 80) {
                                        colors.add(Integer.valueOf(cpuFragment.colorOrange));
                                    } else {
                                        colors.add(Integer.valueOf(cpuFragment.colorRose));
                                    }
                                    // Sysfs frequencies are in kHz, so dividing by 1000 gives MHz.
                                    CpuItem cpuItem = new CpuItem(coreName, "" + percent, curFreq / 1000L + "MHz", minFreq / 1000L + "~" + maxFreq / 1000L + "MHz", entries, colors);
                                    cpuFragment.cpuMap.put(coreName, entries);
                                    cpuFragment.cpuFreqMap.put(coreName, colors);
                                    pass.add(cpuItem);
                                }
                            }
                        }
                    }
                    // The pass replaces the list's items under its lock, which filterCpus reads under.
                    synchronized (samplerItems) {
                        samplerItems.clear();
                        samplerItems.addAll(pass);
                    }
                    // The collected items are handed to the UI through id 20, which wraps this
                    // task. A missing listing still refreshes the page and still waits a second.
                    cpuFragment.runOnUi(new u6e6u6d6u6ec_2(20, this));
                    try {
                        Thread.sleep(1000L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        return;
                    }
                    cpuFragment.cpuCount += 1L;
                }
                return;
            case 22:
                // A missing key defaults to "[]", which yields an empty shortcut list.
                String shortcutJson = MMKV.mmkvWithID("GameTools").getString("shortcut", "[]");
                try {
                    JSONArray shortcutArray = new JSONArray(shortcutJson);
                    ArrayList shortcuts = new ArrayList();
                    for (int shortcutIndex = 0; shortcutIndex < shortcutArray.length(); shortcutIndex++) {
                        JSONObject shortcutObject = shortcutArray.getJSONObject(shortcutIndex);
                        String packageName = shortcutObject.getString("packageName");
                        String fileType = shortcutObject.getString("fileType");
                        // Only entries with this package and file type "UC" become presets. All
                        // other entries are skipped.
                        if (packageName.equals("com.tencent.tmgp.pubgmhd") && fileType.equals("UC")) {
                            int custom1 = shortcutObject.getInt("custom_1");
                            int custom2 = shortcutObject.getInt("custom_2");
                            int custom3 = shortcutObject.getInt("custom_3");
                            int custom4 = shortcutObject.getInt("custom_4");
                            int custom5 = shortcutObject.getInt("custom_5");
                            // custom_2 and custom_3 index the label arrays directly, so stored
                            // values must lie within those arrays.
                            String presetLabel = "[" + ConfigWriter.CUSTOM_2_LABELS[custom2] + "+" + ConfigWriter.CUSTOM_3_LABELS[custom3] + "]";
                            String buildConfig = ConfigWriter.buildConfig(custom2, custom3, custom4, custom5, custom1);
                            PackageManager packageManager = ((HomeFragment) obj).requireContext().getPackageManager();
                            Drawable drawable = null;
                            String appLabel = "";
                            for (PackageInfo packageInfo : packageManager.getInstalledPackages(0)) {
                                if (packageInfo.packageName.equals(packageName)) {
                                    appLabel = packageInfo.applicationInfo.loadLabel(packageManager).toString();
                                    drawable = packageInfo.applicationInfo.loadIcon(packageManager);
                                    break;
                                }
                            }
                            // Entries whose package is not installed have no icon and are left
                            // out.
                            if (drawable != null) {
                                shortcuts.add(new ConfigHolder(drawable, appLabel + presetLabel, packageName, fileType, buildConfig));
                            }
                        }
                    }
                    ((HomeFragment) obj).postToUi(new androidx.appcompat.widget.u6e6u6d6u6e5_2(29, this, shortcuts));
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
            case 23:
                GamePeaceFragment gamePeaceFragment = (GamePeaceFragment) ((ActionHolder) obj).target;
                ViewFinder.copyAsset(gamePeaceFragment.requireContext(), AllPathType.ALL_US_PATH.getPath(), "UserSettings.ini", "hd/UserSettings.ini", null);
                return;
            case 24:
                ViewFinder.copyAsset(((PresetApplyTask) obj).fragment.requireContext(), AllPathType.ALL_A_PATH.getPath(), "Active.sav", "ig/Active.sav", null);
                // The restore sheet takes the place of the preset's loading sheet.
                ((PresetApplyTask) obj).dialog.dismiss();
                return;
        }
    }
}
