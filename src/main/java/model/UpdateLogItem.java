/*
 * A plain holder for one update-log entry, whose version name, content and time are fixed once
 * constructed.
 */
package model;

/**
 * One entry of the update log.
 */
public final class UpdateLogItem {
    public final String versionName;
    public final String content;
    public final String time;

    public UpdateLogItem(String versionName, String content, String time) {
        this.versionName = versionName;
        this.content = content;
        this.time = time;
    }
}
