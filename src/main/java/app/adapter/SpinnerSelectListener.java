/*
 * Records a spinner choice into the CustomItem the holder currently shows. It finds that item
 * through the position tag SettingsAdapter2 sets on each bind, so the choice is restored when the
 * row is bound again.
 */
package app.adapter;

import android.view.View;
import android.widget.AdapterView;

import model.CustomItem;

public final class SpinnerSelectListener implements AdapterView.OnItemSelectedListener {
    public final SettingsAdapter2 adapter;
    public final CustomViewHolder holder;

    public SpinnerSelectListener(SettingsAdapter2 adapter, CustomViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        int adapterPosition = (int) holder.itemView.getTag();
        CustomItem customItem = (CustomItem) adapter.items.get(adapterPosition);
        // Stores the spinner index, which binding later passes back to setSelection.
        customItem.selected = position;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
