/*
 * Drives each game page the way a user reaches it. open() installs a package entry, grants storage
 * access and a persisted tree grant for the package's data folder, starts FrameActivity, switches
 * to the game tab and taps the first listed game, then returns the page fragment that opens. Tests
 * lay bundled assets from src/main/assets under the game's Saved folder with put(), press controls
 * through click() or sheet(), and read the results back from disk. prop() and valueAt() find a
 * property's value inside a save's bytes by its length-prefixed name, and decode() reverses the
 * hex-and-XOR form of UserCustom.ini lines. The frame field set by open() is what game() and
 * started() read, so both work only after open() has run in the same test.
 */
package bom.game.tools;

import static java.nio.charset.StandardCharsets.US_ASCII;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.base.BaseSheetFragment;
import app.device.permission.GameFragment;
import bom.game.tools.databinding.ActivityUamVisualizationBinding;
import bom.game.tools.databinding.FragmentGameBinding;
import bom.game.tools.databinding.FragmentGameForPeaceBinding;
import bom.game.tools.databinding.FragmentMinecraftBinding;
import bom.game.tools.databinding.FragmentPubgBinding;
import bom.game.tools.databinding.FragmentUamBinding;
import bom.game.tools.ui.activity.FileStorageLocationConversionActivity;
import bom.game.tools.ui.activity.FrameActivity;
import bom.game.tools.ui.activity.SavEditorActivity;
import bom.game.tools.ui.activity.SensitivityActivity;
import bom.game.tools.ui.activity.UamVisualizationActivity;
import config.ConfigWriter;

/** The game pages (issues 7 and 10), opened the way a person does: game centre, pick, access. */
@RunWith(RobolectricTestRunner.class)
public class GamePagesTest {
    /**
     * Package names passed to open() and file(); the page each one opens is cast to a different
     * binding type in the tests below.
     */
    private static final String HD = "com.tencent.tmgp.pubgmhd";
    private static final String IG = "com.tencent.ig";
    private static final String UAM = "com.tencent.mf.uam";
    private static final String MC = "com.mojang.minecraftpe";
    /**
     * Format string whose %s takes the package; file() appends the path below Saved/, so file(HD,
     * "SaveGames/Active.sav") gives the external storage root plus
     * /Android/data/<HD>/files/.../Saved/SaveGames/Active.sav.
     */
    private static final String SAVED = "/Android/data/%s/files/UE4Game/ShadowTrackerExtra/ShadowTrackerExtra/Saved/";
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by open() and read by game() and started().
     */
    private FrameActivity frame;

    @Before
    public void device() {
        // A device of its own per test: the server stand-in keeps members for the whole run.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "t4" + System.nanoTime());
    }

    // ---- issue 7: Game for Peace ----

