package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's Legend: a colour square and label per data set under the chart.
 */
public class Legend extends ComponentBase {
}
