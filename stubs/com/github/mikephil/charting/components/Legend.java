package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's Legend: the key under the chart, which the app turns off.
 */
public class Legend extends ComponentBase {
}
