/*
 * Holds the binding of one SelectionAdapter row, so the adapter can set the row's name text
 * without looking up its views again.
 */
package adapter;

import androidx.recyclerview.widget.RecyclerView;

import bom.game.tools.databinding.ItemSensitivitySelectBinding;

/**
 * Keeps the one-name row binding of SelectionAdapter.
 */
public final class SelectionHolder extends RecyclerView.ViewHolder {

    public final ItemSensitivitySelectBinding binding;

    public SelectionHolder(ItemSensitivitySelectBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
