package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.base.ContextAdapter;

import bom.game.tools.databinding.ItemSensitivitySelectBinding;

/**
 * A list of names to choose one from; a tap hands the row's name to the listener. Mode 1 is the
 * sensitivity group sheet (item_sensitivity_select rows), the only list that uses it.
 */
public final class SelectionAdapter extends ContextAdapter implements View.OnClickListener {

    /** Told which name was tapped (AppController id 6 for the sensitivity groups). */
    public interface OnSelectListener {
        /**
         * Called from the row's click, on the UI thread.
         */
        void onSelect(String name);
    }

    public final String[] items;
    public final OnSelectListener listener;

    /**
     * mode picks the row kind; 1 (a plain name row) is the only one there is.
     */
    public SelectionAdapter(Context context, String[] items, OnSelectListener listener, int mode) {
        super(context);
        this.items = items;
        // The array is kept, not copied, so later changes to it show up after a rebind.
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.length;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent like the other lists, so full width is set by hand.
        ItemSensitivitySelectBinding binding = ItemSensitivitySelectBinding.inflate(LayoutInflater.from(context));
        binding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        SelectionHolder holder = new SelectionHolder(binding);
        // One listener, this adapter, serves every row; the tapped row is found by its tag.
        holder.itemView.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Set on each bind so recycled rows point at their current name.
        holder.itemView.setTag(position);
        ((SelectionHolder) holder).binding.tvTitle.setText(items[position]);
    }

    @Override
    public void onClick(View itemView) {
        // The tag is always an Integer here, set in onBindViewHolder.
        listener.onSelect(items[(Integer) itemView.getTag()]);
    }
}
