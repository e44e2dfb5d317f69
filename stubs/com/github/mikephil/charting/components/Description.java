package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's Description: the text in the chart's lower right corner.
 */
public class Description extends ComponentBase {
    private final String text = "Description Label";

    public String getText() {
        return text;
    }
}
