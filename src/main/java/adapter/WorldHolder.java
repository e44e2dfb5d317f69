/*
 * Holds the inflated world-row binding, so GameListAdapter kind 1 can fill in the title, folder
 * name and size and attach the tap.
 */
package adapter;

import androidx.recyclerview.widget.RecyclerView;

import bom.game.tools.databinding.ItemMinecraftWordBinding;

/**
 * Minecraft world row of GameListAdapter kind 1.
 */
public final class WorldHolder extends RecyclerView.ViewHolder {
    public final ItemMinecraftWordBinding binding;

    public WorldHolder(ItemMinecraftWordBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
