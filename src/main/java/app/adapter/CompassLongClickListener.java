/*
 * Long-pressing a compass row toggles whether it is collected. The id is removed from, or appended
 * to, a comma-wrapped id list stored under "compass_list" in the adapter's preferences. The item's
 * collected flag is then flipped and the row rebound, and collecting is refused once four ids are
 * stored.
 */
package app.adapter;

import android.view.View;
import android.widget.Toast;

import adapter.CompassAdapter;
import model.CompassItem;

/**
 * 罗盘列表项长按监听器
 * 实现项的收藏/取消收藏功能
 */
public final class CompassLongClickListener implements View.OnLongClickListener {
    public final CompassAdapter adapter;
    public final CompassViewHolder holder;
    
    public CompassLongClickListener(CompassAdapter adapter, CompassViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
    
    @Override
    public final boolean onLongClick(View view) {
        // The adapter must have set the row position as an Integer tag on itemView, or this cast
        // throws.
        int position = (int) holder.itemView.getTag();
        CompassItem item = adapter.items.get(position);
        boolean isCollected = item.collected;
        
        if (isCollected) {
            String collectedList = adapter.prefs.getString("compass_list", ",");
            // Ids are kept wrapped in commas, so matching ",id," cannot hit a longer id: ",12,34,"
            // minus 12 becomes ",34,". An absent id leaves the list unchanged.
            String updatedList = collectedList.contains("," + item.compassId + ",")
                    ? collectedList.replace("," + item.compassId + ",", ",")
                    : collectedList;
            
            adapter.editor.putString("compass_list", updatedList).apply();
            Toast.makeText(adapter.context, "取消收藏", Toast.LENGTH_LONG).show();

            item.collected = false;
            adapter.notifyItemChanged(position);
            return true;
        }

        // 处理收藏逻辑
        String collectedList = adapter.prefs.getString("compass_list", ",");
        // split keeps the leading empty string but drops trailing ones, so "," counts 0, ",12,"
        // counts 2, and four ids count 5, which blocks a fifth id.
        int collectionCount = collectedList.split(",").length;
        if (collectionCount >= 5) {
            Toast.makeText(adapter.context, "收藏上限", Toast.LENGTH_LONG).show();
            return true;
        }

        if (!collectedList.contains("," + item.compassId + ",")) {
            // Appending relies on the stored list always ending with a comma.
            collectedList += item.compassId + ",";
        }

        adapter.editor.putString("compass_list", collectedList).apply();
        Toast.makeText(adapter.context, "收藏成功", Toast.LENGTH_LONG).show();

        item.collected = true;
        adapter.notifyItemChanged(position);
        return true;
    }
}
