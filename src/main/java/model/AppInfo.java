package model;

import android.graphics.drawable.Drawable;

/**
 * One supported game in the game list. type 0 needs access to its Android/data folder, 1 only to
 * files; path is handed to the game page.
 */
public final class AppInfo {
    public final String name;
    public final String prefix;
    public final String packageName;
    /**
     * path is an int, not a file path; the game page reads it as handed over.
     */
    public final int path;
    public final int type;
    public final Drawable icon;

    public AppInfo(String name, String prefix, String packageName, int path, int type, Drawable icon) {
        this.name = name;
        this.prefix = prefix;
        this.packageName = packageName;
        this.path = path;
        this.type = type;
        this.icon = icon;
    }
}
