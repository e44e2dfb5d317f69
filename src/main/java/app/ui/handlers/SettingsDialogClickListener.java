package app.ui.handlers;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.widget.u6e6u6d6u6e5_2;

import config.ConfigWriter;

import bom.game.tools.ui.activity.BasicSettingsActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/** {@link android.content.DialogInterface.OnClickListener} for the action
 *  picker shown by {@link BasicSettingsClickListener}.
 *
 * <ul>
 *     <li>kind=0: item 0 applies the selected sensitivity, then the picker is dismissed</li>
 *     <li>otherwise: does nothing</li>
 * </ul>
 */
public final class SettingsDialogClickListener implements DialogInterface.OnClickListener {

    /** Branch selector: 0 -> BasicSettingsActivity action picker. */
    public final int kind;

    /** Outer click listener - cast per kind. */
    public final View.OnClickListener listener;

    public SettingsDialogClickListener(int kind, View.OnClickListener listener) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                BasicSettingsClickListener outer = (BasicSettingsClickListener) listener;
                BasicSettingsActivity host = outer.activity;
                // which is the index into the picker's labels. Only index 0 ("应用配置") does work;
                // every other item just closes the picker.
                switch (which) {
                    case 0:
                        // With no sensitivity chosen, no task starts, but the picker is still
                        // dismissed.
                        if (host.sensitivity == null) {
                            ConfigWriter.showMessage(host, 2, "未选择灵敏度");
                            outer.dialog.dismiss();
                            return;
                        }
                        BottomSheetDialog dialog1 = host.showLoadingDialog();
                        // The loading dialog is shown before the thread starts. The picker is
                        // closed afterwards through outer.dialog, which BasicSettingsClickListener
                        // set before showing it.
                        new Thread(new u6e6u6d6u6e5_2(7, host, dialog1)).start();
                        outer.dialog.dismiss();
                        return;
                    default:
                        outer.dialog.dismiss();
                        return;
                }
            // Kinds other than 0 ignore the click.
            default: return;
        }
    }
}
