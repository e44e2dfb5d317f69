package adapter;

import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;

import androidx.activity.ActivityTask;
import androidx.documentfile.provider.DocumentFile;

import java.io.File;

import action.ActionHolder;
import app.storage.StorageFile;
import app.ui.handlers.TaskHolder;
import config.AllPathType;
import model.MinecraftWordItem;

import bom.game.tools.R;
import bom.game.tools.databinding.SheetLoadingBinding;
import bom.game.tools.ui.activity.FileStorageLocationConversionActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * A tap on a world row of the storage conversion screen: behind a loading sheet, the world is
 * copied to the other place on a worker thread. The adapter's TaskHolder type says which way: 0
 * from the game's Android/data tree to the folder outside, 1 from that folder into the tree. Then
 * ActivityTask 13 (or 14) refreshes both lists and closes the sheet.
 */
public final class WorldMoveTask implements View.OnClickListener, Runnable {
    public final GameListAdapter adapter;
    public final MinecraftWordItem item;
    public BottomSheetDialog dialog;

    public WorldMoveTask(GameListAdapter adapter, MinecraftWordItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        dialog = new BottomSheetDialog(adapter.context, R.style.SheetDialogTheme);
        dialog.setContentView(SheetLoadingBinding.inflate(LayoutInflater.from(adapter.context)).getRoot());
        // The user cannot close the sheet; ActivityTask 13 or 14 closes it after the copy.
        dialog.setCancelable(false);
        dialog.show();
        // The dialog field is set before the thread starts, so run always has it to pass on.
        new Thread(this).start();
    }

    @Override
    public final void run() {
        FileStorageLocationConversionActivity activity = (FileStorageLocationConversionActivity) adapter.context;
        TaskHolder taskHolder = (TaskHolder) adapter.handler;
        // M_WORLDS_OUT is joined to dirName with no separator, as ActivityTask 15 does when it
        // lists folders.
        String outside = Environment.getExternalStorageDirectory() + AllPathType.M_WORLDS_OUT.getPath() + item.dirName;
        String inside = AllPathType.M_WORLDS.getPath() + "/" + item.dirName;
        if (taskHolder.type == 0) {
            DocumentFile world = (DocumentFile) new StorageFile(inside).document;
            FileStorageLocationConversionActivity.copyFromDocument(activity, world, outside);
        } else {
            FileStorageLocationConversionActivity.copyToDocument(activity, new File(outside), inside);
        }
        int id = taskHolder.type == 0 ? 13 : 14;
        // The ActionHolder only carries data here. TaskHolder's holder is ActionHolder 6, whose
        // target, ActivityTask 15, holds the activity.
        activity.runOnUiThread(new ActivityTask(id, new ActionHolder(taskHolder, item, dialog, id)));
    }
}
