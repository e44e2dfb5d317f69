/*
 * Holds the generated binding of a welfare row next to its root view, so a bind reaches the row's
 * views directly.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import bom.game.tools.databinding.ItemWelfareBinding;

public final class WelfareViewHolder extends RecyclerView.ViewHolder {
    public final ItemWelfareBinding binding;

    public WelfareViewHolder(ItemWelfareBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
