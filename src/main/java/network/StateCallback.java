/*
 * Receives status results: three usage flags, a count of member days, or a cancellation.
 */
package network;

/**
 * 返回状态回调
 */
public interface StateCallback {
    void onStateChanged(boolean payUsage, boolean shareUsage, boolean taskUsage);

    void setMemberDays(long days);

    void onCancel();
}
