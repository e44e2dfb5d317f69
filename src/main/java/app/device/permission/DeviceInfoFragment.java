/*
 * Fills a device-information sheet and starts CPU sampling. loadData reads several values and
 * writes them into the binding views: the model, the hardware name from /proc/cpuinfo, the Android
 * version, the resolution, the battery capacity by reflection, the battery temperature and the
 * refresh rate. It then resets the CPU collections and starts a new thread running
 * ActivityTask(21, this), replacing and interrupting any earlier one. onDestroy interrupts the
 * latest thread. The static helpers order CPU items under a lock on the item list, format byte
 * counts, and read small text files.
 */
package app.device.permission;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;

import androidx.activity.ActivityTask;
import androidx.recyclerview.widget.GridLayoutManager;

import app.adapter.CpuAdapter;
import app.base.BaseSheetFragment;
import binding.BindingBase;
import model.CpuItem;
import app.ui.handlers.MultiModeHandler;
import util.ViewFinder;

import bom.game.tools.databinding.FragmentDeviceBinding;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;

public class DeviceInfoFragment extends BaseSheetFragment<FragmentDeviceBinding> {

    public final int colorBlue = Color.parseColor("#B4E1FF");
    public final int colorOrange = Color.parseColor("#FEC68D");
    public final int colorRose = Color.parseColor("#FDAC97");

    //CPU
    public ArrayMap cpuMap;
    public ArrayMap cpuFreqMap;
    public ArrayList cpuItems;
    public CpuAdapter cpuAdapter;
    public long cpuCount;

    public boolean firstRun = true;
    /** The CPU sampler (androidx.activity.ActivityTask 21); one per fragment, stopped in onDestroy. */
    public Thread sampler;

    @Override
    public final BindingBase createBinding(LayoutInflater inflater) {
        return FragmentDeviceBinding.inflate(inflater);
    }

    /**
     * Splits each line at ':' and takes the text between the first and second colon as the value.
     * Lines without a colon, or with nothing after it, are skipped because split drops trailing
     * empty strings. A repeated key keeps its last value, so on a multi-core listing per-core
     * fields hold the last core's data.
     */
    public static HashMap readCpuInfo() throws IOException {
        BufferedReader br = new BufferedReader(new FileReader("/proc/cpuinfo"));
        HashMap map = new HashMap();
        String                line;
        while ((line = br.readLine()) != null) {
            String[] array = line.split(":");
            if (array.length > 1) {
                // For example, "model name : ARMv8" gives the key "model_name", which is then
                // renamed to "cpu_model" with the value "ARMv8".
                String key = array[0].trim().replace(" ", "_");
                if (key.equals("model_name")) {
                    key = "cpu_model";
                }
                map.put(key, array[1].trim());
            }
        }
        br.close();
        return map;
    }

    @Override
    public final void loadData() {
        String deviceName = Build.BRAND + " " + Build.MODEL;

        ViewFinder.runTask(new MultiModeHandler(1,this),"device_number");

        //设备型号
        ((FragmentDeviceBinding) binding).tvSjxh.setText(deviceName);
        //硬件型号
        String hardware;

        try {
           // A missing or empty Hardware entry falls back to Build.HARDWARE in upper case. An
           // IOException instead leaves an empty string, with no fallback.
           hardware = (String) readCpuInfo().get("Hardware");
            if (TextUtils.isEmpty(hardware)){
                hardware = Build.HARDWARE.toUpperCase();
            }
        } catch (IOException e) {
            hardware = "";
            e.printStackTrace();
        }
        ((FragmentDeviceBinding) binding).tvHardware.setText(hardware);
        //安卓版本
        String version = Build.VERSION.RELEASE + "(" + Build.VERSION.SDK_INT + ")";
        ((FragmentDeviceBinding) binding).tvVersion.setText(version);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        requireActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        //分辨率
        ((FragmentDeviceBinding) binding).tvMetrics.setText(displayMetrics.heightPixels + "*" + displayMetrics.widthPixels);
        //电池容量，通过反射读取 PowerProfile
        Context context = requireContext();
        double batteryCapacity;
        try {
            // Any failure, such as a missing class or method, a failed invoke or a non-Double
            // result, is caught, and the capacity falls back to 0.0, shown as "0mAh".
            Object powerProfile = Class.forName("com.android.internal.os.PowerProfile").getConstructor(Context.class)
                    .newInstance(context);
            batteryCapacity = (Double) Class.forName("com.android.internal.os.PowerProfile").getMethod("getBatteryCapacity")
                    .invoke(powerProfile);
        } catch (Exception e) {
            e.printStackTrace();
            batteryCapacity = 0.0;
        }
        ((FragmentDeviceBinding) binding).tvDc.setText(String.valueOf((int) batteryCapacity) + "mAh");
        //电池温度
        String temperature = requireContext().registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"))
                .getIntExtra("temperature", 0) / 10.0f + "℃";
        ((FragmentDeviceBinding) binding).tvWd.setText(temperature);

        //刷新率
        Display display = requireActivity().getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        // Shown truncated to a whole number, so 59.94 is displayed as "59Hz".
        float refreshRate = display.getRefreshRate();

        ((FragmentDeviceBinding) binding).tvFps.setText((int) refreshRate + "Hz");

        //CPU核心参数
        ((FragmentDeviceBinding) binding).rvCpu.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        cpuMap = new ArrayMap();
        cpuFreqMap = new ArrayMap();
        cpuItems = new ArrayList();
        // Every loadData call starts with new empty collections, and cpuCount starts at 4.
        cpuCount = 4;

        // The remaining work runs on a new thread. loadData returns without waiting for it.
        // The sampler of an earlier view is woken and stops, as its item list is no longer the
        // current one; the new sampler fills the new list.
        if (sampler != null) {
            sampler.interrupt();
        }
        sampler = new Thread(new ActivityTask(21, this));
        sampler.start();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Only the most recently started thread is interrupted here; earlier ones were interrupted
        // when loadData replaced them.
        if (sampler != null) {
            sampler.interrupt();
        }
    }

