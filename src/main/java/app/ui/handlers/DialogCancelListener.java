package app.ui.handlers;

import android.content.DialogInterface;

/**
 * Negative button of a picker dialog. Kind 1 is the crosshair colour picker's 取消 from
 * CompassClickHandler: the dialog closes and the colour stays as it was.
 */
public final class DialogCancelListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object owner;

    public DialogCancelListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Every kind and owner end the same way: the dialog closes and nothing is saved.
        dialog.dismiss();
    }
}
