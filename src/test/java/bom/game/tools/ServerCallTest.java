package bom.game.tools;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.BatteryManager;
import android.provider.Settings;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.device.permission.DeviceInfoFragment;
import bom.game.tools.databinding.FragmentDeviceBinding;
import bom.game.tools.ui.activity.FrameActivity;

/**
 * The request call (util.ViewFinder.runTask) against the server stand-in, through the app's own
 * requests: the start registers the device (device_register_login) and the device page asks how
 * many devices of its model there are (device_number), showing (count-1).
 */
@RunWith(RobolectricTestRunner.class)
public class ServerCallTest {
    private ActivityController<FrameActivity> controller;

    // Leaving the app stops the device page's sampler, so none runs on into later tests.
    @After
    public void close() {
        controller.pause().stop().destroy();
    }

    @Test
    public void appRequestsReachTheServerAndItsReplyReachesOnJson() {
        TestSupport.server();
        FrameActivity activity = start();
        // The start dialog closes once the device registration has answered.
        TestSupport.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        // This device is the only one of its model the server has recorded.
        assertEquals("(0)", samePhone(activity));
    }

    @Test
    public void anUnreachableServerReachesOnError() {
        TestSupport.server();
        MMKV.defaultMMKV().encode("server_url", "http://127.0.0.1:9");
        FrameActivity activity = start();
        TestSupport.idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("网络连接失败",
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_text)).getText().toString());
        // With no answer the count stays 0, so the page shows 0 - 1 = -1.
        assertEquals("(-1)", samePhone(activity));
    }

    // Starts the app on a device with an id and a model of its own.
    private FrameActivity start() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "5e2a1b0c9d8e7f60");
        ShadowBuild.setModel("T2 " + System.nanoTime());
        // Sticky, so a receiver registered later gets this battery state at once.
        // EXTRA_TEMPERATURE is in tenths of a degree, so 300 is 30.0 °C.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(
                new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_TEMPERATURE, 300));
        controller = Robolectric.buildActivity(FrameActivity.class).setup();
        return controller.get();
    }

    // Taps 设备信息 and returns the same-model count the page shows.
    private static String samePhone(FrameActivity activity) {
        activity.binding.frameBnv.findViewById(R.id.item_device).performClick();
        // A one-slot array, because the lambda can only capture effectively final locals.
        TextView[] count = new TextView[1];
        TestSupport.idleUntil(() -> {
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof DeviceInfoFragment && ((DeviceInfoFragment) fragment).binding != null) {
                    count[0] = ((FragmentDeviceBinding) ((DeviceInfoFragment) fragment).binding).tvSamePhone;
                }
            }
            // The binding stays null until the fragment's view exists. The text stays empty until
            // device_number answers.
            return count[0] != null && count[0].getText().length() > 0;
        });
        return count[0].getText().toString();
    }
}
