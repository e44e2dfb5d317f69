/*
 * Holds the inflated custom-setting row binding, so the adapter and its spinner listener can reach
 * the row's views.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import bom.game.tools.databinding.ItemCustomBinding;

public final class CustomViewHolder extends RecyclerView.ViewHolder {

    public final ItemCustomBinding binding;

    public CustomViewHolder(ItemCustomBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
