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
import com.tencent.connect.common.AssistActivity;
import com.tencent.mmkv.MMKV;
import com.tencent.open.TDialog;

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
import drawable.SpinnerDrawable;
import app.ui.handlers.SavEditorClickListener;
import app.ui.handlers.SensitivityApplyTask;
import app.ui.handlers.TaskHolder;
import log.Logger;
import app.main.AppController;
import main.HttpClient;
import app.main.HttpResponse;
import model.ConfigHolder;
import model.CpuItem;
import model.MinecraftWordItem;
import config.AllPathType;
import app.peace.task.GamePeaceFragment;
import app.peace.task.PresetApplyTask;
import scroll.ScrollAnimator;
import scroll.ScrollTask;
import settings.ServerConfig;
import stats.StatsReporter;
import app.storage.StorageFile;
import util.ViewFinder;
import view.ViewTags;
import view.ViewUtils;

/**
 * Runnable that runs one of many small tasks, chosen by ۦۖۡ, against the object held in ۦۖۦ. Each
 * id casts that object to a different type, so an id must be paired with the matching target or
 * the cast throws. Ids with no case of their own, such as 2, 6 and 25, fall through to the stats
 * upload in the default branch.
 */
public final class u6e6u6d6u6ec_2 implements Runnable {
    public final int ۦۖۡ;
    public final Object ۦۖۦ;

    public u6e6u6d6u6ec_2(int id, Object target) {
        this.ۦۖۡ = id;
        this.ۦۖۦ = target;
    }

