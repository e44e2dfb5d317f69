/*
 * Robolectric tests for the code editor, line-by-line, custom options and basic settings screens.
 * Each runs against real files laid under the emulated external storage at the paths AllPathType
 * gives. Before each test, setUp picks the game package and grants the persisted tree permission
 * for its Android/data folder. Results are read from disk and from toasts: click() and operate()
 * count toasts before acting and then wait for a new one, whose text comes from the app's tv_text
 * view. enc() rebuilds the encoded form of a +CVars line, so expected file contents can be written
 * out by hand and compared byte for byte.
 */
package bom.game.tools;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ResolveInfo;
import android.content.pm.ActivityInfo;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.internal.view.menu.MenuItemImpl;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import androidx.appcompat.widget.DialogTask;
import app.device.permission.HomeFragment;
import bom.game.tools.databinding.ActivityBasicSettingsBinding;
import bom.game.tools.databinding.FragmentHomeBinding;
import bom.game.tools.databinding.ItemBasicSettingsBinding;
import bom.game.tools.databinding.ItemCustomBinding;
import bom.game.tools.databinding.ItemLineByLineParsingBinding;
import bom.game.tools.databinding.ItemShortcutBinding;
import bom.game.tools.ui.activity.BasicSettingsActivity;
import bom.game.tools.ui.activity.CodeEditorActivity;
import bom.game.tools.ui.activity.CustomActivity;
import bom.game.tools.ui.activity.FrameActivity;
import bom.game.tools.ui.activity.LineByLineParsingActivity;
import app.adapter.SettingsAdapter2;
import config.AllPathType;
import model.ItemEntry;
import model.SettingItem;

