/*
 * Drives FrameActivity's user page and each screen it opens against StandInServer under
 * Robolectric. The tests tap rows, type into fields, and poll the main looper until a toast or a
 * text appears. They then check the started intents, the shown values and the MMKV settings. setUp
 * gives each test its own ANDROID_ID and points server_url at the server, so records the server
 * keeps per device or per email don't cross between tests. Tests that need a failing server write
 * CLOSED into server_url.
 */
package bom.game.tools;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.mmkv.MMKV;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.ui.handlers.MultiModeHandler;
import bom.game.tools.ui.activity.AboutActivity;
import bom.game.tools.ui.activity.ChangeBindingActivity;
import bom.game.tools.ui.activity.FeedbackActivity;
import bom.game.tools.ui.activity.FrameActivity;
import bom.game.tools.ui.activity.LoginActivity;
import bom.game.tools.ui.activity.MemberActivity;
import bom.game.tools.ui.activity.NoticeActivity;
import bom.game.tools.ui.activity.SetActivity;
import bom.game.tools.ui.activity.UpdateLogActivity;
import bom.game.tools.ui.activity.UserInfoActivity;
import bom.game.tools.ui.activity.WelfareActivity;

/** Issue 13: the user page and the screens it opens, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class UserCentreTest {
    /**
     * Loopback port 9 is used as an unreachable server_url, so requests take the app's
     * network-failure path and its toast.
     */
    private static final String CLOSED = "http://127.0.0.1:9";
    /**
     * The id this test's device reports; markPaid and the page's tv_deviceId are both checked
     * against it.
     */
    private String device;

    @Before
    public void setUp() {
        // each test is its own device, so the stand-in's state of one does not reach another
        device = "d" + Long.toHexString(System.nanoTime());
        // This is written before any activity is built, so the app reads this value as the device
        // id.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, device);
        // server_url is rewritten on every setUp, so a CLOSED value left by an earlier test is
        // replaced.
        TestSupport.server();
    }

    /**
     * The app's toasts carry a custom view, so the text is read from its tv_text; the result is
     * null when no toast is recorded.
     */
    private static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.tv_text)).getText().toString();
    }

    /**
     * Replies come back through the main looper, so this polls until the newest toast has exactly
     * this text; an older toast with other text doesn't count.
     */
    private static void awaitToast(String text) {
        TestSupport.idleUntil(() -> text.equals(toast()));
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * setup carries the activity through create, start, postCreate, resume and visible, so
     * anything it starts on opening is already under way.
     */
    private static <T extends Activity> T open(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    /**
     * Each call consumes one recorded startActivity intent, so the checks below must come in the
     * same order as the taps; null means nothing new was started.
     */
    private static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * This is an exact match against each visible text, not a substring search.
     */
    private static boolean shows(Activity activity, String text) {
        return TestSupport.texts(activity.getWindow().getDecorView()).contains(text);
    }

    /** The user page (FrameActivity's fourth page) once its member query has answered. */
    private static ActivityController<FrameActivity> userPage() {
        ActivityController<FrameActivity> controller = Robolectric.buildActivity(FrameActivity.class).setup();
        // Paging straight to index 3 without smooth scrolling makes the fourth page's fragment
        // exist at once.
        controller.get().binding.vp2.setCurrentItem(3, false);
        // A GONE pb_progress is taken as the member query having answered. Each call builds a new
        // activity, so a call made after markPaid queries again.
        TestSupport.idleUntil(() -> page(controller.get()) != null
                && page(controller.get()).findViewById(R.id.pb_progress).getVisibility() == View.GONE);
        return controller;
    }

    private static View page(FrameActivity activity) {
        // ViewPager2's FragmentStateAdapter tags its fragments "f" plus the item id, and with
        // default ids that is the position, so "f3" is page index 3.
        androidx.fragment.app.Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("f3");
        return fragment == null ? null : fragment.getView();
    }

    @Test
    public void userPageShowsUserDeviceMemberAndCopiesService() {
        FrameActivity activity = userPage().get();
        View page = page(activity);
        // A fresh device has no login and no paid record, so it shows these defaults and
        // lin_server stays hidden.
        assertEquals("未登录", text(page, R.id.tv_emial));
        assertEquals(device, text(page, R.id.tv_deviceId));
        assertEquals("未开通", text(page, R.id.tv_time));
        assertEquals(View.GONE, page.findViewById(R.id.lin_server).getVisibility());

        // The payment is backdated by five days, so the member text must count 5; the old activity
        // is replaced because its page has already loaded.
        TestSupport.server().markPaid(device, LocalDateTime.now().minusDays(5));
        activity = userPage().get();
        page = page(activity);
        assertEquals("已经成为会员5天", text(page, R.id.tv_time));
        assertEquals(View.VISIBLE, page.findViewById(R.id.lin_server).getVisibility());
        page.findViewById(R.id.lin_server).performClick();
        // The row is disabled as soon as it is tapped and stays so while its request is out; the
        // toast marks the reply, after which the address is on the clipboard.
        assertFalse(page.findViewById(R.id.lin_server).isEnabled());
        awaitToast("复制成功");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("service@example.com", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // When the same tap fails, the row must be re-enabled afterwards so it can be tried again.
        MMKV.defaultMMKV().encode("server_url", CLOSED);
        page.findViewById(R.id.lin_server).performClick();
        awaitToast("网络连接失败");
        assertTrue(page.findViewById(R.id.lin_server).isEnabled());
    }

    @Test
    public void menuRowsOpenTheirScreens() {
        FrameActivity activity = userPage().get();
        View page = page(activity);
        int[] rows = {R.id.lin_about, R.id.lin_feedback, R.id.lin_notice, R.id.lin_member, R.id.lin_set, R.id.lin_user};
        Class<?>[] screens = {AboutActivity.class, FeedbackActivity.class, NoticeActivity.class, MemberActivity.class,
                SetActivity.class, LoginActivity.class};
        // Each tap is paired with the next started intent straight away. lin_user opens
        // LoginActivity here because no one is logged in.
        for (int i = 0; i < rows.length; i++) {
            page.findViewById(rows[i]).performClick();
            assertEquals(screens[i].getName(), started(activity).getComponent().getClassName());
        }
        // The welfare row only shows a toast, which is why no intent is queued after it.
        page.findViewById(R.id.lin_welfare).performClick();
        assertEquals("正在努力开发中...", toast());
        assertNull(started(activity));
    }

    @Test
    public void registerStoresTheUserAndThePageShowsItOnReturn() {
        ActivityController<FrameActivity> frame = userPage();
        page(frame.get()).findViewById(R.id.lin_user).performClick();
        // Login is built from the intent the page actually started, so it runs with whatever
        // extras the page put in.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, started(frame.get())).setup().get();
        click(login, R.id.tv_register);
        String email = device + "@example.com";
        type(login, R.id.ed_email, email);
        click(login, R.id.tv_get);
        awaitToast("验证码已发送");
        // codeFor returns the code the server issued for this email, which takes the place of
        // reading it from mail.
        type(login, R.id.ed_code, TestSupport.server().codeFor(email));
        type(login, R.id.ed_password, "pw1");
        type(login, R.id.ed_password_two, "pw1");
        type(login, R.id.ed_nick, "小明");
        click(login, R.id.tv_send);
        // isFinishing turns true once the register reply has been handled and the screen calls
        // finish.
        TestSupport.idleUntil(login::isFinishing);

        // Pausing and resuming the frame gives the page its onResume, after which it must show the
        // stored email and nickname.
        frame.pause().resume();
        View page = page(frame.get());
        assertEquals(email, text(page, R.id.tv_emial));
        assertEquals("小明", text(page, R.id.tv_nick));
        // Now that a user is logged in, the same row leads to UserInfoActivity.
        page.findViewById(R.id.lin_user).performClick();
        assertEquals(UserInfoActivity.class.getName(), started(frame.get()).getComponent().getClassName());
    }

    @Test
    public void loginTabsChecksRetrieveAndLogin() {
        LoginActivity login = open(LoginActivity.class);
        int[] rows = {R.id.lin_yzm, R.id.lin_qrmm, R.id.lin_nick};
        // Each row of shown holds the visibilities of lin_yzm, lin_qrmm and lin_nick at one step:
        // before any tap, then after tapping register, retrieve and login. Register shows all
        // three, retrieve hides lin_nick, and login hides all three.
        int[][] shown = {{View.GONE, View.GONE, View.GONE}, {View.VISIBLE, View.VISIBLE, View.VISIBLE},
                {View.VISIBLE, View.VISIBLE, View.GONE}, {View.GONE, View.GONE, View.GONE}};
        int[] tabs = {R.id.tv_register, R.id.tv_retrieve, R.id.tv_login};
        String[] sends = {"注册", "找回", "登录"};
        // Step 0 checks the state on opening; each step i > 0 first taps tabs[i-1] and checks that
        // tv_send now reads sends[i-1].
        for (int i = 0; i < 4; i++) {
            if (i > 0) {
                click(login, tabs[i - 1]);
                assertEquals(sends[i - 1], text(login.getWindow().getDecorView(), R.id.tv_send));
            }
            int[] now = new int[3];
            for (int j = 0; j < 3; j++) {
                now[j] = login.findViewById(rows[j]).getVisibility();
            }
            assertArrayEquals(shown[i], now);
        }
        // the checks before any request
        click(login, R.id.tv_send);
        assertEquals("请输入邮箱", toast());
        click(login, R.id.tv_get);
        assertEquals("请输入邮箱", toast());

        // an account made by the sign-in stand-in, then its password retrieved and used
        String email = device + "@example.com";
        LoginActivity register = open(LoginActivity.class);
        click(register, R.id.tv_register);
        type(register, R.id.ed_email, email);
        click(register, R.id.tv_get);
        awaitToast("验证码已发送");
        type(register, R.id.ed_code, TestSupport.server().codeFor(email));
        type(register, R.id.ed_password, "old");
        type(register, R.id.ed_password_two, "other");
        type(register, R.id.ed_nick, "nick");
        // Mismatched passwords are also refused locally, and the second tap after the fix must go
        // through to the server.
        click(register, R.id.tv_send);
        assertEquals("两次输入密码不一样", toast());
        type(register, R.id.ed_password_two, "old");
        click(register, R.id.tv_send);
        TestSupport.idleUntil(register::isFinishing);

        // Retrieval moves the same account's password from old to new, which the two login
        // attempts below depend on.
        LoginActivity retrieve = open(LoginActivity.class);
        click(retrieve, R.id.tv_retrieve);
        type(retrieve, R.id.ed_email, email);
        click(retrieve, R.id.tv_get);
        awaitToast("验证码已发送");
        type(retrieve, R.id.ed_code, TestSupport.server().codeFor(email));
        type(retrieve, R.id.ed_password, "new");
        type(retrieve, R.id.ed_password_two, "new");
        click(retrieve, R.id.tv_send);
        TestSupport.idleUntil(retrieve::isFinishing);

        // The first screen is still on its login tab, so it must reject the old password, stay
        // open, and then accept the new one.
        type(login, R.id.ed_email, email);
        type(login, R.id.ed_password, "old");
        click(login, R.id.tv_send);
        awaitToast("邮箱或密码错误");
        assertFalse(login.isFinishing());
        type(login, R.id.ed_password, "new");
        click(login, R.id.tv_send);
        TestSupport.idleUntil(login::isFinishing);
        // A successful login stores the account in MMKV, and the nickname is the one given at
        // registration, not one typed here.
        assertEquals(email, MMKV.defaultMMKV().getString("userEmail", null));
        assertEquals("nick", MMKV.defaultMMKV().getString("userNick", null));
    }

    @Test
    public void memberStateShopAndCardKey() {
        MemberActivity member = open(MemberActivity.class);
        // A fresh device's member state loads on opening and shows the not-opened text.
        TestSupport.idleUntil(() -> shows(member, "未开通"));
        click(member, R.id.lin_shopping);
        // lin_shopping stays disabled while the shop link is fetched; once it is enabled again,
        // the ACTION_VIEW intent for that link has been started.
        TestSupport.idleUntil(() -> member.findViewById(R.id.lin_shopping).isEnabled());
        Intent shop = started(member);
        assertEquals(Intent.ACTION_VIEW, shop.getAction());
        assertEquals("http://127.0.0.1/shop", shop.getDataString());

        // An empty key and ABCDEF are refused locally with their own toasts, while ABC_DEF is sent
        // and rejected by the server. After that the progress dialog must be closed.
        click(member, R.id.lin_switch);
        assertEquals("请输入卡密", toast());
        type(member, R.id.ed_cami, "ABCDEF");
        click(member, R.id.lin_switch);
        assertEquals("卡密异常", toast());
        type(member, R.id.ed_cami, "ABC_DEF");
        click(member, R.id.lin_switch);
        awaitToast("卡密无效");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        TestSupport.server().markPaid(device, LocalDateTime.now().minusDays(3));
        // A new activity is opened because the first one loaded its state before the payment was
        // marked.
        MemberActivity paid = open(MemberActivity.class);
        TestSupport.idleUntil(() -> shows(paid, "已经成为会员3天"));
    }

    @Test
    public void noticeUpdateLogAndFeedbackLists() {
        NoticeActivity notice = open(NoticeActivity.class);
        // Both notices must appear, so the whole list reply is shown and not just one item.
        TestSupport.idleUntil(() -> shows(notice, "欢迎使用") && shows(notice, "游戏工具已上线"));
        UpdateLogActivity log = open(UpdateLogActivity.class);
        TestSupport.idleUntil(() -> shows(log, "首个版本"));
        // The latest dialog must already be dismissed once the lists have loaded.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        FeedbackActivity feedback = open(FeedbackActivity.class);
        // Empty feedback is refused locally. After a successful submit, the list must reload with
        // the new entry and the input must be cleared.
        click(feedback, R.id.tv_submit_to);
        assertEquals("请输入反馈内容", toast());
        type(feedback, R.id.ed_text, "准星不显示");
        click(feedback, R.id.tv_submit_to);
        awaitToast("提交成功");
        TestSupport.idleUntil(() -> shows(feedback, "准星不显示"));
        assertEquals("", text(feedback.getWindow().getDecorView(), R.id.ed_text));
    }

    @Test
    public void listsShowAnUnreachableServer() {
        // Each list screen must report the failure by toast. The toasts are reset between opens so
        // each await sees the new screen's toast and not the previous one.
        MMKV.defaultMMKV().encode("server_url", CLOSED);
        open(NoticeActivity.class);
        awaitToast("网络连接失败");
        ShadowToast.reset();
        open(FeedbackActivity.class);
        awaitToast("网络连接失败");
        ShadowToast.reset();
        open(UpdateLogActivity.class);
        awaitToast("网络连接失败");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aboutVersionUpdatesQqGroupAndLinks() {
        AboutActivity about = open(AboutActivity.class);
        View root = about.getWindow().getDecorView();
        assertEquals("1.0", text(root, R.id.tv_version_name));
        click(about, R.id.lin_version);
        assertEquals(UpdateLogActivity.class.getName(), started(about).getComponent().getClassName());
        click(about, R.id.lin_check_for_updates);
        // The server's version reply must lead to the up-to-date toast for this build.
        awaitToast("已是最新版本");
        click(about, R.id.lin_joinQQGroup);
        // While the package checked by lin_joinQQGroup is not installed, the tap only toasts and
        // the row stays enabled. After installPackage adds it, the tap fetches a link and the row
        // is enabled again once the mqqopensdkapi intent has started.
        awaitToast("未安装QQ");
        assertTrue(about.findViewById(R.id.lin_joinQQGroup).isEnabled());
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(about.getPackageManager()).installPackage(qq);
        click(about, R.id.lin_joinQQGroup);
        TestSupport.idleUntil(() -> about.findViewById(R.id.lin_joinQQGroup).isEnabled());
        assertTrue(started(about).getDataString().startsWith("mqqopensdkapi://bizAgent/qm/qr?url="));

        click(about, R.id.lin_official_website);
        assertEquals("http://tools.example", started(about).getDataString());
        for (int row : new int[]{R.id.lin_customer_service, R.id.lin_open_source_license, R.id.lin_help}) {
            ShadowToast.reset();
            click(about, row);
            assertEquals("正在努力开发中...", toast());
        }
        // without the ksnebula app the link fails with a message, not a crash
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(about, R.id.lin_kuaishou);
        assertEquals("跳转失败", toast());
    }

    /** The QQ SDK's HTTP service (MultiModeHandler 20): a get with no query sends the base alone. */
    @Test
    public void qqHttpServiceGetWithoutQuerySendsTheBase() throws Exception {
        // The interceptor records each request URL and answers 200 with an empty body, so the
        // request never reaches the network.
        List<String> urls = new ArrayList<>();
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            urls.add(chain.request().url().toString());
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(null, "")).build();
        }).build();
        MultiModeHandler http = new MultiModeHandler(20, client);
        http.get(null);
        // Comparing the whole list also proves that exactly one request went out.
        assertEquals(Arrays.asList("https://cgi.connect.qq.com/qqconnectopen/openapi/policy_conf"), urls);
    }

    @Test
    public void setShizukuFlagRepairsAndHelp() throws Exception {
        SetActivity set = open(SetActivity.class);
        // The switch sets App.shizukuMode at once and stores it in MMKV under "shizuku".
        click(set, R.id.s_shizuku);
        assertEquals("设置后游戏列表重新选择一下游戏", toast());
        assertTrue(App.shizukuMode);
        // the next start of the app reads the flag back
        App.shizukuMode = false;
        // Running the application's onCreate again repeats its startup read of the stored flag,
        // which must restore true after the static was cleared.
        RuntimeEnvironment.getApplication().onCreate();
        assertTrue(App.shizukuMode);
        click(set, R.id.s_shizuku);
        assertFalse(App.shizukuMode);
        // The default of true makes this check prove that false was written, not merely that the
        // key is missing.
        assertFalse(MMKV.defaultMMKV().getBoolean("shizuku", true));

        TestSupport.documents();
        // App.packageName is static and seen by later tests, so it is saved here and restored in
        // finally.
        String oldGame = App.packageName;
        // 和平精英 chosen: the PUBG MOBILE row still restores com.tencent.ig's own save
        App.packageName = "com.tencent.tmgp.pubgmhd";
        try {
            File data = new File(Environment.getExternalStorageDirectory(), "Android/data");
            String game = "files/UE4Game/ShadowTrackerExtra/ShadowTrackerExtra/Saved/";
            File peace = new File(data, "com.tencent.tmgp.pubgmhd/" + game + "SaveGames/Active.sav");
            peace.getParentFile().mkdirs();
            Files.write(peace.toPath(), new byte[]{1});
            // PUBG MOBILE that is not there: the copy has nowhere to go
            click(set, R.id.lin_ig_active);
            awaitToast("修复失败");
            new File(data, "com.tencent.ig").mkdirs();
            int[] rows = {R.id.lin_ig_active, R.id.lin_hd_active, R.id.lin_hd_UserCustom};
            String[] assets = {"ig/Active.sav", "hd/Active.sav", "hd/UserCustom.ini"};
            String[] files = {"com.tencent.ig/" + game + "SaveGames/Active.sav",
                    "com.tencent.tmgp.pubgmhd/" + game + "SaveGames/Active.sav",
                    "com.tencent.tmgp.pubgmhd/" + game + "Config/Android/UserCustom.ini"};
            // Each row copies the asset at its index onto the file at the same index. After the ig
            // row, the save written above under pubgmhd must be unchanged.
            for (int i = 0; i < 3; i++) {
                ShadowToast.reset();
                click(set, rows[i]);
                awaitToast("修复成功");
                try (InputStream asset = set.getAssets().open(assets[i])) {
                    assertArrayEquals(asset.readAllBytes(), Files.readAllBytes(new File(data, files[i]).toPath()));
                }
                if (i == 0) {
                    assertArrayEquals(new byte[]{1}, Files.readAllBytes(peace.toPath()));
                }
            }
        } finally {
            App.packageName = oldGame;
        }

        // This row opens the download link for Shizuku in a browser intent.
        click(set, R.id.lin_file_shizuku_down);
        assertEquals("http://docs.example/shizuku", started(set).getDataString());
    }

    @Test
    public void welfareUserInfoAndChangeBindingOpenAndClose() {
        WelfareActivity welfare = open(WelfareActivity.class);
        click(welfare, R.id.iv_back);
        assertTrue(welfare.isFinishing());
        // These two screens must finish on back press, as WelfareActivity does through its
        // iv_back.
        for (Class<? extends Activity> type : new Class[]{UserInfoActivity.class, ChangeBindingActivity.class}) {
            Activity activity = open(type);
            assertFalse(activity.isFinishing());
            activity.onBackPressed();
            assertTrue(activity.isFinishing());
        }
    }
}
