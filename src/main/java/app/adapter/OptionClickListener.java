package app.adapter;

import android.view.View;

import model.SettingItem;

/**
 * One of the four option views (tvTitle1 to tvTitle4) of a basic-settings row. index is the
 * option's slot, 0 to 3.
 */
public final class OptionClickListener implements View.OnClickListener {
    public final SettingsAdapter2 adapter;
    public final BasicSettingsViewHolder holder;
    public final int index;

    public OptionClickListener(SettingsAdapter2 adapter, BasicSettingsViewHolder holder, int index) {
        this.adapter = adapter;
        this.holder = holder;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // The row's position comes from the tag set on each bind, so a recycled holder edits the
        // item it shows now.
        int position = (Integer) holder.itemView.getTag();
        SettingItem item = (SettingItem) adapter.items.get(position);
        // A toggle row (type 0) shows 关 in slot 0 (false) and 开 in slot 1 (true). An option row
        // (type 2) stores the value paired with the tapped label; the bind compares by reference,
        // so the element of values itself is stored.
        if (item.type == 0) {
            item.value = index == 1;
        } else {
            // The tapped slot must be below values.length, or the array read throws.
            item.value = item.values[index];
        }
        // The rebind moves the highlight to the chosen option.
        adapter.notifyItemChanged(position);
    }
}