/** Issue 8: the code editor, line-by-line, custom options and basic settings screens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h3000dp")
public class EditorsTest {
    /**
     * The package chosen in setUp, which is also the one given to the fake installed game and its
     * launch intent.
     */
    private static final String PKG = "com.tencent.tmgp.pubgmhd";
    // The readable part of the bundled UserCustom.ini, as the editor shows it.
    private static final String UC_TEXT = "[UserCustom DeviceProfile]\n+CVars=r.UserQualitySetting=1\n+CVars=r.MobileHDR=0\n"
            + "+CVars=r.PUBGDeviceFPSDef=40\n+CVars=r.UserHDRSetting=1\n+CVars=r.UserShadowSwitch=0\n\n";

    /**
     * Runs before each test, so the package and the grant are in place before any activity is
     * built.
     */
    @Before
    public void setUp() {
        // As the game page does: the chosen game and its Android/data tree grant.
        App.packageName = PKG;
        TestSupport.documents();
        // Grants read and write on the tree URI for the package's Android/data folder on the
        // primary volume of the external storage documents provider.
        App.context.getContentResolver().takePersistableUriPermission(
                DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents", "primary:Android/data/" + PKG),
                Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
    }

    @Test
    public void codeEditorLoadsSavesCopiesAndSwitchesFiles() throws IOException {
        // All three files are laid before the activity is built, because the test only waits after
        // setup and never asks it to load.
        File uc = lay(AllPathType.ALL_UC_PATH, asset("hd/UserCustom.ini"));
        File ec = lay(AllPathType.ALL_EC_PATH, "[EC]\nA=1\n".getBytes(UTF_8));
        lay(AllPathType.ALL_US_PATH, asset("hd/UserSettings.ini"));
        // The raw, still encoded content is kept to build the expected bytes after saving.
        String original = read(uc);
        CodeEditorActivity activity = Robolectric.buildActivity(CodeEditorActivity.class).setup().get();
        TextView text = activity.binding.edText;
        TestSupport.idleUntil(() -> text.getText().toString().equals(UC_TEXT));
        // UC_TEXT has seven line breaks, the last two making a blank line, so the gutter numbers 8
        // lines.
        TestSupport.idleUntil(() -> activity.binding.tvLines.getText().toString().equals("1\n2\n3\n4\n5\n6\n7\n8"));

        String edited = UC_TEXT.replace("r.UserShadowSwitch=0", "r.UserShadowSwitch=1");
        text.setText(edited);
        assertEquals("保存成功", click(activity.binding.ivSave));
        // Encoded again, with the file's [BackUp DeviceProfile] part kept as it was.
        assertEquals(first(original, enc("r.UserShadowSwitch=0"), enc("r.UserShadowSwitch=1")), read(uc));
        // The latest dialog must be dismissed by the time the result toast appears.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        assertEquals("复制成功", click(activity.binding.ivCopy));
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard holds the decoded text as it was edited, not the encoded file contents.
        assertEquals(edited, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Menu item 1 switches the editor to the EC file and reloads its text.
        choose(activity, 1);
        assertEquals("EC编辑器", activity.binding.tvTitle.getText().toString());
        TestSupport.idleUntil(() -> text.getText().toString().equals("[EC]\nA=1\n"));
        text.setText("[EC]\nA=2\n");
        assertEquals("保存成功", click(activity.binding.ivSave));
        // EC is saved as plain text with no XOR encoding, unlike UserCustom.ini.
        assertEquals("[EC]\nA=2\n", read(ec));
        // The file is changed on disk behind the editor, so refresh must reread it rather than
        // keep the edited text.
        Files.write(ec.toPath(), "[EC]\nA=3\n".getBytes(UTF_8));
        activity.binding.ivRefresh.performClick();
        TestSupport.idleUntil(() -> text.getText().toString().equals("[EC]\nA=3\n"));

        choose(activity, 2);
        assertEquals("US编辑器", activity.binding.tvTitle.getText().toString());
        // US is also shown as its raw UTF-8 text.
        TestSupport.idleUntil(() -> text.getText().toString().equals(new String(asset("hd/UserSettings.ini"), UTF_8)));
    }

    @Test
    public void codeEditorWithoutFileOrBackupRefusesAndAFailedWriteSaysSo() throws IOException {
        CodeEditorActivity activity = Robolectric.buildActivity(CodeEditorActivity.class).setup().get();
        TextView text = activity.binding.edText;
        // A refresh that finds no file must clear the typed text.
        text.setText("typed");
        activity.binding.ivRefresh.performClick();
        TestSupport.idleUntil(() -> text.getText().length() == 0);
        text.setText("+CVars=r.UserShadowSwitch=1\n");
        // A save refuses when the file is missing and must not create it.
        assertEquals("文件不存在/权限异常", click(activity.binding.ivSave));
        assertFalse(file(AllPathType.ALL_UC_PATH).exists());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // A UserCustom.ini without its backup part is not overwritten.
        File uc = lay(AllPathType.ALL_UC_PATH, ("[UserCustom DeviceProfile]\n" + enc("r.MobileHDR=0") + "\n").getBytes(UTF_8));
        // The file now holds a single encoded line and no [BackUp DeviceProfile] section.
        activity.binding.ivRefresh.performClick();
        TestSupport.idleUntil(() -> text.getText().toString().equals("[UserCustom DeviceProfile]\n+CVars=r.MobileHDR=0\n"));
        text.setText("[UserCustom DeviceProfile]\n+CVars=r.MobileHDR=1\n");
        assertEquals("BackUp DeviceProfile 读取失败", click(activity.binding.ivSave));
        // The single encoded line is left byte for byte as it was.
        assertEquals("[UserCustom DeviceProfile]\n" + enc("r.MobileHDR=0") + "\n", read(uc));

        // Config/Android is a plain file, so EnjoyCJZC.ini cannot be written there.
        uc.delete();
        File config = uc.getParentFile();
        // Files.delete needs the directory to be empty, which is why the file is removed just
        // before. A zero-byte file then takes the directory's path.
        Files.delete(config.toPath());
        Files.write(config.toPath(), new byte[0]);
        choose(activity, 1);
        // Switching to EC with no readable file leaves the editor empty.
        TestSupport.idleUntil(() -> text.getText().length() == 0);
        text.setText("[EC]\nA=1\n");
        assertEquals("保存失败", click(activity.binding.ivSave));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void lineByLineListsExplainsEditsSavesCopiesAndRefreshes() throws IOException {
        // This screen reads the HD path, not the ALL path the code editor uses.
        File uc = lay(AllPathType.HD_UC_PATH, asset("hd/UserCustom.ini"));
        String original = read(uc);
        LineByLineParsingActivity activity = Robolectric.buildActivity(LineByLineParsingActivity.class).setup().get();
        RecyclerView list = activity.binding.rvList;
        // Six rows are expected: the header line, then one row for each +CVars line of UC_TEXT.
        TestSupport.idleUntil(() -> list.getChildCount() == 6);
        assertEquals("代码头部", row(list, 0).tvKey.getText().toString());
        // Values are shown decoded, while each key carries an explanation of the setting.
        assertEquals("+CVars=r.UserQualitySetting=1", row(list, 1).edValue.getText().toString());
        assertTrue(row(list, 1).tvKey.getText().toString().startsWith("画面品质"));
        assertTrue(row(list, 5).tvKey.getText().toString().startsWith("阴影开关"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Row 5 is the shadow switch. On save its value is encoded back, and only the first
        // matching encoded line in the file is replaced.
        row(list, 5).edValue.setText("+CVars=r.UserShadowSwitch=1");
        assertEquals("保存成功", click(activity.binding.ivSave));
        assertEquals(first(original, enc("r.UserShadowSwitch=0"), enc("r.UserShadowSwitch=1")), read(uc));

        assertEquals("复制成功", click(activity.binding.ivCopy));
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text equals UC_TEXT without its trailing line breaks, carrying the one edit.
        assertEquals(UC_TEXT.trim().replace("r.UserShadowSwitch=0", "r.UserShadowSwitch=1"),
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The file is rewritten behind the screen with one HDR line, so refresh must rebuild the
        // list as the header plus one row.
        Files.write(uc.toPath(), ("[UserCustom DeviceProfile]\n" + enc("r.MobileHDR=1") + "\n").getBytes(UTF_8));
        activity.binding.ivRefresh.performClick();
        TestSupport.idleUntil(() -> list.getChildCount() == 2);
        assertTrue(row(list, 1).tvKey.getText().toString().startsWith("高清画质"));
    }

    @Test
    public void lineByLineWithoutFileSaysBadDataAndSavesNoMissingFile() throws IOException {
        LineByLineParsingActivity activity = Robolectric.buildActivity(LineByLineParsingActivity.class).setup().get();
        // Without the file, loading ends in a toast, so the wait is for that first toast rather
        // than for rows.
        TestSupport.idleUntil(() -> ShadowToast.shownToastCount() == 1);
        assertEquals("数据异常", toast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Saving with nothing loaded gives a different message from a failed write.
        assertEquals("异常错误", click(activity.binding.ivSave));

        File uc = lay(AllPathType.HD_UC_PATH, asset("hd/UserCustom.ini"));
        activity.binding.ivRefresh.performClick();
        TestSupport.idleUntil(() -> activity.binding.rvList.getChildCount() == 6);
        // The file is deleted after loading, so the rows are still there, but the save finds no
        // file and must not create one.
        uc.delete();
        assertEquals("保存失败", click(activity.binding.ivSave));
        assertFalse(uc.exists());
    }

    @Test
    public void customAppliesOptionsAndItsShortcutIsListedOnHome() throws IOException {
        // The stored choices are set before the activity is built, so they are already in place
        // when the screen starts.
        MMKV custom = MMKV.mmkvWithID("hd_custom");
        custom.encode("custom_2", 3);
        custom.encode("custom_6", 2);
        File uc = lay(AllPathType.ALL_UC_PATH, asset("hd/UserCustom.ini"));
        File us = lay(AllPathType.ALL_US_PATH, asset("hd/UserSettings.ini"));
        CustomActivity activity = Robolectric.buildActivity(CustomActivity.class).setup().get();
        RecyclerView list = activity.binding.rvCustom;
        TestSupport.idleUntil(() -> list.getChildCount() == 6);
        ItemCustomBinding quality = ItemCustomBinding.bind(list.getChildAt(1));
        assertEquals("画面品质", quality.tvTitle.getText().toString());
        assertEquals("HDR", quality.sSelect.getSelectedItem());
        // Picks position 5 on row 2, which ends up stored as custom_3 = 5, as asserted below.
        ItemCustomBinding.bind(list.getChildAt(2)).sSelect.setSelection(5);
        // Spinner selection callbacks are posted to the main looper, and idling runs them before
        // the apply.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        assertEquals("配置成功", click(activity.binding.cvUse));
        String text = read(uc);
        // The three options are written one after another, each encoded, into UserCustom.ini.
        assertTrue(text.contains(enc("r.UserQualitySetting=2") + "\n" + enc("r.MobileHDR=1") + "\n" + enc("r.PUBGDeviceFPSDef=6")));
        // The backup section keeps the original quality value 1.
        assertTrue(text.contains("[BackUp DeviceProfile]\n" + enc("r.UserQualitySetting=1")));
        // Sound quality goes to UserSettings.ini as a plain +CVars line that replaces the old
        // value rather than adding a second line.
        assertTrue(read(us).contains("+CVars=SoundQualityType=2\n"));
        assertFalse(read(us).contains("SoundQualityType=1"));
        assertEquals(5, custom.decodeInt("custom_3"));

        assertEquals("创建成功", click(activity.binding.tvCreateShortcut));
        assertTrue(activity.binding.tvCreateShortcut.isEnabled());

        // A fake installed package supplies the label 和平精英 that starts the shortcut title.
        PackageInfo game = new PackageInfo();
        game.packageName = PKG;
        game.applicationInfo = new ApplicationInfo();
        game.applicationInfo.packageName = PKG;
        game.applicationInfo.nonLocalizedLabel = "和平精英";
        shadowOf(App.context.getPackageManager()).installPackage(game);
        FragmentHomeBinding home = home();
        TestSupport.idleUntil(() -> home.rvShortcut.getChildCount() == 1);
        assertEquals(View.GONE, home.linShortcutZero.getVisibility());
        ItemShortcutBinding shortcut = ItemShortcutBinding.bind(home.rvShortcut.getChildAt(0));
        assertEquals("和平精英[HDR+90]", shortcut.tvTitle.getText().toString());
        assertEquals(PKG, shortcut.tvPackageName.getText().toString());

        // start: the preset goes into UserCustom.ini, then the game is launched
        lay(AllPathType.ALL_UC_PATH, asset("hd/UserCustom.ini"));
        // A fresh UserCustom.ini was just laid, so the values found after starting come from the
        // shortcut and not from the earlier apply. The launch intent is matched to a fake launcher
        // activity so the package manager can resolve it.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(PKG);
        shadowOf(App.context.getPackageManager()).addResolveInfoForIntent(launch, launcherOf(PKG));
        // The start button must have a size, meaning it is laid out, so the click stands for a
        // real tap.
        assertTrue(shortcut.tvStart.getWidth() > 0 && shortcut.tvStart.getHeight() > 0);
        shortcut.tvStart.performClick();
        Activity frame = (Activity) home.getRoot().getContext();
        // The start happens later on the looper, so the wait ends when the frame activity records
        // a started activity.
        TestSupport.idleUntil(() -> shadowOf(frame).peekNextStartedActivity() != null);
        assertEquals(PKG, shadowOf(frame).getNextStartedActivity().getPackage());
        // After the start, the preset's encoded quality and HDR lines are in the file again.
        assertTrue(read(uc).contains(enc("r.UserQualitySetting=2") + "\n" + enc("r.MobileHDR=1")));
    }

    private static ResolveInfo launcherOf(String pkg) {
        // Fills only the package and activity name, which is all the launch intent lookup here is
        // given.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = pkg;
        info.activityInfo.name = pkg + ".Main";
        return info;
    }

    @Test
    public void customWithoutGameFilesFailsAndHomeShowsNoShortcut() {
        CustomActivity activity = Robolectric.buildActivity(CustomActivity.class).setup().get();
        // With no game files, applying fails and no UserSettings.ini is created.
        assertEquals("配置失败", click(activity.binding.cvUse));
        assertFalse(file(AllPathType.ALL_US_PATH).exists());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        FragmentHomeBinding home = home();
        // With no shortcut created in this test, home shows its empty-state view and an empty
        // list.
        TestSupport.idleUntil(() -> home.linShortcutZero.getVisibility() == View.VISIBLE);
        assertEquals(0, home.rvShortcut.getChildCount());
    }

    @Test
    public void basicSettingsReadsAGroupAppliesChangesAndReportsAnUnchangedApply() throws IOException {
        // Active.sav is read back below with DialogTask.readSav to check the keys that were
        // written.
        File sav = lay(AllPathType.Hd_A_PATH, asset("hd/Active.sav"));
        BasicSettingsActivity activity = Robolectric.buildActivity(BasicSettingsActivity.class).setup().get();
        ActivityBasicSettingsBinding binding = activity.binding;
        RecyclerView list = pickGroup(activity, 0);
        assertEquals("当前：经典模式 - 高频设置", binding.tvThisBasicSettings.getText().toString());
        assertEquals("辅助瞄准", setting(list, 0).tvName.getText().toString());
        // Row 8 is a slider that starts at 0%.
        assertEquals("0%", setting(list, 8).tvFolat.getText().toString());
        // Each row shows its own controls only: a toggle 关/开, a slider its bar, options as many as it has.
        assertShows(setting(list, 0), true, true, false, false, false);
        assertShows(setting(list, 8), false, false, false, false, true);
        // Row 10 has three options, so the first three titles show and the fourth stays hidden.
        assertShows(setting(list, 10), true, true, true, false, false);

        // Makes three edits: row 0's first option, one DPAD-right step on row 8's slider, and row
        // 9's third option.
        setting(list, 0).tvTitle1.performClick();
        // A single right-key step moves the slider from 0% to 5%.
        setting(list, 8).sFolat.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        // Idling delivers the seek bar change before the next click.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        setting(list, 9).tvTitle3.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("5%", setting(list, 8).tvFolat.getText().toString());
        // The count of 3 matches the three edited rows.
        assertEquals("成功->配置设置 3 个！", operate(activity, 0));
        Map<String, String> values = new HashMap<>();
        // The .sav bytes are parsed into key and value entries, and a repeated key would leave its
        // last value in the map.
        for (ItemEntry entry : DialogTask.readSav(Files.readAllBytes(sav.toPath()))) {
            values.put(entry.key, entry.value);
        }
        assertEquals("false", values.get("AimAssist"));
        // 5% is stored as the fraction 0.05.
        assertEquals("0.05", values.get("JoystickSprintParam"));
        assertEquals("3", values.get("InterruptReloadTypeGen2"));
        assertEquals("true", values.get("AimAssist_TA"));

        // Picked again, the rows show what the file now holds; applying them changes nothing.
        list = pickGroup(activity, 0);
        // A row's selected option is drawn in white, so white on row 0's first title and row 9's
        // third shows the file now holds those values.
        int white = activity.getColor(R.color.colorWhite);
        assertEquals(white, setting(list, 0).tvTitle1.getCurrentTextColor());
        assertEquals(white, setting(list, 9).tvTitle3.getCurrentTextColor());
        // Applying values equal to the file's writes nothing and reports so.
        assertEquals("未更改任何设置", operate(activity, 0));
        // An option whose value equals the row's but is another object is still the one shown.
        SettingItem item = (SettingItem) ((SettingsAdapter2) list.getAdapter()).items.get(9);
        item.values = new Object[]{1.5f, 2.5f, 3.5f, 4.5f};
        // 2.5f is the second of the four values, so tvTitle2 is the title expected in white.
        item.value = Float.valueOf(2.5f);
        // Rebinding only row 9 applies its new values and value.
        list.getAdapter().notifyItemChanged(9);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(white, setting(list, 9).tvTitle2.getCurrentTextColor());
    }

    @Test
    public void basicSettingsWithoutGroupOrFileAndTheOtherActions() {
        BasicSettingsActivity activity = Robolectric.buildActivity(BasicSettingsActivity.class).setup().get();
        // Applying before any group is picked is refused with a message.
        assertEquals("未选择灵敏度", operate(activity, 0));
        RecyclerView list = pickGroup(activity, 4);
        assertEquals("当前：团队竞技", activity.binding.tvThisBasicSettings.getText().toString());
        // Row 0 of group 4 shows its cvType3 card.
        assertEquals(View.VISIBLE, setting(list, 0).cvType3.getVisibility());
        // With no Active.sav, applying reports zero settings and creates no file.
        assertEquals("失败->配置设置 0 个！", operate(activity, 0));
        assertFalse(file(AllPathType.Hd_A_PATH).exists());

        // Actions 1 and 2 must show no toast, so the count taken before them must be unchanged
        // after the looper idles.
        int toasts = ShadowToast.shownToastCount();
        for (int which = 1; which <= 2; which++) {
            activity.binding.fabOperate.performClick();
            Dialog picker = ShadowDialog.getLatestDialog();
            // Each pick must close the action picker.
            pick(which);
            assertFalse(picker.isShowing());
        }
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    // Opens the group picker, picks group which and waits for its rows.
    private static RecyclerView pickGroup(BasicSettingsActivity activity, int which) {
        // linThisBasicSettings opens the group picker dialog.
        activity.binding.linThisBasicSettings.performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        pick(which);
        assertFalse(picker.isShowing());
        // The dialog shown after the pick is taken as the loading one, and the rows count as ready
        // once it is hidden and the list has children.
        Dialog loading = ShadowDialog.getLatestDialog();
        RecyclerView list = activity.binding.rvBasicSettings;
        TestSupport.idleUntil(() -> !loading.isShowing() && list.getChildCount() > 0);
        return list;
    }

    // fab_operate, then the action which of its picker; the message shown.
    private static String operate(BasicSettingsActivity activity, int which) {
        activity.binding.fabOperate.performClick();
        // Counted after the picker opens and before picking, so only a toast from the action
        // itself ends the wait.
        int toasts = ShadowToast.shownToastCount();
        pick(which);
        TestSupport.idleUntil(() -> ShadowToast.shownToastCount() > toasts);
        return toast();
    }

    private static void pick(int which) {
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Builds a row view from the adapter to pass to performItemClick, which calls the dialog
        // list's item click listener as a tap would.
        items.performItemClick(items.getAdapter().getView(which, null, items), which, which);
    }

    private static ItemBasicSettingsBinding setting(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for a row without a view, and the tall
        // screen qualifier keeps rows up to position 10 on screen.
        return ItemBasicSettingsBinding.bind(list.findViewHolderForAdapterPosition(position).itemView);
    }

    // Whether tv_title_1 to tv_title_4 and s_folat are shown, in that order.
    private static void assertShows(ItemBasicSettingsBinding row, boolean... shown) {
        View[] views = {row.tvTitle1, row.tvTitle2, row.tvTitle3, row.tvTitle4, row.sFolat};
        for (int i = 0; i < views.length; i++) {
            // isShown needs the view and all its ancestors to be visible, so a hidden container
            // also hides its controls; shown must hold five values.
            assertEquals(shown[i], views[i].isShown());
        }
    }

    private static ItemLineByLineParsingBinding row(RecyclerView list, int position) {
        // Uses the same lookup as setting(), bound as a line-by-line row.
        return ItemLineByLineParsingBinding.bind(list.findViewHolderForAdapterPosition(position).itemView);
    }

    // The file chooser of the code editor: item which of its popup menu.
    private static void choose(CodeEditorActivity activity, int which) {
        // Opens the file chooser popup, and invoking the menu item runs its click handling as
        // selecting it would.
        activity.binding.linSelectFile.performClick();
        ((MenuItemImpl) ShadowPopupMenu.getLatestPopupMenu().getMenu().getItem(which)).invoke();
    }

    private static FragmentHomeBinding home() {
        TestSupport.server();
        // Built fresh so home lists the shortcuts as they stand now; the wait is for the shortcut
        // list's view to exist.
        FrameActivity frame = Robolectric.buildActivity(FrameActivity.class).setup().get();
        TestSupport.idleUntil(() -> frame.findViewById(R.id.rv_shortcut) != null);
        for (Fragment page : frame.getSupportFragmentManager().getFragments()) {
            if (page instanceof HomeFragment) {
                return (FragmentHomeBinding) ((HomeFragment) page).binding;
            }
        }
        // Fails the test when no HomeFragment is attached.
        throw new AssertionError("no home page");
    }

    // text with the first from replaced by to.
    private static String first(String text, String from, String to) {
        // Changes only the first occurrence, so the same encoded line in the backup section stays
        // as it was. If from is absent, indexOf gives -1 and substring throws, which fails the
        // test.
        int at = text.indexOf(from);
        return text.substring(0, at) + to + text.substring(at + from.length());
    }

    // Clicks view and waits for the message it brings.
    private static String click(View view) {
        // Counted before the click, so a toast from an earlier action cannot end the wait.
        int toasts = ShadowToast.shownToastCount();
        view.performClick();
        TestSupport.idleUntil(() -> ShadowToast.shownToastCount() > toasts);
        return toast();
    }

    private static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // The app's toasts carry a custom view, and the message is the text of its tv_text.
        return ((TextView) toast.getView().findViewById(R.id.tv_text)).getText().toString();
    }

    // A +CVars line as UserCustom.ini keeps it: the hex of its bytes XOR 0x79.
    private static String enc(String cvar) {
        // Each byte gives two upper-case hex digits. For example, r is 0x72, and 0x72 XOR 0x79 =
        // 0x0B, so the encoded text starts +CVars=0B.
        StringBuilder line = new StringBuilder("+CVars=");
        for (byte b : cvar.getBytes(UTF_8)) {
            line.append(String.format("%02X", b ^ 0x79));
        }
        return line.toString();
    }

    private static File file(AllPathType type) {
        // Joins the external storage root and the type's path by plain string concatenation.
        return new File(Environment.getExternalStorageDirectory() + type.getPath());
    }

    private static File lay(AllPathType type, byte[] bytes) throws IOException {
        File file = file(type);
        // mkdirs creates any missing folders, and Files.write then creates the file or truncates
        // an existing one.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), bytes);
        return file;
    }

    private static byte[] asset(String name) {
        try {
            // Reads relative to the working directory, from the app's asset sources.
            return Files.readAllBytes(Paths.get("src/main/assets", name));
        } catch (IOException e) {
            // Rethrown unchecked, so the call can sit inside an expression.
            throw new IllegalStateException(e);
        }
    }

    private static String read(File file) throws IOException {
        // Decoded as UTF-8 so it can be compared with string expectations.
        return new String(Files.readAllBytes(file.toPath()), UTF_8);
    }
}
