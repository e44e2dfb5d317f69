package app.ui.handlers;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.DialogTask;

import config.ConfigWriter;

import bom.game.tools.ui.activity.CodeEditorActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/** {@link View.OnClickListener} for the {@link CodeEditorActivity}.
 *
 * <p>kind branches:
 * <ul>
 *   <li>0: copy the body text to the system clipboard + toast</li>
 *   <li>1: reload the current file</li>
 *   <li>2: finish</li>
 *   <li>3: run a background task behind a loading dialog</li>
 *   <li>otherwise: pop up the config file chooser</li>
 * </ul>
 */
public final class CodeEditorClickListener implements View.OnClickListener {

    /** Owner's code editor activity. */
    public final CodeEditorActivity activity;

    /** Branch selector. */
    public final int kind;

    public CodeEditorClickListener(CodeEditorActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                // Read the editor body and copy to clipboard via ClipboardManager + ClipData.
                String text = activity.binding.edText.getText().toString();
                ClipboardManager clipboardManager = (ClipboardManager) activity
                        .getSystemService(Context.CLIPBOARD_SERVICE);
                // "label" is only the clip description. The whole editor text is copied, and an
                // empty editor still reports success.
                clipboardManager.setPrimaryClip(ClipData.newPlainText("label", text));
                ConfigWriter.showMessage(activity, 0, "复制成功");
                return;
            }
            case 1: {
                activity.startLoading();
                return;
            }
            case 2: {
                activity.finish();
                return;
            }
            case 3: {
                // The dialog is shown on the UI thread before the worker starts. It goes into the
                // task along with this listener, which lets the task reach the activity.
                BottomSheetDialog dialog = activity.showLoadingSheet();
                new Thread(new DialogTask(10, this, dialog)).start();
                return;
            }
            default: {
                // The menu is anchored to the clicked view. The kind given to each
                // ConfigFileMenuListener (0, 1, 2) must match the item it sits on: UC, EC, US.
                android.widget.PopupMenu popMenu = new android.widget.PopupMenu(activity, view);
                android.view.Menu menu = popMenu.getMenu();
                menu.add("(UC)UserCustom.ini").setOnMenuItemClickListener(new ConfigFileMenuListener(this, 0));
                menu.add("(EC)EnjoyCJZC.ini").setOnMenuItemClickListener(new ConfigFileMenuListener(this, 1));
                menu.add("(US)UserSettings.ini").setOnMenuItemClickListener(new ConfigFileMenuListener(this, 2));
                popMenu.show();
                return;
            }
        }
    }
}
