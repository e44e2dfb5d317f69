/*
 * Wraps an inflated `ItemGameBinding` for a RecyclerView row, with its root as the item view whose
 * tag supplies the row position.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import bom.game.tools.databinding.ItemGameBinding;

public final class GameHolder extends RecyclerView.ViewHolder {
    public final ItemGameBinding binding;

    public GameHolder(ItemGameBinding itemGameBinding) {
        super(itemGameBinding.getRoot());
        this.binding = itemGameBinding;
    }
}