    /**
     * Orders items by CPU number. For each number 1 to the highest core number, it appends the
     * item of that core, so a core after an offline one still shows and none shows twice.
     */
    public static ArrayList filterCpus(DeviceInfoFragment deviceInfoFragment, ArrayList<CpuItem> items) {
        // Serves only to throw NullPointerException when the fragment is null; the fragment is not
        // otherwise used.
        deviceInfoFragment.getClass();

        ArrayList list = new ArrayList();

        // The sampler replaces the items under this lock.
        synchronized (items) {
            // Strips "核心" and parses the rest as an integer. A name whose remainder is not a
            // number throws NumberFormatException. An empty list gives 0, and so an empty result.
            int highest = items.stream().mapToInt(item -> Integer.parseInt(item.coreName.replace("核心", ""))).max().orElse(0);
            // Runs highest × size comparisons and appends every matching item in input order. For
            // example, items named 核心3 and 核心1 give highest 3 and the output 核心1, 核心3; number 2
            // has no match and is skipped.
            for (int i = 0; i < highest; i++) {
                for (int j = 0; j < items.size(); j++) {
                    CpuItem item = items.get(j);
                    if (item.coreName.equals("核心" + (i + 1))) {
                        list.add(item);
                    }
                }
            }
        }

        return list;
    }

    public static String formatSize(long bytes) {
        NumberFormat numberFormat = new DecimalFormat("#.00");
        // Uses steps of 1000 with strict comparisons, so 1000 is shown as "1000B" while 1500 is
        // shown as "1.50KB". 2,500,000 goes through kb 2500 to "2.50MB". The float cast loses
        // precision for very large counts.
        if (bytes > 1000) {
            double kb = ((float) bytes / 1000.0f);
            if (kb > 1000.0d) {
                double mb = kb / 1000.0d;
                if (mb > 1000.0d) {
                    double gb = mb / 1000.0d;
                    if (gb > 1000.0d) {
                        return numberFormat.format(gb / 1000.0d) + "TB";
                    }
                    return numberFormat.format(gb) + "GB";
                }
                return numberFormat.format(mb) + "MB";
            }
            return numberFormat.format(kb) + "KB";
        }
        return bytes + "B";
    }

    public static String readFile(String path) {
        StringBuilder sb = new StringBuilder();
        try {
            File file = new File(path);
            // Opens the file as UTF-8. If opening fails, the result is an empty string.
            InputStreamReader inputStreamReader = new InputStreamReader(new FileInputStream(file), "UTF-8");
            BufferedReader br = new BufferedReader(inputStreamReader);
            try {
                while (true) {
                    String line = br.readLine();
                    if (line == null) {
                        break;
                    }
                    // Lines are joined without separators, so "a\nb" reads as "ab". A failure
                    // partway returns the text gathered so far.
                    sb.append(line);
                }
            } finally {
                // The finally block closes the readers even when readLine throws.
                br.close();
                inputStreamReader.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sb.toString();
    }
}
