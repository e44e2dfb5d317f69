package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's ComponentBase: a chart part with its on switch.
 */
public abstract class ComponentBase {
    /**
     * Nothing here reads this switch, unlike the library, which hides a disabled part.
     */
    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
