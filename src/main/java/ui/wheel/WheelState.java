/*
 * Mutable set of inputs the wheel painters read: target canvas, dot size, ring count, outer
 * radius, border width, and the brightness and alpha applied to every dot.
 */
package ui.wheel;

import android.graphics.Canvas;

public final class WheelState {
    public Canvas canvas;
    public float dotRadius;
    public int ringCount;
    public float maxRadius;
    public float borderWidth;
    public float brightness;
    public float alpha;
}
