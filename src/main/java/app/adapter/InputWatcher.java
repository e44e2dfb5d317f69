package app.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.recyclerview.widget.RecyclerView;

import model.ItemEntry;
import model.LineParsingItem;

/**
 * Writes an edited row back into its item, found through the position tag that SettingsAdapter
 * sets on each bind. Kind 0 takes a UserCustom.ini line (EditorHolder), any other kind an
 * Active.sav property value (SavEditorHolder).
 */
public final class InputWatcher implements TextWatcher {
    public final int kind;
    public final SettingsAdapter adapter;
    public final RecyclerView.ViewHolder holder;

    public InputWatcher(int kind, SettingsAdapter adapter, RecyclerView.ViewHolder holder) {
        this.kind = kind;
        this.adapter = adapter;
        this.holder = holder;
    }

    /**
     * Only the finished text matters, so this hook and the next are empty.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The position is read on every edit, not stored, because each bind moves the tag with the
        // row a recycled holder shows.
        int position = (Integer) holder.itemView.getTag();
        String text = editable.toString();
        switch (kind) {
            case 0: {
                // The bind shows tag and the save and copy read text, so both take the edit and a
                // rebind of the row keeps it.
                LineParsingItem item = (LineParsingItem) adapter.items.get(position);
                item.tag = text;
                item.text = text;
                return;
            }
            // Every kind but 0 lands here, so that adapter's items must be ItemEntry objects. The
            // value stays text until a save converts it.
            default: {
                ItemEntry item = (ItemEntry) adapter.items.get(position);
                item.value = text;
                return;
            }
        }
    }
}