    @Test
    public void peacePresetsWriteSaveAndProfileInEachMode() throws IOException {
        // Both files come from the bundled assets, so the preset edits a known save and profile
        // rather than whatever an earlier step left.
        put(file(HD, "SaveGames/Active.sav"), asset("hd/Active.sav"));
        put(file(HD, "Config/Android/UserCustom.ini"), asset("hd/UserCustom.ini"));
        FragmentGameForPeaceBinding b = (FragmentGameForPeaceBinding) open(HD).binding;
        // The sound row becoming visible is the sign that the page has read the game's files, so
        // the mode label is checked only after it. With no EnjoyCJZC.ini laid out the label reads
        // UC; in peaceSoundQualityShownAndSet that file exists and the label reads EC.
        TestSupport.idleUntil(() -> b.linSound.getVisibility() == View.VISIBLE);
        assertEquals("UC模式", b.tvMode.getText().toString());

        // The preset sets both quality keys to 3 and the three frame-rate keys to 8 in Active.sav,
        // and it also rewrites UserCustom.ini.
        assertEquals("保存成功", click(b.cvHdr90));
        File sav = file(HD, "SaveGames/Active.sav");
        for (String key : new String[]{"ArtQuality", "BattleRenderQuality"}) assertEquals(3, prop(sav, key));
        for (String key : new String[]{"FPSLevel", "BattleFPS", "LobbyFPS"}) assertEquals(8, prop(sav, key));
        String uc = text(file(HD, "Config/Android/UserCustom.ini"));
        String backup = new String(asset("hd/UserCustom.ini"), UTF_8);
        // Everything from [BackUp DeviceProfile] on must equal the bundled file's tail, so only
        // the section before it is rewritten; that section is stored encoded and is compared only
        // after decode().
        assertTrue(uc.endsWith(backup.substring(backup.indexOf("[BackUp DeviceProfile]"))));
        String profile = decode(uc.substring(0, uc.indexOf("[BackUp DeviceProfile]")));
        assertTrue(profile, profile.startsWith("[UserCustom DeviceProfile]\n+CVars=r.UserQualitySetting=2\n+CVars=r.MobileHDR=1\n"));
        assertNoDialogShowing();

        // In EC mode the preset goes to EnjoyCJZC.ini instead, written as plain text because it is
        // checked without decode(), and UserCustom.ini must stay byte for byte what the UC preset
        // left.
        b.rbEc.performClick();
        assertEquals("保存成功", click(b.cvLc90));
        assertEquals(0, prop(sav, "ArtQuality"));
        String ec = text(file(HD, "Config/Android/EnjoyCJZC.ini"));
        assertTrue(ec, ec.startsWith("[FansSwitcher]\n") && ec.contains("[FansCustom]\n+CVars=r.UserQualitySetting=0\n"));
        assertEquals(uc, text(file(HD, "Config/Android/UserCustom.ini")));
    }

    @Test
    public void peacePresetRestoresMissingFilesAndReportsBadOnes() throws IOException {
        put(file(HD, "SaveGames/Active.sav"), asset("hd/Active.sav"));
        FragmentGameForPeaceBinding b = (FragmentGameForPeaceBinding) open(HD).binding;
        // UserCustom.ini missing: the repair sheet restores it from the bundled copy.
        b.cvGq90.performClick();
        // The click opens a repair sheet instead of writing; click() presses its tv_repair button
        // and returns the toast that follows, and the restored file must equal the asset exactly.
        assertEquals("修复成功", click(sheet(R.id.tv_repair)));
        assertArrayEquals(asset("hd/UserCustom.ini"), bytes(file(HD, "Config/Android/UserCustom.ini")));
        assertNoDialogShowing();
        // Active.sav missing: the same, and the page is not left behind a loading sheet.
        file(HD, "SaveGames/Active.sav").delete();
        b.cvGq90.performClick();
        assertEquals("修复成功", click(sheet(R.id.tv_repair)));
        assertArrayEquals(asset("hd/Active.sav"), bytes(file(HD, "SaveGames/Active.sav")));
        assertNoDialogShowing();
        // An Active.sav that is no UE4 save, then a UserCustom.ini that can't be read.
        put(file(HD, "SaveGames/Active.sav"), "not a save".getBytes(UTF_8));
        assertEquals("保存失败", click(b.cvGq90));
        put(file(HD, "SaveGames/Active.sav"), asset("hd/Active.sav"));
        File uc = file(HD, "Config/Android/UserCustom.ini");
        uc.delete();
        // mkdirs() on the deleted path leaves a directory of the same name, which exists but
        // cannot be read as a file.
        uc.mkdirs();
        assertEquals("保存失败", click(b.cvGq90));
        assertNoDialogShowing();
    }

