/*
 * Holds the generated binding of a notice row next to its root view, so a bind reaches the row's
 * views directly.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import bom.game.tools.databinding.ItemNoticeBinding;

public final class NoticeHolder extends RecyclerView.ViewHolder {
    public final ItemNoticeBinding binding;

    public NoticeHolder(ItemNoticeBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
