package action;

import android.os.Handler;

import androidx.activity.ActivityTask;
import androidx.appcompat.widget.DialogTask;

import bom.game.tools.App;
import bom.game.tools.ui.activity.BasicSettingsActivity;
import bom.game.tools.ui.activity.FileStorageLocationConversionActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import adapter.GameListAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import util.ViewFinder;
import app.peace.task.GamePeaceFragment;
import app.base.ResultRunnable;
import app.storage.StorageFile;
import app.ui.handlers.SavEditorClickListener;
import app.ui.handlers.TaskHolder;
import config.AllPathType;
import config.ConfigWriter;
import model.ItemEntry;
import model.SettingItem;
import network.LoadingClickListener;

/**
 * Runnable whose id picks the job; target, value and dialog are cast per id, so each id must get
 * its own triple: 3 reads a basic-settings group's current values (BasicSettingsActivity, its
 * SettingItem list, a ProgressDialog), 6 shows the two world lists of the storage conversion
 * screen on the UI thread (ActivityTask 15, the tree's worlds, the folder's worlds), 7 compares the
 * SAV editor's rows with the bundled Active.sav (SavEditorClickListener, its rows, the sheet) and
 * 11 restores a missing game file before the member check (LoadingClickListener, a Handler of the
 * UI thread, the sheet). Built with another id it only carries the three to an ActivityTask.
 */
public final class ActionHolder implements Runnable {
    /**
     * The type and meaning of these three depend on id; the class comment lists each pairing.
     */
    public final Object target;
    public final Object value;
    public final Object dialog;
    public final int id;

    public ActionHolder(Object target, Object value, Object dialog, int id) {
        this.target = target;
        this.value = value;
        this.dialog = dialog;
        this.id = id;
    }

    @Override
    public final void run() {
        switch (this.id) {
            case 3: {
                // Each row takes the value Active.sav holds under its key; a key the file lacks
                // keeps the row's default. ActivityTask 10 then shows the rows.
                List items = (List) this.value;
                // The map is seeded with every row's key and current value before
                // ConfigWriter.write gets it.
                Map<String, Object> current = new HashMap<>();
                for (Object row : items) {
                    current.put(((SettingItem) row).key, ((SettingItem) row).value);
                }
                ConfigWriter.write(AllPathType.Hd_A_PATH.getPath(), current, true);
                // Values are copied back by key, so rows that share a key all end with the map's
                // single value for it.
                for (Object row : items) {
                    ((SettingItem) row).value = current.get(((SettingItem) row).key);
                }
                ((BasicSettingsActivity) this.target).runOnUiThread(new ActivityTask(10, this));
                return;
            }
            case 6: {
                // The first delivery creates both lists; a refresh swaps their rows. A row hands
                // its move to a TaskHolder: type 0 moves a world out of the game, 1 into it.
                FileStorageLocationConversionActivity activity = (FileStorageLocationConversionActivity) ((ActivityTask) this.target).target;
                // Both adapters are created together, so checking inAdapter alone tells a first
                // delivery from a refresh.
                if (activity.inAdapter == null) {
                    // Kind 1 makes GameListAdapter build world rows; the TaskHolder type is the
                    // direction WorldMoveTask reads.
                    activity.inAdapter = new GameListAdapter(activity, (ArrayList) this.value, new TaskHolder(this, 0), 1);
                    activity.outAdapter = new GameListAdapter(activity, (ArrayList) this.dialog, new TaskHolder(this, 1), 1);
                    activity.binding.rvAppIn.setAdapter(activity.inAdapter);
                    activity.binding.rvAppOut.setAdapter(activity.outAdapter);
                } else {
                    activity.inAdapter.items = (ArrayList) this.value;
                    activity.inAdapter.notifyDataSetChanged();
                    activity.outAdapter.items = (ArrayList) this.dialog;
                    activity.outAdapter.notifyDataSetChanged();
                }
                return;
            }
            case 7: {
                // Only the rows that differ from this game's bundled Active.sav stay, each
                // highlighted with the bundled value as its hint (empty when the bundled file
                // lacks the key). ActivityTask 17 shows them.
                SavEditorClickListener listener = (SavEditorClickListener) this.target;
                Map<String, String> bundled = new HashMap<>();
                // Only com.tencent.ig reads the ig asset; every other package name uses the hd
                // one.
                try (InputStream in = listener.activity.getAssets().open(App.packageName.equals("com.tencent.ig") ? "ig/Active.sav" : "hd/Active.sav")) {
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    byte[] buffer = new byte[1024];
                    // The whole asset is read into memory in 1 KB chunks before it is parsed.
                    for (int length; (length = in.read(buffer)) > 0; ) {
                        bytes.write(buffer, 0, length);
                    }
                    List<ItemEntry> entries = DialogTask.readSav(bytes.toByteArray());
                    // A null parse result leaves the map empty, so every row counts as changed.
                    for (int i = 0; entries != null && i < entries.size(); i++) {
                        bundled.put(entries.get(i).key, entries.get(i).value);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Rows are removed through the iterator, which edits the list in value in place;
                // ActivityTask 17 then shows that same list.
                for (Iterator rows = ((List) this.value).iterator(); rows.hasNext(); ) {
                    ItemEntry entry = (ItemEntry) rows.next();
                    String other = bundled.get(entry.key);
                    // A key missing from the bundled file gives null, which never equals a value,
                    // so that row stays.
                    if (entry.value.equals(other)) {
                        rows.remove();
                    } else {
                        entry.hint = other == null ? "" : other;
                        entry.highlighted = true;
                    }
                }
                listener.activity.runOnUiThread(new ActivityTask(17, this));
                return;
            }
            case 10: {
                // Sets SoundQualityType in UserSettings.ini to value ("0", "1" or "2"). A missing
                // file is offered for restore first (ActivityTask 23); ResultRunnable 10 reports.
                GamePeaceFragment fragment = (GamePeaceFragment) this.target;
                String path = AllPathType.ALL_US_PATH.getPath();
                if (ViewFinder.exists(path)) {
                    ((BottomSheetDialog) this.dialog).dismiss();
                    fragment.runOnUi(new ActivityTask(23, this));
                    return;
                }
                StorageFile file = new StorageFile(path);
                String text = file.readText();
                String key = "+CVars=SoundQualityType=";
                // An existing entry has everything up to the next newline replaced, for example
                // "+CVars=SoundQualityType=1" with value "2" becomes "+CVars=SoundQualityType=2",
                // and every copy of that exact line changes. Without the key a new line is
                // appended. Null text writes nothing and reports failure.
                boolean ok = text != null && file.writeText(text.contains(key)
                        ? text.replace(key + ViewFinder.between(text, key, "\n"), key + this.value)
                        : text + "\n" + key + this.value + "\n");
                fragment.runOnUi(new ResultRunnable(this, ok, 10));
                return;
            }
            case 11: {
                // title is the game file's path and message its bundled asset; the outcome goes
                // to ResultRunnable's last kind (any kind above 12), which also goes on to the
                // member check or resets it.
                LoadingClickListener listener = (LoadingClickListener) this.target;
                // The copy runs on the calling thread; only its result is posted through the
                // Handler.
                boolean ok = new StorageFile(listener.title).copyAsset(listener.context, listener.message);
                ((Handler) this.value).post(new ResultRunnable(this, ok, 13));
                return;
            }
        }
    }
}