    @Test
    public void peaceSoundQualityShownAndSet() throws IOException {
        put(file(HD, "Config/Android/UserSettings.ini"), asset("hd/UserSettings.ini"));
        put(file(HD, "Config/Android/EnjoyCJZC.ini"), asset("hd/EnjoyCJZC.ini"));
        FragmentGameForPeaceBinding b = (FragmentGameForPeaceBinding) open(HD).binding;
        TestSupport.idleUntil(() -> b.linSound.getVisibility() == View.VISIBLE);
        assertEquals("EC模式", b.tvMode.getText().toString());
        // Rows for sound quality types 0 to 2; with the bundled files row 1 is highlighted, so the
        // page shows the value found on disk.
        TextView[] rows = {b.tvSoundQualityType0, b.tvSoundQualityType1, b.tvSoundQualityType2};
        assertHighlighted(rows, 1);

        // Choosing row 2 replaces the SoundQualityType line rather than adding a second one; the
        // check that the old value is gone enforces that.
        assertEquals("设置成功", click(b.linToneQuality2));
        String us = text(file(HD, "Config/Android/UserSettings.ini"));
        assertTrue(us, us.contains("+CVars=SoundQualityType=2\n") && !us.contains("SoundQualityType=1"));
        assertHighlighted(rows, 2);
        assertNoDialogShowing();

        // With UserSettings.ini gone the row click opens the repair sheet, which restores the
        // bundled copy byte for byte.
        file(HD, "Config/Android/UserSettings.ini").delete();
        b.linToneQuality0.performClick();
        assertEquals("修复成功", click(sheet(R.id.tv_repair)));
        assertArrayEquals(asset("hd/UserSettings.ini"), bytes(file(HD, "Config/Android/UserSettings.ini")));
        assertNoDialogShowing();
    }

    @Test
    public void peaceEcUnlockAndRestore() throws IOException {
        FragmentGameForPeaceBinding b = (FragmentGameForPeaceBinding) open(HD).binding;
        // No game folder yet: nothing can be written.
        assertEquals("解锁失败", click(b.tvEcLock));
        // A failed unlock must not leave a partial EnjoyCJZC.ini behind.
        assertFalse(file(HD, "Config/Android/EnjoyCJZC.ini").exists());

        put(file(HD, "Config/Android/UserCustom.ini"), "edited".getBytes(UTF_8));
        assertEquals("解锁成功", click(b.tvEcLock));
        String ec = text(file(HD, "Config/Android/EnjoyCJZC.ini"));
        assertTrue(ec, ec.startsWith("[FansSwitcher]\n+CVars=r.PUBGMaxSupportQualityLevel=3\n"));

        // The restore button follows the mode radio: in UC it overwrites the edited UserCustom.ini
        // with the bundled copy, after rbEc it is relabelled and restores EnjoyCJZC.ini instead,
        // and rbUc switches the label back.
        assertEquals("恢复成功,需要重启一次游戏", click(b.cvHyuc));
        assertArrayEquals(asset("hd/UserCustom.ini"), bytes(file(HD, "Config/Android/UserCustom.ini")));
        b.rbEc.performClick();
        assertEquals("还原画质代码（EC）", b.cvHyuc.getText().toString());
        assertEquals("恢复成功,需要重启一次游戏", click(b.cvHyuc));
        assertArrayEquals(asset("hd/EnjoyCJZC.ini"), bytes(file(HD, "Config/Android/EnjoyCJZC.ini")));
        b.rbUc.performClick();
        assertEquals("还原画质代码（UC）", b.cvHyuc.getText().toString());
        assertNoDialogShowing();
    }

