/*
 * Robolectric tests of the game centre page inside FrameActivity. Games are faked as installed
 * through the shadow package manager, and storage access is granted or denied through shadows and
 * persisted tree URIs. The page is reached by moving FrameActivity's pager to position 1. The
 * activity and the page binding live in fields shared by the helpers, and open() builds a new
 * activity only while that field is null. Tests pick a game, answer the settings and tree-picker
 * requests with receiveResult, and follow the game page's repair and member flow, polling with
 * idleUntil for dialogs, toasts and started activities. Membership is recorded on the test server
 * for the device id derived from ANDROID_ID.
 */
package bom.game.tools;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Process;
import android.app.Application;
import android.app.AppOpsManager;
import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.tencent.mmkv.MMKV;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.LocalDateTime;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import app.device.permission.GameFragment;
import app.peace.task.GamePeaceFragment;
import app.peace.task.PubgFragment;
import bom.game.tools.databinding.FragmentGameBinding;
import bom.game.tools.ui.activity.CodeEditorActivity;
import bom.game.tools.ui.activity.FrameActivity;
import bom.game.tools.ui.activity.SavEditorActivity;
import bom.game.tools.ui.activity.UamVisualizationActivity;
import config.ConfigWriter;

/** The 游戏中心 page: the game list, picking a game, its permission cards, its page and the member gate. */
@RunWith(RobolectricTestRunner.class)
public class GameCentreTest {
    private static final String PEACE = "com.tencent.tmgp.pubgmhd";
    private static final String PUBG = "com.tencent.ig";
    /**
     * The config file path relative to the external storage root, as storage() joins it. The
     * repair is expected to write this file.
     */
    private static final String UC = "/Android/data/" + PEACE
            + "/files/UE4Game/ShadowTrackerExtra/ShadowTrackerExtra/Saved/Config/Android/UserCustom.ini";

    /**
     * Built lazily by open() or openPage(). Setting it to null makes the next open() build a fresh
     * activity.
     */
    private FrameActivity activity;
    /**
     * Binding of the current GameFragment, refreshed on every open(). The page assertions all read
     * through it.
     */
    private FragmentGameBinding b;

    @Before
    public void setUp() {
        TestSupport.server();
        TestSupport.documents();
        // The host's storage volume, which Environment.isExternalStorageManager asks about.
        ShadowEnvironment.addExternalDir(Environment.getExternalStorageDirectory().getAbsolutePath());
        // All-files access starts ungranted, as on a new install.
        Application app = RuntimeEnvironment.getApplication();
        // The app-op is reset to MODE_DEFAULT and the permission denied, so every test starts with
        // both sources of all-files access ungranted.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_DEFAULT);
        shadowOf(app).denyPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }

    @Test
    public void supportedGamesThatAreInstalledAreListed() {
        // Not launchable: only listing and picking are tested here.
        install(PEACE, "和平精英", false);
        open();
        // Of the server's four games only the installed one is listed, with its name and package.
        assertEquals(1, b.rvGame.getAdapter().getItemCount());
        assertEquals(Arrays.asList("和平精英", PEACE), TestSupport.texts(b.rvGame));
        assertEquals(View.GONE, b.cvZero.getVisibility());
        // Tapping the games header hides the list, and a second tap shows it again.
        b.linGame.performClick();
        assertEquals(View.GONE, b.rvGame.getVisibility());
        b.linGame.performClick();
        assertEquals(View.VISIBLE, b.rvGame.getVisibility());

        // With the server out of reach the page says so and lists the games it last received.
        MMKV.defaultMMKV().encode("server_url", "http://127.0.0.1:9");
        // A new activity is needed so the page reloads using the changed URL.
        activity = null;
        open();
        // The cached list can arrive asynchronously, so the test waits for its single row.
        TestSupport.idleUntil(() -> b.rvGame.getChildCount() == 1);
        assertEquals(Arrays.asList("和平精英", PEACE), TestSupport.texts(b.rvGame));
        assertEquals("网络连接失败", toast());
    }

