package model;

/**
 * One basic setting of Active.sav. type 0 is an on/off switch, 1 a slider from min to max, 2 a
 * choice of labels whose values are in values.
 */
public final class SettingItem {
    public final String title;
    public final String key;
    public final int type;
    public Object value;
    /**
     * max and min are used by type 1, labels and values by type 2; the constructor sets none of
     * them.
     */
    public int max;
    public int min;
    public String[] labels;
    public Object[] values;

    public SettingItem(String title, String key, int type, Object value) {
        this.title = title;
        this.key = key;
        this.type = type;
        this.value = value;
    }
}
