package ui.styles;

public abstract class ViewAttrs {
    /**
     * Each array is in ascending order. Reordering an array changes the index of every entry after
     * the moved one.
     */
    public static final int[] FIRST_IDS = {
            16843173,
            16843551,
            16844359,
            2130903084,
            2130903585,
    };

    public static final int[] SECOND_IDS = {
            2130903485,
            2130903486,
            2130903487,
            2130903488,
            2130903489,
            2130903490,
            2130903491,
    };

    public static final int[] THIRD_IDS = {
            16844082,
            16844083,
            16844095,
            16844143,
            16844144,
            2130903483,
            2130903492,
            2130903493,
            2130903494,
            2130904116
    };
}