    @Test
    public void pickingAGameShowsItsCardsThenItsPageOnceAccessIsComplete() {
        install(PEACE, "和平精英", false);
        open();
        pick();
        assertEquals("和平精英", b.tvGameName.getText().toString());
        assertEquals(PEACE, b.tvPackage.getText().toString());
        assertEquals(View.VISIBLE, b.linStartGame.getVisibility());
        assertEquals("（缺少权限）", b.tvPower.getText().toString());
        // Outside Shizuku mode the Shizuku card stays hidden, while the file and data cards ask
        // for access.
        assertEquals(View.GONE, b.cvShizukuPer.getVisibility());
        assertEquals(View.VISIBLE, b.cvFilePer.getVisibility());
        assertEquals(View.VISIBLE, b.cvDateItem.getVisibility());
        assertEquals(View.GONE, b.flGame.getVisibility());

        // All-files access: the settings screen for this package; its result is checked again.
        b.cvFilePer.performClick();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION", settings.getAction());
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());
        // The permission is granted before the result arrives, and the result code is CANCELED.
        // The card hiding shows that the page rechecks the permission itself instead of trusting
        // the code.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        shadowOf(activity).receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertEquals(View.GONE, b.cvFilePer.getVisibility());

        // The Android/data grant: the sheet's OK opens the tree picker at the game's folder.
        Intent picker = openTreePicker();
        Uri tree = treeOf(PEACE);
        // The returned tree carries read, write and persistable grant flags, as a real picker
        // result would.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(tree)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                        | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION));
        // The game page appears only after the tree grant is handled, and the handling may finish
        // later.
        TestSupport.idleUntil(() -> b.flGame.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, b.cvDateItem.getVisibility());
        assertEquals("（皆已授权）", b.tvPower.getText().toString());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fl_game) instanceof GamePeaceFragment);
    }

    @Test
    public void aDeniedGrantSaysSoAndOffersShizuku() {
        install(PEACE, "和平精英", false);
        // All-files access is already granted, so only the Android/data step remains to fail.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        open();
        pick();
        // The placeholder layout shows every row at first; the Shizuku row starts hidden here.
        b.linShizuku.setVisibility(View.GONE);
        // Cancelling the picker counts as a denied grant.
        shadowOf(activity).receiveResult(openTreePicker(), Activity.RESULT_CANCELED, null);
        assertEquals("授权失败,请尝试使用Shizuku", toast());
        assertEquals(View.VISIBLE, b.linShizuku.getVisibility());
        assertEquals(View.VISIBLE, b.cvDateItem.getVisibility());
        assertEquals(View.GONE, b.flGame.getVisibility());
    }

    @Test
    public void startGameLaunchesTheGameOrSaysItFailed() {
        install(PEACE, "和平精英", true);
        open();
        pick();
        b.linStartGame.performClick();
        // The launch intent registered by install() resolves to the game's own package.
        assertEquals(PEACE, shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());
        // The game was removed after it was listed.
        packages().deletePackage(PEACE);
        b.linStartGame.performClick();
        assertEquals("启动失败", toast());
        // After a failed launch nothing may be started.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void shizukuCardAndSwitch() {
        install(PEACE, "和平精英", false);
        open();
        b.cvShizukuPer.performClick();
        // Without the Shizuku package the tap reports it missing. After install() it reports that
        // Shizuku is not running instead.
        assertEquals("未安装Shizuku,请前往设置下载Shizuku", toast());
        install("moe.shizuku.privileged.api", "Shizuku", false);
        b.cvShizukuPer.performClick();
        assertEquals("Shizuku未运行", toast());

        // Turning the switch on sets both App.shizukuMode and the saved "shizuku" flag, then asks
        // for the game to be picked again, which is why pick() follows.
        b.sShizuku.setChecked(true);
        assertTrue(App.shizukuMode);
        assertTrue(MMKV.defaultMMKV().getBoolean("shizuku", false));
        assertEquals("请重新选择一下游戏", toast());
        pick();
        // In Shizuku mode only the Shizuku card asks; with no Shizuku running no page opens.
        assertEquals(View.VISIBLE, b.cvShizukuPer.getVisibility());
        assertEquals(View.GONE, b.cvFilePer.getVisibility());
        assertEquals(View.GONE, b.cvDateItem.getVisibility());
        assertEquals(View.GONE, b.flGame.getVisibility());
        b.sShizuku.setChecked(false);
        assertFalse(App.shizukuMode);
    }

    @Test
    public void aMissingFileIsRepairedThenTheUnpaidGetTheMemberSheetAndTheButtonWorksAgain() throws Exception {
        GamePeaceFragment peace = (GamePeaceFragment) openPage(PEACE);
        View button = peace.binding.getRoot().findViewById(R.id.cv_code_editor);
        View progress = peace.binding.getRoot().findViewById(R.id.pb_code_editor);
        // UC does not exist yet, so the tap shows progress and then offers a repair.
        button.performClick();
        assertEquals(View.VISIBLE, progress.getVisibility());
        Dialog repair = waitForDialogWith(R.id.tv_repair);
        repair.findViewById(R.id.tv_repair).performClick();
        // After the repair, the unpaid device is shown the member sheet.
        Dialog member = waitForDialogWith(R.id.cv_pay);
        assertEquals("修复成功", toast());
        // The repaired file must match the bundled asset byte for byte.
        assertArrayEquals(asset("hd/UserCustom.ini"), Files.readAllBytes(storage(UC).toPath()));
        assertEquals(View.VISIBLE, member.findViewById(R.id.cv_pay).getVisibility());
        assertEquals(View.GONE, progress.getVisibility());

        // Cancelling the sheet must free the button. A second tap has to bring up a new member
        // sheet, not leave the old one.
        member.cancel();
        button.performClick();
        assertTrue(waitForDialogWith(R.id.cv_pay) != member);
    }

    @Test
    public void aDeclinedRepairFreesTheButtonAndAnUnreachableServerShowsTheMemberSheet() {
        GamePeaceFragment peace = (GamePeaceFragment) openPage(PEACE);
        View button = peace.binding.getRoot().findViewById(R.id.cv_code_editor);
        button.performClick();
        // Declining the repair writes nothing and hides the progress.
        waitForDialogWith(R.id.tv_repair).findViewById(R.id.tv_cancel).performClick();
        assertFalse(storage(UC).exists());
        assertEquals(View.GONE, peace.binding.getRoot().findViewById(R.id.pb_code_editor).getVisibility());

        // With the server unreachable, the member check still ends on the member sheet, with the
        // task card shown and nothing started.
        MMKV.defaultMMKV().encode("server_url", "http://127.0.0.1:9");
        button.performClick();
        waitForDialogWith(R.id.tv_repair).findViewById(R.id.tv_repair).performClick();
        Dialog member = waitForDialogWith(R.id.cv_pay);
        assertEquals(View.VISIBLE, member.findViewById(R.id.cv_pay).getVisibility());
        assertEquals(View.VISIBLE, member.findViewById(R.id.cv_task).getVisibility());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aRepairThatCannotWriteSaysSoAndFreesTheButton() {
        GamePeaceFragment peace = (GamePeaceFragment) openPage(PEACE);
        // The game's data was cleared: its folder is gone, the kept grant leads nowhere.
        storage("/Android/data/" + PEACE).delete();
        peace.binding.getRoot().findViewById(R.id.cv_code_editor).performClick();
        waitForDialogWith(R.id.tv_repair).findViewById(R.id.tv_repair).performClick();
        View progress = peace.binding.getRoot().findViewById(R.id.pb_code_editor);
        TestSupport.idleUntil(() -> progress.getVisibility() == View.GONE);
        assertEquals("修复失败", toast());
        // The fragment's clickable flag must be set again after the failure, or later taps would
        // be ignored.
        assertTrue(peace.clickable);
    }

    @Test
    public void aPaidMemberGetsTheTool() throws Exception {
        markPaid("7e57000000000001");
        GamePeaceFragment peace = (GamePeaceFragment) openPage(PEACE);
        // The config already exists, so the tap skips the repair and goes straight to
        // CodeEditorActivity.
        storage(UC).getParentFile().mkdirs();
        Files.write(storage(UC).toPath(), asset("hd/UserCustom.ini"));
        peace.binding.getRoot().findViewById(R.id.cv_code_editor).performClick();
        Intent started = waitForStart();
        assertEquals(new ComponentName(activity, CodeEditorActivity.class), started.getComponent());

        // PUBG MOBILE's SAV editor, its missing Active.sav first restored from ig/Active.sav.
        PubgFragment pubg = (PubgFragment) openPage(PUBG);
        pubg.binding.getRoot().findViewById(R.id.cv_sav).performClick();
        waitForDialogWith(R.id.tv_repair).findViewById(R.id.tv_repair).performClick();
        assertEquals(new ComponentName(activity, SavEditorActivity.class), waitForStart().getComponent());
        assertArrayEquals(asset("ig/Active.sav"), Files.readAllBytes(storage("/Android/data/" + PUBG
                + "/files/UE4Game/ShadowTrackerExtra/ShadowTrackerExtra/Saved/SaveGames/Active.sav").toPath()));
    }

    @Test
    public void uamRepairIsForMembersOnly() throws Exception {
        // The activity is built directly, with App.packageName set first to the game it works on.
        App.packageName = "com.tencent.mf.uam";
        File sav = storage("/Android/data/com.tencent.mf.uam/files/UE4Game/ShadowTrackerExtra/ShadowTrackerExtra/Saved/SaveGames/Active.sav");
        sav.getParentFile().mkdirs();
        Files.write(sav.toPath(), asset("ig/Active.sav"));
        grantTree("com.tencent.mf.uam");
        UamVisualizationActivity uam = Robolectric.buildActivity(UamVisualizationActivity.class).setup().get();
        uam.viewBinding.tvRepair.performClick();
        // The repair button is disabled while the check runs and enabled again once the member
        // sheet is showing.
        assertFalse(uam.viewBinding.tvRepair.isEnabled());
        Dialog member = waitForDialogWith(R.id.cv_pay);
        assertEquals(View.VISIBLE, member.findViewById(R.id.cv_pay).getVisibility());
        // This member sheet hides the share card.
        assertEquals(View.GONE, member.findViewById(R.id.cv_share).getVisibility());
        assertTrue(uam.viewBinding.tvRepair.isEnabled());

        // A member's repair removes the game's Active.sav, which the game writes anew.
        markPaid("7e57000000000002");
        uam.viewBinding.tvRepair.performClick();
        // A member's repair ends with a toast, not a dialog, so the test waits for that.
        TestSupport.idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("修复成功，请重新启动一次暗区突围", toast());
        assertFalse(sav.exists());
    }

    // This test's own device, made a member by the test itself.
    private static void markPaid(String device) {
        // ANDROID_ID is set first, so ConfigWriter.deviceId computes the id the app will report.
        // The server then records that id as paid from three days ago. Each caller passes its own
        // id.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, device);
        TestSupport.server().markPaid(ConfigWriter.deviceId(RuntimeEnvironment.getApplication()), LocalDateTime.now().minusDays(3));
    }

    // Opens the 游戏中心 page and waits for its game list.
    private void open() {
        // Reuses the existing activity, so repeated calls only move the pager and rebind.
        if (activity == null) {
            activity = Robolectric.buildActivity(FrameActivity.class).setup().get();
        }
        activity.binding.vp2.setCurrentItem(1, false);
        // Waits until the GameFragment exists, its binding is set and its list has an adapter, so
        // b is never taken from a half-built page.
        TestSupport.idleUntil(() -> game() != null && game().binding != null
                && ((FragmentGameBinding) game().binding).rvGame.getAdapter() != null);
        b = (FragmentGameBinding) game().binding;
    }

    /**
     * Searches all of the activity's fragments rather than using the pager tag. Returns null
     * before the page has been created.
     */
    private GameFragment game() {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof GameFragment) {
                return (GameFragment) f;
            }
        }
        return null;
    }

    // Taps the first listed game.
    private void pick() {
        TestSupport.idleUntil(() -> b.rvGame.getChildCount() > 0);
        // lin_item_button is the tap target inside a game row.
        b.rvGame.getChildAt(0).findViewById(R.id.lin_item_button).performClick();
    }

    // Both PUBG games installed with all access granted, pkg picked; its page as placed in fl_game.
    private Fragment openPage(String pkg) {
        // The first call sets up both games with full access. Later calls reuse that activity and
        // only pick another game.
        if (activity == null) {
            install(PEACE, "和平精英", false);
            install(PUBG, "PUBG MOBILE", false);
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            grantTree(PEACE);
            grantTree(PUBG);
            open();
        }
        // Row order is not assumed, so each row is matched by its package text.
        TestSupport.idleUntil(() -> b.rvGame.getChildCount() == 2);
        for (int i = 0; i < 2; i++) {
            View row = b.rvGame.getChildAt(i);
            if (pkg.equals(((TextView) row.findViewById(R.id.tv_package)).getText().toString())) {
                row.findViewById(R.id.lin_item_button).performClick();
            }
        }
        // Returns only when the page's currentFragment has a view and is the fragment placed in
        // fl_game, so a page left over from an earlier pick cannot be returned.
        TestSupport.idleUntil(() -> game().currentFragment != null && game().currentFragment.getView() != null
                && activity.getSupportFragmentManager().findFragmentById(R.id.fl_game) == game().currentFragment);
        return game().currentFragment;
    }

    // The Android/data grant as the app's own flow keeps it (ActivityResultHandler); the picker
    // can only grant the game's folder when it is there.
    private static void grantTree(String pkg) {
        // The folder is created so that a tree rooted at it exists.
        storage("/Android/data/" + pkg).mkdirs();
        // Takes the persistable read and write grant directly, as if the picker had returned it.
        RuntimeEnvironment.getApplication().getContentResolver().takePersistableUriPermission(treeOf(pkg),
                Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
    }

    private static Uri treeOf(String pkg) {
        // A tree URI on the external storage documents provider, for the game's folder on the
        // primary volume.
        return DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents", "primary:Android/data/" + pkg);
    }

    // Taps the Android/data card and the sheet's OK; the picker request it starts.
    private Intent openTreePicker() {
        b.cvDataPer.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.getAction());
        // The picker must open at a document URI, not a tree URI, for PEACE's folder. Only PEACE's
        // flow reaches this helper.
        assertEquals(DocumentsContract.buildDocumentUri("com.android.externalstorage.documents",
                "primary:Android/data/" + PEACE), picker.getParcelableExtra(DocumentsContract.EXTRA_INITIAL_URI));
        return picker;
    }

    private static ShadowPackageManager packages() {
        return shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
    }

    /**
     * Registers a package with a fixed label. When launchable, it also adds a resolve entry for a
     * MAIN/LAUNCHER intent aimed at pkg, naming the activity pkg + ".Main", so a launch lookup for
     * the game finds it.
     */
    private static void install(String pkg, String label, boolean launchable) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        packages().installPackage(info);
        if (launchable) {
            ResolveInfo resolve = new ResolveInfo();
            resolve.activityInfo = new ActivityInfo();
            resolve.activityInfo.packageName = pkg;
            resolve.activityInfo.name = pkg + ".Main";
            resolve.activityInfo.applicationInfo = info.applicationInfo;
            packages().addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(pkg), resolve);
        }
    }

    private static String toast() {
        // Unlike the FrameActivityTest helper, this throws when no toast has been shown.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_text)).getText().toString();
    }

    private static Dialog waitForDialogWith(int id) {
        // Waits for a showing dialog that contains the given view id, which distinguishes the
        // repair sheet from the member sheet.
        TestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog();
    }

    private Intent waitForStart() {
        // The one-element array lets the lambda keep the intent it consumed from the
        // started-activity queue.
        Intent[] started = new Intent[1];
        TestSupport.idleUntil(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    private static File storage(String path) {
        // Joins the storage root's path with a path that begins with "/".
        return new File(Environment.getExternalStorageDirectory() + path);
    }

    private static byte[] asset(String name) throws Exception {
        // Reads a bundled asset whole, to compare against or seed files in storage.
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(name)) {
            return in.readAllBytes();
        }
    }
}
