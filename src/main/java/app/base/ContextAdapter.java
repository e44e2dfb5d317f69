/*
 * Base RecyclerView adapter that keeps the Context given at construction in a final field for
 * subclasses.
 */
package app.base;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ContextAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;

    public ContextAdapter(Context context) {
        this.context = context;
    }
}
