/*
 * Paints a colour wheel of dots on the state's canvas, ring by ring outward, and keeps the
 * swatches list in step. Each dot's hue comes from its angle and its saturation from the ring
 * radius over maxRadius. Brightness and alpha come from the shared state. Every dot uses the same
 * dotRadius, drawn with borderWidth taken off. The dots per ring are not capped.
 */
package ui.wheel;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import picker.WheelRenderer;

import java.util.List;

import config.ConfigWriter;
import picker.ColorSwatch;

public final class WheelPainter extends WheelRenderer {
    public final Paint paint = ConfigWriter.paintBuilder().paint;
    /**
     * Scratch HSV array rewritten for each dot before conversion.
     */
    public final float[] hsv = new float[3];

    @Override public final void draw() {
        final List<ColorSwatch> hues = swatches;
        final int cachedSize = hues.size();

        final Canvas canvas = wheel.canvas;
        final float center = (float) canvas.getWidth() / 2;
        final WheelState state = wheel;
        final int ringCount = state.ringCount;
        final float maxRadius = state.maxRadius;
        int hueIndex = 0;

        for (int ringIndex = 0; ringIndex < ringCount; ringIndex++) {
            // Ring 0 falls at the centre and the last ring at maxRadius.
            final float radius = (float) ringIndex / (ringCount - 1) * maxRadius;

            final float circleSize = wheel.dotRadius;
            // At radius 0 asin gets an infinite ratio and yields NaN, so the cast gives 0 and max
            // makes the centre a single dot. Larger rings fit more dots.
            int hueCount = Math.max(1, (int) (3.063052912151454 / Math.asin(circleSize / radius) + 0.5));
            // every other ring is rotated by half a step
            final double angleOffset = Math.PI / hueCount * ((ringIndex + 1) % 2);

            for (int hueIndex1 = 0; hueIndex1 < hueCount; hueIndex1++) {
                final double angle = hueIndex1 * (Math.PI * 2) / hueCount + angleOffset;
                final float x = center + (float) (radius * Math.cos(angle));
                final float y = center + (float) (radius * Math.sin(angle));

                final float[] hsv = this.hsv;
                // The last angle is 2π minus π/hueCount, so hue stays under 360 degrees.
                hsv[0] = (float) (angle * 180 / Math.PI);
                hsv[1] = radius / maxRadius;
                hsv[2] = wheel.brightness;

                final int color = Color.HSVToColor(hsv);
                final Paint paint = this.paint;
                paint.setColor(color);
                paint.setAlpha(Math.round(255 * wheel.alpha));
                canvas.drawCircle(x, y, circleSize - wheel.borderWidth, paint);

                // Existing swatches are updated in place and new ones are appended. Entries past
                // the last drawn dot are dropped below.
                if (hueIndex < cachedSize) {
                    hues.get(hueIndex).set(x, y, hsv);
                } else {
                    hues.add(new ColorSwatch(x, y, hsv));
                }
                hueIndex++;
            }
        }
        // Trims swatches beyond the dots drawn in this pass.
        hues.subList(hueIndex, hues.size()).clear();
    }

}
