package stats;

import android.util.Log;

/**
 * Stand-in for the QQ open SDK's stats reporter: writes each call record to the log.
 */
public final class StatsReporter {
    private static final StatsReporter INSTANCE = new StatsReporter();

    private StatsReporter() {
    }

    public static StatsReporter getInstance() {
        return INSTANCE;
    }

    public static void report(String action, long startTime, long costTime, long size, int resultCode, String detail) {
        Log.i("openSDK_LOG.StatsReporter", action + ", start = " + startTime + ", cost = " + costTime + ", size = "
                + size + ", ret = " + resultCode + ", detail = " + detail);
    }
}
