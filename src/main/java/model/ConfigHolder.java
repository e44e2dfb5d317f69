package model;

import android.graphics.drawable.Drawable;

/**
 * One shortcut row on the home page: the game's icon, the row title, the game, the file type
 * ("UC") and the profile text it applies.
 */
public final class ConfigHolder {
    public final Drawable icon;
    public final String title;
    public final String packageName;
    public final String fileType;
    /**
     * The full profile text applied by this shortcut, not a path to it.
     */
    public final String config;

    public ConfigHolder(Drawable icon, String title, String packageName, String fileType, String config) {
        this.icon = icon;
        this.title = title;
        this.packageName = packageName;
        this.fileType = fileType;
        this.config = config;
    }
}
