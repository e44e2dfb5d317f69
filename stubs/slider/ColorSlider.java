package slider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import picker.ColorPicker;

/**
 * Stand-in for the colour picker library's slider base: a colour bar whose handle sets a 0-1 value.
 */
public abstract class ColorSlider extends View {
    protected ColorPicker colorPicker;
    protected int color = Color.WHITE;
    protected float value = 1f;
    private boolean showBorder;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorSlider(Context context) {
        super(context);
    }

    public void setColorPicker(ColorPicker colorPicker) {
        this.colorPicker = colorPicker;
    }

    /** Takes the colour the bar is drawn from and moves the handle to the colour's value. */
    public void setColor(int color) {
        this.color = color;
        this.value = valueOf(color);
        invalidate();
    }

    /** Whether the bar gets a dark outline. */
    public void setShowBorder(boolean showBorder) {
        this.showBorder = showBorder;
        invalidate();
    }

    /** The handle position a colour gives, 0 to 1. */
    protected abstract float valueOf(int color);

    /** The bar's colour at a position, 0 to 1. */
    protected abstract int colorAt(float position);

    /** Hands a new handle position to the picker. */
    protected abstract void onValueChanged(float value);

    private float handleRadius() {
        return getHeight() / 2f * 0.8f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = handleRadius();
        float left = radius;
        float right = getWidth() - radius;
        float top = getHeight() / 2f - radius / 2f;
        float bottom = getHeight() / 2f + radius / 2f;
        if (right <= left) {
            return;
        }
        // A grey and white check under the bar shows through its transparent colours.
        paint.setStyle(Paint.Style.FILL);
        float cell = (bottom - top) / 2f;
        for (float x = left; x < right; x += cell) {
            for (int row = 0; row < 2; row++) {
                paint.setColor(((int) ((x - left) / cell) + row) % 2 == 0 ? Color.LTGRAY : Color.WHITE);
                canvas.drawRect(x, top + row * cell, Math.min(x + cell, right), top + (row + 1) * cell, paint);
            }
        }
        for (float x = left; x < right; x += 2f) {
            paint.setColor(colorAt((x - left) / (right - left)));
            canvas.drawRect(x, top, Math.min(x + 2f, right), bottom, paint);
        }
        if (showBorder) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2f);
            paint.setColor(Color.DKGRAY);
            canvas.drawRect(left, top, right, bottom, paint);
        }
        // The handle shows the bar's colour at its position in a white ring.
        float handleX = left + value * (right - left);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(handleX, getHeight() / 2f, radius, paint);
        paint.setColor(colorAt(value));
        canvas.drawCircle(handleX, getHeight() / 2f, radius * 0.75f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // fall through
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                float radius = handleRadius();
                float width = getWidth() - 2 * radius;
                if (width > 0) {
                    value = Math.max(0f, Math.min(1f, (event.getX() - radius) / width));
                    if (colorPicker != null) {
                        onValueChanged(value);
                    }
                    invalidate();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
