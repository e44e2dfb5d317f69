package app.base;

import android.content.Context;

import androidx.recyclerview.widget.u6e6u6d7u6df_2;

/**
 * Holds the context exactly as it was passed in, with no conversion to the application context.
 */
public abstract class ContextAdapter extends u6e6u6d7u6df_2 {
    public final Context context;

    public ContextAdapter(Context context) {
        this.context = context;
    }
}
