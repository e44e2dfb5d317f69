/*
 * Lays bundled game files at the path AllPathType gives for the package in App.packageName, with a
 * persisted tree grant on its Android/data folder, then drives the sensitivity, SAV editor and
 * visualization screens and reads the written bytes back. App.packageName is static and set by
 * lay() or directly, so it carries into whichever activity is built next. value() finds a property
 * by its length-prefixed key and type strings and returns a buffer positioned at its value, which
 * string() reads further for text values.
 */
package bom.game.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import bom.game.tools.ui.activity.SavEditorActivity;
import bom.game.tools.ui.activity.SensitivityActivity;
import bom.game.tools.ui.activity.VisualizationActivity;
import config.AllPathType;
import util.ViewFinder;

/** Issue 9: the sensitivity screen, the SAV editor and the UserCustom view on laid-out game files. */
@RunWith(RobolectricTestRunner.class)
public class SensitivitySavTest {
    private static final String HD = "com.tencent.tmgp.pubgmhd";
    private static final String IG = "com.tencent.ig";

    @Test
    public void sensitivityGroupIsReadEditedAndWritten() throws IOException {
        File sav = lay(HD, AllPathType.ALL_A_PATH, "hd/Active.sav");
        SensitivityActivity a = Robolectric.buildActivity(SensitivityActivity.class).setup().get();
        // The PS row is hidden for the HD package and shown for IG in the next test. Saving with
        // no group chosen gives its toast at once, with no idling.
        assertEquals(View.GONE, a.viewBinding.tvPubgPs.getVisibility());
        a.viewBinding.fabOperate.performClick();
        assertEquals("未选择灵敏度", toast());

        // The picker lists five groups; index 1 is chosen, and a.adapter being set means its rows
        // are loaded.
        a.viewBinding.linThisSensitivity.performClick();
        RecyclerView groups = ShadowDialog.getLatestDialog().findViewById(R.id.rv_select_sensitivity);
        TestSupport.idleUntil(() -> groups.getChildCount() == 5);
        assertEquals(Arrays.asList("自由镜头灵敏度", "镜头灵敏度", "开火镜头灵敏度", "陀螺仪灵敏度", "开火陀螺仪灵敏度"), TestSupport.texts(groups));
        groups.getChildAt(1).performClick();
        TestSupport.idleUntil(() -> a.adapter != null);
        assertEquals("镜头灵敏度", a.viewBinding.tvThisSensitivity.getText().toString());
        RecyclerView rows = a.viewBinding.rvSensitivity;
        // Each row shows the value twice and its key; 100% stands for a stored 1.0, just as 150%
        // below is written as 1.5.
        assertEquals(8, a.adapter.getItemCount());
        assertEquals(Arrays.asList("100%", "100%", "CamLensSensitivity_TP"), TestSupport.texts(row(rows, 0)));

        a.viewBinding.fabOperate.performClick();
        TestSupport.idleUntil(() -> "未更改任何灵敏度".equals(toast()));

        // The exact value, with cb_all, goes to every row of the group.
        row(rows, 0).findViewById(R.id.tv_sensitivity).performClick();
        // The edit sheet is the latest dialog; with cb_all checked the typed 150 goes to all eight
        // rows, so row 7 shows 150%.
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.ed_value)).setText("150");
        ((CheckBox) sheet.findViewById(R.id.cb_all)).setChecked(true);
        sheet.findViewById(R.id.cv_start).performClick();
        assertFalse(sheet.isShowing());
        assertEquals("150%", ((TextView) row(rows, 7).findViewById(R.id.tv_sensitivity)).getText().toString());
        // The toast counts keys written over keys in the group; FireCamLensSensitivity_8X keeps
        // 1.0, so only the chosen group was touched.
        a.viewBinding.fabOperate.performClick();
        TestSupport.idleUntil(() -> "成功->配置灵敏度 8/8 个！".equals(toast()));
        assertEquals(1.5f, value(sav, "CamLensSensitivity_8X", "FloatProperty").getFloat(), 0);
        assertEquals(1.0f, value(sav, "FireCamLensSensitivity_8X", "FloatProperty").getFloat(), 0);
    }

    @Test
    public void otherGameGetsGyroFlagsAndUnderscoreZeroKeys() throws IOException {
        File sav = lay(IG, AllPathType.ALL_A_PATH, "ig/Active.sav");
        SensitivityActivity a = Robolectric.buildActivity(SensitivityActivity.class).setup().get();
        // For IG a dialog shows at start, and the wait lets it close; afterwards both Bool flags
        // read 1.
        assertEquals(View.VISIBLE, a.viewBinding.tvPubgPs.getVisibility());
        TestSupport.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, value(sav, "bFireGyroSenUseGryo", "BoolProperty").get());
        assertEquals(1, value(sav, "bFireCamSenUseCam", "BoolProperty").get());

        pick(a, 3);
        // Each sensitivity is listed once, not again under its _0 copy.
        assertEquals(8, a.adapter.getItemCount());
        // One DPAD_LEFT key press moves the bar down one step, from 100% to 99%.
        SeekBar bar = row(a.viewBinding.rvSensitivity, 0).findViewById(R.id.sb_sensitivity);
        bar.onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
        assertEquals("99%", ((TextView) row(a.viewBinding.rvSensitivity, 0).findViewById(R.id.tv_sensitivity)).getText().toString());
        // 2/2 counts the key and its _0 copy, both written as 0.99; the 1e-6 tolerance is there
        // because 0.99 has no exact float. Keys of other groups and the FP_0 copy keep their
        // values.
        a.viewBinding.fabOperate.performClick();
        TestSupport.idleUntil(() -> "成功->配置灵敏度 2/2 个！".equals(toast()));
        assertEquals(0.99f, value(sav, "GyroscopeSensitivity_TP", "FloatProperty").getFloat(), 1e-6);
        assertEquals(0.99f, value(sav, "GyroscopeSensitivity_TP_0", "FloatProperty").getFloat(), 1e-6);
        assertEquals(4, value(sav, "CameraLensSensibility", "IntProperty").getInt());
        assertEquals(1.0f, value(sav, "GyroscopeSensitivity_FP_0", "FloatProperty").getFloat(), 0);
    }

    @Test
    public void missingFileOrKeysOfOtherGame() throws IOException {
        // No lay() here, only the package set, so loading reports 数据适配异常 at start.
        App.packageName = IG;
        SensitivityActivity a = Robolectric.buildActivity(SensitivityActivity.class).setup().get();
        TestSupport.idleUntil(() -> "数据适配异常".equals(toast()));
        // Clearing toasts makes the next wait see only a toast raised by the group click.
        ShadowToast.reset();
        a.viewBinding.linThisSensitivity.performClick();
        RecyclerView groups = ShadowDialog.getLatestDialog().findViewById(R.id.rv_select_sensitivity);
        TestSupport.idleUntil(() -> groups.getChildCount() == 5);
        groups.getChildAt(2).performClick();
        TestSupport.idleUntil(() -> "数据适配异常".equals(toast()));
        // After the failed load no adapter exists, so saving still counts as nothing chosen.
        assertNull(a.adapter);
        a.viewBinding.fabOperate.performClick();
        assertEquals("未选择灵敏度", toast());

        // A file without the _0 keys: the unknown key is counted as not written.
        File sav = lay(IG, AllPathType.ALL_A_PATH, "hd/Active.sav");
        pick(a, 2);
        SeekBar bar = row(a.viewBinding.rvSensitivity, 1).findViewById(R.id.sb_sensitivity);
        bar.onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
        a.viewBinding.fabOperate.performClick();
        // The HD save laid under IG lacks the _0 keys: two keys are to be written and only one
        // exists, so the toast reads 1/2 and the existing key holds 0.99.
        TestSupport.idleUntil(() -> "成功->配置灵敏度 1/2 个！".equals(toast()));
        assertEquals(0.99f, value(sav, "FireCamLensSensitivity_FP", "FloatProperty").getFloat(), 1e-6);
    }

    @Test
    public void savEditorListsEditsAndSaves() throws IOException {
        File sav = lay(HD, AllPathType.ALL_A_PATH, "hd/Active.sav");
        SavEditorActivity a = Robolectric.buildActivity(SavEditorActivity.class).setup().get();
        TestSupport.idleUntil(() -> a.adapter != null);
        RecyclerView rv = a.viewBinding.rvSav;
        // The bundled HD save lists 88 properties; row 54 is ScreenLightness, a float that can be
        // edited.
        assertEquals(88, a.adapter.getItemCount());
        View light = row(rv, 54);
        assertEquals(Arrays.asList("1.0", "ScreenLightness", "屏幕亮度", "FloatProperty"), TestSupport.texts(light));
        assertTrue(light.findViewById(R.id.ed_value).isEnabled());
        ((EditText) light.findViewById(R.id.ed_value)).setText("1.5");
        // An unknown key is titled 未知; a string value can't be edited, and is not written.
        View name = row(rv, 87);
        assertEquals(Arrays.asList("Player", "PlayerName", "未知", "StrProperty"), TestSupport.texts(name));
        assertFalse(name.findViewById(R.id.ed_value).isEnabled());
        ((EditText) name.findViewById(R.id.ed_value)).setText("Other");
        a.viewBinding.ivSave.performClick();
        TestSupport.idleUntil(() -> "保存成功".equals(toast()));
        assertEquals(1.5f, value(sav, "ScreenLightness", "FloatProperty").getFloat(), 0);
        // string() reads the stored text after its length prefix, showing the typed Other never
        // reached the file.
        assertEquals("Player", string(value(sav, "PlayerName", "StrProperty")));

        // With the file deleted, the same save click reports failure.
        assertTrue(sav.delete());
        a.viewBinding.ivSave.performClick();
        TestSupport.idleUntil(() -> "保存失败".equals(toast()));
    }

    @Test
    public void savEditorComparesWithBundledFileUntilRefresh() throws IOException {
        lay(HD, AllPathType.ALL_A_PATH, "hd/Active.sav");
        SavEditorActivity a = Robolectric.buildActivity(SavEditorActivity.class).setup().get();
        TestSupport.idleUntil(() -> a.adapter != null);
        RecyclerView rv = a.viewBinding.rvSav;
        // Contrast compares the loaded values with the bundled file; the unchanged save has no
        // differences, so the list is empty, and saving is refused while comparing.
        a.viewBinding.ivContrast.performClick();
        TestSupport.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, a.adapter.getItemCount());
        a.viewBinding.ivSave.performClick();
        assertEquals("对比数据的情况下无法保存", toast());

        // Refresh reloads all 88 rows; an unsaved edit then shows up in the contrast as the only
        // row, its title in blue.
        a.viewBinding.ivRefresh.performClick();
        TestSupport.idleUntil(() -> a.adapter.getItemCount() == 88);
        ((EditText) row(rv, 54).findViewById(R.id.ed_value)).setText("0.5");
        a.viewBinding.ivContrast.performClick();
        TestSupport.idleUntil(() -> a.adapter.getItemCount() == 1);
        View diff = row(rv, 0);
        assertEquals(Arrays.asList("0.5", "ScreenLightness", "屏幕亮度", "FloatProperty"), TestSupport.texts(diff));
        assertEquals(Color.BLUE, ((TextView) diff.findViewById(R.id.tv_title)).getCurrentTextColor());
        a.viewBinding.ivSave.performClick();
        assertEquals("对比数据的情况下无法保存", toast());

        // Refresh after contrast reloads from disk, so the unsaved 0.5 is gone and row 54 reads
        // 1.0 again; saving works once out of compare mode.
        a.viewBinding.ivRefresh.performClick();
        TestSupport.idleUntil(() -> a.adapter.getItemCount() == 88);
        assertEquals("1.0", ((TextView) row(rv, 54).findViewById(R.id.ed_value)).getText().toString());
        a.viewBinding.ivSave.performClick();
        TestSupport.idleUntil(() -> "保存成功".equals(toast()));
    }

    @Test
    public void userCustomValuesShownAsOptions() throws IOException {
        File ini = lay(HD, AllPathType.ALL_UC_PATH, "hd/UserCustom.ini");
        VisualizationActivity a = Robolectric.buildActivity(VisualizationActivity.class).setup().get();
        RecyclerView rv = a.binding.rvVisualization;
        // The bundled UserCustom.ini yields 21 option rows; each title shows the current value and
        // the matching radio button is checked, e.g. row 7 at 40 checks rb_4, while options a row
        // lacks, such as rb_3 on row 1, are hidden.
        assertEquals(21, rv.getAdapter().getItemCount());
        assertEquals("游戏画质品质=1", title(row(rv, 0)));
        assertTrue(((RadioButton) row(rv, 0).findViewById(R.id.rb_2)).isChecked());
        assertEquals("游戏帧率=40", title(row(rv, 7)));
        assertTrue(((RadioButton) row(rv, 7).findViewById(R.id.rb_4)).isChecked());
        assertEquals(View.GONE, row(rv, 1).findViewById(R.id.rb_3).getVisibility());

        // r.MobileHDR=1 shows the quality as HDR.
        Files.write(ini.toPath(), ViewFinder.encodeString("[UserCustom DeviceProfile]\n+CVars=r.UserQualitySetting=2\n"
                + "+CVars=r.MobileHDR=1\n").getBytes(StandardCharsets.UTF_8));
        // A new activity is built to read the rewritten file; UserQualitySetting=2 with
        // MobileHDR=1 gives the title value 21 and checks rb_4.
        a = Robolectric.buildActivity(VisualizationActivity.class).setup().get();
        View quality = row(a.binding.rvVisualization, 0);
        assertEquals("游戏画质品质=21", title(quality));
        assertTrue(((RadioButton) quality.findViewById(R.id.rb_4)).isChecked());
    }

    // Lays out a bundled asset at the chosen game's path, with the tree grant of its Android/data folder.
    private static File lay(String pkg, AllPathType type, String asset) throws IOException {
        // App.packageName is set first, then the tree grant for that package's Android/data folder
        // is persisted with read and write flags; the asset is read through AssetManager and
        // written under the external storage root at the type's path, creating its folders.
        TestSupport.documents();
        App.packageName = pkg;
        Uri tree = DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents", "primary:Android/data/" + pkg);
        App.context.getContentResolver().takePersistableUriPermission(tree,
                Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        File file = new File(Environment.getExternalStorageDirectory() + type.getPath());
        file.getParentFile().mkdirs();
        try (InputStream in = App.context.getAssets().open(asset)) {
            Files.write(file.toPath(), in.readAllBytes());
        }
        return file;
    }

    private static void pick(SensitivityActivity a, int group) {
        // If a.adapter is already set from an earlier pick, the last wait passes at once.
        a.viewBinding.linThisSensitivity.performClick();
        RecyclerView groups = ShadowDialog.getLatestDialog().findViewById(R.id.rv_select_sensitivity);
        TestSupport.idleUntil(() -> groups.getChildCount() == 5);
        groups.getChildAt(group).performClick();
        TestSupport.idleUntil(() -> a.adapter != null);
    }

    // The row view at position, scrolled into view.
    private static View row(RecyclerView rv, int position) {
        // Scrolling makes the recycler bind that position; a row off screen has no view holder, so
        // the lookup would give null.
        rv.scrollToPosition(position);
        TestSupport.idleUntil(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String title(View row) {
        return ((TextView) row.findViewById(R.id.tv_title)).getText().toString();
    }

    private static String toast() {
        // null before any toast; otherwise the text of the latest one whether or not it is new, so
        // callers wait on a specific text.
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_text)).getText().toString();
    }

    // The value of a property in a UE4 save: after its name, type, 8-byte size (and for a bool the
    // value), the guid flag.
    private static ByteBuffer value(File sav, String key, String type) throws IOException {
        byte[] data = Files.readAllBytes(sav.toPath());
        // ISO-8859-1 maps each byte to one char, so indexes in text are byte offsets in data. The
        // position skips the tag, 8 size bytes and, for non-Bool types, 1 flag byte. Example:
        // CamLensSensitivity_8X (21 chars) gives a 26-byte key part and FloatProperty an 18-byte
        // type part, so the value is at at + 44 + 9.
        String text = new String(data, StandardCharsets.ISO_8859_1);
        String tag = ue(key) + ue(type);
        int at = text.indexOf(tag);
        assertTrue(key, at >= 0);
        return ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN).position(at + tag.length() + 8 + (type.equals("BoolProperty") ? 0 : 1));
    }

    private static String ue(String s) {
        // A 4-byte little-endian length counting the \0, then the text and \0; "IntProperty" gives
        // prefix 12, bytes 0C 00 00 00.
        return new String(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(s.length() + 1).array(), StandardCharsets.ISO_8859_1) + s + "\0";
    }

    private static String string(ByteBuffer at) {
        // The length counts the trailing \0, so length - 1 bytes are read and the \0 is left in
        // the buffer.
        int length = at.getInt();
        byte[] bytes = new byte[length - 1];
        at.get(bytes);
        return new String(bytes, StandardCharsets.US_ASCII);
    }
}
