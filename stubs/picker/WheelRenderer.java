package picker;

import java.util.ArrayList;
import java.util.List;

import ui.wheel.WheelState;

/**
 * Stand-in for the colour picker library's wheel renderer base: draws the wheel, records its dots.
 */
public abstract class WheelRenderer {
    /** The wheel to paint. */
    public WheelState wheel;
    /** The dots drawn, in order. */
    public final List<ColorSwatch> swatches = new ArrayList<>();

    /** Paints the wheel the state field describes onto its canvas; each dot drawn goes into the dot list in order. */
    public abstract void draw();
}
