package model;

/**
 * One notice from the server; title and content are HTML.
 */
public final class NoticeItem {
    public final String title;
    public final String content;
    /**
     * time is kept as text; nothing here parses it.
     */
    public final String time;

    public NoticeItem(String title, String content, String time) {
        this.title = title;
        this.content = content;
        this.time = time;
    }
}
