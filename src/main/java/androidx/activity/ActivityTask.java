/*
 * Runs short UI jobs and background jobs for several screens, with the job picked by the switch in
 * run. The data-gathering ids 12, 15, 21 and 22 read files, storage, system counters or saved
 * preferences. Each then posts its result to the UI thread, either as a new instance of this class
 * wrapping the current one (id 11 from 12, id 20 from 21) or as a DialogTask or ActionHolder built
 * around this. The UI-side ids dismiss a dialog or bottom sheet, show a message through
 * ConfigWriter.showMessage, or refill a RecyclerView adapter. Ids 20 and 21 share state kept on
 * DeviceInfoFragment: cpuItems, cpuMap, cpuFreqMap and cpuCount.
 */
package androidx.activity;

import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.DialogTask;
import androidx.documentfile.provider.DocumentFile;
import androidx.recyclerview.widget.LinearLayoutManager;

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
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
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
import model.ConfigHolder;
import model.CpuItem;
import model.MinecraftWordItem;
import config.AllPathType;
import app.peace.task.GamePeaceFragment;
import app.peace.task.PresetApplyTask;
import app.storage.StorageFile;
import util.ViewFinder;

/**
 * Runnable that runs one of many small tasks, chosen by id, against the object held in target. Each
 * id casts that object to a different type, so an id must be paired with the matching target or
 * the cast throws. Ids 9 to 24 have a case each; any other id does nothing.
 */
public final class ActivityTask implements Runnable {
    /**
     * Selects the case in run; because it is final, one instance always performs the same job each
     * time it runs.
     */
    public final int id;
    /**
     * Object that the chosen case casts and works on. For ids 11 and 20 it is another ActivityTask
     * whose own target holds the screen; for ids 12, 15, 21 and 22 it is the screen itself.
     */
    public final Object target;

