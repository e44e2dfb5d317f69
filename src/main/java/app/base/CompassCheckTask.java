package app.base;

import android.content.Context;
import android.os.Handler;

import network.StateCallback;
import util.ViewFinder;

/**
 * 后台检查任务
 * 在子线程检查后通过 Handler 投递结果
 */
public final class CompassCheckTask implements Runnable {
    public final String key;
    public final Handler handler;
    public final Context context;
    public final String title;
    public final String message;
    public final StateCallback callback;

    public CompassCheckTask(String key, Handler handler, Context context, String title, String message, StateCallback callback) {
        this.key = key;
        this.handler = handler;
        this.context = context;
        this.title = title;
        this.message = message;
        this.callback = callback;
    }

    /**
     * Runs on the worker thread started by checkCompass. The result is posted to handler, so
     * CompassCheckResult runs on that handler's looper thread.
     */
    @Override
    public final void run() {
        // 在子线程进行检查
        boolean exists = ViewFinder.exists(key);

        // 通过 Handler 投递结果
        if (exists) {
            // exists is true when the file is missing: 0 offers the repair, 1 goes on.
            handler.post(new CompassCheckResult(this, 0));
        } else {
            handler.post(new CompassCheckResult(this, 1));
        }
    }
}
