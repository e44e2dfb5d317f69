package app.adapter;

import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import model.SensitivityItem;
import model.SettingItem;

/**
 * Seek bar of a row. Kind 0 is a basic-settings slider (SettingsAdapter2, BasicSettingsViewHolder),
 * any other kind a sensitivity row (SettingsAdapter, SensitivityViewHolder). The row's item is
 * found through the position tag set on each bind.
 */
public final class SettingSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final int kind;
    public final RecyclerView.Adapter adapter;
    public final RecyclerView.ViewHolder holder;

    public SettingSeekListener(int kind, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder) {
        this.kind = kind;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Binding sets the range and progress with fromUser false; only the user's moves change
        // the item.
        if (!fromUser) {
            return;
        }
        // The tag is read on each move, so the item is the one this holder is bound to now, not
        // when the listener was made.
        int position = (Integer) holder.itemView.getTag();
        switch (kind) {
            case 0: {
                // Kind 0 must come with a SettingsAdapter2 and a BasicSettingsViewHolder, or these
                // casts throw.
                SettingItem item = (SettingItem) ((SettingsAdapter2) adapter).items.get(position);
                BasicSettingsViewHolder row = (BasicSettingsViewHolder) holder;
                // Float values are fractions shown as percent, as onBindViewHolder shows them.
                if (item.value instanceof Float) {
                    // Example: progress 75 stores 0.75f and shows 75%.
                    item.value = progress / 100f;
                    row.binding.tvFolat.setText(progress + "%");
                } else {
                    // Any non-Float value is stored as the whole progress and shown without a
                    // percent sign.
                    item.value = progress;
                    row.binding.tvFolat.setText(progress + "");
                }
                return;
            }
            default: {
                // Any kind other than 0 must come with a SettingsAdapter and a
                // SensitivityViewHolder.
                SensitivityItem item = (SensitivityItem) ((SettingsAdapter) adapter).items.get(position);
                // progress is what the row shows, value what SensitivityApplyTask writes.
                item.progress = progress;
                item.value = progress;
                ((SensitivityViewHolder) holder).binding.tvSensitivity.setText(progress + "%");
                return;
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
