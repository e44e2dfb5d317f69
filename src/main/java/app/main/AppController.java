package app.main;

import android.app.Activity;
import android.view.View;

import androidx.activity.ActivityTask;
import androidx.appcompat.widget.DialogTask;

import bom.game.tools.R;
import bom.game.tools.databinding.FragmentGameForPeaceBinding;
import bom.game.tools.databinding.SheetDialogBinding;
import bom.game.tools.ui.activity.AboutActivity;
import bom.game.tools.ui.activity.SavEditorActivity;
import bom.game.tools.ui.activity.SensitivityActivity;
import bom.game.tools.ui.activity.UpdateLogActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import action.ActionHolder;
import adapter.SelectionAdapter;
import app.adapter.SettingsAdapter;
import app.device.permission.GameFragment;
import app.peace.task.GamePeaceFragment;
import app.storage.StorageFile;
import app.ui.handlers.SensitivitySelectClickListener;
import config.AllPathType;
import config.ConfigWriter;
import model.ItemEntry;
import model.SensitivityItem;
import model.UpdateLogItem;
import network.JsonCallback;
import network.StateCallback;

/**
 * One callback class for several screens; id picks the body, owner and extra:
 * 5 check_for_updates (AboutActivity, loading sheet), 6 sensitivity group picked
 * (SensitivitySelectClickListener, the group sheet), 7 update_log (UpdateLogActivity, loading
 * sheet), 8 support_game (GameFragment, MMKV keeping the last list), 9 the SAV editor gate after the hd/Active.sav check
 * (GamePeaceFragment, its binding). (activity, 10) builds a sheet_dialog with title, message and
 * two buttons; the button listeners close it through dialog.
 */
public final class AppController implements JsonCallback, StateCallback, SelectionAdapter.OnSelectListener {
    public final Object owner;
    public final Object extra;
    public final int id;
    public final BottomSheetDialog dialog;
    public final SheetDialogBinding binding;

    public AppController(Object owner, Object extra, int id) {
        this.owner = owner;
        this.extra = extra;
        this.id = id;
        // With no sheet, the setters and show would throw. Only the (activity, id) constructor
        // gives them one.
        this.dialog = null;
        this.binding = null;
    }

    public AppController(Activity activity, int id) {
        this.owner = activity;
        this.extra = null;
        this.id = id;
        this.dialog = new BottomSheetDialog(activity, R.style.SheetDialogTheme);
        this.binding = SheetDialogBinding.inflate(activity.getLayoutInflater());
        // The sheet is built but not shown until show is called.
        this.dialog.setContentView(binding.getRoot());
    }

    public final void setTitle(String title) {
        binding.tvTitle.setText(title);
    }

    public final void setMessage(String message) {
        binding.tvMassage.setText(message);
    }

    public final void setNegativeButton(String text, View.OnClickListener listener) {
        binding.cvCancel.setText(text);
        binding.cvCancel.setOnClickListener(listener);
    }

    public final void setPositiveButton(String text, View.OnClickListener listener) {
        binding.cvDefine.setText(text);
        binding.cvDefine.setOnClickListener(listener);
    }

    public final void show() {
        dialog.show();
    }

    @Override
    public final void putParams(TreeMap params) {
        // Only the update check sends something: the installed version name.
        if (id == 5) {
            // The version text shown on the About page is sent as it stands.
            params.put("version", ((AboutActivity) owner).binding.tvVersionName.getText().toString());
        }
    }

    @Override
    public final void onJson(JSONObject object) throws JSONException {
        switch (id) {
            case 5: {
                AboutActivity activity = (AboutActivity) owner;
                ((BottomSheetDialog) extra).dismiss();
                // A missing update, versionName or url field throws JSONException out of onJson
                // after the sheet is closed.
                if (object.getBoolean("update")) {
                    ConfigWriter.showMessage(activity, 0, "发现新版本：" + object.getString("versionName"));
                    activity.openUrl(object.getString("url"));
                } else {
                    ConfigWriter.showMessage(activity, 0, "已是最新版本");
                }
                break;
            }
            case 7: {
                UpdateLogActivity activity = (UpdateLogActivity) owner;
                ((BottomSheetDialog) extra).dismiss();
                // Each entry needs versionName, content and time. One missing field throws, and
                // then no list is shown.
                JSONArray list = object.getJSONArray("list");
                ArrayList<UpdateLogItem> items = new ArrayList<>();
                for (int i = 0; i < list.length(); i++) {
                    JSONObject item = list.getJSONObject(i);
                    items.add(new UpdateLogItem(item.getString("versionName"), item.getString("content"), item.getString("time")));
                }
                // Mode 4 is SettingsAdapter's update log mode.
                activity.viewBinding.rvUpdateLog.setAdapter(new SettingsAdapter(activity, items, 4));
                break;
            }
            default: {
                // support_game: the list (JSON array text) is kept in MMKV for when the server
                // cannot be reached, and DialogTask 28 builds the game rows from it.
                String games = object.getString("value");
                ((MMKV) extra).encode("support_game", games);
                GameFragment.runTask((GameFragment) owner, games);
                break;
            }
        }
    }

