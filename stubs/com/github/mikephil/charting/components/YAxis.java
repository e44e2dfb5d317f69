package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's YAxis: the value range bars are scaled to, and its axis line.
 */
public class YAxis extends ComponentBase {
    private Float axisMinimum;
    private Float axisMaximum;

    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        axisMaximum = max;
    }

    /** The lower end: the set minimum, else the data minimum less a tenth of the data range. */
    public float getAxisMinimum(float dataMin, float dataMax) {
        if (axisMinimum != null) {
            return axisMinimum;
        }
        float range = dataMax - dataMin;
        return range == 0f ? dataMin - 1f : dataMin - range * 0.1f;
    }

    /** The upper end: the set maximum, else the data maximum plus a tenth of the data range. */
    public float getAxisMaximum(float dataMin, float dataMax) {
        if (axisMaximum != null) {
            return axisMaximum;
        }
        float range = dataMax - dataMin;
        return range == 0f ? dataMax + 1f : dataMax + range * 0.1f;
    }
}
