package ui.theme;

public abstract class ThemeAttrs {
    /**
     * Entries are in ascending order; reordering changes each entry's index.
     */
    public static final int[] PRIMARY_IDS = {
            2130903584,
            2130903931,
    };

    public static final int[] SECONDARY_IDS = {
            16842931,
            2130903594,
            2130903595,
            2130903596,
            2130903645,
            2130903655,
            2130903656
    };
}
