package picker;

/**
 * Stand-in for the colour picker library's ColorCircle: one dot of the wheel, its centre and colour.
 */
public class ColorSwatch {
    private float x;
    private float y;
    private final float[] hsv = new float[3];

    public ColorSwatch(float x, float y, float[] hsv) {
        set(x, y, hsv);
    }

    /** Moves the dot and copies its colour, so the caller may reuse the hsv array. */
    public void set(float x, float y, float[] hsv) {
        this.x = x;
        this.y = y;
        this.hsv[0] = hsv[0];
        this.hsv[1] = hsv[1];
        this.hsv[2] = hsv[2];
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    /** A copy of the dot's hue, saturation and value. */
    public float[] getHsv() {
        return hsv.clone();
    }

    /** Squared distance from the dot's centre to the point (px, py). */
    public float distanceSquared(float px, float py) {
        float dx = x - px;
        float dy = y - py;
        return dx * dx + dy * dy;
    }

    /** Squared distance to a colour on the hue/saturation disc; value is left out. */
    public double colorDistanceSquared(float[] other) {
        double dx = hsv[1] * Math.cos(Math.toRadians(hsv[0])) - other[1] * Math.cos(Math.toRadians(other[0]));
        double dy = hsv[1] * Math.sin(Math.toRadians(hsv[0])) - other[1] * Math.sin(Math.toRadians(other[0]));
        return dx * dx + dy * dy;
    }
}
