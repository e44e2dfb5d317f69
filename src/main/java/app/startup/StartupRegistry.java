package app.startup;

import android.content.Context;
import android.os.Trace;

import androidx.fragment.app.u6e6u6d7u6e4_2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import util.ViewFinder;

public final class StartupRegistry {
    public static final Object LOCK = new Object();

    public static volatile StartupRegistry instance;
    public final Context appContext;
    public final HashSet initializing;
    public final HashMap initialized;

    public StartupRegistry(Context context) {
        // Only the application context is kept, so create never receives an activity.
        appContext = context.getApplicationContext();
        initializing = new HashSet();
        initialized = new HashMap();
    }

    /**
     * inProgress holds the chain being built on this call path. Meeting a class again means a
     * dependency cycle. LOCK is reentrant, so the recursive calls below do not block.
     */
    public final Object initialize(Class component, HashSet inProgress) {
        synchronized (LOCK) {
            boolean isTracingEnabled = ViewFinder.isTracingEnabled();
            try {
                if (isTracingEnabled) {
                    Trace.beginSection(component.getSimpleName());
                }

                if (inProgress.contains(component)) {
                    String message = String.format(
                            "Cannot initialize %s. Cycle detected.", component.getName()
                    );
                    throw new IllegalStateException(message);
                }

                Object result;
                // Results are cached by class, null included, so each class is created at most
                // once.
                if (!initialized.containsKey(component)) {
                    inProgress.add(component);

                    try {
                        // Any failure here, including a cycle found deeper down, is wrapped in
                        // u6e6u6d7u6e4_2, with one more wrapping at each level.
                        Initializer initializer = (Initializer) component.getDeclaredConstructor().newInstance();
                        List dependencies = initializer.dependencies();

                        if (!dependencies.isEmpty()) {
                            for (Class clazz : (List<Class>) dependencies) {
                                if (!initialized.containsKey(clazz)) {
                                    initialize(clazz, inProgress);
                                }
                            }
                        }

                        result = initializer.create(appContext);
                        // This is removed before caching so that a later sibling depending on the
                        // same class is not reported as a cycle.
                        inProgress.remove(component);
                        initialized.put(component, result);

                    } catch (Throwable throwable) {
                        throw new u6e6u6d7u6e4_2(throwable);
                    }
                } else {
                    result = initialized.get(component);
                }

                return result;
            } finally {
                Trace.endSection();
            }
        }
    }

}
