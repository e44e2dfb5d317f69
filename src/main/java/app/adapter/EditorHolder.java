/*
 * Holds an `ItemLineByLineParsingBinding` for one RecyclerView row, passing the binding's root to
 * `ViewHolder` as the item view and keeping the binding for direct view access.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import bom.game.tools.databinding.ItemLineByLineParsingBinding;

public final class EditorHolder extends RecyclerView.ViewHolder {
    public final ItemLineByLineParsingBinding binding;

    public EditorHolder(ItemLineByLineParsingBinding itemLineByLineParsingBinding) {
        super(itemLineByLineParsingBinding.getRoot());
        this.binding = itemLineByLineParsingBinding;
    }
}
