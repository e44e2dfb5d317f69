package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's YAxis: the value range bars are scaled to.
 */
public class YAxis extends ComponentBase {
    /**
     * Both stay 0 unless set, unlike the library, which computes them from data.
     */
    private float axisMinimum;
    private float axisMaximum;

    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        axisMaximum = max;
    }

    public float getAxisMinimum() {
        return axisMinimum;
    }

    public float getAxisMaximum() {
        return axisMaximum;
    }
}
