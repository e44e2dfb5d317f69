package app.ui.handlers;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import bom.game.tools.ui.activity.BasicSettingsActivity;

/** {@link View.OnClickListener} for {@link BasicSettingsActivity}.
 *
 * <p>Shows either the config action picker or the basic-setting selector,
 * depending on {@link #kind}.
 */
public final class BasicSettingsClickListener implements View.OnClickListener {

    // The dialog shown by onClick; dismissed by the item listeners.
    public AlertDialog dialog;

    /**
     * Branch selector:
     * <ul>
     *   <li>0: "选择操作" - apply / share / use others' config</li>
     *   <li>otherwise: "选择要设置的基础设置" - basic-setting selector</li>
     * </ul>
     */
    public final int kind;

    /** Host activity that owns {@code adapter}. */
    public final BasicSettingsActivity activity;

    public BasicSettingsClickListener(BasicSettingsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                // Config action picker.
                String[] labels = new String[]{"应用配置", "分享配置", "使用他人配置"};
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle("选择操作");
                builder.setItems(labels,
                        new SettingsDialogClickListener(0, this));
                // dialog is assigned before show(), so item listeners can dismiss it through this
                // field. Each click replaces it with a new dialog.
                dialog = builder.create();
                dialog.show();
                return;
            }
            default: {
                // Basic setting branch.
                String[] labels = new String[]{"经典模式 - 高频设置", "经典模式 - 枪械设置",
                        "经典模式 - 战斗设置", "经典模式 - 其他设置", "团队竞技"};
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle("选择要设置的基础设置");
                builder.setItems(labels,
                        new SettingsDialogClickListener(2, this, labels));
                dialog = builder.create();
                dialog.show();
                return;
            }
        }
    }
}
