package com.github.mikephil.charting.data;

import java.util.List;

/**
 * Stand-in for MPAndroidChart's BarDataSet: the bars of one series and their colours; the label
 * and value texts, which the app turns off, only record their setting.
 */
public class BarDataSet {
    private final List<BarEntry> entries;
    private String label;
    private int[] colors;
    private boolean drawValues = true;

    public BarDataSet(List<BarEntry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public List<BarEntry> getEntries() {
        return entries;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /** Bar i takes colours[i], cycling when there are more bars than colours. */
    public void setColors(int... colors) {
        this.colors = colors;
    }

    /**
     * Without setColors this throws here, unlike the library's one default colour.
     */
    public int getColor(int index) {
        return colors[index % colors.length];
    }

    public void setDrawValues(boolean enabled) {
        this.drawValues = enabled;
    }
}
