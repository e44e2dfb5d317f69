package app.adapter;

/**
 * Marker for the objects that list rows hand their work to (TaskHolder). It declares no methods.
 */
public interface SettingsCallback {
}
