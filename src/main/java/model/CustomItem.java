package model;

/**
 * One option of the custom quality page; selected is the chosen index into options, kept in MMKV
 * "hd_custom" under "custom_" + id.
 */
public final class CustomItem {
    public final String title;
    public final String minTitle;
    public final int id;
    public final String[] options;
    /**
     * selected must stay within options; nothing here checks it.
     */
    public int selected;

    public CustomItem(String title, String minTitle, int id, String[] options, int selected) {
        this.title = title;
        this.minTitle = minTitle;
        this.id = id;
        this.options = options;
        this.selected = selected;
    }
}
