/*
 * Click handler that swaps an open bottom sheet for a loading sheet and starts background work.
 * The handler closes the given dialog and shows a loading sheet that cannot be cancelled. It then
 * starts a new thread running an ActionHolder, passing it this listener (with its context, texts
 * and StateCallback), a Handler and the loading sheet, with the code 11.
 */
package network;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import bom.game.tools.R;
import bom.game.tools.databinding.SheetLoadingBinding;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import action.ActionHolder;

public final class LoadingClickListener implements View.OnClickListener {
    public final BottomSheetDialog dialog;
    public final Context context;
    public final String title;
    public final String message;
    public final StateCallback callback;

    public LoadingClickListener(BottomSheetDialog dialog, Context context, String title, String message, StateCallback callback) {
        this.dialog = dialog;
        this.context = context;
        this.title = title;
        this.message = message;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        // Closes the sheet that was clicked first, so only the loading sheet stays on screen.
        dialog.dismiss();
        BottomSheetDialog sheetDialog = new BottomSheetDialog(this.context, R.style.SheetDialogTheme);
        sheetDialog.setContentView(SheetLoadingBinding.inflate(LayoutInflater.from(this.context)).getRoot());
        // Back presses and taps outside the sheet cannot close the loading sheet.
        sheetDialog.setCancelable(false);
        sheetDialog.show();
        // Created on the click thread (the UI thread), so anything posted to it from the worker
        // runs back on the UI thread.
        Handler handler = new Handler();
        new Thread(new ActionHolder(this, handler, sheetDialog, 11)).start();
    }
}
