package model;

/**
 * One feedback of this device with its reply (HTML).
 */
public final class FeedbackItem {
    public final String addTime;
    public final String text;
    public final String reply;
    public final String endTime;

    /**
     * A plain holder; every field is fixed once built, and reply is HTML text rather than plain
     * text.
     */
    public FeedbackItem(String addTime, String text, String reply, String endTime) {
        this.addTime = addTime;
        this.text = text;
        this.reply = reply;
        this.endTime = endTime;
    }
}
