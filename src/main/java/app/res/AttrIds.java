package app.res;

/**
 * Entries are in ascending order, and each position serves as an index, so keep the order when
 * editing.
 */
public abstract class AttrIds {
    // 样式属性资源 ID
    public static final int[] IDS = {16842948, 16842987, 16842993, 2130903448, 2130903449, 2130903450, 2130903451,
            2130903452, 2130903593, 2130903865, 2130903907, 2130903918};

}