    /**
     * Stores both values without checking them, so a target of the wrong type only shows up when
     * run casts it and throws ClassCastException.
     */
    public ActivityTask(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Every case ends in a return, so no case falls through into the next one.
        switch (this.id) {
            case 9:
                // Id 9: dismisses the bottom sheet stored as the task's extra, then shows a type-1
                // message on the owning settings screen saying that no setting was changed.
                DialogTask dialogTask = (DialogTask) target;
                ((BottomSheetDialog) dialogTask.extra).dismiss();
                BasicSettingsActivity settingsActivity = (BasicSettingsActivity) dialogTask.owner;
                ConfigWriter.showMessage(settingsActivity, 1, "未更改任何设置");
                return;
            case 10:
                ActionHolder actionHolder = (ActionHolder) target;
                // Id 10: value carries the new settings list and dialog holds the progress dialog
                // shown while that list loaded.
                BasicSettingsActivity basicSettingsActivity = (BasicSettingsActivity) actionHolder.target;
                SettingsAdapter2 settingsAdapter = basicSettingsActivity.adapter;
                Object settingsData = actionHolder.value;
                // The first delivery builds the adapter (third argument 0) and attaches it with a
                // vertical LinearLayoutManager. Later deliveries only swap items and call
                // notifyDataSetChanged, so the RecyclerView keeps its adapter. Either way, the
                // progress dialog is dismissed last.
                if (settingsAdapter != null) {
                    settingsAdapter.items = (List) settingsData;
                    settingsAdapter.notifyDataSetChanged();
                } else {
                    basicSettingsActivity.adapter = new SettingsAdapter2(basicSettingsActivity, (List) settingsData, 0);
                    basicSettingsActivity.binding.rvBasicSettings.setLayoutManager(new LinearLayoutManager(basicSettingsActivity));
                    basicSettingsActivity.binding.rvBasicSettings.setAdapter(basicSettingsActivity.adapter);
                }
                ((ProgressDialog) actionHolder.dialog).dismiss();
                return;
            case 11:
                // Id 11: posted by id 12 with that task as target, so clearTask.target is the code
                // editor, whose text is set to empty.
                ActivityTask clearTask = (ActivityTask) target;
                ((CodeEditorActivity) clearTask.target).binding.edText.setText("");
                return;
            case 12:
                // Id 12: reads the file at currentPath and hands the result to the UI thread.
                CodeEditorActivity codeEditorActivity = (CodeEditorActivity) target;
                String text = new StorageFile(codeEditorActivity.currentPath).readText();
                // TextUtils.isEmpty is true for both null and the empty string, so either result
                // clears the editor through id 11.
                if (TextUtils.isEmpty(text)) {
                    codeEditorActivity.runOnUiThread(new ActivityTask(11, this));
                } else {
                    // Only paths containing UserCustom.ini are transformed: the text goes through
                    // ViewFinder.encodeString, then replaceSegment with a null second argument and
                    // the marker [BackUp DeviceProfile]. Every other file is shown as read.
                    String shownText = codeEditorActivity.currentPath.contains("UserCustom.ini") ? ViewFinder.replaceSegment(ViewFinder.encodeString(text), null, "[BackUp DeviceProfile]") : text;
                    // The 11 here is an id for DialogTask, a different class, not this class's
                    // case 11; the task carries this job and the text to show.
                    codeEditorActivity.runOnUiThread(new DialogTask(11, this, shownText));
                }
                return;
            case 13:
                ActionHolder outMove = (ActionHolder) target;
                // The activity is reached through a chain. The target is a TaskHolder, whose holder's
                // target is an instance of this class, whose target is the activity.
                FileStorageLocationConversionActivity outActivity = (FileStorageLocationConversionActivity) ((ActivityTask) ((TaskHolder) outMove.target).holder.target).target;
                // Refreshes the activity's list first, then dismisses the sheet held in dialog.
                outActivity.refreshList();
                ((BottomSheetDialog) outMove.dialog).dismiss();
                return;
            case 14:
                // Id 14 follows the same chain and the same two steps as id 13.
                ActionHolder inMove = (ActionHolder) target;
                FileStorageLocationConversionActivity inActivity = (FileStorageLocationConversionActivity) ((ActivityTask) ((TaskHolder) inMove.target).holder.target).target;
                inActivity.refreshList();
                ((BottomSheetDialog) inMove.dialog).dismiss();
                return;
            case 15:
                // Id 15: lists worlds from two places, as document-tree children of the M_WORLDS
                // path and as plain files under external storage plus M_WORLDS_OUT, with one
                // MinecraftWordItem per entry. Both lists go back to the activity's UI thread in
                // one ActionHolder tagged 6.
                DocumentFile worldsRoot = (DocumentFile) new StorageFile(AllPathType.M_WORLDS.getPath()).document;
                DocumentFile[] worlds;
                // A path with no document gives an empty array, so the tree list stays empty
                // instead of failing.
                if (worldsRoot != null) {
                    worlds = worldsRoot.listFiles();
                } else {
                    worlds = new DocumentFile[0];
                }
                ArrayList treeItems = new ArrayList();
                for (int worldIndex = 0; worldIndex < worlds.length; worldIndex++) {
                    String worldName = worlds[worldIndex].getName();
                    // The size value is divided by 1024 twice and shown with two decimals, so a
                    // documentSize result of 5,242,880 becomes 5.00 and then the text 5.00MB.
                    float worldSize = FileStorageLocationConversionActivity.documentSize(worlds[worldIndex]) / 1024.0f / 1024.0f;
                    String worldSizeText = new DecimalFormat("#0.00").format(worldSize);
                    // M_WORLDS_NAME is a format pattern; it is filled with the world folder name
                    // to locate that world's level name file.
                    String levelNamePath = String.format(AllPathType.M_WORLDS_NAME.getPath(), worldName);
                    String levelName = new StorageFile(levelNamePath).readText();
                    // The shown location is the URI path passed through replaceSegment with the
                    // segment /document/primary:, with a slash put in front.
                    String worldLocation = "/" + ViewFinder.replaceSegment(worlds[worldIndex].getUri().getPath(), "/document/primary:", null);
                    treeItems.add(new MinecraftWordItem(levelName, worldLocation, worldSizeText + "MB", worldName));
                }
                // File.listFiles returns null when the folder is missing or cannot be listed; the
                // check below then leaves this list empty.
                File[] worldDirs = new File(Environment.getExternalStorageDirectory() + AllPathType.M_WORLDS_OUT.getPath()).listFiles();
                ArrayList dirItems = new ArrayList();
                if (worldDirs != null) {
                    for (int dirIndex = 0; dirIndex < worldDirs.length; dirIndex++) {
                        String dirName = worldDirs[dirIndex].getName();
                        float fileSize = FileStorageLocationConversionActivity.fileSize(worldDirs[dirIndex]) / 1024.0f / 1024.0f;
                        String fileSizeText = new DecimalFormat("#0.00").format(fileSize);
                        // Each folder's level name is read from the levelname.txt inside it, under
                        // M_WORLDS_OUT.
                        String dirLevelNamePath = String.format(AllPathType.M_WORLDS_OUT.getPath() + dirName + "/levelname.txt", dirName);
                        String dirLevelName = new StorageFile(dirLevelNamePath).readText();
                        // The shown location is the folder path with the external storage root
                        // removed; for example, a root of /storage/emulated/0 turns
                        // /storage/emulated/0/a/w1 into /a/w1.
                        String dirLocation = worldDirs[dirIndex].getPath().replace(Environment.getExternalStorageDirectory().getPath(), "");
                        dirItems.add(new MinecraftWordItem(dirLevelName, dirLocation, fileSizeText + "MB", dirName));
                    }
                }
                ((FileStorageLocationConversionActivity) target).runOnUiThread(new ActionHolder(this, treeItems, dirItems, 6));
                return;
            case 16:
                // Id 16: dismisses the sheet held as extra and shows a type-2 message on the
                // parsing screen reporting a data error.
                DialogTask listTask = (DialogTask) target;
                ((BottomSheetDialog) listTask.extra).dismiss();
                LineByLineParsingActivity parsingActivity = (LineByLineParsingActivity) listTask.owner;
                ConfigWriter.showMessage(parsingActivity, 2, "数据异常");
                return;
            case 17:
                // Id 17: the listener's activity adapter takes the new rows from value through
                // setItems, and then the loading sheet is dismissed.
                ActionHolder savRows = (ActionHolder) target;
                SavEditorClickListener savEditorClickListener = (SavEditorClickListener) savRows.target;
                savEditorClickListener.activity.adapter.setItems((List) savRows.value);
                ((BottomSheetDialog) savRows.dialog).dismiss();
                return;
            case 18:
                // Id 18: shows a type-1 message on the sensitivity screen before it dismisses that
                // screen's sheet.
                ActionHolder sensitivityHolder = (ActionHolder) target;
                SensitivityActivity sensitivityActivity = (SensitivityActivity) sensitivityHolder.target;
                ConfigWriter.showMessage(sensitivityActivity, 1, "数据适配异常");
                ((BottomSheetDialog) sensitivityHolder.dialog).dismiss();
                return;
            case 19:
                // Id 19: closes the apply task's dialog, then tells the sensitivity screen that no
                // sensitivity was changed.
                SensitivityApplyTask sensitivityApplyTask = (SensitivityApplyTask) target;
                sensitivityApplyTask.dialog.dismiss();
                SensitivityActivity applyActivity = sensitivityApplyTask.activity;
                ConfigWriter.showMessage(applyActivity, 1, "未更改任何灵敏度");
                return;
            case 20:
                // Id 20: posted by id 21 with the sampler as target, so refreshTask.target is the
                // fragment whose cpuItems the sampler has just refilled.
                ActivityTask refreshTask = (ActivityTask) target;
                DeviceInfoFragment deviceInfoFragment = (DeviceInfoFragment) refreshTask.target;
                CpuAdapter cpuAdapter = deviceInfoFragment.cpuAdapter;
                if (cpuAdapter == null) {
                    // The first refresh creates the adapter and attaches it to rvCpu; later
                    // refreshes replace its items and call notifyDataSetChanged. Both paths pass
                    // cpuItems through filterCpus.
                    deviceInfoFragment.cpuAdapter = new CpuAdapter(deviceInfoFragment.requireActivity(), DeviceInfoFragment.filterCpus(deviceInfoFragment, deviceInfoFragment.cpuItems));
                    ((FragmentDeviceBinding) deviceInfoFragment.binding).rvCpu.setAdapter(deviceInfoFragment.cpuAdapter);
                } else {
                    cpuAdapter.items = DeviceInfoFragment.filterCpus(deviceInfoFragment, deviceInfoFragment.cpuItems);
                    cpuAdapter.notifyDataSetChanged();
                }
                // Memory figures come from ActivityManager.MemoryInfo, where used memory is
                // totalMem minus availMem.
                ActivityManager activityManager = (ActivityManager) deviceInfoFragment.requireActivity().getSystemService("activity");
                ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
                activityManager.getMemoryInfo(memoryInfo);
                float usedMem = (float) (memoryInfo.totalMem - memoryInfo.availMem);
                long totalMem = memoryInfo.totalMem;
                // For example, a totalMem of 8 GB with an availMem of 2 GB gives 6 GB used and
                // 75.0; the bar gets the int 75 out of a maximum of 100, while the title keeps two
                // decimals.
                float memPercent = (usedMem / ((float) totalMem)) * 100.0f;
                ((FragmentDeviceBinding) deviceInfoFragment.binding).pbNc.setMax(100);
                ((FragmentDeviceBinding) deviceInfoFragment.binding).pbNc.setProgress((int) memPercent);
                ((FragmentDeviceBinding) deviceInfoFragment.binding).tvNcAll.setText(DeviceInfoFragment.formatSize(memoryInfo.totalMem));
                ((FragmentDeviceBinding) deviceInfoFragment.binding).tvNcZy.setText(DeviceInfoFragment.formatSize(memoryInfo.totalMem - memoryInfo.availMem));
                DecimalFormat decimalFormat = new DecimalFormat("#.00");
                ((FragmentDeviceBinding) deviceInfoFragment.binding).tvNcTitle.setText("运行内存 " + decimalFormat.format(memPercent) + "%（" + DeviceInfoFragment.formatSize(memoryInfo.availMem) + "可用）");
                deviceInfoFragment.requireContext();
                // Storage figures describe the data partition; available space counts the blocks
                // usable by apps times the block size.
                StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
                long availableBytes = statFs.getAvailableBlocksLong() * statFs.getBlockSizeLong();
                long totalBytes = statFs.getBlockSizeLong() * statFs.getBlockCountLong();
                // The used share is (total − available) / total × 100, so 128 GB total with 32 GB
                // available gives 75.0.
                float storagePercent = (((float) (totalBytes - availableBytes)) / ((float) totalBytes)) * 100.0f;
                TextView tvCcAll = ((FragmentDeviceBinding) deviceInfoFragment.binding).tvCcAll;
                Context context = deviceInfoFragment.requireContext();
                StatFs totalStatFs = new StatFs(Environment.getDataDirectory().getPath());
                // The total size is shown through Formatter.formatFileSize, which picks the unit
                // to suit the value.
                tvCcAll.setText(Formatter.formatFileSize(context, totalStatFs.getBlockSizeLong() * totalStatFs.getBlockCountLong()));
                TextView tvCcZy = ((FragmentDeviceBinding) deviceInfoFragment.binding).tvCcZy;
                Context usedContext = deviceInfoFragment.requireContext();
                StatFs usedStatFs = new StatFs(Environment.getDataDirectory().getPath());
                long usedAvailableBytes = usedStatFs.getAvailableBlocksLong() * usedStatFs.getBlockSizeLong();
                long usedTotalBytes = usedStatFs.getBlockSizeLong() * usedStatFs.getBlockCountLong();
                // The used size is worked out again from a fresh StatFs, as total bytes minus
                // available bytes.
                tvCcZy.setText(Formatter.formatFileSize(usedContext, usedTotalBytes - usedAvailableBytes));
                String storagePercentText = decimalFormat.format(storagePercent);
                // The free space in the title comes from another StatFs read, while the percent
                // beside it is the one computed above.
                Context availableContext = deviceInfoFragment.requireContext();
                StatFs availableStatFs = new StatFs(Environment.getDataDirectory().getPath());
                ((FragmentDeviceBinding) deviceInfoFragment.binding).tvCcTitle.setText("存储空间 " + storagePercentText + "% （" + Formatter.formatFileSize(availableContext, availableStatFs.getAvailableBlocksLong() * availableStatFs.getBlockSizeLong()) + "可用）");
                ((FragmentDeviceBinding) deviceInfoFragment.binding).pbCc.setMax(100);
                ((FragmentDeviceBinding) deviceInfoFragment.binding).pbCc.setProgress((int) storagePercent);
                // On the first refresh only, the content becomes visible and the loading spinner
                // is removed.
                if (deviceInfoFragment.firstRun) {
                    deviceInfoFragment.firstRun = false;
                    ((FragmentDeviceBinding) deviceInfoFragment.binding).nsvView.setVisibility(View.VISIBLE);
                    ((FragmentDeviceBinding) deviceInfoFragment.binding).pbProgress.setVisibility(View.GONE);
                }
                return;
            case 21:
                // Samples every core's frequency once a second and posts a view refresh.
                // It stops once the fragment is removed, a later view creation has started a new
                // sampler, and with it a new item list, or the thread is interrupted.
                ArrayList samplerItems = ((DeviceInfoFragment) target).cpuItems;
                // The check compares the captured list object by identity, not by content, so a
                // fragment that swaps in a new cpuItems ends this loop even while it is still
                // added.
                while (((DeviceInfoFragment) target).isAdded() && ((DeviceInfoFragment) target).cpuItems == samplerItems) {
                    DeviceInfoFragment cpuFragment = (DeviceInfoFragment) this.target;
                    ArrayList pass = new ArrayList();
                    // The folder is listed again on each pass, so cores that come online or go
                    // offline are picked up on the next pass.
                    File[] cpuFiles = new File("/sys/devices/system/cpu/").listFiles();
                    if (cpuFiles != null) {
                        for (File file : cpuFiles) {
                            String cpuName = file.getName();
                            if (cpuName.startsWith("cpu")) {
                                String coreIndex = cpuName.replace("cpu", "");
                                // Only entries named cpu followed by digits count as cores; names
                                // such as cpufreq or cpuidle fail the digit pattern and are
                                // skipped.
                                if (Pattern.compile("[0-9]*").matcher(coreIndex).matches()) {
                                    String curText = DeviceInfoFragment.readFile("/sys/devices/system/cpu/" + cpuName + "/cpufreq/scaling_cur_freq");
                                    String minText = DeviceInfoFragment.readFile("/sys/devices/system/cpu/" + cpuName + "/cpufreq/cpuinfo_min_freq");
                                    String maxText = DeviceInfoFragment.readFile("/sys/devices/system/cpu/" + cpuName + "/cpufreq/cpuinfo_max_freq");
                                    // An offline core (or one without cpufreq) reads as empty
                                    // text and is left out of this pass.
                                    if (curText.isEmpty() || minText.isEmpty() || maxText.isEmpty()) {
                                        continue;
                                    }
                                    // Sysfs cpufreq values are in kHz, which is why the item text
                                    // divides them by 1000 and labels them MHz.
                                    long curFreq = Long.parseLong(curText);
                                    long minFreq = Long.parseLong(minText);
                                    long maxFreq = Long.parseLong(maxText);
                                    // Core labels count from 1, so cpu0 gets the label numbered 1.
                                    String coreName = "核心" + (Integer.parseInt(coreIndex) + 1);
                                    // The load is (cur − min) / (max − min). For example, cur
                                    // 1,800,000, min 300,000 and max 2,400,000 gives 71.
                                    int percent = (int) ((float) (curFreq - minFreq) / (maxFreq - minFreq) * 100.0f);
                                    // cpuMap and cpuFreqMap keep each core's bar entries and bar
                                    // colors between passes, keyed by the core label.
                                    Object existingEntries = cpuFragment.cpuMap.get(coreName);
                                    int lowColor = cpuFragment.colorBlue;
                                    ArrayList entries;
                                    List colors;
                                    if (existingEntries != null) {
                                        entries = (ArrayList) cpuFragment.cpuMap.get(coreName);
                                        colors = (List) cpuFragment.cpuFreqMap.get(coreName);
                                        // Keeps a window of five bars: a list that already holds
                                        // five loses its oldest entry and color before the new
                                        // ones are added. A seeded list holds four, grows to five
                                        // on its first pass and then stays at five.
                                        if (entries.size() >= 5) {
                                            entries.remove(0);
                                            colors.remove(0);
                                        }
                                    } else {
                                        // A core seen for the first time gets four placeholder
                                        // bars at x 0 to 3, each of height 1 and in the low color.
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
                                    // The x value is the fragment's pass counter cpuCount, so each
                                    // new bar sits one step to the right, and a load of 0 is drawn
                                    // at height 1.
                                    entries.add(new BarEntry(cpuFragment.cpuCount, percent == 0 ? 1.0f : percent));
                                    // Color bands: below 30 uses the blue low color, 30 to 79 uses
                                    // orange, and 80 or more uses rose; the 71 from the example
                                    // above is orange.
                                    if (percent < 30) {
                                        colors.add(Integer.valueOf(lowColor));
                                    } else if (percent < 80) {
                                        colors.add(Integer.valueOf(cpuFragment.colorOrange));
                                    } else {
                                        colors.add(Integer.valueOf(cpuFragment.colorRose));
                                    }
                                    // The item shows the load, the current frequency and the
                                    // min~max range; 1,800,000, 300,000 and 2,400,000 give 1800MHz
                                    // and 300~2400MHz.
                                    CpuItem cpuItem = new CpuItem(coreName, "" + percent, curFreq / 1000L + "MHz", minFreq / 1000L + "~" + maxFreq / 1000L + "MHz", entries, colors);
                                    // Putting the same lists back under their key changes nothing
                                    // for a known core and registers a new core's lists.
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
                    cpuFragment.runOnUi(new ActivityTask(20, this));
                    // The one-second sleep between passes paces both the sampling and the chart's
                    // steps along x.
                    try {
                        Thread.sleep(1000L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        return;
                    }
                    // cpuCount rises by one after each completed pass and sleep, giving the x
                    // position of the next bar.
                    cpuFragment.cpuCount += 1L;
                }
                return;
            case 22:
                // Id 22: saved shortcuts are a JSON array under key shortcut in the MMKV store
                // GameTools; a missing key reads as [] and yields an empty list.
                String shortcutJson = MMKV.mmkvWithID("GameTools").getString("shortcut", "[]");
                try {
                    JSONArray shortcutArray = new JSONArray(shortcutJson);
                    ArrayList shortcuts = new ArrayList();
                    for (int shortcutIndex = 0; shortcutIndex < shortcutArray.length(); shortcutIndex++) {
                        JSONObject shortcutObject = shortcutArray.getJSONObject(shortcutIndex);
                        String packageName = shortcutObject.getString("packageName");
                        String fileType = shortcutObject.getString("fileType");
                        // Only entries for one fixed package with file type UC become shortcuts;
                        // all other entries are skipped without notice.
                        if (packageName.equals("com.tencent.tmgp.pubgmhd") && fileType.equals("UC")) {
                            int custom1 = shortcutObject.getInt("custom_1");
                            int custom2 = shortcutObject.getInt("custom_2");
                            int custom3 = shortcutObject.getInt("custom_3");
                            int custom4 = shortcutObject.getInt("custom_4");
                            int custom5 = shortcutObject.getInt("custom_5");
                            // custom_2 and custom_3 index the two label arrays, so a stored value
                            // outside an array's range throws ArrayIndexOutOfBoundsException,
                            // which the JSONException catch does not handle.
                            String presetLabel = "[" + ConfigWriter.CUSTOM_2_LABELS[custom2] + "+" + ConfigWriter.CUSTOM_3_LABELS[custom3] + "]";
                            // buildConfig takes the values in the order custom_2, custom_3,
                            // custom_4, custom_5, custom_1, which differs from key order.
                            String buildConfig = ConfigWriter.buildConfig(custom2, custom3, custom4, custom5, custom1);
                            PackageManager packageManager = ((HomeFragment) target).requireContext().getPackageManager();
                            Drawable drawable = null;
                            String appLabel = "";
                            // The installed package list is scanned for a matching package name,
                            // and the first match supplies both the label and the icon.
                            for (PackageInfo packageInfo : packageManager.getInstalledPackages(0)) {
                                if (packageInfo.packageName.equals(packageName)) {
                                    appLabel = packageInfo.applicationInfo.loadLabel(packageManager).toString();
                                    drawable = packageInfo.applicationInfo.loadIcon(packageManager);
                                    break;
                                }
                            }
                            // Shortcuts whose package is not installed keep a null icon and are
                            // dropped; the collected list is then posted to the home fragment in a
                            // DialogTask with code 29.
                            if (drawable != null) {
                                shortcuts.add(new ConfigHolder(drawable, appLabel + presetLabel, packageName, fileType, buildConfig));
                            }
                        }
                    }
                    ((HomeFragment) target).runOnUi(new DialogTask(29, this, shortcuts));
                    return;
                } catch (JSONException e) {
                    // Malformed JSON or a missing key throws JSONException, which stops the job
                    // before anything is posted, so the home list is not updated.
                    e.printStackTrace();
                    return;
                }
            case 23:
                // Id 23: calls ViewFinder.copyAsset with the fragment's context, the ALL_US_PATH
                // location, the name UserSettings.ini and the asset hd/UserSettings.ini; nothing
                // is posted afterwards.
                GamePeaceFragment gamePeaceFragment = (GamePeaceFragment) ((ActionHolder) target).target;
                ViewFinder.copyAsset(gamePeaceFragment.requireContext(), AllPathType.ALL_US_PATH.getPath(), "UserSettings.ini", "hd/UserSettings.ini", null);
                return;
            case 24:
                // Id 24: the same copy step with the ALL_A_PATH location, the name Active.sav and
                // the asset ig/Active.sav, using the preset task's fragment.
                ViewFinder.copyAsset(((PresetApplyTask) target).fragment.requireContext(), AllPathType.ALL_A_PATH.getPath(), "Active.sav", "ig/Active.sav", null);
                // The restore sheet takes the place of the preset's loading sheet.
                ((PresetApplyTask) target).dialog.dismiss();
                return;
        }
    }
}
