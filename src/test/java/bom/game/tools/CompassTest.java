/*
 * Robolectric tests that drive the crosshair screen, its overlay service, that service's
 * notification and the crosshair picker together through real views, then check the windows,
 * prefs, tints and toasts they leave behind. Most tests switch the overlay on from the screen,
 * then build the service from the intent the screen started, so screen, service and the
 * "GameTools_Compass" prefs share one state. Each service built is kept in controller, so a test
 * can destroy it and build another.
 */
package bom.game.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import bom.game.tools.service.CompassService;
import bom.game.tools.ui.activity.CompassActivity;
import bom.game.tools.ui.activity.FrameActivity;
import bom.game.tools.ui.activity.SelectCompassActivity;
import config.ConfigWriter;
import picker.ColorPicker;
import picker.WheelRenderer;
import ui.wheel.WheelState;

/** Issue 11: the crosshair screen, its overlay service, notification and crosshair picker. */
@RunWith(RobolectricTestRunner.class)
public class CompassTest {
    /**
     * The Robolectric application, used for system services, colours and shadows of started and
     * stopped services.
     */
    private Application app;
    /**
     * The prefs file the tests seed ("color", "compass_list") and read back ("compass_id",
     * "compass_type").
     */
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        prefs = app.getSharedPreferences("GameTools_Compass", Context.MODE_PRIVATE);
        // Every test starts with the overlay permission granted; the permission test revokes it
        // itself.
        ShadowSettings.setCanDrawOverlays(true);
    }

    /** Home -> crosshair screen; the switch, bars and icons drive the overlay; the notification too. */
    @Test
    public void homeOpensCompassWhoseSwitchRunsTheOverlayAndNotification() {
        // Prepared before FrameActivity is built, since the home page must load until lin_compass
        // exists.
        TestSupport.server();
        FrameActivity frame = Robolectric.buildActivity(FrameActivity.class).setup().get();
        TestSupport.idleUntil(() -> frame.findViewById(R.id.lin_compass) != null);
        frame.findViewById(R.id.lin_compass).performClick();
        Intent open = shadowOf(frame).getNextStartedActivity();
        assertEquals(CompassActivity.class.getName(), open.getComponent().getClassName());
        CompassActivity activity = Robolectric.buildActivity(CompassActivity.class, open).setup().get();
        // The size is set while the switch is still off, so the width of 250 checked below must
        // reach the service through its start.
        activity.binding.sbSize.setProgress(250);
        activity.binding.sCompass.performClick();
        CompassService service = startService();
        // Both overlay windows are up: the crosshair itself and the controller window.
        assertTrue(windows().contains(service.compassRoot));
        assertTrue(windows().contains(service.setRoot));
        assertEquals(250, service.compassRoot.getLayoutParams().width);
        // The notification is read with id 1, and each button's icon is checked by the resource it
        // was made from.
        assertEquals(R.drawable.ic_compass_yes, notificationIcon(R.id.iv_compass));
        assertEquals(R.drawable.ic_compass_set_yes, notificationIcon(R.id.iv_controller));

        // With the service running, the screen's bars and icons now act on the overlay; alpha 40
        // is expected to give 0.4, that is progress / 100.
        activity.binding.sbSize.setProgress(320);
        activity.binding.sbAlpha.setProgress(40);
        // ivSet removes the controller window, and ivLamp is expected to hide the crosshair's
        // ivBack.
        activity.binding.ivSet.performClick();
        activity.binding.ivLamp.performClick();
        idle();
        // The values must arrive only after idle(), so they travel through the looper rather than
        // by a direct call.
        assertEquals(320, service.compassRoot.getLayoutParams().width);
        assertEquals(0.4f, service.compassBinding.ivCompass.getAlpha(), 0.001);
        assertFalse(windows().contains(service.setRoot));
        assertEquals(View.GONE, service.compassBinding.ivBack.getVisibility());
        int black = app.getColor(R.color.colorBlack);
        // Both icons turned off are tinted colorBlack on the screen.
        assertEquals(black, tint(activity.binding.ivSet));
        assertEquals(black, tint(activity.binding.ivLamp));
        assertEquals(R.drawable.ic_compass_set_no, notificationIcon(R.id.iv_controller));

        // The notification's buttons: crosshair off, controller on.
        clickNotification(R.id.iv_compass);
        // The crosshair button takes the crosshair window away, while the service keeps running.
        assertFalse(windows().contains(service.compassRoot));
        // The controller button brings back the controller window and turns the screen's ivSet
        // back to colorPrimary.
        clickNotification(R.id.iv_controller);
        assertTrue(windows().contains(service.setRoot));
        assertEquals(app.getColor(R.color.colorPrimary), tint(activity.binding.ivSet));
        // The iv_canle button makes the service stop itself.
        clickNotification(R.id.iv_canle);
        assertTrue(shadowOf(service).isStoppedBySelf());

        // When the service goes, its windows and notification go and the screen's switch turns off.
        controller.destroy();
        // After the service's destruction runs, the windows, the notification and the stop are all
        // checked, and the screen's switch follows.
        idle();
        assertFalse(windows().contains(service.setRoot));
        assertTrue(shadowOf(notifications()).getAllNotifications().isEmpty());
        assertEquals(CompassService.class.getName(),
                shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertFalse(activity.binding.sCompass.isChecked());
    }

    /** The colour dialog starts from the saved colour; OK colours the card, saves it, tells the service. */
    @Test
    public void colourDialogColoursCardPrefsAndCrosshair() {
        // Red is saved before the screen is built, so the dialog starts from it.
        prefs.edit().putInt("color", Color.RED).commit();
        CompassActivity activity = Robolectric.buildActivity(CompassActivity.class).setup().get();
        activity.binding.sCompass.performClick();
        CompassService service = startService();

        activity.binding.cvColor.performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // OK with no change: the card should keep the saved red, within a hue of 20 degrees of 0
        // and a saturation above 0.8.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        float[] hsv = new float[3];
        Color.colorToHSV(activity.binding.cvColor.getCardBackgroundColor().getDefaultColor(), hsv);
        assertTrue("starts from the saved red", (hsv[0] < 20 || hsv[0] > 340) && hsv[1] > 0.8f);

        // The dialog opens a second time, again from the saved colour.
        activity.binding.cvColor.performClick();
        idle();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ColorPicker picker = find(dialog.getWindow().getDecorView(), ColorPicker.class);
        // The picker must already have been laid out, or the centre touched below would be 0,0.
        assertTrue(picker.getWidth() > 0);
        // The wheel's centre dot has no saturation: white at the saved red's full lightness.
        touch(picker, picker.getWidth() / 2f, picker.getHeight() / 2f);
        // OK after the touch should spread white to the card, the prefs, the service's color field
        // and the crosshair's tint.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        int white = Color.WHITE;
        assertEquals(white, activity.binding.cvColor.getCardBackgroundColor().getDefaultColor());
        assertEquals(white, prefs.getInt("color", 0));
        assertEquals(white, service.color);
        assertEquals(white, tint(service.compassBinding.ivCompass));

        // Each wheel painter keeps only the dots of its last drawing: a sparser wheel leaves none of a denser one.
        for (int type = 0; type < 2; type++) {
            // Both painter types 0 and 1 get one renderer reused for two drawings and one fresh
            // renderer for a single drawing.
            WheelRenderer painter = ConfigWriter.createRenderer(type);
            WheelRenderer fresh = ConfigWriter.createRenderer(type);
            WheelRenderer[] drawings = {painter, painter, fresh};
            // 10 rings and then 4 on the reused painter, 4 on the fresh one; dotRadius is 90/9/2 =
            // 5 for 10 rings and 90/3/2 = 15 for 4.
            int[] rings = {10, 4, 4};
            for (int i = 0; i < 3; i++) {
                WheelRenderer renderer = drawings[i];
                WheelState state = new WheelState();
                state.canvas = new Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888));
                state.ringCount = rings[i];
                state.maxRadius = 90;
                state.dotRadius = 90f / (state.ringCount - 1) / 2;
                renderer.wheel = state;
                renderer.draw();
            }
            // Equal swatch counts show that nothing of the 10-ring drawing was left in the reused
            // painter.
            assertEquals(fresh.swatches.size(), painter.swatches.size());
        }
    }

    /** Without the overlay permission a sheet leads to its settings page or out; likewise notifications. */
    @Test
    public void missingPermissionsShowTheirSheets() {
        // Overlay denied, so the screen should open its permission sheet straight away.
        ShadowSettings.setCanDrawOverlays(false);
        ActivityController<CompassActivity> screen = Robolectric.buildActivity(CompassActivity.class).setup();
        CompassActivity activity = screen.get();
        // The grant button starts the overlay settings page for this package, given as a
        // "package:" URI.
        clickInSheet("游戏准星需要悬浮窗权限", "前往授权");
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
        // Coming back to the screen shows the sheet again, since the permission is still missing.
        screen.pause().resume();
        // Declining finishes the screen.
        clickInSheet("游戏准星需要悬浮窗权限", "暂不授权");
        assertTrue(activity.isFinishing());

        // Overlay allowed but notifications off: a new screen shows the notification sheet, which
        // leads to the app's notification settings by package extra.
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(notifications()).setNotificationsEnabled(false);
        activity = Robolectric.buildActivity(CompassActivity.class).setup().get();
        clickInSheet("通知权限", "前往授权");
        settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        assertEquals(app.getPackageName(), settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));
    }

    /** The controller window moves the crosshair by the drift, resets, sets size/alpha and closes. */
    @Test
    public void controllerWindowMovesResizesAndCloses() {
        CompassActivity activity = Robolectric.buildActivity(CompassActivity.class).setup().get();
        activity.binding.sCompass.performClick();
        CompassService service = startService();
        View set = service.setRoot;
        // One add turns the drift from 10 to 11.
        set.findViewById(R.id.iv_compass_set_drift_add).performClick();
        assertEquals("11", service.setBinding.tvCompassSetDrift.getText().toString());
        // Right adds the drift to x and top subtracts it from y: x 11, y -11.
        set.findViewById(R.id.iv_compass_set_right).performClick();
        set.findViewById(R.id.iv_compass_set_top).performClick();
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) service.compassRoot.getLayoutParams();
        assertEquals(11, params.x);
        assertEquals(-11, params.y);
        // 15 decrements from 11 would reach -4, but the count stops at 1.
        for (int i = 0; i < 15; i++) {
            set.findViewById(R.id.iv_compass_set_drift_abate).performClick();
        }
        assertEquals("1", service.setBinding.tvCompassSetDrift.getText().toString());
        // With a drift of 1, left gives x = 11 - 1 = 10 and bottom gives y = -11 + 1 = -10.
        set.findViewById(R.id.iv_compass_set_left).performClick();
        set.findViewById(R.id.iv_compass_set_bottom).performClick();
        params = (WindowManager.LayoutParams) service.compassRoot.getLayoutParams();
        assertEquals(10, params.x);
        assertEquals(-10, params.y);
        set.findViewById(R.id.iv_compass_set_resetting).performClick();
        params = (WindowManager.LayoutParams) service.compassRoot.getLayoutParams();
        // Reset is checked only through the sum of x and y.
        assertEquals(0, params.x + params.y);

        // drag passes fromUser true, so the service treats the move as the user's and pushes it
        // back to the screen's bar.
        drag(service.setBinding.sbCompassSetSize, 500);
        idle();
        assertEquals(500, service.compassRoot.getLayoutParams().width);
        assertEquals(500, activity.binding.sbSize.getProgress());
        // Alpha 0 makes the crosshair fully clear and moves the screen's bar to 0.
        drag(service.setBinding.sbCompassSetAlpha, 0);
        idle();
        assertEquals(0f, service.compassBinding.ivCompass.getAlpha(), 0.001);
        assertEquals(0, activity.binding.sbAlpha.getProgress());

        // Closing from inside the controller window removes it and blacks the screen's ivSet, as
        // ivSet itself does.
        set.findViewById(R.id.iv_compass_set_close).performClick();
        idle();
        assertFalse(windows().contains(set));
        assertEquals(app.getColor(R.color.colorBlack), tint(activity.binding.ivSet));
    }

    /** With the switch off the screen saves its values; a reopened screen and a restarted service take them. */
    @Test
    public void offScreenSavesValuesThatARestartedServiceTakes() {
        ActivityController<CompassActivity> screen = Robolectric.buildActivity(CompassActivity.class).setup();
        CompassActivity activity = screen.get();
        // These changes are made with the switch off, so they can only persist through saving.
        activity.binding.sbSize.setProgress(150);
        activity.binding.sbAlpha.setProgress(30);
        activity.binding.ivLamp.performClick();
        activity.binding.ivSet.performClick();
        // A second screen reads the saved size, alpha and the two off states.
        CompassActivity again = Robolectric.buildActivity(CompassActivity.class).setup().get();
        assertEquals(150, again.binding.sbSize.getProgress());
        assertEquals(30, again.binding.sbAlpha.getProgress());
        assertEquals(app.getColor(R.color.colorBlack), tint(again.binding.ivSet));
        assertEquals(app.getColor(R.color.colorBlack), tint(again.binding.ivLamp));
        // A closed screen stops listening to the service; the open one still listens.
        screen.destroy();
        // Only the destroyed screen's receiver must be gone from the update action.
        List<BroadcastReceiver> listening = shadowOf(app).getReceiversForIntent(
                new Intent("bom.game.tools.ui.activity.CompassActivity.action_update_service"));
        assertFalse(listening.contains(activity.receiver));
        assertTrue(listening.contains(again.receiver));

        // The system restarts a killed sticky service with no intent.
        CompassService service = Robolectric.buildService(CompassService.class).create().get();
        // A null intent with START_FLAG_RETRY, start id 2: the service must rebuild from the saved
        // prefs alone.
        service.onStartCommand(null, Service.START_FLAG_RETRY, 2);
        idle();
        assertTrue(windows().contains(service.compassRoot));
        assertFalse(windows().contains(service.setRoot));
        // Width 150, alpha 0.3 and a hidden ivBack, all from the values saved above; the
        // controller window stays off.
        assertEquals(150, service.compassRoot.getLayoutParams().width);
        assertEquals(0.3f, service.compassBinding.ivCompass.getAlpha(), 0.001);
        assertEquals(View.GONE, service.compassBinding.ivBack.getVisibility());
    }

    /** The 5-column grid: a tap picks a crosshair; a long press adds/removes favourites, at most four. */
    @Test
    public void crosshairGridPicksAndKeepsAtMostFourFavourites() {
        // Seeds three favourites; a cell at position p is favourite when ",p," is in this list, as
        // the later writes show.
        prefs.edit().putString("compass_list", ",1,2,3,").commit();
        CompassActivity compass = Robolectric.buildActivity(CompassActivity.class).setup().get();
        compass.binding.ivSelectCompass.performClick();
        Intent open = shadowOf(compass).getNextStartedActivity();
        assertEquals(SelectCompassActivity.class.getName(), open.getComponent().getClassName());
        compass.binding.sCompass.performClick();
        CompassService service = startService();

        SelectCompassActivity select = Robolectric.buildActivity(SelectCompassActivity.class, open).setup().get();
        RecyclerView grid = select.viewBinding.rvSelectCompass;
        idle();
        assertEquals(5, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // One cell for each of the 85 crosshair drawables.
        assertEquals(85, grid.getAdapter().getItemCount());
        assertEquals(R.drawable.compass_1, shadowOf(((ImageView) cell(grid, 0, R.id.iv_compass)).getDrawable()).getCreatedFromResId());
        // Position 2 is in the list and shows its star; position 4 is not.
        assertEquals(View.VISIBLE, cell(grid, 2, R.id.iv_compass_tuck).getVisibility());
        assertEquals(View.GONE, cell(grid, 4, R.id.iv_compass_tuck).getVisibility());
        // Position 22 is the first checked to carry the pro badge; 21 does not.
        assertEquals(View.GONE, cell(grid, 21, R.id.iv_compass_pro).getVisibility());
        assertEquals(View.VISIBLE, cell(grid, 22, R.id.iv_compass_pro).getVisibility());

        // Adding 4 makes four favourites.
        longPress(grid, 4, "收藏成功");
        assertEquals(View.VISIBLE, cell(grid, 4, R.id.iv_compass_tuck).getVisibility());
        // A fifth is refused with the limit toast, and the list keeps ",1,2,3,4,".
        longPress(grid, 5, "收藏上限");
        assertEquals(View.GONE, cell(grid, 5, R.id.iv_compass_tuck).getVisibility());
        assertEquals(",1,2,3,4,", prefs.getString("compass_list", null));
        // Removing 2 drops only ",2" and leaves ",1,3,4,".
        longPress(grid, 2, "取消收藏");
        assertEquals(View.GONE, cell(grid, 2, R.id.iv_compass_tuck).getVisibility());
        assertEquals(",1,3,4,", prefs.getString("compass_list", null));

        // Picking pro position 22 saves compass_id 22 with compass_type 1, and shows compass_23,
        // since ids count from 0 and drawables from 1.
        grid.findViewHolderForAdapterPosition(22).itemView.performClick();
        idle();
        assertEquals(22, prefs.getInt("compass_id", 0));
        assertEquals(1, prefs.getInt("compass_type", 0));
        assertEquals(R.drawable.compass_23, shadowOf(service.compassBinding.ivCompass.getDrawable()).getCreatedFromResId());

        // A service started now has the four favourites in its four slots; a slot shows its crosshair.
        longPress(grid, 9, "收藏成功");
        controller.destroy();
        // Favourites are now 1, 3, 4 and 9, which a new service shows as compass_2, 4, 5 and 10 in
        // its four slots.
        service = startServiceWith(new Intent(app, CompassService.class));
        int[] slots = {R.id.iv_compass_1, R.id.iv_compass_2, R.id.iv_compass_3, R.id.iv_compass_4};
        int[] ids = {R.drawable.compass_2, R.drawable.compass_4, R.drawable.compass_5, R.drawable.compass_10};
        for (int i = 0; i < 4; i++) {
            ImageView slot = service.setRoot.findViewById(slots[i]);
            assertEquals(ids[i], shadowOf(slot.getDrawable()).getCreatedFromResId());
        }
        // The fourth slot picks id 9, which is saved and shown.
        service.setRoot.findViewById(R.id.iv_compass_4).performClick();
        assertEquals(R.drawable.compass_10, shadowOf(service.compassBinding.ivCompass.getDrawable()).getCreatedFromResId());
        assertEquals(9, prefs.getInt("compass_id", 0));
    }

    /**
     * The service last built, kept so a test can destroy it before building another.
     */
    private ServiceController<CompassService> controller;

    /** Starts the service with the intent the activity started, as the system would. */
    private CompassService startService() {
        // Takes the intent the screen started, so the service starts from whatever extras the
        // screen put in it.
        return startServiceWith(shadowOf(app).getNextStartedService());
    }

    private CompassService startServiceWith(Intent intent) {
        assertEquals(CompassService.class.getName(), intent.getComponent().getClassName());
        // Runs create and then onStartCommand with flags 0 and start id 1, then idles so the
        // posted work runs.
        controller = Robolectric.buildService(CompassService.class, intent).create().startCommand(0, 1);
        idle();
        return controller.get();
    }

    private static void idle() {
        // Calls TestSupport.idleUntil with a condition that is always true.
        TestSupport.idleUntil(() -> true);
    }

    private List<View> windows() {
        // The views added through the window manager, used to tell which overlay windows are up.
        return ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews();
    }

    private NotificationManager notifications() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private View notificationView() {
        // The service's notification is looked up with id 1; its RemoteViews are inflated into a
        // throwaway parent so they can be queried and clicked.
        Notification notification = shadowOf(notifications()).getNotification(1);
        return notification.contentView.apply(app, new FrameLayout(app));
    }

    private int notificationIcon(int id) {
        ImageView view = notificationView().findViewById(id);
        // Resource id the ImageView's drawable was created from.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private void clickNotification(int id) {
        notificationView().findViewById(id).performClick();
        idle();
    }

    /** The tint the app gave the drawable (drawn over its pixels). */
    private static int tint(ImageView view) {
        Object state = view.getDrawable().getConstantState();
        // Reads mTint from the drawable's constant state, where the applied tint is kept.
        return ((ColorStateList) ReflectionHelpers.getField(state, "mTint")).getDefaultColor();
    }

    private static void touch(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // DOWN and then UP at one point and time, with meta state 0: a tap.
            MotionEvent event = MotionEvent.obtain(t, t, action, x, y, 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    /** A move of the bar by the user (fromUser true), as its touch handling makes it. */
    private static void drag(SeekBar bar, int progress) {
        // ProgressBar.setProgressInternal with the first flag true for fromUser, which the public
        // setProgress passes as false.
        ReflectionHelpers.callInstanceMethod(ProgressBar.class, bar, "setProgressInternal",
                ReflectionHelpers.ClassParameter.from(int.class, progress),
                ReflectionHelpers.ClassParameter.from(boolean.class, true),
                ReflectionHelpers.ClassParameter.from(boolean.class, false));
    }

    private static void clickInSheet(String message, String button) {
        // The sheet is the most recent dialog; it must be showing, carry the message and close
        // after the button's click.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        View root = sheet.getWindow().getDecorView();
        // All texts under the sheet are joined with "|", so the message may sit in any one of
        // them.
        assertTrue(String.join("|", TestSupport.texts(root)).contains(message));
        findText(root, button).performClick();
        idle();
        assertFalse(sheet.isShowing());
    }

    private static View findText(View view, String text) {
        // contentEquals matches a Spanned text too; the search is depth first and returns the
        // first match, or null.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static <T> T find(View view, Class<T> type) {
        // Depth-first search that returns the first view of the given type, or null.
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View cell(RecyclerView grid, int position, int id) {
        // A RecyclerView binds holders only near the screen, so the cell is scrolled to and laid
        // out before it is looked up.
        grid.scrollToPosition(position);
        idle();
        return grid.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static void longPress(RecyclerView grid, int position, String toast) {
        grid.scrollToPosition(position);
        idle();
        grid.findViewHolderForAdapterPosition(position).itemView.performLongClick();
        idle();
        // The toast text tells which way the long press went: added, at the limit or removed.
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }
}
