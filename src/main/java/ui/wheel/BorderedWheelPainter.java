/*
 * Paints a colour wheel of dots on the state's canvas, ring by ring from the centre outward, and
 * keeps the swatches list matching what was drawn. A dot's hue comes from its angle and its
 * saturation from the ring radius over maxRadius. Brightness and alpha come from the shared state.
 * Unlike the plain painter, dot size varies by ring, leaves room for the border and caps the dots
 * per ring.
 */
package ui.wheel;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import picker.WheelRenderer;

import java.util.List;

import config.ConfigWriter;
import picker.ColorSwatch;

public final class BorderedWheelPainter extends WheelRenderer {
    public final Paint paint = ConfigWriter.paintBuilder().paint;
    /**
     * Scratch HSV array overwritten for each dot.
     */
    public final float[] hsv = new float[3];
    /**
     * Scales dotRadius in the per-ring size adjustment.
     */
    public final float spacing = 1.2f;

    @Override public final void draw() {
        final List<ColorSwatch> hues = swatches;
        final int cachedSize = hues.size();

        final Canvas canvas = wheel.canvas;
        final float center = (float) canvas.getWidth() / 2;
        final WheelState state = wheel;
        final int ringCount = state.ringCount;
        final float borderPadding = state.borderWidth;
        final float maxRadius = state.maxRadius;
        final float circleSize = state.dotRadius;
        int hueIndex = 0;

        for (int ringIndex = 0; ringIndex < ringCount; ringIndex++) {
            // Ring 0 sits at the centre and the last ring at maxRadius.
            final float radius = (float) ringIndex / (float)(ringCount - 1) * maxRadius;

            // 根据半径调整点的大小
            final float distanceToNextPoint = ringIndex == 0 ? 0 :
                    (ringIndex - ringCount / 2.0f) / ringCount * (spacing * circleSize);
            final float spacingLargeEnough = circleSize + distanceToNextPoint;
            final float minimumPadding = 1.5f;
            // The floor keeps the drawn radius, innerCircleRadius minus borderPadding, at 1.5 or
            // more.
            final float innerCircleRadius = Math.max((borderPadding + minimumPadding), spacingLargeEnough);
            // At radius 0 the ratio is infinite, asin yields NaN, the int cast gives 0 and max
            // lifts it to 1, so the centre ring is a single dot. The same happens whenever the
            // ratio exceeds 1.
            int hueCount = Math.max(1, (int) (3.063052912151454 / Math.asin(innerCircleRadius / radius) + 0.5));
            // Example: ringCount 4 allows at most 8 dots per ring.
            hueCount = Math.min(hueCount, ringCount * 2);
            // every other ring is rotated by half a step
            final double angleOffset = Math.PI / hueCount * ((ringIndex + 1) % 2);

            for (int hueIndex1 = 0; hueIndex1 < hueCount; hueIndex1++) {
                final double angle = hueIndex1 * (Math.PI * 2) / hueCount + angleOffset;
                final float x = center + (float) (radius * Math.cos(angle));
                final float y = center + (float) (radius * Math.sin(angle));

                final float[] hsv = this.hsv;
                // Angles stay below 2π (the last is 2π minus π/hueCount), so hue stays under 360
                // degrees.
                hsv[0] = (float) (angle * 180 / Math.PI);
                hsv[1] = radius / maxRadius;
                hsv[2] = wheel.brightness;

                final int color = Color.HSVToColor(hsv);
                final Paint paint = this.paint;
                paint.setColor(color);
                paint.setAlpha(Math.round(255 * wheel.alpha));
                canvas.drawCircle(x, y, innerCircleRadius - borderPadding, paint);

                // Swatches are reused in place, then appended; extra old entries are dropped below.
                if (hueIndex < cachedSize) {
                    hues.get(hueIndex).set(x, y, hsv);
                } else {
                    hues.add(new ColorSwatch(x, y, hsv));
                }
                hueIndex++;
            }
        }
        // Drops swatches left over from an earlier pass that drew more dots.
        hues.subList(hueIndex, hues.size()).clear();
    }

}
