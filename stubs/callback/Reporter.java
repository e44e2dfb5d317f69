package callback;

import android.util.Log;

/**
 * Stand-in for the QQ open SDK's event reporter: writes the event and its key/value pairs to the log.
 */
public final class Reporter {
    private Reporter() {
    }

    public static void report(String event, Object... keysAndValues) {
        StringBuilder line = new StringBuilder(event);
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            line.append(", ").append(keysAndValues[i]).append(" = ").append(keysAndValues[i + 1]);
        }
        Log.i("openSDK_LOG.Reporter", line.toString());
    }
}