    // Uploads the pending report parameters, retrying until the server accepts them or the attempts run out.
    private void ۦۖ۫() {
        Object obj = this.ۦۖۦ;
        try {
            HashMap paramsMap = ((StatsReporter) obj).getParams();
            // With no parameters nothing is posted and the pending list is left untouched.
            if (paramsMap == null) {
                return;
            }
            Logger.d("openSDK_LOG.ReportManager", "-->doReportVia, params: " + paramsMap.toString());
            int httpRetryCount = ServerConfig.getInstance(ConfigWriter.appContext, null).getInt("Common_HttpRetryCount");
            // A retry count of 0 means none is configured and becomes 2 attempts. Any other value
            // is used as given, so a configured 3 allows up to three posts.
            int maxAttempts = httpRetryCount == 0 ? 2 : httpRetryCount;
            long startTime = SystemClock.elapsedRealtime();
            int attempt = 0;
            int resultCode = 0;
            long elapsedMs = 0L;
            long sizeBytes = 0L;
            boolean uploadSuccess = false;
            while (true) {
                int nextAttempt = attempt + 1;
                try {
                    AppController controller = AppController.getInstance();
                    Logger.i("openSDK_LOG.OpenHttpService", "post data");
                    HttpResponse post = ((HttpClient) controller.httpService).post("https://appsupport.qq.com/cgi-bin/appstage/mstats_batch_report", paramsMap);
                    Logger.i("openSDK_LOG.ReportManager", "-->reportVia: statusCode " + post.getStatusCode());
                    JSONObject jsonObject = ViewFinder.parseJsonObject(post.getBody());
                    elapsedMs = post.getElapsedMs();
                    sizeBytes = post.getSizeBytes();
                    // A non-200 status ends the loop at once without retrying, and the status
                    // itself becomes the reported result code.
                    if (post.getStatusCode() != 200) {
                        resultCode = post.getStatusCode();
                        break;
                    }
                    int jsonRet;
                    try {
                        jsonRet = jsonObject.getInt("ret");
                    } catch (JSONException e) {
                        // A missing or non-integer "ret" is recorded as -4, the same code used
                        // when the body cannot be parsed at all.
                        jsonRet = -4;
                    }
                    // Either a "ret" of 0 or a nonzero response size counts as accepted. A
                    // non-zero "ret" with a zero size posts again until the attempts run out.
                    if (jsonRet == 0 || sizeBytes != 0L) {
                        uploadSuccess = true;
                        break;
                    }
                    attempt = nextAttempt;
                } catch (SocketTimeoutException e) {
                    elapsedMs = 0L;
                    sizeBytes = 0L;
                    // Only a timeout restarts the clock, so the reported duration covers just the
                    // last attempt. Other failures keep the original start time.
                    startTime = SystemClock.elapsedRealtime();
                    resultCode = -8;
                    attempt = nextAttempt;
                } catch (JSONException e) {
                    elapsedMs = 0L;
                    sizeBytes = 0L;
                    resultCode = -4;
                    attempt = nextAttempt;
                } catch (IOException e) {
                    elapsedMs = 0L;
                    sizeBytes = 0L;
                    resultCode = ConfigWriter.toErrorCode(e);
                    attempt = nextAttempt;
                } catch (Exception e) {
                    elapsedMs = 0L;
                    sizeBytes = 0L;
                    resultCode = -6;
                    // An unexpected exception type uses up the remaining attempts instead of
                    // retrying.
                    attempt = maxAttempts;
                }
                // Every failed attempt advances the counter, so the loop ends after at most
                // maxAttempts posts.
                if (attempt >= maxAttempts) {
                    break;
                }
            }
            // Exactly one trace record is reported per call, carrying the result code and sizes of
            // the last attempt.
            StatsReporter.report("mapp_apptrace_sdk", startTime, elapsedMs, sizeBytes, resultCode, null);
            if (!uploadSuccess) {
                Object pendingItems = ((StatsReporter) obj).pending;
            }
            ((List) ((StatsReporter) obj).pending).clear();
            Logger.i("openSDK_LOG.ReportManager", "-->doReportVia, uploadSuccess: " + uploadSuccess + " resultCode: " + resultCode);
        } catch (Throwable e) {
            Logger.e("openSDK_LOG.ReportManager", "-->doReportVia, exception in serial executor.", e);
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object obj = this.ۦۖۦ;
        int id = this.ۦۖۡ;
        switch (id) {
            case 0:
                try {
                    ComponentActivity.ۦۖۢ((ComponentActivity) obj);
                    return;
                } catch (IllegalStateException e) {
                    // Only the state-loss error with this exact message is swallowed. Any other
                    // IllegalStateException is rethrown.
                    if (!TextUtils.equals(e.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                        throw e;
                    }
                    return;
                }
            case 1:
                SpinnerDrawable spinnerDrawable = (SpinnerDrawable) obj;
                // The running flag is set before invalidating, so the redraw that follows sees the
                // drawable as running.
                spinnerDrawable.setRunning(true);
                spinnerDrawable.invalidateSelf();
                return;
            case 3:
                // One animation frame of auto-scroll. While the task keeps running it reposts
                // itself with postOnAnimation, and it clears running once it stops.
                ScrollTask scrollTask = (ScrollTask) obj;
                if (scrollTask.running) {
                    boolean needsInit = scrollTask.needsInit;
                    ScrollAnimator scrollAnimator = scrollTask.animator;
                    // On the first frame the animator is started from the current animation clock.
                    // An endTime of -1 marks that no stop has been requested yet.
                    if (needsInit) {
                        scrollTask.needsInit = false;
                        long animationStart = scrollAnimator.startTime = AnimationUtils.currentAnimationTimeMillis();
                        scrollAnimator.endTime = -1L;
                        scrollAnimator.lastTime = animationStart;
                        scrollAnimator.factor = 0.5f;
                    }
                    // The scroll counts as finished only after a stop time has been set and its
                    // timeout has also passed.
                    boolean finished = scrollAnimator.endTime > 0L && AnimationUtils.currentAnimationTimeMillis() > scrollAnimator.endTime + scrollAnimator.timeout;
                    if (!finished && scrollTask.isActive()) {
                        boolean needsCancel = scrollTask.needsCancel;
                        View view = scrollTask.view;
                        if (needsCancel) {
                            scrollTask.needsCancel = false;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            // Action 3 is ACTION_CANCEL. It is sent once so that the view abandons
                            // any touch gesture it was tracking before scrolling starts.
                            MotionEvent cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                            view.onTouchEvent(cancelEvent);
                            cancelEvent.recycle();
                        }
                        // A lastTime of 0 means the animator was never started, so no elapsed time
                        // can be measured.
                        if (scrollAnimator.lastTime == 0L) {
                            throw new RuntimeException("Cannot compute scroll delta before calling start()");
                        }
                        long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                        float scrollValue = scrollAnimator.getValueAt(currentAnimationTimeMillis);
                        long elapsed = currentAnimationTimeMillis - scrollAnimator.lastTime;
                        // lastTime moves forward before scrolling, so the next frame measures only
                        // its own interval.
                        scrollAnimator.lastTime = currentAnimationTimeMillis;
                        // The factor 4v − 4v² is 0 at v = 0 and v = 1 and peaks at 1 when v = 0.5.
                        // For example, 16 ms at v = 0.5 with velocity 0.25 scrolls 4 px. The cast
                        // truncates toward zero, so very small deltas scroll nothing.
                        int scrollDelta = (int) (elapsed * (scrollValue * 4.0f + -4.0f * scrollValue * scrollValue) * scrollAnimator.velocity);
                        scrollTask.recyclerView.scrollListBy(scrollDelta);
                        WeakHashMap weakHashMap = ViewTags.tagMap;
                        ViewUtils.postOnAnimation(view, this);
                    } else {
                        scrollTask.running = false;
                    }
                }
                return;
            // Drag state 0 is the idle state of ViewDragHelper.
            case 4:
                ((ViewDragHelper) obj).setDragState(0);
                return;
            case 5:
                u6e6u6d6u6e8_2.ۦۖۛ(obj);
                SystemClock.uptimeMillis();
                throw null;
            case 7:
                ProcessLifecycleOwner processLifecycleOwner = (ProcessLifecycleOwner) obj;
                int resumedCounter = processLifecycleOwner.mResumedCounter;
                LifecycleRegistry registry = processLifecycleOwner.mRegistry;
                // ON_PAUSE is dispatched only when no activity is resumed.
                if (resumedCounter == 0) {
                    processLifecycleOwner.mPauseSent = true;
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                }
                // ON_STOP requires that the pause was already sent and no activity is started, so
                // a stop is never dispatched ahead of its pause.
                if (processLifecycleOwner.mStartedCounter == 0 && processLifecycleOwner.mPauseSent) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                    processLifecycleOwner.mStopSent = true;
                }
                return;
            case 8:
                FragmentStateAdapter fragmentStateAdapter = (FragmentStateAdapter) obj;
                // The grace period ends before collection, so gcFragments is free to remove
                // fragments that are no longer bound.
                fragmentStateAdapter.mIsInGracePeriod = false;
                fragmentStateAdapter.gcFragments();
                return;
            case 9:
                androidx.appcompat.widget.u6e6u6d6u6e5_2 dialogTask = (androidx.appcompat.widget.u6e6u6d6u6e5_2) obj;
                ((BottomSheetDialog) dialogTask.ۦۖۦ).dismiss();
                BasicSettingsActivity settingsActivity = (BasicSettingsActivity) dialogTask.ۦۖۧ;
                int settingsCode = BasicSettingsActivity.code;
                ConfigWriter.showToast(settingsActivity, 1, "未更改任何设置");
                return;
            case 10:
                ActionHolder actionHolder = (ActionHolder) obj;
                // The first delivery creates the adapter and attaches a layout manager. Later
                // deliveries only swap the items and notify. The progress dialog is dismissed on
                // either path.
                BasicSettingsActivity basicSettingsActivity = (BasicSettingsActivity) actionHolder.owner;
                SettingsAdapter2 settingsAdapter2 = basicSettingsActivity.adapter;
                Object settingsData = actionHolder.data;
                if (settingsAdapter2 != null) {
                    settingsAdapter2.items = (List) settingsData;
                    settingsAdapter2.notifyDataSetChanged();
                } else {
                    basicSettingsActivity.adapter = new SettingsAdapter2(basicSettingsActivity, (List) settingsData, 0);
                    Object settingsOwner = actionHolder.owner;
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
                String displayName = new StorageFile(codeEditorActivity.path).getDisplayName();
                if (TextUtils.isEmpty(displayName)) {
                    codeEditorActivity.runOnUiThread(new u6e6u6d6u6ec_2(11, this));
                } else {
                    // For paths containing "UserCustom.ini", the text is encoded and has a segment
                    // replaced before it is shown. Other files are shown as read.
                    String str = codeEditorActivity.path.contains("UserCustom.ini") ? ViewFinder.replaceSegment(ViewFinder.encodeString(displayName), null, "[BackUp DeviceProfile]") : displayName;
                    codeEditorActivity.runOnUiThread(new androidx.appcompat.widget.u6e6u6d6u6e5_2(11, this, str));
                }
                return;
            case 13:
                ActionHolder actionHolder2 = (ActionHolder) obj;
                // The activity is reached through a chain. The owner is a TaskHolder, whose inner
                // owner is an instance of this class, whose target is the activity.
                FileStorageLocationConversionActivity fileStorageLocationConversionActivity = (FileStorageLocationConversionActivity) ((u6e6u6d6u6ec_2) ((TaskHolder) actionHolder2.owner).inner.owner).ۦۖۦ;
                int storageCode = FileStorageLocationConversionActivity.code;
                fileStorageLocationConversionActivity.refresh();
                ((BottomSheetDialog) actionHolder2.dialog).dismiss();
                return;
            case 14:
                ActionHolder actionHolder3 = (ActionHolder) obj;
                FileStorageLocationConversionActivity fileStorageLocationConversionActivity2 = (FileStorageLocationConversionActivity) ((u6e6u6d6u6ec_2) ((TaskHolder) actionHolder3.owner).inner.owner).ۦۖۦ;
                int storageCode2 = FileStorageLocationConversionActivity.code;
                fileStorageLocationConversionActivity2.refresh();
                ((BottomSheetDialog) actionHolder3.dialog).dismiss();
                return;
            case 15:
                // This builds two world lists: one from the document tree and one from plain
                // directories on external storage. A null root gives an empty first list, and a
                // null listFiles gives an empty second list.
                androidx.appcompat.app.u6e6u6d6u6e2_2 rootSheet = (androidx.appcompat.app.u6e6u6d6u6e2_2) new StorageFile(AllPathType.M_WORLDS.getPath()).rootSheet;
                androidx.appcompat.app.u6e6u6d6u6e2_2[] sheets;
                if (rootSheet != null) {
                    sheets = rootSheet.ۦۖۜ();
                } else {
                    sheets = new androidx.appcompat.app.u6e6u6d6u6e2_2[0];
                }
                ArrayList sheetItems = new ArrayList();
                for (int sheetIndex = 0; sheetIndex < sheets.length; sheetIndex++) {
                    String sheetName = sheets[sheetIndex].ۦۖۘ();
                    // Bytes are divided by 1024 twice and shown with two decimals. For example,
                    // 5,242,880 bytes becomes "5.00" MB.
                    float sheetSize = FileStorageLocationConversionActivity.getSheetSize(sheets[sheetIndex]) / 1024.0f / 1024.0f;
                    String sheetSizeText = new DecimalFormat("#0.00").format(sheetSize);
                    String levelNamePath = String.format(AllPathType.M_WORLDS_NAME.getPath(), sheetName);
                    String levelName = new StorageFile(levelNamePath).getDisplayName();
                    String sheetLocation = "/" + ViewFinder.replaceSegment(((Uri) sheets[sheetIndex].ۦۖۤ).getPath(), "/document/primary:", null);
                    sheetItems.add(new MinecraftWordItem(levelName, sheetLocation, u6e6u6d6u6e8_2.ۦۖۧ(sheetSizeText, "MB"), sheetName));
                }
                File[] worldDirs = new File(Environment.getExternalStorageDirectory() + AllPathType.M_WORLDS_OUT.getPath()).listFiles();
                ArrayList dirItems = new ArrayList();
                if (worldDirs != null) {
                    for (int dirIndex = 0; dirIndex < worldDirs.length; dirIndex++) {
                        String dirName = worldDirs[dirIndex].getName();
                        float fileSize = FileStorageLocationConversionActivity.getFileSize(worldDirs[dirIndex]) / 1024.0f / 1024.0f;
                        String fileSizeText = new DecimalFormat("#0.00").format(fileSize);
                        String dirLevelNamePath = String.format(AllPathType.M_WORLDS_OUT.getPath() + dirName + "/levelname.txt", dirName);
                        String dirLevelName = new StorageFile(dirLevelNamePath).getDisplayName();
                        // The external storage prefix is removed, so the location is shown
                        // relative to the storage root.
                        String dirLocation = worldDirs[dirIndex].getPath().replace("/storage/emulated/0", "");
                        dirItems.add(new MinecraftWordItem(dirLevelName, dirLocation, u6e6u6d6u6e8_2.ۦۖۧ(fileSizeText, "MB"), dirName));
                    }
                }
                ((FileStorageLocationConversionActivity) obj).runOnUiThread(new ActionHolder(this, sheetItems, dirItems, 6));
                return;
            case 16:
                androidx.appcompat.widget.u6e6u6d6u6e5_2 dialogTask2 = (androidx.appcompat.widget.u6e6u6d6u6e5_2) obj;
                ((BottomSheetDialog) dialogTask2.ۦۖۦ).dismiss();
                LineByLineParsingActivity parsingActivity = (LineByLineParsingActivity) dialogTask2.ۦۖۧ;
                int parsingCode = LineByLineParsingActivity.code;
                ConfigWriter.showToast(parsingActivity, 2, "数据异常");
                return;
            case 17:
                ActionHolder actionHolder4 = (ActionHolder) obj;
                SavEditorClickListener savEditorClickListener = (SavEditorClickListener) actionHolder4.owner;
                savEditorClickListener.holder.adapter.setItems((List) actionHolder4.data);
                ((BottomSheetDialog) actionHolder4.dialog).dismiss();
                return;
            case 18:
                ActionHolder actionHolder5 = (ActionHolder) obj;
                SensitivityActivity sensitivityActivity = (SensitivityActivity) actionHolder5.owner;
                int sensitivityCode = SensitivityActivity.code;
                ConfigWriter.showToast(sensitivityActivity, 1, "数据适配异常");
                ((BottomSheetDialog) actionHolder5.dialog).dismiss();
                return;
            case 19:
                SensitivityApplyTask sensitivityApplyTask = (SensitivityApplyTask) obj;
                sensitivityApplyTask.dialog.dismiss();
                int sensitivityCode2 = SensitivityActivity.code;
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
                    deviceInfoFragment.cpuAdapter = new CpuAdapter(deviceInfoFragment.requireActivity(), DeviceInfoFragment.buildCpuList((DeviceInfoFragment) fragmentTarget, ((DeviceInfoFragment) fragmentTarget).cpuItems));
                    ((FragmentDeviceBinding) ((DeviceInfoFragment) fragmentTarget).binding).rvCpu.setAdapter(((DeviceInfoFragment) fragmentTarget).cpuAdapter);
                } else {
                    cpuAdapter.items = DeviceInfoFragment.buildCpuList(deviceInfoFragment, deviceInfoFragment.cpuItems);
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
                if (deviceInfoFragment2.firstLoad) {
                    deviceInfoFragment2.firstLoad = false;
                    ((FragmentDeviceBinding) deviceInfoFragment2.binding).nsvView.setVisibility(0);
                    ((FragmentDeviceBinding) ((DeviceInfoFragment) fragmentTarget).binding).pbProgress.setVisibility(8);
                }
                return;
            case 21:
                // Samples every core's frequency once a second and posts a view refresh.
                while (true) {
                    DeviceInfoFragment cpuFragment = (DeviceInfoFragment) this.ۦۖۦ;
                    // The item list is rebuilt from scratch on each pass, while per-core chart
                    // history persists in the two maps.
                    cpuFragment.cpuItems.clear();
                    File[] cpuFiles = new File("/sys/devices/system/cpu/").listFiles();
                    if (cpuFiles != null) {
                        for (File file : cpuFiles) {
                            String cpuName = file.getName();
                            if (cpuName.startsWith("cpu")) {
                                String coreIndex = cpuName.replace("cpu", "");
                                // Only entries named "cpu" followed by digits are treated as
                                // cores, which skips entries such as cpufreq and cpuidle.
                                if (Pattern.compile("[0-9]*").matcher(coreIndex).matches()) {
                                    long curFreq = Long.parseLong(DeviceInfoFragment.readFile("/sys/devices/system/cpu/" + cpuName + "/cpufreq/scaling_cur_freq"));
                                    long minFreq = Long.parseLong(DeviceInfoFragment.readFile("/sys/devices/system/cpu/" + cpuName + "/cpufreq/cpuinfo_min_freq"));
                                    long maxFreq = Long.parseLong(DeviceInfoFragment.readFile("/sys/devices/system/cpu/" + cpuName + "/cpufreq/cpuinfo_max_freq"));
                                    // Cores are labelled from 1 while sysfs numbers them from 0.
                                    String coreName = "核心" + (Integer.parseInt(coreIndex) + 1);
                                    // The load is (cur − min) / max. For example, cur 1,800,000,
                                    // min 300,000 and max 2,400,000 gives 62.
                                    int percent = (int) ((float) (curFreq - minFreq) / maxFreq * 100.0f);
                                    Object existingEntries = cpuFragment.chartEntries.get(coreName);
                                    int lowColor = cpuFragment.lowLevel;
                                    ArrayList entries;
                                    List colors;
                                    if (existingEntries != null) {
                                        entries = (ArrayList) cpuFragment.chartEntries.get(coreName);
                                        colors = (List) cpuFragment.chartColors.get(coreName);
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
                                    entries.add(new BarEntry(cpuFragment.xIndex, percent == 0 ? 1.0f : percent));
                                    // Below 30 uses the low color, 30 to 79 the mid color, and 80
                                    // or more the high color.
                                    if (percent < 30) {
                                        colors.add(Integer.valueOf(lowColor));
                                    } else if (percent < 80) {
                                        colors.add(Integer.valueOf(cpuFragment.midLevel));
                                    } else {
                                        colors.add(Integer.valueOf(cpuFragment.highLevel));
                                    }
                                    // Sysfs frequencies are in kHz, so dividing by 1000 gives MHz.
                                    CpuItem cpuItem = new CpuItem(coreName, "" + percent, curFreq / 1000L + "MHz", minFreq / 1000L + "~" + maxFreq / 1000L + "MHz", entries, colors);
                                    cpuFragment.chartEntries.put(coreName, entries);
                                    cpuFragment.chartColors.put(coreName, colors);
                                    cpuFragment.cpuItems.add(cpuItem);
                                }
                            }
                        }
                        // The collected items are handed to the UI through id 20, which wraps this
                        // task.
                        cpuFragment.postToUi(new u6e6u6d6u6ec_2(20, this));
                        try {
                            Thread.sleep(1000L);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    cpuFragment.xIndex += 1L;
                }
            case 22:
                // A missing key defaults to "[]", which yields an empty shortcut list.
                String shortcutJson = MMKV.mmkvWithId("GameTools").getString("shortcut", "[]");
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
                GamePeaceFragment gamePeaceFragment = (GamePeaceFragment) ((ActionHolder) obj).owner;
                ViewFinder.copyAsset(gamePeaceFragment.requireContext(), AllPathType.ALL_US_PATH.getPath(), "UserSettings.ini", "hd/UserSettings.ini", null);
                return;
            case 24:
                ViewFinder.copyAsset(((PresetApplyTask) obj).fragment.requireContext(), AllPathType.ALL_A_PATH.getPath(), "Active.sav", "ig/Active.sav", null);
                return;
            case 26:
                Logger.i("openSDK_LOG.AssistActivity", "onActivityResult finish delay");
                ((AssistActivity) obj).finish();
                return;
            case 27:
                Window window = ((TDialog) obj).getWindow();
                if (window != null) {
                    // Each missing level (window, decor view or first child) simply returns. The
                    // padding is cleared only when all three exist.
                    View decorView = window.getDecorView();
                    if (decorView != null) {
                        View childAt = ((ViewGroup) decorView).getChildAt(0);
                        if (childAt != null) {
                            childAt.setPadding(0, 0, 0, 0);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 28:
                try {
                    ((Dialog) obj).dismiss();
                    return;
                } catch (Exception e) {
                    Logger.e("openSDK_LOG.DialogUtils", "dismiss dialog exception", e);
                    return;
                }
            default:
                ۦۖ۫();
                return;
        }
    }
}
