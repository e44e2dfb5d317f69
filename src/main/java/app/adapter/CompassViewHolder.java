/*
 * Keeps the inflated item binding so the adapter can reach the row's views, and passes the
 * binding's root to the superclass as itemView.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import bom.game.tools.databinding.ItemSelectCompassBinding;

/**
 * 罗盘项视图持有者
 */
public final class CompassViewHolder extends RecyclerView.ViewHolder {
    public final ItemSelectCompassBinding binding;

    public CompassViewHolder(ItemSelectCompassBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
