package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's Description: the text in the chart's corner, which the app turns off.
 */
public class Description extends ComponentBase {
}
