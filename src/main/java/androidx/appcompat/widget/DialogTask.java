package androidx.appcompat.widget;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.Editable;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;

import androidx.activity.ActivityTask;
import androidx.recyclerview.widget.LinearLayoutManager;

import bom.game.tools.databinding.ActivityUamVisualizationBinding;
import bom.game.tools.databinding.FragmentGameBinding;
import bom.game.tools.databinding.FragmentHomeBinding;
import bom.game.tools.ui.activity.BasicSettingsActivity;
import bom.game.tools.ui.activity.CodeEditorActivity;
import bom.game.tools.ui.activity.CustomActivity;
import bom.game.tools.ui.activity.LineByLineParsingActivity;
import bom.game.tools.ui.activity.SavEditorActivity;
import bom.game.tools.ui.activity.SetActivity;
import bom.game.tools.ui.activity.UamVisualizationActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import action.ActionHolder;
import adapter.GameListAdapter;
import app.base.SheetState;
import app.base.SheetOptions;
import app.base.ConfigRunnable;
import app.adapter.SettingsAdapter;
import app.adapter.ShortcutAdapter;
import app.base.ResultRunnable;
import app.device.permission.GameFragment;
import app.device.permission.HomeFragment;
import app.storage.StorageFile;
import app.ui.handlers.CodeEditorClickListener;
import app.ui.handlers.ConfigResultRunnable;
import app.ui.handlers.CustomClickHandler;
import app.ui.handlers.ErrorReportRunnable;
import app.ui.handlers.LineByLineClickListener;
import app.ui.handlers.MultiModeHandler;
import app.ui.handlers.SavEditorClickListener;
import app.ui.handlers.SetClickHandler;
import app.ui.handlers.TextChangeWatcher;
import app.ui.handlers.UamFixRunnable;
import app.ui.handlers.UamVisualizationClickListener;
import config.AllPathType;
import config.ConfigWriter;
import model.AppInfo;
import model.ItemEntry;
import model.LineParsingItem;
import model.SettingItem;
import util.ViewFinder;

/**
 * Runnable whose id picks the job; owner and extra are cast per id, so each id must get
 * its own pair. Worker ids, each with its loading sheet as extra unless said: 7 applies the basic
 * settings (BasicSettingsActivity), 9 numbers the code editor's lines (TextChangeWatcher, the
 * Editable), 10 saves the code editor (CodeEditorClickListener), 12 applies the custom options
 * (CustomClickHandler), 13 saves the line-by-line rows (LineByLineClickListener), 15 lists them
 * (LineByLineParsingActivity), 17 lists Active.sav (SavEditorActivity), 18 saves it and 20 reloads
 * it (SavEditorClickListener), 22, 23 and 24 restore ig/Active.sav, hd/Active.sav and
 * hd/UserCustom.ini (SetClickHandler), 25 saves the UAM choices (UamVisualizationClickListener),
 * 26 repairs UAM (its activity) and 28 lists the supported games (GameFragment, the support_game
 * JSON). UI ids, posted by those with the worker task as owner: 11 the editor's text (owner
 * androidx.activity.ActivityTask 12), 14 the outcome of 12, 13 and 25, 16 the line numbers
 * (owner the editor), 19 the line-by-line rows, 21 the Active.sav rows, 27 the game list and 29
 * the home shortcuts (owner androidx.activity.ActivityTask 22).
 */
public final class DialogTask implements Runnable {
    /**
     * id picks the branch of run and fixes what owner and extra must be; a wrong pair fails with a
     * ClassCastException in that branch.
     */
    public final int id;
    public final Object owner;
    public final Object extra;

    public DialogTask(int id, Object owner, Object extra) {
        this.id = id;
        this.owner = owner;
        this.extra = extra;
    }

