package bom.game.tools;

import android.app.Application;
import android.content.Context;

import com.tencent.mmkv.MMKV;

/**
 * The application: holds what every screen reads at start.
 */
public class App extends Application {
    /**
     * Set in onCreate, so it is null until the application is created; it is the application
     * context.
     */
    public static Context context;
    /** The package of the game chosen on the game page. */
    public static String packageName;
    /** True when game files are reached through the Shizuku shell. */
    public static boolean shizukuMode;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        // MMKV keeps its files under App.context, so it is read only after context is set.
        shizukuMode = MMKV.defaultMMKV().getBoolean("shizuku", false);
    }
}
