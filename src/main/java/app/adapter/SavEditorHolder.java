package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import bom.game.tools.databinding.ItemSavEditorBinding;

/**
 * Keeps the Active.sav property row binding for SettingsAdapter mode 2.
 */
public final class SavEditorHolder extends RecyclerView.ViewHolder {

    public final ItemSavEditorBinding binding;

    /**
     * itemView is the binding's root, so the holder and the binding share one view tree.
     */
    public SavEditorHolder(ItemSavEditorBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
