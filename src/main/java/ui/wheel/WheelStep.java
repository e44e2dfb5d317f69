/*
 * One no-argument step() callback with no result, which each implementation defines.
 */
package ui.wheel;

public interface WheelStep {
    void step();
}
