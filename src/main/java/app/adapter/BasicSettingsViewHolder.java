package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import bom.game.tools.databinding.ItemBasicSettingsBinding;

/**
 * Keeps the basic-settings row binding (toggle, slider and option views) for SettingsAdapter2 mode 0.
 */
public final class BasicSettingsViewHolder extends RecyclerView.ViewHolder {

    public final ItemBasicSettingsBinding binding;

    public BasicSettingsViewHolder(ItemBasicSettingsBinding binding) {
        // The root becomes itemView; the binding is kept to reach the row's child views directly.
        super(binding.getRoot());
        this.binding = binding;
    }
}
