/*
 * Wraps an inflated `ItemCpuBinding` for a RecyclerView row, using its root as the item view so
 * adapters can reach the row's views.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import bom.game.tools.databinding.ItemCpuBinding;

public final class CpuViewHolder extends RecyclerView.ViewHolder {
    public final ItemCpuBinding binding;

    public CpuViewHolder(ItemCpuBinding itemCpuBinding) {
        super(itemCpuBinding.getRoot());
        this.binding = itemCpuBinding;
    }
}