    @Override
    public final void onError(String why) {
        switch (id) {
            case 5:
                ((BottomSheetDialog) extra).dismiss();
                ConfigWriter.showMessage((AboutActivity) owner, 2, why);
                break;
            case 7:
                ((BottomSheetDialog) extra).dismiss();
                ConfigWriter.showMessage((UpdateLogActivity) owner, 2, why);
                break;
            default:
                ((GameFragment) owner).showWarning(why);
                // On error, the last saved list is used. With none saved yet, an empty JSON array
                // is passed.
                GameFragment.runTask((GameFragment) owner, ((MMKV) extra).getString("support_game", "[]"));
                break;
        }
    }

    /**
     * Id 6: the picked group is shown, and on a worker its values are read from the game's
     * Active.sav: every float property whose name starts with the group's key, in percent, but not
     * the _0 copies that com.tencent.ig keeps (SensitivityApplyTask writes them with each key). A
     * file that can't be read or has none of them gives 数据适配异常 (ActivityTask 18).
     */
    @Override
    public final void onSelect(String name) {
        // For id 6, owner is the SensitivitySelectClickListener and extra is the group sheet.
        SensitivityActivity activity = ((SensitivitySelectClickListener) owner).activity;
        ((BottomSheetDialog) extra).dismiss();
        activity.viewBinding.tvThisSensitivity.setText(name);
        // The loading sheet is closed either by ActivityTask 18 or by the success branch below.
        BottomSheetDialog loading = activity.showLoadingSheet();
        String group = SensitivityActivity.toSensitivityKey(name);
        new Thread(() -> {
            // Reading and parsing run on the worker. A null from readSav counts as no entries.
            List<ItemEntry> entries = DialogTask.readSav(new StorageFile(AllPathType.ALL_A_PATH.getPath()).readBytes());
            ArrayList<SensitivityItem> items = new ArrayList<>();
            if (entries != null) {
                for (ItemEntry entry : entries) {
                    if (entry.type.equals("FloatProperty") && entry.key.startsWith(group) && !entry.key.endsWith("_0")) {
                        // The float is stored in percent: a stored 1.25 becomes 125.
                        items.add(new SensitivityItem(entry.key, entry.key, Math.round(Float.parseFloat(entry.value) * 100)));
                    }
                }
            }
            if (items.isEmpty()) {
                activity.runOnUiThread(new ActivityTask(18, new ActionHolder(activity, null, loading, 18)));
                return;
            }
            // The views and the adapter are touched only on the UI thread.
            activity.runOnUiThread(() -> {
                loading.dismiss();
                activity.adapter = new SettingsAdapter(activity, items, 3);
                activity.viewBinding.rvSensitivity.setAdapter(activity.adapter);
            });
        }).start();
    }

    /**
     * Id 9, not a member: the member sheet offers the ways the server allows.
     */
    @Override
    public final void onStateChanged(boolean payUsage, boolean shareUsage, boolean taskUsage) {
        GamePeaceFragment fragment = (GamePeaceFragment) owner;
        ((FragmentGameForPeaceBinding) extra).pbSav.setVisibility(View.GONE);
        // clickable comes back on every id 9 outcome, so the button is not left locked.
        fragment.clickable = true;
        fragment.showMemberDialog(payUsage, shareUsage, taskUsage);
    }

    /**
     * Id 9, member (or free to use, or share trial): the SAV editor opens.
     */
    @Override
    public final void setMemberDays(long days) {
        GamePeaceFragment fragment = (GamePeaceFragment) owner;
        ((FragmentGameForPeaceBinding) extra).pbSav.setVisibility(View.GONE);
        fragment.clickable = true;
        fragment.openActivity(SavEditorActivity.class);
    }

    /**
     * Id 9, the repair of a missing hd/Active.sav was declined: the button works again.
     */
    @Override
    public final void onCancel() {
        ((FragmentGameForPeaceBinding) extra).pbSav.setVisibility(View.GONE);
        ((GamePeaceFragment) owner).clickable = true;
    }
}
