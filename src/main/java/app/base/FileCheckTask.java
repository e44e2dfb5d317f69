package app.base;

import android.content.Context;
import android.os.Handler;

import network.StateCallback;
import util.ViewFinder;

/**
 * 后台检查任务
 * 在子线程检查后通过 Handler 投递结果
 */
public final class FileCheckTask implements Runnable {
    public final String path;
    /**
     * Its looper decides where FileCheckResult runs. Kind 0 shows a sheet, so it must be the main
     * looper.
     */
    public final Handler handler;
    public final Context context;
    public final String name;
    /**
     * The bundled asset that the repair copies to path.
     */
    public final String asset;
    public final StateCallback callback;

    public FileCheckTask(String path, Handler handler, Context context, String name, String asset, StateCallback callback) {
        this.path = path;
        this.handler = handler;
        this.context = context;
        this.name = name;
        this.asset = asset;
        this.callback = callback;
    }

    /**
     * Runs on the worker thread started by checkFile. The result is posted to handler, so
     * FileCheckResult runs on that handler's looper thread.
     */
    @Override
    public final void run() {
        // 在子线程进行检查
        boolean exists = ViewFinder.exists(path);

        // 通过 Handler 投递结果
        if (exists) {
            // exists is true when the file is missing: 0 offers the repair, 1 goes on.
            handler.post(new FileCheckResult(this, 0));
        } else {
            handler.post(new FileCheckResult(this, 1));
        }
    }
}
