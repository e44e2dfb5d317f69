package slider;

import android.content.Context;
import android.graphics.Color;

/**
 * Stand-in for the colour picker library's AlphaSlider: sets the picker's alpha.
 */
public class AlphaSlider extends ColorSlider {

    public AlphaSlider(Context context) {
        super(context);
    }

    @Override
    protected float valueOf(int color) {
        return Color.alpha(color) / 255f;
    }

    // From transparent to the opaque colour.
    @Override
    protected int colorAt(float position) {
        return (Math.round(position * 255) << 24) | (color & 0x00ffffff);
    }

    @Override
    protected void onValueChanged(float value) {
        colorPicker.setAlphaValue(value);
    }
}