    @Test
    public void peaceBrightnessAndTaFpsBehindTheMemberGate() throws IOException {
        // The bundled save holds ScreenLightness 1.0, which the gate check below uses to prove
        // nothing was written before payment.
        File sav = file(HD, "SaveGames/Active.sav");
        put(sav, asset("hd/Active.sav"));
        FragmentGameForPeaceBinding b = (FragmentGameForPeaceBinding) open(HD).binding;
        // Before payment the click shows the member sheet; memberSheetShown() closes it, and the
        // progress bar must be hidden again with the save untouched.
        b.cvLdts.performClick();
        assertTrue(memberSheetShown());
        assertEquals(View.GONE, b.pbLdts.getVisibility());
        assertEquals(1.0f, prop(sav, "ScreenLightness"));

        // A payment marked three days earlier still opens the sheet for this click.
        TestSupport.server().markPaid(ConfigWriter.deviceId(app), LocalDateTime.now().minusDays(3));
        b.cvLdts.performClick();
        // The bar shows the stored value times 100: 1.0 gives 100, and the typed 250 below is
        // written as 2.5.
        SeekBar bar = (SeekBar) sheet(R.id.sb_wide_angle);
        assertEquals(100, bar.getProgress());
        // Starting from 100, tv_size300 and then tv_re1 leave the label at 299.
        sheet(R.id.tv_size300).performClick();
        sheet(R.id.tv_re1).performClick();
        assertEquals("299", ((TextView) sheet(R.id.tv_wide_angle)).getText().toString());
        // A typed whole number is what the bar takes; other text changes nothing.
        EditText typed = (EditText) sheet(R.id.ed_value);
        // The bar keeps 299 for 2.5; the typed 250 is what cv_start then writes.
        typed.setText("2.5");
        assertEquals(299, bar.getProgress());
        typed.setText("250");
        assertEquals("配置成功，启动游戏即可", click(sheet(R.id.cv_start)));
        assertEquals(2.5f, prop(sav, "ScreenLightness"));

        // The frame-rate sheet opens with rb_fps_2 checked; of the two later clicks only the last
        // one, rb_fps_3, is written, as FpsLevel_TA = 3.
        b.linTaFps.performClick();
        assertTrue(((android.widget.RadioButton) sheet(R.id.rb_fps_2)).isChecked());
        sheet(R.id.rb_fps_5).performClick();
        sheet(R.id.rb_fps_3).performClick();
        assertEquals("配置成功", click(sheet(R.id.cv_start)));
        assertEquals(3, prop(sav, "FpsLevel_TA"));
        assertNoDialogShowing();

        // With membership already in place, a save that doesn't parse makes the brightness click
        // answer with the 数据异常 toast.
        put(sav, "not a save".getBytes(UTF_8));
        assertEquals("数据异常", click(b.cvLdts));
    }

    // ---- issue 10: PUBG, UAM and Minecraft ----

    @Test
    public void pubgPresetsRestoreWriteAndReportTheSupportCode() throws IOException {
        // Nothing is laid out for IG; mkdirs creates only its Android/data folder, so the preset
        // finds Active.sav missing and offers the repair sheet, which restores the IG asset.
        FragmentPubgBinding b = (FragmentPubgBinding) open(IG).binding;
        File sav = file(IG, "SaveGames/Active.sav");
        new File(Environment.getExternalStorageDirectory(), "Android/data/" + IG).mkdirs();
        b.cvHdr90.performClick();
        assertEquals("修复成功", click(sheet(R.id.tv_repair)));
        assertArrayEquals(asset("ig/Active.sav"), bytes(sav));
        assertNoDialogShowing();

        // On a present save this page's preset writes 4 to both quality keys, where the HD page
        // wrote 3, and 8 to the frame-rate keys.
        assertEquals("配置成功", click(b.cvHdr90));
        assertEquals(4, prop(sav, "ArtQuality"));
        assertEquals(4, prop(sav, "BattleRenderQuality"));
        for (String key : new String[]{"FPSLevel", "BattleFPS", "LobbyFPS"}) assertEquals(8, prop(sav, key));

        // The failure toasts carry different codes: E2 when the bytes are not a save, E3 when the
        // save parses but none of the five keys is in it.
        put(sav, "not a save".getBytes(UTF_8));
        assertEquals("配置失败，请联系客服处理：E2", click(b.cvCgq90));
        byte[] none = asset("ig/Active.sav");
        // rename() changes the first byte of each name to 'X' without changing lengths, so the
        // file still parses but lacks those keys.
        for (String key : new String[]{"ArtQuality", "BattleRenderQuality", "FPSLevel", "BattleFPS", "LobbyFPS"}) {
            rename(none, key);
        }
        put(sav, none);
        assertEquals("配置失败，请联系客服处理：E3", click(b.cvCgq90));
        assertNoDialogShowing();
    }

