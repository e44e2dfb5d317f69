/*
 * Robolectric tests of the launcher screen, FrameActivity. Each test builds it through start(),
 * which first calls TestSupport.server() and posts a sticky battery broadcast. The tests then
 * drive the bottom navigation, the pager, the back key or device registration, and check the
 * outcome through the activity's binding and Robolectric shadows. assertOnPage ties four parallel
 * arrays together by page index, so a page's pager position, title, selected nav item, fragment
 * class and resumed state must all agree. Registration is checked from outside by asking the same
 * test server, over OkHttp, how many devices of this model it has counted before and after a
 * start.
 */
package bom.game.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.util.Arrays;


import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.device.permission.DeviceInfoFragment;
import app.device.permission.GameFragment;
import app.device.permission.HomeFragment;
import app.device.permission.UserFragment;
import bom.game.tools.ui.activity.FrameActivity;

/** Issue 4: the app opens on FrameActivity with its four pages. */
@RunWith(RobolectricTestRunner.class)
public class FrameActivityTest {
    /**
     * Indexed by pager position. TITLES, PAGES and ITEMS must keep the same length and order,
     * since assertOnPage reads all three with one index.
     */
    private static final String[] TITLES = {"快速开始", "游戏中心", "设备信息", "用户中心"};
    private static final Class<?>[] PAGES = {HomeFragment.class, GameFragment.class, DeviceInfoFragment.class, UserFragment.class};
    private static final int[] ITEMS = {R.id.item_home, R.id.item_game, R.id.item_device, R.id.item_me};

    private FrameActivity start() {
        TestSupport.server();
        // a device always has the sticky battery broadcast that the device page reads
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED));
        FrameActivity activity = Robolectric.buildActivity(FrameActivity.class).setup().get();
        // With an always-true condition the wait ends on idleUntil's first check. The tests call
        // it after every step that changes the page, before asserting.
        TestSupport.idleUntil(() -> true);
        return activity;
    }

    private static View navItem(FrameActivity activity, int index) {
        // The nav view's first child is treated as the menu view that holds one child per item, so
        // index follows the menu order used by ITEMS.
        return ((ViewGroup) activity.binding.frameBnv.getChildAt(0)).getChildAt(index);
    }

    private static Fragment shownPage(FrameActivity activity) {
        // Finds the page by the tag "f" plus the current pager position, which is the tag
        // ViewPager2's FragmentStateAdapter gives its fragments when item ids equal positions.
        return activity.getSupportFragmentManager().findFragmentByTag("f" + activity.binding.vp2.getCurrentItem());
    }

    private static void assertOnPage(FrameActivity activity, int page) {
        assertEquals(page, activity.binding.vp2.getCurrentItem());
        assertEquals(TITLES[page], activity.binding.tvTitle.getText().toString());
        assertEquals(ITEMS[page], activity.binding.frameBnv.getSelectedItemId());
        Fragment shown = shownPage(activity);
        assertEquals(PAGES[page], shown.getClass());
        // Only a resumed fragment counts as shown, so this also catches a page that was created
        // but left unresumed by the pager.
        assertTrue(shown.isResumed());
    }

    private static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // Returns null when no toast has been shown. The toast carries a custom view, so its text
        // is read from tv_text rather than from the toast itself.
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.tv_text)).getText().toString();
    }

    @Test
    public void launcherOpensFourPagesThatNavAndTitleFollow() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("bom.game.tools");
        // The package's launch intent must resolve to FrameActivity itself.
        assertEquals(FrameActivity.class.getName(), launch.getComponent().getClassName());
        FrameActivity activity = start();
        assertOnPage(activity, 0);
        // the bottom nav moves the pager, every page and back to the first again
        for (int page : new int[]{3, 1, 2, 0, 3}) {
            navItem(activity, page).performClick();
            TestSupport.idleUntil(() -> true);
            assertOnPage(activity, page);
        }
        // and a swipe (the pager's own move) moves the nav and the title
        activity.binding.vp2.setCurrentItem(2);
        TestSupport.idleUntil(() -> true);
        assertOnPage(activity, 2);
    }

    @Test
    public void longPressOnNavItemIsSwallowed() {
        FrameActivity activity = start();
        for (int i = 0; i < 4; i++) {
            // performLongClick returns true only when a listener consumed the press, so each of
            // the four items must have one.
            assertTrue(navItem(activity, i).performLongClick());
        }
        TestSupport.idleUntil(() -> true);
        // no tooltip window, and the page stays
        assertEquals(1, WindowManagerGlobal.getInstance().getViewRootNames().length);
        assertOnPage(activity, 0);
    }

    @Test
    public void backOnceWarnsAndTwiceWithinTwoSecondsGoesHome() {
        FrameActivity activity = start();
        // The same ACTION_DOWN event is reused for every press. Only the time between presses,
        // kept in lastBackTime, decides the outcome.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        activity.dispatchKeyEvent(back);
        assertEquals("再按一次退出程序", toast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        activity.dispatchKeyEvent(back);
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        // Going home starts the home intent; the activity itself must not be finishing.
        assertFalse(activity.isFinishing());
        // a press more than 2 s after the last one only warns again
        ShadowToast.reset();
        // Example: with lastBackTime 2500 ms in the past, the press falls outside the 2-second
        // window, so it counts as a first press and only warns again.
        activity.lastBackTime = System.currentTimeMillis() - 2500;
        activity.dispatchKeyEvent(back);
        assertEquals("再按一次退出程序", toast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void pageDataLoadsWhenThePageIsShown() {
        FrameActivity activity = start();
        activity.binding.vp2.setCurrentItem(3, false);
        TestSupport.idleUntil(() -> true);
        // the user page's loadData fills the device id and its status
        assertTrue(TestSupport.texts(shownPage(activity).getView()).containsAll(
                Arrays.asList("0000000000000000", "异常", "设备ID异常，请检查权限，无法开通会员")));
    }

    @Test
    public void startRegistersTheDeviceOnlyWithARealId() throws Exception {
        int before = sameModelCount();
        // all-zero id (no ANDROID_ID): no request and no loading sheet left open
        start();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(before, sameModelCount());

        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID,
                "f" + Long.toHexString(System.nanoTime()));
        TestSupport.server();
        // Built directly rather than through start(), so the dialog count is taken before any
        // idling.
        Robolectric.buildActivity(FrameActivity.class).setup();
        // a non-cancelable loading sheet was shown, and the answer closes it
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        // The dialog closing is the sign that the server's answer arrived.
        TestSupport.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(before + 1, sameModelCount());
    }

    // How many devices of this model the server has seen (its device_number action).
    private static int sameModelCount() throws Exception {
        // Posts the model as a form field to the server's device_number action and reads "count"
        // from the JSON reply. It throws if the reply has no integer count.
        Request request = new Request.Builder().url(TestSupport.server().url() + "/device_number")
                .post(new FormBody.Builder().add("model", Build.MODEL).build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new JSONObject(response.body().string()).getInt("count");
        }
    }
}
