package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import bom.game.tools.databinding.ItemVisualizationBinding;

/**
 * Keeps the read-only option row binding for SettingsAdapter mode 5.
 */
public final class VisualizationHolder extends RecyclerView.ViewHolder {

    public final ItemVisualizationBinding binding;

    /**
     * itemView is the binding's root, so the holder and the binding share one view.
     */
    public VisualizationHolder(ItemVisualizationBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