    @Override
    public final void run() {
        // An id with no case here does nothing.
        switch (this.id) {
            case 7: {
                // Only rows whose value differs from the file's are written; with none
                // androidx.activity.ActivityTask 9 says so. ConfigWriter.write leaves the keys it
                // could not apply in changed.
                BasicSettingsActivity activity = (BasicSettingsActivity) this.owner;
                List items = activity.adapter.items;
                // Every key starts as null before the read. A key the file leaves unset therefore
                // never matches its row, so that row counts as changed.
                Map<String, Object> current = new HashMap<>();
                for (Object row : items) {
                    current.put(((SettingItem) row).key, null);
                }
                ConfigWriter.write(AllPathType.Hd_A_PATH.getPath(), current, true);
                ArrayMap<String, Object> changed = new ArrayMap<>();
                for (Object row : items) {
                    SettingItem item = (SettingItem) row;
                    if (!item.value.equals(current.get(item.key))) {
                        changed.put(item.key, item.value);
                    }
                }
                // total is taken before the write, because the write leaves only the keys it could
                // not apply in changed. ConfigResultRunnable needs both the attempted count and
                // the failures.
                int total = changed.size();
                if (total == 0) {
                    activity.runOnUiThread(new ActivityTask(9, this));
                    return;
                }
                boolean ok = ConfigWriter.write(AllPathType.Hd_A_PATH.getPath(), changed, false);
                activity.runOnUiThread(new ConfigResultRunnable(this, ok, total, changed, 0));
                return;
            }
            case 8: {
                // Writes the value a brightness (kind 0) or TA FPS (kind 1) sheet chose;
                // ResultRunnable of the sheet's kind reports it.
                SheetOptions options = ((SheetState) this.owner).options;
                boolean ok = ConfigWriter.write(AllPathType.ALL_A_PATH.getPath(), options.values, false);
                ((ConfigRunnable) options.runnable).fragment.runOnUi(new ResultRunnable(this, ok, options.kind));
                return;
            }
            case 9: {
                // tv_lines shows one number per line of the text, 1 to the line count.
                CodeEditorActivity activity = (CodeEditorActivity) ((TextChangeWatcher) this.owner).target;
                // The limit -1 keeps trailing empty pieces, so a final newline counts as a line:
                // "a\nb\n" gives 3, and an empty text gives 1.
                int lines = ((Editable) this.extra).toString().split("\n", -1).length;
                // The list starts at "1" because even an empty text has one line.
                StringBuilder numbers = new StringBuilder("1");
                for (int line = 2; line <= lines; line++) {
                    numbers.append('\n').append(line);
                }
                // The numbers are built here, off the UI thread; id 16 only sets them on tv_lines.
                activity.runOnUiThread(new DialogTask(16, activity, numbers.toString()));
                return;
            }
            case 10: {
                // A UserCustom.ini is shown readable and without its [BackUp DeviceProfile] part
                // (androidx.activity.ActivityTask 12), so it is encoded again and that part of the
                // file is put back.
                CodeEditorActivity activity = ((CodeEditorClickListener) this.owner).activity;
                StorageFile file = new StorageFile(activity.currentPath);
                String text = activity.binding.edText.getText().toString();
                if (activity.currentPath.contains("UserCustom.ini")) {
                    String old = file.readText();
                    // isEmpty is also true for a file that cannot be read. With no old text there
                    // is no backup part to put back, so nothing is written and report 0 is shown.
                    if (TextUtils.isEmpty(old)) {
                        activity.runOnUiThread(new ErrorReportRunnable(this, 0));
                        return;
                    }
                    int backup = old.indexOf("[BackUp DeviceProfile]");
                    // A file without the marker is not written either; it gets report 1.
                    if (backup < 0) {
                        activity.runOnUiThread(new ErrorReportRunnable(this, 1));
                        return;
                    }
                    // A newline is added only when the edit lacks one, so the marker starts its
                    // own line: "a" becomes "a\n[BackUp DeviceProfile]...".
                    text = ViewFinder.encodeString(text) + (text.endsWith("\n") ? "" : "\n") + old.substring(backup);
                }
                activity.runOnUiThread(new ResultRunnable(this, file.writeText(text), 2));
                return;
            }
            case 11:
                ((CodeEditorActivity) ((ActivityTask) this.owner).target).binding.edText.setText((String) this.extra);
                return;
            case 12: {
                // The six options are kept in MMKV by resolveValue; the profile of the first five
                // goes into the chosen game's UserCustom.ini and the sound quality (index into
                // AUDIO) into its UserSettings.ini.
                CustomActivity activity = ((CustomClickHandler) this.owner).activity;
                int resolution = activity.resolveValue(1);
                int quality = activity.resolveValue(2);
                int fps = activity.resolveValue(3);
                int style = activity.resolveValue(4);
                int shadow = activity.resolveValue(5);
                int audio = activity.resolveValue(6);
                // buildConfig takes resolution last, not in resolveValue's order. Only a
                // writeProfile result of 1 counts as success.
                boolean ok = ConfigWriter.writeProfile(ConfigWriter.buildConfig(quality, fps, style, shadow, resolution)) == 1;
                StorageFile settings = new StorageFile(AllPathType.ALL_US_PATH.getPath());
                String text = settings.readText();
                String line = "+CVars=SoundQualityType=" + audio;
                if (text == null) {
                    ok = false;
                } else {
                    // The line is replaced where the file has it, otherwise added at its end.
                    String old = "+CVars=SoundQualityType=" + ViewFinder.between(text, "+CVars=SoundQualityType=", "\n");
                    // &= keeps a failed profile write failed even when this write succeeds. The
                    // appended form starts with a newline in case the file does not end with one.
                    ok &= settings.writeText(text.contains(old) ? text.replace(old, line) : text + "\n" + line + "\n");
                }
                // ok is boxed into extra; id 14 unboxes it.
                activity.runOnUiThread(new DialogTask(14, this, ok));
                return;
            }
            case 13: {
                // The rows are encoded again and put before the file's [BackUp DeviceProfile] part.
                LineByLineParsingActivity activity = ((LineByLineClickListener) this.owner).activity;
                StringBuilder text = new StringBuilder();
                for (Object row : activity.adapter.getItems()) {
                    text.append(((LineParsingItem) row).tag).append('\n');
                }
                StorageFile file = new StorageFile(AllPathType.HD_UC_PATH.getPath());
                String old = file.readText();
                // A file that cannot be read gives backup -1. The && below then skips the write
                // entirely and reports failure.
                int backup = old == null ? -1 : old.indexOf("[BackUp DeviceProfile]");
                // Without the marker, the rows alone become the file. Blank lines and indentation
                // that id 15 dropped are not restored.
                String content = ViewFinder.encodeString(text.toString()) + (backup < 0 ? "" : "\n" + old.substring(backup));
                activity.runOnUiThread(new DialogTask(14, this, old != null && file.writeText(content)));
                return;
            }
            case 14: {
                DialogTask task = (DialogTask) this.owner;
                boolean ok = (Boolean) this.extra;
                ((BottomSheetDialog) task.extra).dismiss();
                // Any id other than 12 or 13 is taken as 25, so a new caller of id 14 must be one
                // of those three.
                Activity activity = task.id == 12 ? ((CustomClickHandler) task.owner).activity
                        : task.id == 13 ? ((LineByLineClickListener) task.owner).activity : ((UamVisualizationClickListener) task.owner).activity;
                // Kind 0 marks success and 2 failure. Id 12 reports a configuration, the others a
                // save.
                ConfigWriter.showMessage(activity, ok ? 0 : 2, task.id == 12 ? (ok ? "配置成功" : "配置失败") : (ok ? "保存成功" : "保存失败"));
                return;
            }
            case 15: {
                // One row per non-blank line of the readable profile, the part before
                // [BackUp DeviceProfile]; no file or no line is reported by
                // androidx.activity.ActivityTask 16.
                LineByLineParsingActivity activity = (LineByLineParsingActivity) this.owner;
                String text = new StorageFile(AllPathType.HD_UC_PATH.getPath()).readText();
                ArrayList<LineParsingItem> rows = new ArrayList<>();
                if (!TextUtils.isEmpty(text)) {
                    for (String line : ViewFinder.replaceSegment(ViewFinder.encodeString(text), null, "[BackUp DeviceProfile]").split("\n")) {
                        // Lines are trimmed and blank ones skipped, so a save through id 13 writes
                        // the file back without them.
                        if (!line.trim().isEmpty()) {
                            rows.add(new LineParsingItem(line.trim()));
                        }
                    }
                }
                activity.runOnUiThread(rows.isEmpty() ? new ActivityTask(16, this) : new DialogTask(19, this, rows));
                return;
            }
            case 16:
                ((CodeEditorActivity) this.owner).binding.tvLines.setText((String) this.extra);
                return;
            case 17: {
                SavEditorActivity activity = (SavEditorActivity) this.owner;
                // readSav gives null for a missing or unparsable file; id 21 then sets no adapter.
                activity.runOnUiThread(new DialogTask(21, this, readSav(new StorageFile(AllPathType.ALL_A_PATH.getPath()).readBytes())));
                return;
            }
            case 18: {
                // Only Int, Float and Bool values can be edited, so only those are written back;
                // ConfigWriter takes the editors' text.
                SavEditorActivity activity = ((SavEditorClickListener) this.owner).activity;
                ArrayMap<String, Object> values = new ArrayMap<>();
                for (Object row : activity.adapter.getItems()) {
                    ItemEntry entry = (ItemEntry) row;
                    // readSav always sets a type, so equals here never meets null.
                    if (entry.type.equals("IntProperty") || entry.type.equals("FloatProperty") || entry.type.equals("BoolProperty")) {
                        values.put(entry.key, entry.value);
                    }
                }
                activity.runOnUiThread(new ResultRunnable(this, ConfigWriter.write(AllPathType.ALL_A_PATH.getPath(), values, false), 3));
                return;
            }
            case 19: {
                DialogTask task = (DialogTask) this.owner;
                LineByLineParsingActivity activity = (LineByLineParsingActivity) task.owner;
                // The first load creates the adapter. Later loads only swap its items, so the
                // RecyclerView keeps the same adapter.
                if (activity.adapter == null) {
                    activity.adapter = new SettingsAdapter(activity, (List) this.extra, 0);
                    activity.binding.rvList.setAdapter(activity.adapter);
                } else {
                    activity.adapter.setItems((List) this.extra);
                }
                ((BottomSheetDialog) task.extra).dismiss();
                return;
            }
            case 20: {
                // A file that cannot be read leaves the list empty.
                SavEditorClickListener listener = (SavEditorClickListener) this.owner;
                List<ItemEntry> entries = readSav(new StorageFile(AllPathType.ALL_A_PATH.getPath()).readBytes());
                ActionHolder rows = new ActionHolder(listener, entries == null ? new ArrayList<>() : entries, this.extra, 17);
                listener.activity.runOnUiThread(new ActivityTask(17, rows));
                return;
            }
            case 21: {
                // A file that cannot be read leaves the screen without a list (its buttons then
                // say 未知异常).
                DialogTask task = (DialogTask) this.owner;
                SavEditorActivity activity = (SavEditorActivity) task.owner;
                if (this.extra != null) {
                    // Each load here builds a new mode 2 adapter, replacing any earlier one.
                    activity.adapter = new SettingsAdapter(activity, (List) this.extra, 2);
                    activity.viewBinding.rvSav.setAdapter(activity.adapter);
                }
                ((BottomSheetDialog) task.extra).dismiss();
                return;
            }
            case 22:
            case 23:
            case 24: {
                // 22 ig/Active.sav over PUBG MOBILE's, 23 hd/Active.sav and 24 hd/UserCustom.ini
                // over Game for Peace's; ResultRunnable kinds 4 to 6 report them.
                SetActivity activity = ((SetClickHandler) this.owner).activity;
                StorageFile file = new StorageFile(this.id == 22 ? AllPathType.IG_A_PATH.getPath()
                        : this.id == 23 ? AllPathType.Hd_A_PATH.getPath() : AllPathType.HD_UC_PATH.getPath());
                boolean ok = file.copyAsset(activity, this.id == 22 ? "ig/Active.sav" : this.id == 23 ? "hd/Active.sav" : "hd/UserCustom.ini");
                // The kind is the id minus 18: 22 gives 4 and 24 gives 6, so renumbering an id
                // changes its message.
                activity.runOnUiThread(new ResultRunnable(this, ok, this.id - 18));
                return;
            }
            case 25: {
                // The checked quality (hm_1 to hm_5) and frame rate (fps_1 to fps_3), as levels from
                // 1, go into the game's Active.sav quality and FPS keys.
                UamVisualizationActivity activity = ((UamVisualizationClickListener) this.owner).activity;
                ActivityUamVisualizationBinding binding = activity.viewBinding;
                // The chains fall through to the last level. With nothing checked, quality 5 and
                // frame rate 3 are written.
                int quality = binding.hm1.isChecked() ? 1 : binding.hm2.isChecked() ? 2 : binding.hm3.isChecked() ? 3 : binding.hm4.isChecked() ? 4 : 5;
                int fps = binding.fps1.isChecked() ? 1 : binding.fps2.isChecked() ? 2 : 3;
                ArrayMap<String, Object> values = new ArrayMap<>();
                // One quality value goes to both quality keys and one frame rate to all three FPS
                // keys.
                values.put("ArtQuality", quality);
                values.put("BattleRenderQuality", quality);
                values.put("FPSLevel", fps);
                values.put("BattleFPS", fps);
                values.put("LobbyFPS", fps);
                activity.runOnUiThread(new DialogTask(14, this, ConfigWriter.write(AllPathType.ALL_A_PATH.getPath(), values, false)));
                return;
            }
            case 26: {
                // The repair removes the game's Active.sav, which the game writes anew on its next
                // start.
                Activity activity = (Activity) this.owner;
                boolean ok = new StorageFile(AllPathType.ALL_A_PATH.getPath()).delete();
                // A failed delete, including a file already gone if delete reports that as false,
                // is shown as kind 1.
                activity.runOnUiThread(new UamFixRunnable(this, ok ? 0 : 1));
                return;
            }
            case 27: {
                // The list's handler carries this task, whose owner (id 28) carries the fragment.
                GameFragment fragment = (GameFragment) ((DialogTask) this.owner).owner;
                FragmentGameBinding binding = (FragmentGameBinding) fragment.binding;
                List apps = (List) this.extra;
                // The loader is hidden and the content shown even for an empty list. cv_zero then
                // stands in for the rows.
                binding.linLoad.setVisibility(View.GONE);
                binding.linNr.setVisibility(View.VISIBLE);
                binding.cvZero.setVisibility(apps.isEmpty() ? View.VISIBLE : View.GONE);
                // A layout manager and adapter are set anew on every load, so nothing from an
                // earlier list is reused.
                binding.rvGame.setLayoutManager(new LinearLayoutManager(fragment.requireContext()));
                // The handler gets this task so it can reach the fragment through owner.owner.
                binding.rvGame.setAdapter(new GameListAdapter(fragment.requireContext(), apps, new MultiModeHandler(4, this), 0));
                return;
            }
            case 28: {
                // support_game is a JSON array of {"packageName", "prefix", "path", "type"}; a game
                // that is not installed is left out, and bad JSON keeps what was read before it.
                GameFragment fragment = (GameFragment) this.owner;
                PackageManager packageManager = fragment.requireContext().getPackageManager();
                ArrayList<AppInfo> apps = new ArrayList<>();
                try {
                    // extra must be the JSON text. A parse error anywhere keeps the games already
                    // added.
                    JSONArray games = new JSONArray((String) this.extra);
                    for (int i = 0; i < games.length(); i++) {
                        JSONObject game = games.getJSONObject(i);
                        // getString throws JSONException when packageName is missing. That ends
                        // the loop at this entry, keeping the ones before it.
                        String packageName = game.getString("packageName");
                        try {
                            ApplicationInfo info = packageManager.getApplicationInfo(packageName, 0);
                            // optString gives "" and optInt 0 when prefix, path or type is
                            // missing.
                            apps.add(new AppInfo(info.loadLabel(packageManager).toString(), game.optString("prefix"), packageName, game.optInt("path"), game.optInt("type"), info.loadIcon(packageManager)));
                        } catch (PackageManager.NameNotFoundException e) {
                            // not installed
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The list is posted even after a JSON error, so the loader on the game screen is
                // always replaced.
                fragment.runOnUi(new DialogTask(27, this, apps));
                return;
            }
            case 29: {
                HomeFragment fragment = (HomeFragment) ((ActivityTask) this.owner).target;
                FragmentHomeBinding binding = (FragmentHomeBinding) fragment.binding;
                List shortcuts = (List) this.extra;
                // An empty list shows lin_shortcut_zero in place of the rows.
                binding.linShortcutZero.setVisibility(shortcuts.isEmpty() ? View.VISIBLE : View.GONE);
                binding.rvShortcut.setLayoutManager(new LinearLayoutManager(fragment.requireContext()));
                binding.rvShortcut.setAdapter(new ShortcutAdapter(fragment.requireContext(), shortcuts));
                return;
            }
        }
    }

    /**
     * The top-level properties of an Active.sav, in file order, with their values as text (empty
     * for types other than Int, Float, Bool and Str). The file is a UE4 save: "GVAS", the save and
     * package versions, the engine version (three shorts, an int and the branch), the custom
     * versions (16-byte id and an int each) and the save class, then properties up to "None": a
     * name, a type, the value's size as a long, the type's tag, a guid flag (with a 16-byte guid
     * when set) and the value. Null when data is null or not such a file.
     */
    public static List<ItemEntry> readSav(byte[] data) {
        if (data == null) {
            return null;
        }
        try {
            ByteBuffer buffer = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
            // Data shorter than four bytes throws here and is caught below, giving null.
            if (!"GVAS".equals(new String(data, 0, 4, StandardCharsets.US_ASCII))) {
                return null;
            }
            buffer.position(4);
            // UE5 saves (version 3 on) add a second package version.
            buffer.position(buffer.getInt() >= 3 ? 16 : 12);
            // The 10 bytes are three shorts (6) and the int (4); the branch string follows.
            buffer.position(buffer.position() + 10);
            savString(buffer);
            // The custom version format is read only to step past it.
            buffer.getInt();
            int versions = buffer.getInt();
            // Each custom version is 20 bytes, 16 for the id and 4 for the int: 3 versions skip
            // 60. A negative or oversized count makes position throw, giving null.
            buffer.position(buffer.position() + versions * 20);
            savString(buffer);
            List<ItemEntry> entries = new ArrayList<>();
            // Data that ends before "None" underflows and gives null, never a partial list.
            for (String name = savString(buffer); !name.equals("None"); name = savString(buffer)) {
                String type = savString(buffer);
                // The size covers only the value bytes after the tag and guid flag.
                long size = buffer.getLong();
                String value = "";
                if (type.equals("BoolProperty")) {
                    // A bool sits in the tag, before the guid flag, so it must be read here; size
                    // then skips whatever follows the flag.
                    value = String.valueOf(buffer.get() != 0);
                } else if (type.equals("StructProperty")) {
                    savString(buffer);
                    // Struct tags carry the struct's type name and a 16-byte guid.
                    buffer.position(buffer.position() + 16);
                } else if (type.equals("ArrayProperty") || type.equals("SetProperty") || type.equals("ByteProperty") || type.equals("EnumProperty")) {
                    savString(buffer);
                } else if (type.equals("MapProperty")) {
                    savString(buffer);
                    savString(buffer);
                }
                if (buffer.get() != 0) {
                    buffer.position(buffer.position() + 16);
                }
                // Int and Float are read at an absolute index, which leaves the position at start
                // for the seek below.
                int start = buffer.position();
                if (type.equals("IntProperty")) {
                    value = String.valueOf(buffer.getInt(start));
                } else if (type.equals("FloatProperty")) {
                    value = String.valueOf(buffer.getFloat(start));
                } else if (type.equals("StrProperty")) {
                    value = savString(buffer);
                }
                // Every value, read or not, is skipped by its size, so structs, arrays and maps
                // are stepped over whole. A size running past the data throws and gives null.
                buffer.position(start + (int) size);
                entries.add(new ItemEntry(name, type, value));
            }
            return entries;
        } catch (RuntimeException e) {
            return null;
        }
    }

    // A UE4 string: an int length with the closing 0, then the text (UTF-16 when the length is
    // negative).
    private static String savString(ByteBuffer buffer) {
        int length = buffer.getInt();
        // Length 0 is an empty string with no terminator byte to read.
        if (length == 0) {
            return "";
        }
        // A negative length counts UTF-16 units: -4 reads 8 bytes.
        byte[] bytes = new byte[length > 0 ? length : -length * 2];
        buffer.get(bytes);
        // The terminator is dropped: length 5 "None\0" gives "None", and -4 gives 3 UTF-16
        // characters.
        return length > 0 ? new String(bytes, 0, length - 1, StandardCharsets.US_ASCII)
                : new String(bytes, 0, bytes.length - 2, StandardCharsets.UTF_16LE);
    }
}
