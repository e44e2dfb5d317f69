/*
 * Handles the buttons of a line-by-line parsing screen, choosing the branch by the type fixed at
 * construction: type 0 starts a background task behind a loading sheet, type 1 asks the activity
 * to refresh, and any other type copies the text of every parsed line to the clipboard as plain
 * text.
 */
package app.ui.handlers;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import bom.game.tools.ui.activity.LineByLineParsingActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

import androidx.appcompat.widget.DialogTask;
import model.LineParsingItem;
import config.ConfigWriter;

public final class LineByLineClickListener implements View.OnClickListener {
    public final int type;
    public final LineByLineParsingActivity activity;

    public LineByLineClickListener(LineByLineParsingActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch(type){
            case 0:
                if (activity.adapter != null){
                    BottomSheetDialog dialog = activity.showLoadingSheet();
                    // The sheet is shown before the thread starts and is passed to the task
                    // together with this listener and code 13, so the task's work runs off the
                    // main thread.
                    new Thread(new DialogTask(13,this,dialog)).start();
                }else {
                    ConfigWriter.showMessage(activity,2,"异常错误");
                }
                break;
            case 1:
                activity.refresh();
                break;
            default:
                StringBuilder builder = new StringBuilder();
                List<LineParsingItem> items = activity.adapter.getItems();
                // A newline goes only between items, so lines "a" and "b" give "a\nb" with no
                // trailing newline, and an empty list copies an empty string.
                for (int i = 0; i < items.size(); i++) {
                    LineParsingItem item = items.get(i);
                    if (i != 0){
                        builder.append("\n");
                    }
                    builder.append(item.text);
                }
                String text = builder.toString();
                ClipboardManager manager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                manager.setPrimaryClip(ClipData.newPlainText("label",text));
                ConfigWriter.showMessage(activity,0,"复制成功");
                break;
        }
    }

}
