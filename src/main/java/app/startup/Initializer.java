package app.startup;

import android.content.Context;

import java.util.List;

/**
 * The registry creates implementations by reflection, so each needs an accessible no-argument
 * constructor.
 */
public interface Initializer {

    Object create(Context context);

    /**
     * Returns the Initializer classes to create first. It must return an empty list rather than
     * null, because the registry calls isEmpty on it.
     */
    List dependencies();
}
