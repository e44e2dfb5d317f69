package model;

import java.util.List;

/**
 * One CPU core on the device page: its name ("核心1"), load in percent, current frequency, range,
 * and the bars of its chart with their colours.
 */
public final class CpuItem {
    public final String title;
    // the core's name again, which the device page orders the cores by
    public final String coreName;
    public final String percent;
    public final String mhz;
    public final String range;
    /**
     * A raw List, so its element type is not checked, unlike colors.
     */
    public final List entries;
    public final List<Integer> colors;

    public CpuItem(String title, String percent, String mhz, String range, List entries, List<Integer> colors) {
        this.title = title;
        // coreName always equals title; both come from the same argument.
        this.coreName = title;
        this.percent = percent;
        this.mhz = mhz;
        this.range = range;
        this.entries = entries;
        this.colors = colors;
    }
}