    @Test
    public void pubgWideAngleAndTheGatedTools() throws IOException {
        File sav = file(IG, "SaveGames/Active.sav");
        byte[] data = asset("ig/Active.sav");
        // TpViewValue is set to 100 in place before the save is written, so the bar's starting
        // point is known; putInt writes at the offset valueAt returns, little-endian like the
        // save.
        ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN).putInt(valueAt(data, "TpViewValue"), 100);
        put(sav, data);
        FragmentPubgBinding b = (FragmentPubgBinding) open(IG).binding;
        b.cvGj.performClick();
        assertTrue(memberSheetShown());
        assertEquals(View.GONE, b.pbGj.getVisibility());

        // Paid as of now; the wide-angle sheet then opens instead of the member sheet.
        TestSupport.server().markPaid(ConfigWriter.deviceId(app), LocalDateTime.now());
        b.cvGj.performClick();
        SeekBar bar = (SeekBar) sheet(R.id.sb_wide_angle);
        assertEquals(100, bar.getProgress());
        // From 100, tvad10 then tv_re1 leave the label at 109.
        sheet(R.id.tvad10).performClick();
        sheet(R.id.tv_re1).performClick();
        assertEquals("109", ((TextView) sheet(R.id.tv_wide_angle)).getText().toString());
        ((EditText) sheet(R.id.ed_value)).setText("120");
        // Here the typed 120 is written unchanged as an int, unlike brightness, where the typed
        // number is divided by 100.
        assertEquals("配置成功，启动游戏即可", click(sheet(R.id.cv_start)));
        assertEquals(120, prop(sav, "TpViewValue"));
        assertNoDialogShowing();

