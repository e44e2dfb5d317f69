package bom.game.tools;

import android.app.Application;
import android.content.Context;

/**
 * The application: holds what every screen reads at start.
 */
public class App extends Application {
    public static Context context;
    public static String packageName;
    /** True when game files are reached through the Shizuku shell. */
    public static boolean shizukuMode;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        packageName = getPackageName();
    }
}
