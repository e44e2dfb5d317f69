/*
 * Keeps the inflated feedback row binding with its holder, so binding code reaches the text views
 * without lookups.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import bom.game.tools.databinding.ItemFeedbackBinding;

public final class FeedbackViewHolder extends RecyclerView.ViewHolder {

    public final ItemFeedbackBinding binding;

    public FeedbackViewHolder(ItemFeedbackBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
