package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

/**
 * Stand-in for MPAndroidChart's BarChart (not served here): a view that draws the bars of its data
 * on the left axis's range with the X axis beside them, or its no-data text. Touch, drag, zoom and
 * borders, which the app turns off, only record their switch.
 */
public class BarChart extends View {
    // Share of one x step a bar covers, as in the library.
    private static final float BAR_WIDTH = 0.85f;

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    private BarData data;
    private String noDataText = "No chart data available.";
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private boolean drawBorders = false;
    private boolean touchEnabled = true;
    private boolean pinchZoom = false;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setNoDataText(String text) {
        noDataText = text;
        invalidate();
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setTextAlign(Paint.Align.CENTER);
        if (data == null || data.getEntryCount() == 0) {
            paint.setColor(Color.rgb(247, 189, 51));
            paint.setTextSize(12f * density);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        List<BarDataSet> sets = data.getDataSets();
        float xMin = Float.MAX_VALUE;
        float xMax = -Float.MAX_VALUE;
        for (BarDataSet set : sets) {
            for (BarEntry entry : set.getEntries()) {
                xMin = Math.min(xMin, entry.getX());
                xMax = Math.max(xMax, entry.getX());
            }
        }

        // Content area: a 15dp margin, and room for the x labels on the axis's side. The x range
        // spans every bar with half a bar to spare on each side; x is drawn at offset + x * scaleX.
        float margin = 15f * density;
        float textSize = xAxis.getTextSize() * density;
        float labelSpace = textSize + 5f * density;
        boolean bottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float left = margin;
        float right = getWidth() - margin;
        float top = margin + (bottom ? 0f : labelSpace);
        float base = getHeight() - margin - (bottom ? labelSpace : 0f);
        float scaleX = (right - left) / (xMax - xMin + BAR_WIDTH);
        float offset = left + (BAR_WIDTH / 2f - xMin) * scaleX;
        // The range is only what setAxisMinimum and setAxisMaximum set; the library works it out
        // from the data unless set.
        float scaleY = (base - top) / (axisLeft.getAxisMaximum() - axisLeft.getAxisMinimum());

        // Bars, each from the foot of the range to its value in its data set's colour, cut to the
        // content area.
        canvas.save();
        canvas.clipRect(left, top, right, base);
        for (BarDataSet set : sets) {
            List<BarEntry> entries = set.getEntries();
            for (int i = 0; i < entries.size(); i++) {
                BarEntry entry = entries.get(i);
                float x = offset + entry.getX() * scaleX;
                paint.setColor(set.getColor(i));
                canvas.drawRect(x - BAR_WIDTH / 2f * scaleX, base - (entry.getY() - axisLeft.getAxisMinimum()) * scaleY,
                        x + BAR_WIDTH / 2f * scaleX, base, paint);
            }
        }
        canvas.restore();

        // The X axis: the label of each whole x position, then its line along the content edge.
        float lineY = bottom ? base : top;
        // Only the X axis is drawn here; the library also draws both Y axes and the legend by
        // default.
        paint.setTextSize(textSize);
        paint.setColor(xAxis.getTextColor());
        for (int x = (int) Math.ceil(xMin); x <= xMax; x++) {
            canvas.drawText(xAxis.getFormattedLabel(x), offset + x * scaleX, bottom ? lineY + labelSpace : lineY - 5f * density, paint);
        }
        paint.setStrokeWidth(xAxis.getAxisLineWidth() * density);
        paint.setColor(xAxis.getAxisLineColor());
        canvas.drawLine(left, lineY, right, lineY, paint);
    }
}
