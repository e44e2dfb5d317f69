package network;

/**
 * 返回状态回调
 */
public interface StateCallback {
    void onState(boolean line, boolean done, boolean srcp);

    void onProgress(long total);

    void onDone();
}
