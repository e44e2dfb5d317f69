/*
 * Robolectric tests that open the app's main activity, tap the device item of the bottom bar and
 * check the DeviceInfoFragment that appears. Every test calls open(), which stores the activity
 * controller; close() later tears it down unless the test already did, and page() finds the
 * fragment by its live binding. Memory and storage figures come from shadowed ActivityManager and
 * StatFs values. Core rows are checked against the host machine's own /proc and sysfs files, so
 * those expected values are worked out at run time. One test draws real chart pixels, and the last
 * rebuilds the fragment view to follow its sampler threads.
 */
package bom.game.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.data.BarEntry;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeMap;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowStatFs;

import androidx.activity.ActivityTask;
import app.device.permission.DeviceInfoFragment;
import bom.game.tools.databinding.FragmentDeviceBinding;
import bom.game.tools.databinding.ItemCpuBinding;
import bom.game.tools.ui.activity.FrameActivity;
import model.CpuItem;

/** The device page (设备信息): device facts, CPU cores, RAM and storage, and its CPU sampler. */
@RunWith(RobolectricTestRunner.class)
public class DevicePageTest {
    /**
     * Set by open(), which every test here calls before close() reads it.
     */
    private ActivityController<FrameActivity> controller;

    // Leaving the page stops its sampler, so none runs on into later tests.
    @After
    public void close() {
        // The last test destroys the activity itself, and this check keeps teardown from running
        // the lifecycle a second time.
        if (!controller.get().isDestroyed()) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void showsTheDeviceFactsAndMemory() throws Exception {
        // A data partition of 1,000,000 blocks with 250,000 free and available leaves 750,000 used
        // out of 1,000,000, which gives the storage figures of 75% and progress 75.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000000, 250000, 250000);
        // 8,000,000,000 bytes in total with 2,000,000,000 available leaves 6e9 used, and 6e9/8e9 =
        // 75.00%. Dividing by 10^9 gives the asserted 8.00GB total, 6.00GB used and 2.00GB free.
        memory(8000000000L, 2000000000L);
        // With HARDWARE set to qcom, the fallback expected value below becomes QCOM.
        ShadowBuild.setHardware("qcom");
        FragmentDeviceBinding page = (FragmentDeviceBinding) open().binding;

        // The last Hardware line in the host's /proc/cpuinfo that has a value after a colon wins;
        // otherwise the upper-cased Build.HARDWARE is expected. A Hardware line without a colon
        // splits into one part and is ignored.
        String hardware = Build.HARDWARE.toUpperCase();
        for (String line : Files.readAllLines(Paths.get("/proc/cpuinfo"))) {
            if (line.startsWith("Hardware") && line.split(":").length > 1) {
                hardware = line.split(":")[1].trim();
            }
        }
        assertEquals(Build.BRAND + " " + Build.MODEL, page.tvSjxh.getText().toString());
        assertEquals(hardware, page.tvHardware.getText().toString());
        assertEquals(Build.VERSION.RELEASE + "(35)", page.tvVersion.getText().toString());
        assertEquals("470*320", page.tvMetrics.getText().toString());
        assertEquals("1000mAh", page.tvDc.getText().toString());
        // The sticky battery intent from open() carries 345, given in tenths of a degree, hence
        // 34.5℃.
        assertEquals("34.5℃", page.tvWd.getText().toString());
        assertEquals("60Hz", page.tvFps.getText().toString());
        assertEquals("运行内存 75.00%（2.00GB可用）", page.tvNcTitle.getText().toString());
        assertEquals("8.00GB", page.tvNcAll.getText().toString());
        assertEquals("6.00GB", page.tvNcZy.getText().toString());
        assertEquals(75, page.pbNc.getProgress());
        assertTrue(page.tvCcTitle.getText().toString().startsWith("存储空间 75.00% （"));
        assertEquals(75, page.pbCc.getProgress());
    }

    /**
     * The sampler reads this machine's sysfs: a core whose cpufreq files are empty or absent (offline,
     * or no cpufreq here) is left out, the sampler goes on and the page is up; each core shown has
     * its load as (cur-min)/(max-min).
     */
    @Test
    public void samplerSkipsCoresWithoutFrequencyFilesAndGoesOn() throws Exception {
        DeviceInfoFragment fragment = open();
        // Waiting until cpuCount has moved on by two from its value at open shows the sampler kept
        // running after the page came up.
        long pass = fragment.cpuCount;
        TestSupport.idleUntil(() -> fragment.cpuCount >= pass + 2);
        assertTrue(fragment.sampler.isAlive());

        List<String> expected = new ArrayList<>();
        // The TreeMap orders cores by number, so cpu10 follows cpu9 rather than cpu1 as a string
        // sort would put it, and the rows are expected in that order.
        TreeMap<Integer, String> cores = new TreeMap<>();
        for (String name : new File("/sys/devices/system/cpu").list()) {
            // Other entries in the same directory, such as cpufreq or cpuidle, fail the pattern.
            if (name.matches("cpu[0-9]+")) {
                cores.put(Integer.parseInt(name.substring(3)), name);
            }
        }
        for (int index : cores.keySet()) {
            String dir = "/sys/devices/system/cpu/" + cores.get(index) + "/cpufreq/";
            // A core is expected only when all three of its frequency files give non-empty text.
            if (!DeviceInfoFragment.readFile(dir + "scaling_cur_freq").isEmpty()
                    && !DeviceInfoFragment.readFile(dir + "cpuinfo_min_freq").isEmpty()
                    && !DeviceInfoFragment.readFile(dir + "cpuinfo_max_freq").isEmpty()) {
                // Titles count from 1, so cpu0 is shown as 核心1.
                expected.add("核心" + (index + 1));
            }
        }
        FragmentDeviceBinding page = (FragmentDeviceBinding) fragment.binding;
        assertEquals(View.GONE, page.pbProgress.getVisibility());
        List<String> shown = new ArrayList<>();
        for (Object o : fragment.cpuAdapter.items) {
            CpuItem item = (CpuItem) o;
            shown.add(item.title);
            // The row's numbers are parsed back into a load. With 1800MHz in 300~2400MHz,
            // (1800-300)/(2400-300)*100 = 71.4, and the shown integer 71 falls within the 1.5
            // tolerance that allows for rounding.
            long cur = Long.parseLong(item.mhz.replace("MHz", ""));
            String[] range = item.range.replace("MHz", "").split("~");
            long min = Long.parseLong(range[0]);
            long max = Long.parseLong(range[1]);
            float load = (float) (cur - min) / (max - min) * 100;
            assertEquals(load, Integer.parseInt(item.percent), 1.5f);
        }
        assertEquals(expected, shown);

        // An interrupt ends the sampler while the page stays.
        fragment.sampler.interrupt();
        // The 3-second limit on join keeps a sampler that ignores the interrupt from hanging the
        // test; isAlive then fails it.
        fragment.sampler.join(3000);
        assertFalse(fragment.sampler.isAlive());
    }

    /** Cores 1 and 3 sampled while core 2 is offline: both show in order with their five bars. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void coresAfterAnOfflineOneShowWithTheirBars() throws Exception {
        // Native graphics mode makes view.draw produce real pixels for pixels() to count;
        // otherwise the bitmaps would stay blank.
        DeviceInfoFragment fragment = open();
        ArrayList<CpuItem> items = new ArrayList<>();
        // Core 3 is handed over before core 1, yet the assertions expect core 1 in the first row,
        // so the page lays the rows out by core number.
        items.add(core(3, "12", "800MHz", "300~4500MHz"));
        items.add(core(1, "71", "1800MHz", "300~2400MHz"));
        // What sampler 21 hands to the page (this stops the sampler, its list being replaced).
        fragment.cpuItems = items;
        // Stopping and joining the sampler first leaves this hand-made list as the one the UI task
        // shows.
        fragment.sampler.interrupt();
        fragment.sampler.join(3000);
        fragment.runOnUi(new ActivityTask(20, new ActivityTask(21, fragment)));
        FragmentDeviceBinding page = (FragmentDeviceBinding) fragment.binding;
        // getChildAt below needs both rows to have views, so this waits until the recycler has a
        // child for each item.
        TestSupport.idleUntil(() -> page.rvCpu.getChildCount() == 2);

        ItemCpuBinding first = ItemCpuBinding.bind(page.rvCpu.getChildAt(0));
        ItemCpuBinding second = ItemCpuBinding.bind(page.rvCpu.getChildAt(1));
        assertEquals(Arrays.asList("核心1", "71%", "1800MHz", "300~2400MHz"),
                Arrays.asList(first.tvTitle.getText().toString(), first.tvBfb.getText().toString(),
                        first.tvMhz.getText().toString(), first.tvFw.getText().toString()));
        assertEquals("核心3", second.tvTitle.getText().toString());
        // Each chart draws the bars in their colours: core 1's last (71%) orange, core 3's (12%) blue.
        assertTrue(pixels(first.chart1, fragment.colorOrange) > 0);
        assertTrue(pixels(second.chart1, fragment.colorBlue) > 0);
        // core() gives all five of core 3's bars the first colour, so its chart must have no pixel
        // of core 1's orange.
        assertEquals(0, pixels(second.chart1, fragment.colorOrange));
    }

    /** A view created again keeps one sampler refreshing the page; leaving the page stops it. */
    @Test
    public void oneSamplerPerViewStoppedWhenThePageGoes() throws Exception {
        DeviceInfoFragment fragment = open();
        // Kept so this thread can still be checked after detach and attach rebuild the view.
        Thread first = fragment.sampler;
        FrameActivity activity = controller.get();
        // Detaching and then attaching, each committed at once, destroys and recreates the
        // fragment's view without removing the fragment. The old view's sampler must end within 3
        // seconds.
        activity.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
        first.join(3000);
        assertFalse(first.isAlive());

        // The memory changes only after the view is rebuilt, so 4.00GB appearing shows that a
        // sampler still refreshes the page.
        memory(4000000000L, 1000000000L);
        FragmentDeviceBinding page = (FragmentDeviceBinding) fragment.binding;
        TestSupport.idleUntil(() -> page.tvNcAll.getText().toString().equals("4.00GB"));
        Thread second = fragment.sampler;
        controller.pause().stop().destroy();
        second.join(3000);
        assertFalse(second.isAlive());
    }

    private static int pixels(View view, int color) {
        // Renders the view into an ARGB_8888 bitmap of its current size. The view must already be
        // laid out, because createBitmap throws on a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        int count = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                // Only exact ARGB matches count, so an anti-aliased edge pixel that blends two
                // colours is not counted.
                count += bitmap.getPixel(x, y) == color ? 1 : 0;
            }
        }
        return count;
    }

    private static CpuItem core(int number, String percent, String mhz, String range) {
        ArrayList<BarEntry> entries = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();
        // Makes five bars: the first four have height 1 and the fifth has the core's percent, such
        // as 71 for core 1.
        for (int x = 0; x < 5; x++) {
            entries.add(new BarEntry(x, x < 4 ? 1 : Integer.parseInt(percent)));
            // The first four bars take the first colour and the fifth takes the second, except for
            // core 3, whose five bars all take the first.
            colors.add(x < 4 || number == 3 ? 0xFFB4E1FF : 0xFFFEC68D);
        }
        return new CpuItem("核心" + number, percent, mhz, range, entries, colors);
    }

    private void memory(long total, long available) {
        // Replaces what the shadowed ActivityManager of the application reports from
        // getMemoryInfo.
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        info.totalMem = total;
        info.availMem = available;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(info);
    }

    // Opens the app on its main screen and taps 设备信息; returns the page once it is up.
    private DeviceInfoFragment open() {
        // The battery broadcast is sticky on a phone; the page reads the temperature from it.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(
                new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_TEMPERATURE, 345));
        TestSupport.server();
        // setup() takes the activity through create, start, resume and visible, and the controller
        // is kept for close().
        controller = Robolectric.buildActivity(FrameActivity.class).setup();
        // Clicks the bottom navigation's device item the way a user tap would.
        controller.get().binding.frameBnv.findViewById(R.id.item_device).performClick();
        // The page counts as ready once a DeviceInfoFragment with a live binding exists and its
        // progress bar is hidden.
        TestSupport.idleUntil(() -> page() != null
                && ((FragmentDeviceBinding) page().binding).pbProgress.getVisibility() == View.GONE);
        return page();
    }

    private DeviceInfoFragment page() {
        for (Fragment fragment : controller.get().getSupportFragmentManager().getFragments()) {
            // A fragment whose view has been destroyed is still listed by the fragment manager, so
            // binding is checked and null is returned until the page's view exists.
            if (fragment instanceof DeviceInfoFragment && ((DeviceInfoFragment) fragment).binding != null) {
                return (DeviceInfoFragment) fragment;
            }
        }
        return null;
    }
}
