package model;

/**
 * One sensitivity of Active.sav in percent. progress is what the row shows and value what is
 * written (an edit sets both); lowValue and original are the value read from the file.
 */
public final class SensitivityItem {
    public final String title;
    public final String key;
    public int progress;
    public int value;
    public final int lowValue;
    public final int original;

    public SensitivityItem(String title, String key, int value) {
        this.title = title;
        this.key = key;
        // All four start at the file's value; lowValue and original are final, so later edits
        // change only progress and value.
        this.progress = value;
        this.value = value;
        this.lowValue = value;
        this.original = value;
    }
}
