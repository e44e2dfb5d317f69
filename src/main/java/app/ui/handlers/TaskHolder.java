/*
 * Pairs an ActionHolder with an int type as a SettingsCallback; both are fixed at construction and
 * it declares no methods.
 */
package app.ui.handlers;

import app.adapter.SettingsCallback;
import action.ActionHolder;

public final class TaskHolder implements SettingsCallback {
    public final ActionHolder holder;
    public final int type;

    public TaskHolder(ActionHolder holder,int type) {
        this.holder=holder;
        this.type=type;
    }
}
