package model;

/**
 * One property of Active.sav in the SAV editor: name, UE4 type and value as text. hint is the value
 * compared against (empty when none), highlighted marks a changed row.
 */
public final class ItemEntry {
    public final String key;
    public final String type;
    public String value;
    public String hint;
    public boolean highlighted;

    /**
     * The constructor leaves hint null and highlighted false until a caller sets them.
     */
    public ItemEntry(String key, String type, String value) {
        this.key = key;
        this.type = type;
        this.value = value;
    }
}
