/*
 * Thin wrappers that pass the tag, the message and, for e, the throwable unchanged to the matching
 * android.util.Log level, with no filtering or buffering.
 */
package log;

import android.util.Log;

/**
 * The app's log: every line goes to android.util.Log.
 */
public final class Logger {
    private Logger() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void v(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }
}
