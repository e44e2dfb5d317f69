package picker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

import slider.AlphaSlider;
import slider.LightnessSlider;
import ui.wheel.WheelState;

/**
 * Stand-in for the colour picker library's wheel view: a touch picks the colour of the dot under it.
 */
public class ColorPicker extends View {
    // Gap between dots in px, as the library's stroke ratio 2 plus its 2.5% gap.
    private static final float STROKE_WIDTH = 2f * 1.025f;

    /** The colour slots; the one at colorSelection follows the picked colour. */
    public Integer[] initialColors = {null, null, null, null, null};
    public int colorSelection = 0;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private WheelRenderer renderer;
    private int density = 10;
    private float lightness = 1f;
    private float alpha = 1f;
    private int initialColor = Color.WHITE;
    private boolean showBorder;
    private LightnessSlider lightnessSlider;
    private AlphaSlider alphaSlider;

    private Bitmap wheel;
    private Canvas wheelCanvas;
    private int drawnDensity;
    private ColorSwatch current;

    public ColorPicker(Context context) {
        super(context);
    }

    public void setRenderer(WheelRenderer renderer) {
        this.renderer = renderer;
        drawnDensity = 0;
        updateValues();
    }

    /** Number of rings of the wheel, at least 2. */
    public void setDensity(int density) {
        this.density = Math.max(2, density);
        updateValues();
    }

    /** Whether the marker on the picked dot gets a dark outline. */
    public void setShowBorder(boolean showBorder) {
        this.showBorder = showBorder;
        invalidate();
    }

    public void setLightnessSlider(LightnessSlider slider) {
        lightnessSlider = slider;
        if (slider != null) {
            slider.setColorPicker(this);
            slider.setColor(getSelectedColor());
        }
    }

    public void setAlphaSlider(AlphaSlider slider) {
        alphaSlider = slider;
        if (slider != null) {
            slider.setColorPicker(this);
            slider.setColor(getSelectedColor());
        }
    }

