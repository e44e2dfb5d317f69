package app.ui.handlers;

import config.AllPathType;

import bom.game.tools.ui.activity.CodeEditorActivity;

/** {@link android.view.MenuItem.OnMenuItemClickListener} for the three
 *  config-file selectors in the {@link CodeEditorActivity} chooser menu:
 *  each sets the title, sets the path and reloads.
 */
public final class ConfigFileMenuListener implements android.view.MenuItem.OnMenuItemClickListener {

    /** Owner click listener that holds the host activity. */
    public final CodeEditorClickListener owner;

    /**
     * Branch selector: 0 -> UC (UserCustom.ini),
     * 1 -> EC (EnjoyCJZC.ini), otherwise -> US (UserSettings.ini).
     */
    public final int kind;

    public ConfigFileMenuListener(CodeEditorClickListener owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public boolean onMenuItemClick(android.view.MenuItem item) {
        CodeEditorActivity host = owner.activity;
        // Every branch sets the title, then currentPath, then calls startLoading(), so the load sees
        // the new path. Any kind other than 0 or 1 selects US. Returning true marks the click as
        // handled.
        switch (kind) {
            case 0: // UserCustom.ini
                host.binding.tvTitle.setText("UC编辑器");
                host.currentPath = AllPathType.ALL_UC_PATH.getPath();
                host.startLoading();
                return true;
            case 1: // EnjoyCJZC.ini
                host.binding.tvTitle.setText("EC编辑器");
                host.currentPath = AllPathType.ALL_EC_PATH.getPath();
                host.startLoading();
                return true;
            default: // UserSettings.ini
                host.binding.tvTitle.setText("US编辑器");
                host.currentPath = AllPathType.ALL_US_PATH.getPath();
                host.startLoading();
                return true;
        }
    }
}
