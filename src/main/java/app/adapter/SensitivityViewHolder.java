package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import bom.game.tools.databinding.ItemSensitivityBinding;

/**
 * Keeps the sensitivity row binding (seek bar and value texts) for SettingsAdapter mode 3.
 */
public final class SensitivityViewHolder extends RecyclerView.ViewHolder {

    public final ItemSensitivityBinding binding;

    /**
     * itemView is the binding's root, so the seek bar and texts belong to this row's view.
     */
    public SensitivityViewHolder(ItemSensitivityBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