        // These tools start activities through the frame, and started() takes each intent in turn,
        // so each click must be followed by its own check.
        b.cvSav.performClick();
        assertEquals(SavEditorActivity.class.getName(), started().getComponent().getClassName());
        b.cvLmd.performClick();
        assertEquals(SensitivityActivity.class.getName(), started().getComponent().getClassName());
        // The brightness sheet on this page has a bar maximum of 2000.
        b.cvLdts.performClick();
        assertEquals(2000, ((SeekBar) sheet(R.id.sb_wide_angle)).getMax());
    }

    @Test
    public void uamSaveAndRepairForMembersOnly() throws IOException {
        File sav = file(UAM, "SaveGames/Active.sav");
        // The UAM page is fed the HD save asset.
        put(sav, asset("hd/Active.sav"));
        ((FragmentUamBinding) open(UAM).binding).tvVisualization.performClick();
        Intent intent = started();
        assertEquals(UamVisualizationActivity.class.getName(), intent.getComponent().getClassName());
        // The activity is built with the intent the page started rather than a bare one.
        ActivityUamVisualizationBinding b = Robolectric.buildActivity(UamVisualizationActivity.class, intent).setup().get().viewBinding;
        // hm3 and fps2 set what tv_sav writes: 3 to both quality keys and 2 to the three
        // frame-rate keys.
        b.hm3.performClick();
        b.fps2.performClick();
        assertEquals("保存成功", click(b.tvSav));
        for (String key : new String[]{"ArtQuality", "BattleRenderQuality"}) assertEquals(3, prop(sav, key));
        for (String key : new String[]{"FPSLevel", "BattleFPS", "LobbyFPS"}) assertEquals(2, prop(sav, key));

        // Unpaid, repair shows the member sheet, keeps the button enabled and leaves the save in
        // place.
        b.tvRepair.performClick();
        assertTrue(memberSheetShown());
        assertTrue(b.tvRepair.isEnabled());
        assertTrue(sav.exists());

        TestSupport.server().markPaid(ConfigWriter.deviceId(app), LocalDateTime.now());
        // For a member, repair deletes Active.sav; a second repair then fails with the toast card
        // coloured red, and saving fails too because the file is gone.
        assertEquals("修复成功，请重新启动一次暗区突围", click(b.tvRepair));
        assertFalse(sav.exists());
        assertEquals("修复失败", click(b.tvRepair));
        assertEquals(Color.RED, ((CardView) ShadowToast.getLatestToast().getView().findViewById(R.id.cv_back))
                .getCardBackgroundColor().getDefaultColor());
        assertTrue(b.tvRepair.isEnabled());
        assertEquals("保存失败", click(b.tvSav));
        assertNoDialogShowing();
    }

    @Test
    public void minecraftWorldsListedAndCopiedBothWays() throws IOException {
        ((FragmentMinecraftBinding) open(MC).binding).tvFileStorageLocationConversion.performClick();
        Intent intent = started();
        FileStorageLocationConversionActivity none = Robolectric.buildActivity(FileStorageLocationConversionActivity.class, intent).setup().get();
        // inAdapter is set once the first scan finishes; with neither folder present both lists
        // are empty.
        TestSupport.idleUntil(() -> none.inAdapter != null);
        assertEquals(0, none.inAdapter.getItemCount() + none.outAdapter.getItemCount());

        File root = Environment.getExternalStorageDirectory();
        // in is the game's app-specific worlds folder and out the shared one; each world is a
        // subfolder, shown by the name in its levelname.txt when that file exists.
        File in = new File(root, "Android/data/" + MC + "/files/games/com.mojang/minecraftWorlds");
        File out = new File(root, "games/com.mojang/minecraftWorlds");
        put(new File(in, "w1/levelname.txt"), "我的世界".getBytes(UTF_8));
        // Zero-filled files give exact sizes: 1048576 bytes shows as 1.00MB and 524288 as 0.50MB.
        put(new File(in, "w1/db/000001.ldb"), new byte[1048576]);
        put(new File(out, "w2/level.dat"), new byte[524288]);
        FileStorageLocationConversionActivity a = Robolectric.buildActivity(FileStorageLocationConversionActivity.class, intent).setup().get();
        TestSupport.idleUntil(() -> a.binding.rvAppIn.getChildCount() == 1 && a.binding.rvAppOut.getChildCount() == 1);
        // Compared as sets so the order of the row's texts doesn't matter; the path is shown
        // relative to the external storage root.
        assertEquals(new HashSet<>(Arrays.asList("我的世界", "/Android/data/" + MC + "/files/games/com.mojang/minecraftWorlds/w1",
                "1.00MB")), new HashSet<>(TestSupport.texts(a.binding.rvAppIn.getChildAt(0))));
        // w2 has no levelname.txt: its row still shows where it is and its size.
        assertTrue(TestSupport.texts(a.binding.rvAppOut.getChildAt(0)).containsAll(
                Arrays.asList("/games/com.mojang/minecraftWorlds/w2", "0.50MB")));

        // Tapping a row copies that world to the other folder; the other list then holds two rows,
        // and the copied files keep their contents and sizes.
        a.binding.rvAppIn.getChildAt(0).findViewById(R.id.lin_item).performClick();
        TestSupport.idleUntil(() -> a.binding.rvAppOut.getChildCount() == 2);
        assertEquals("我的世界", text(new File(out, "w1/levelname.txt")));
        assertEquals(1048576, new File(out, "w1/db/000001.ldb").length());
        assertNoDialogShowing();
        // Row order in the out list is not fixed, so the w2 row is found by its 0.50MB size rather
        // than by position.
        View w2Row = a.binding.rvAppOut.getChildAt(0);
        if (!TestSupport.texts(w2Row).contains("0.50MB")) w2Row = a.binding.rvAppOut.getChildAt(1);
        w2Row.findViewById(R.id.lin_item).performClick();
        TestSupport.idleUntil(() -> a.binding.rvAppIn.getChildCount() == 2);
        assertEquals(524288, new File(in, "w2/level.dat").length());
        assertNoDialogShowing();
    }

    // ---- helpers ----

    /** Game centre: the game's row is picked with all-files access and its data folder granted. */
    private BaseSheetFragment<?> open(String pkg) {
        // The package is installed with its own name as label so the game centre lists it; the
        // click below takes the first row.
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = pkg;
        shadowOf(app.getPackageManager()).installPackage(info);
        // External dir "0" and MANAGE_EXTERNAL_STORAGE give the all-files access; flags 3 is
        // FLAG_GRANT_READ_URI_PERMISSION | FLAG_GRANT_WRITE_URI_PERMISSION on the package's
        // Android/data tree.
        ShadowEnvironment.addExternalDir("0");
        shadowOf(app).grantPermissions(android.Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        TestSupport.documents();
        app.getContentResolver().takePersistableUriPermission(DocumentsContract.buildTreeDocumentUri(
                "com.android.externalstorage.documents", "primary:Android/data/" + pkg), 3);
        frame = Robolectric.buildActivity(FrameActivity.class).setup().get();
        TestSupport.server();
        // Page 1 of the pager is the game centre, and false skips the scroll animation. The waits
        // cover the fragment, its binding and the first list row appearing, then, after the click,
        // the page fragment being resumed inside flGame.
        frame.binding.vp2.setCurrentItem(1, false);
        TestSupport.idleUntil(() -> game() != null && game().binding != null
                && ((FragmentGameBinding) game().binding).rvGame.getChildCount() > 0);
        ((FragmentGameBinding) game().binding).rvGame.getChildAt(0).findViewById(R.id.lin_item_button).performClick();
        TestSupport.idleUntil(() -> game().currentFragment != null && game().currentFragment.isResumed());
        assertEquals(View.VISIBLE, ((FragmentGameBinding) game().binding).flGame.getVisibility());
        return game().currentFragment;
    }

    /**
     * Searches the frame's fragments on each call and returns null until the pager has created a
     * GameFragment; callers test for null inside idleUntil conditions.
     */
    private GameFragment game() {
        for (Fragment f : frame.getSupportFragmentManager().getFragments()) {
            if (f instanceof GameFragment) return (GameFragment) f;
        }
        return null;
    }

    /** The next activity the frame starts (waits for it). */
    private Intent started() {
        // One-element array because the lambda can't assign a local; getNextStartedActivity
        // removes the intent it returns, so each call yields the next one.
        Intent[] next = new Intent[1];
        TestSupport.idleUntil(() -> (next[0] = shadowOf(frame).getNextStartedActivity()) != null);
        return next[0];
    }

    private static File file(String pkg, String name) {
        return new File(Environment.getExternalStorageDirectory(), String.format(SAVED, pkg) + name);
    }

    private static void put(File file, byte[] data) throws IOException {
        // Creates missing parent folders, then overwrites any existing file.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), data);
    }

    private static byte[] bytes(File file) throws IOException {
        return Files.readAllBytes(file.toPath());
    }

    private static String text(File file) throws IOException {
        return new String(bytes(file), UTF_8);
    }

    private static byte[] asset(String name) throws IOException {
        // Read from the source tree by a path relative to the working directory, so tests depend
        // on running from the module root.
        return Files.readAllBytes(Paths.get("src/main/assets", name));
    }

    /** Clicks and waits for the next toast; its text. */
    private static String click(View view) {
        // The count taken before the click is what tells a new toast from an earlier one with the
        // same text; the text comes from tv_text in the toast's custom view.
        int shown = ShadowToast.shownToastCount();
        view.performClick();
        TestSupport.idleUntil(() -> ShadowToast.shownToastCount() > shown);
        Toast toast = ShadowToast.getLatestToast();
        return ((TextView) toast.getView().findViewById(R.id.tv_text)).getText().toString();
    }

    /** The view with this id in the sheet that shows it (waits for the sheet). */
    private static View sheet(int id) {
        // Scans every shown dialog on each pass; if several showing dialogs hold the id, the last
        // in the list wins, and once found the view is kept.
        View[] found = new View[1];
        TestSupport.idleUntil(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && dialog.findViewById(id) != null) found[0] = dialog.findViewById(id);
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Whether the member sheet came up; it is closed again. */
    private static boolean memberSheetShown() {
        // Waits for whichever dialog holds tv_content, checks its text for 会员, and dismisses
        // exactly that dialog so later sheet() calls can't find it.
        TextView content = (TextView) sheet(R.id.tv_content);
        boolean shown = content.getText().toString().contains("会员");
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.findViewById(R.id.tv_content) == content) dialog.dismiss();
        }
        return shown;
    }

    private static void assertNoDialogShowing() {
        // The always-true condition only makes one pass through TestSupport.idleUntil before the
        // check; every dialog shown during the test, not just the latest, must be closed.
        TestSupport.idleUntil(() -> true);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) assertFalse(dialog.isShowing());
    }

    private void assertHighlighted(TextView[] rows, int chosen) {
        for (int i = 0; i < rows.length; i++) {
            // The chosen row must have colorPrimary text and every other row colorBlack.
            assertEquals(app.getColor(i == chosen ? R.color.colorPrimary : R.color.colorBlack), rows[i].getCurrentTextColor());
        }
    }

    /** Where the value of a top-level Int/Float property of a UE4 save starts. */
    private static int valueAt(byte[] data, String name) {
        // Names are stored as a 4-byte little-endian length counting the trailing \0, then the
        // name and \0; the first offset where both match wins, and a name never found throws. The
        // value follows the type string (its own prefix and bytes), 8 size bytes and 1 flag byte.
        // Example: ArtQuality at offset 100 has a key length of 11, so the type starts at 115, and
        // "IntProperty\0" (12 bytes) puts the value at 115+4+12+8+1 = 140.
        byte[] key = (name + "\0").getBytes(US_ASCII);
        ByteBuffer buffer = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        for (int at = 0; at + 4 + key.length < data.length; at++) {
            if (buffer.getInt(at) == key.length && Arrays.equals(Arrays.copyOfRange(data, at + 4, at + 4 + key.length), key)) {
                int type = at + 4 + key.length;
                return type + 4 + buffer.getInt(type) + 8 + 1;
            }
        }
        throw new AssertionError("no " + name);
    }

    /** An Int or Float property's value ("FloatProperty\0" ends 9 bytes before the value). */
    private static Object prop(File file, String name) throws IOException {
        byte[] data = bytes(file);
        int at = valueAt(data, name);
        ByteBuffer buffer = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        // at - 9 is where the type string ends; "FloatProperty\0" is 14 bytes, so its 13 letters
        // start at at - 23, and any other type is read as an int. The box type matters because
        // assertEquals(3, prop(...)) needs an Integer and assertEquals(1.0f, ...) a Float.
        boolean isFloat = new String(data, at - 9 - 14, 13, US_ASCII).equals("FloatProperty");
        return isFloat ? (Object) buffer.getFloat(at) : (Object) buffer.getInt(at);
    }

    /** Renames a property (same length) so the save no longer has it. */
    private static void rename(byte[] data, String name) {
        // Only copies of the name before the value's offset change, each by its first byte, so
        // lengths and offsets stay valid; the \0 in the pattern stops a longer name that merely
        // starts with this one from matching.
        int key = valueAt(data, name);
        byte[] bytes = (name + "\0").getBytes(US_ASCII);
        for (int at = 0; at < key; at++) {
            if (Arrays.equals(Arrays.copyOfRange(data, at, at + bytes.length), bytes)) data[at] = 'X';
        }
    }

    /** UserCustom.ini keeps each +CVars value as hex of its bytes XOR 0x79. */
    private static String decode(String text) {
        StringBuilder out = new StringBuilder();
        // Limit -1 keeps trailing empty pieces, and the final substring drops the last appended
        // \n, so as many lines come out as went in. Each +CVars= value is read as hex pairs XOR
        // 0x79, e.g. "0b" gives 0x0b ^ 0x79 = 0x72, 'r'; an odd trailing hex digit is dropped by
        // the halving.
        for (String line : text.split("\n", -1)) {
            if (line.startsWith("+CVars=")) {
                byte[] bytes = new byte[(line.length() - 7) / 2];
                for (int i = 0; i < bytes.length; i++) {
                    bytes[i] = (byte) (Integer.parseInt(line.substring(7 + 2 * i, 9 + 2 * i), 16) ^ 0x79);
                }
                line = "+CVars=" + new String(bytes, UTF_8);
            }
            out.append(line).append('\n');
        }
        return out.substring(0, out.length() - 1);
    }
}
