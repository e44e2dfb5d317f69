package picker;

import java.util.ArrayList;
import java.util.List;

import ui.wheel.WheelState;

/**
 * Stand-in for the colour picker library's wheel renderer base: draws the wheel, records its dots.
 */
public abstract class WheelRenderer {
    public WheelState wheelState;
    public final List<ColorSwatch> swatches = new ArrayList<>();

    /** Paints the wheel wheelState describes onto its canvas; each dot drawn goes into swatches in order. */
    public abstract void draw();
}
