package model;

/**
 * One crosshair in the picker: its drawable, its index in getCompassIcons(), whether it is a
 * favourite, and whether it is a pro crosshair.
 */
public final class CompassItem {
    public final int icon;
    public final int compassId;
    public final int id;
    /**
     * The only field that is not final, so the picker can change it in place.
     */
    public boolean collected;
    public final boolean pro;

    public CompassItem(int icon, int compassId, boolean collected, boolean pro) {
        this.icon = icon;
        this.compassId = compassId;
        // id always equals compassId; both come from the same argument.
        this.id = compassId;
        this.collected = collected;
        this.pro = pro;
    }
}