    /**
     * Takes lightness and alpha from the colour, selects the dot nearest its hue and saturation
     * and stores it in the current slot. The picker has no colour text field, so updateText has
     * nothing to refresh.
     */
    public void setInitialColor(int color, boolean updateText) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        alpha = Color.alpha(color) / 255f;
        lightness = hsv[2];
        initialColor = color;
        if (initialColors != null && colorSelection >= 0 && colorSelection < initialColors.length) {
            initialColors[colorSelection] = color;
        }
        current = findNearestByColor(color);
        setColorToSliders(color);
    }

    /** As setInitialColor, then redraws the wheel at the colour's lightness and alpha. */
    public void setColor(int color, boolean updateText) {
        setInitialColor(color, updateText);
        updateValues();
    }

    /** Makes slot previewNumber current and selects its colour when it has one. */
    public void setSelectedColor(int previewNumber) {
        if (initialColors == null || previewNumber < 0 || previewNumber >= initialColors.length) {
            return;
        }
        // The library also highlights this slot in its colour preview row; this stub has no
        // preview row.
        colorSelection = previewNumber;
        Integer color = initialColors[previewNumber];
        if (color != null) {
            setColor(color, true);
        }
    }

    /** The picked dot's hue and saturation at the current lightness and alpha. */
    public int getSelectedColor() {
        float[] hsv = new float[3];
        if (current != null) {
            hsv = current.getHsv();
        } else {
            Color.colorToHSV(initialColor, hsv);
        }
        hsv[2] = lightness;
        return Color.HSVToColor(Math.round(alpha * 255), hsv);
    }

    public Integer[] getAllColors() {
        return initialColors;
    }

    /** Called by the lightness slider. */
    public void setLightness(float lightness) {
        this.lightness = lightness;
        selectionChanged();
        if (alphaSlider != null) {
            alphaSlider.setColor(getSelectedColor());
        }
        updateValues();
    }

    /** Called by the alpha slider. */
    public void setAlphaValue(float alpha) {
        this.alpha = alpha;
        selectionChanged();
        if (lightnessSlider != null) {
            lightnessSlider.setColor(getSelectedColor());
        }
        updateValues();
    }

    /**
     * Redraws the wheel with the renderer at the current density, lightness and alpha. When the
     * wheel's size or density changed, the dots are laid out anew and the one nearest the
     * selected colour is picked again.
     */
    public void updateValues() {
        int side = Math.min(getWidth(), getHeight());
        if (renderer == null || side <= 0) {
            invalidate();
            return;
        }
        int selected = getSelectedColor();
        boolean relayout = wheel == null || wheel.getWidth() != side || drawnDensity != density;
        if (wheel == null || wheel.getWidth() != side) {
            wheel = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
            wheelCanvas = new Canvas(wheel);
        }
        wheelCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
        float half = side / 2f;
        WheelState state = new WheelState();
        state.canvas = wheelCanvas;
        state.ringCount = density;
        state.maxRadius = half - STROKE_WIDTH - half / density;
        state.dotRadius = state.maxRadius / (density - 1) / 2;
        state.borderWidth = STROKE_WIDTH;
        state.brightness = lightness;
        state.alpha = alpha;
        renderer.wheel = state;
        renderer.draw();
        drawnDensity = density;
        if (relayout || current == null) {
            current = findNearestByColor(selected);
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Square: the smaller of the offered sizes; an unbounded side follows the other.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            width = height;
        }
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            height = width;
        }
        int side = Math.min(width, height);
        setMeasuredDimension(side, side);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateValues();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            // ACTION_UP here only picks a dot, unlike the library, which also calls its
            // colour-selected listeners then.
            case MotionEvent.ACTION_UP:
                ColorSwatch nearest = findNearestByPosition(event.getX(), event.getY());
                if (nearest != null) {
                    current = nearest;
                    selectionChanged();
                    setColorToSliders(getSelectedColor());
                    invalidate();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (wheel == null) {
            return;
        }
        canvas.drawBitmap(wheel, 0, 0, null);
        if (current == null) {
            return;
        }
        // The marker: the picked colour in a white ring, sized like a dot of the wheel.
        float size = wheel.getWidth() / 1.025f / density / 2;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(current.getX(), current.getY(), size * 1.5f, paint);
        paint.setColor(getSelectedColor());
        canvas.drawCircle(current.getX(), current.getY(), size, paint);
        if (showBorder) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(size * 0.2f);
            paint.setColor(Color.DKGRAY);
            canvas.drawCircle(current.getX(), current.getY(), size * 1.5f, paint);
        }
    }

    // The picked colour becomes the colour of the current slot.
    private void selectionChanged() {
        initialColor = getSelectedColor();
        if (initialColors != null && colorSelection >= 0 && colorSelection < initialColors.length) {
            initialColors[colorSelection] = initialColor;
        }
    }

    private void setColorToSliders(int color) {
        if (lightnessSlider != null) {
            lightnessSlider.setColor(color);
        }
        if (alphaSlider != null) {
            alphaSlider.setColor(color);
        }
    }

    private ColorSwatch findNearestByPosition(float x, float y) {
        if (renderer == null) {
            return null;
        }
        ColorSwatch nearest = null;
        float best = Float.MAX_VALUE;
        for (ColorSwatch swatch : renderer.swatches) {
            float distance = swatch.distanceSquared(x, y);
            if (distance < best) {
                best = distance;
                nearest = swatch;
            }
        }
        return nearest;
    }

    private ColorSwatch findNearestByColor(int color) {
        if (renderer == null) {
            return null;
        }
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        List<ColorSwatch> swatches = renderer.swatches;
        ColorSwatch nearest = null;
        double best = Double.MAX_VALUE;
        for (ColorSwatch swatch : swatches) {
            double distance = swatch.colorDistanceSquared(hsv);
            if (distance < best) {
                best = distance;
                nearest = swatch;
            }
        }
        return nearest;
    }
}
