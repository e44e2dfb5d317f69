/*
 * Holds the generated binding of an update-log row next to its root view, so each bind reaches the
 * row's views through binding.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import bom.game.tools.databinding.ItemUpdateLogBinding;

public final class UpdateLogViewHolder extends RecyclerView.ViewHolder {
    public final ItemUpdateLogBinding binding;

    public UpdateLogViewHolder(ItemUpdateLogBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
