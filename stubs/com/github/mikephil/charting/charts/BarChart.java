package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Stand-in for MPAndroidChart's BarChart (not served here): a view that draws bars.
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
    private final ScaleGestureDetector scaleDetector;

    private BarData data;
    private String noDataText = "No chart data available.";
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private boolean drawBorders = false;
    private boolean touchEnabled = true;
    private boolean pinchZoom = false;

    // Zoom and pan of the bars inside the content area.
    private float zoomX = 1f;
    private float zoomY = 1f;
    private float panX = 0f;
    private float panY = 0f;
    private float lastTouchX;
    private float lastTouchY;

    // Content area and value ranges of the current frame.
    private float contentLeft;
    private float contentTop;
    private float contentRight;
    private float contentBottom;
    private float xMin;
    private float xMax;
    private float yMin;
    private float yMax;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                if (pinchZoom) {
                    zoomX *= factor;
                    zoomY *= factor;
                } else if (Math.abs(detector.getCurrentSpanX()) >= Math.abs(detector.getCurrentSpanY())) {
                    // Without pinch zoom only the axis the fingers spread along is zoomed.
                    zoomX *= factor;
                } else {
                    zoomY *= factor;
                }
                panBy(0f, 0f);
                return true;
            }
        });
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

    /** Sets the bars to draw; the view is reset to no zoom and redrawn. */
    public void setData(BarData data) {
        this.data = data;
        zoomX = zoomY = 1f;
        panX = panY = 0f;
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
        invalidate();
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    private float dp(float value) {
        return value * density;
    }

    private boolean hasData() {
        return data != null && data.getEntryCount() > 0;
    }

    /** Drags pan and two fingers zoom, each only while enabled; with both off touches pass on. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || !hasData() || (!dragEnabled && !scaleEnabled)) {
            return false;
        }
        if (scaleEnabled) {
            scaleDetector.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                lastTouchX = event.getX();
                lastTouchY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Carry on from the finger that stays down.
                int stay = event.getActionIndex() == 0 ? 1 : 0;
                lastTouchX = event.getX(stay);
                lastTouchY = event.getY(stay);
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragEnabled && event.getPointerCount() == 1 && !scaleDetector.isInProgress()) {
                    panBy(event.getX() - lastTouchX, event.getY() - lastTouchY);
                }
                lastTouchX = event.getX();
                lastTouchY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return true;
    }

    // Moves the bars, kept so the zoomed bars always cover the content area.
    private void panBy(float dx, float dy) {
        zoomX = Math.max(1f, zoomX);
        zoomY = Math.max(1f, zoomY);
        float width = contentRight - contentLeft;
        float height = contentBottom - contentTop;
        panX = Math.min(0f, Math.max(width * (1f - zoomX), panX + dx));
        panY = Math.max(0f, Math.min(height * (zoomY - 1f), panY + dy));
        invalidate();
    }

    private float toPixelX(float x) {
        return contentLeft + (x - xMin) / (xMax - xMin) * (contentRight - contentLeft) * zoomX + panX;
    }

    private float toPixelY(float y) {
        return contentBottom - (y - yMin) / (yMax - yMin) * (contentBottom - contentTop) * zoomY + panY;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!hasData()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(247, 189, 51));
            paint.setTextSize(dp(12f));
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        List<BarDataSet> sets = data.getDataSets();

        // The x range spans every bar with half a bar to spare on each side; the y range is the
        // left axis's.
        float dataXMin = Float.MAX_VALUE, dataXMax = -Float.MAX_VALUE;
        float dataYMin = Float.MAX_VALUE, dataYMax = -Float.MAX_VALUE;
        for (BarDataSet set : sets) {
            for (BarEntry entry : set.getEntries()) {
                dataXMin = Math.min(dataXMin, entry.getX());
                dataXMax = Math.max(dataXMax, entry.getX());
                dataYMin = Math.min(dataYMin, entry.getY());
                dataYMax = Math.max(dataYMax, entry.getY());
            }
        }
        xMin = dataXMin - BAR_WIDTH / 2f;
        xMax = dataXMax + BAR_WIDTH / 2f;
        yMin = axisLeft.getAxisMinimum(dataYMin, dataYMax);
        yMax = axisLeft.getAxisMaximum(dataYMin, dataYMax);
        if (yMax <= yMin) {
            yMax = yMin + 1f;
        }

        // Content area: a 15dp margin plus room for the legend, axis labels and y axis labels.
        float margin = dp(15f);
        float axisTextSize = dp(10f);
        contentLeft = margin;
        contentTop = margin;
        contentRight = getWidth() - margin;
        contentBottom = getHeight() - margin;
        if (legend.isEnabled()) {
            contentBottom -= axisTextSize + dp(8f);
        }
        if (xAxis.isEnabled()) {
            float labelSpace = dp(xAxis.getTextSize()) + dp(5f);
            if (xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
                contentBottom -= labelSpace;
            } else {
                contentTop += labelSpace;
            }
        }
        paint.setTextSize(axisTextSize);
        String[] yLabels = {formatValue(yMin), formatValue(yMax)};
        float yLabelWidth = Math.max(paint.measureText(yLabels[0]), paint.measureText(yLabels[1])) + dp(5f);
        if (axisLeft.isEnabled()) {
            contentLeft += yLabelWidth;
        }
        if (axisRight.isEnabled()) {
            contentRight -= yLabelWidth;
        }

        // Bars, each from 0 to its value, in its data set's colour and cut to the content area.
        canvas.save();
        canvas.clipRect(contentLeft, contentTop, contentRight, contentBottom);
        paint.setStyle(Paint.Style.FILL);
        float base = Math.max(yMin, Math.min(yMax, 0f));
        for (BarDataSet set : sets) {
            List<BarEntry> entries = set.getEntries();
            for (int i = 0; i < entries.size(); i++) {
                BarEntry entry = entries.get(i);
                float left = toPixelX(entry.getX() - BAR_WIDTH / 2f);
                float right = toPixelX(entry.getX() + BAR_WIDTH / 2f);
                float top = toPixelY(Math.max(entry.getY(), base));
                float bottom = toPixelY(Math.min(entry.getY(), base));
                paint.setColor(set.getColor(i));
                canvas.drawRect(left, top, right, bottom, paint);
            }
        }
        canvas.restore();

        // Values above the bars.
        paint.setTextSize(dp(9f));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.BLACK);
        for (BarDataSet set : sets) {
            if (!set.isDrawValuesEnabled()) {
                continue;
            }
            for (BarEntry entry : set.getEntries()) {
                canvas.drawText(formatValue(entry.getY()), toPixelX(entry.getX()), toPixelY(entry.getY()) - dp(4.5f), paint);
            }
        }

        if (xAxis.isEnabled()) {
            drawXAxis(canvas, dataXMin, dataXMax);
        }
        paint.setTextSize(axisTextSize);
        paint.setStrokeWidth(dp(1f));
        if (axisLeft.isEnabled()) {
            drawYAxis(canvas, contentLeft, Paint.Align.RIGHT, -dp(5f), yLabels);
        }
        if (axisRight.isEnabled()) {
            drawYAxis(canvas, contentRight, Paint.Align.LEFT, dp(5f), yLabels);
        }

        if (drawBorders) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(1f));
            paint.setColor(Color.BLACK);
            canvas.drawRect(contentLeft, contentTop, contentRight, contentBottom, paint);
        }

        if (description.isEnabled()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setTextSize(dp(8f));
            paint.setTextAlign(Paint.Align.RIGHT);
            paint.setColor(Color.BLACK);
            canvas.drawText(description.getText(), getWidth() - margin, getHeight() - margin, paint);
        }

        if (legend.isEnabled()) {
            drawLegend(canvas, sets, margin, axisTextSize);
        }
    }

    // Line along the content edge, grid lines and labels at each whole x position.
    private void drawXAxis(Canvas canvas, float dataXMin, float dataXMax) {
        boolean bottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float lineY = bottom ? contentBottom : contentTop;
        paint.setStyle(Paint.Style.STROKE);
        for (int x = (int) Math.ceil(dataXMin); x <= dataXMax; x++) {
            float px = toPixelX(x);
            if (px < contentLeft || px > contentRight) {
                continue;
            }
            if (xAxis.isDrawGridLinesEnabled()) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(dp(1f));
                paint.setColor(Color.GRAY);
                canvas.drawLine(px, contentTop, px, contentBottom, paint);
            }
            paint.setStyle(Paint.Style.FILL);
            paint.setTextSize(dp(xAxis.getTextSize()));
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setColor(xAxis.getTextColor());
            float textY = bottom ? lineY + dp(5f) + dp(xAxis.getTextSize()) : lineY - dp(5f);
            canvas.drawText(xAxis.getFormattedLabel(x), px, textY, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(xAxis.getAxisLineWidth()));
        paint.setColor(xAxis.getAxisLineColor());
        canvas.drawLine(contentLeft, lineY, contentRight, lineY, paint);
    }

    // Vertical line at the content edge with the axis's lower and upper values beside it.
    private void drawYAxis(Canvas canvas, float x, Paint.Align align, float textOffset, String[] labels) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.GRAY);
        canvas.drawLine(x, contentTop, x, contentBottom, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(align);
        paint.setColor(Color.BLACK);
        canvas.drawText(labels[0], x + textOffset, contentBottom, paint);
        canvas.drawText(labels[1], x + textOffset, contentTop + paint.getTextSize(), paint);
    }

    // One colour square per data set, followed by its label when it has one.
    private void drawLegend(Canvas canvas, List<BarDataSet> sets, float margin, float textSize) {
        float x = margin;
        float y = getHeight() - margin;
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.LEFT);
        for (BarDataSet set : sets) {
            paint.setColor(set.getColor(0));
            canvas.drawRect(x, y - dp(8f), x + dp(8f), y, paint);
            x += dp(8f) + dp(5f);
            if (set.getLabel() != null) {
                paint.setColor(Color.BLACK);
                canvas.drawText(set.getLabel(), x, y, paint);
                x += paint.measureText(set.getLabel()) + dp(6f);
            }
        }
    }

    private static String formatValue(float value) {
        return new DecimalFormat("0.0").format(value);
    }
}
