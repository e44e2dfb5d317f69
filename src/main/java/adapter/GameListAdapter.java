package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.adapter.CompassClickListener;
import app.adapter.GameHolder;
import app.base.ContextAdapter;
import model.AppInfo;
import model.MinecraftWordItem;

import bom.game.tools.databinding.ItemGameBinding;
import bom.game.tools.databinding.ItemMinecraftWordBinding;

/**
 * Kind 0: the supported games that are installed (AppInfo rows in item_game); a tap picks the game
 * (CompassClickListener kind 0), and handler is the MultiModeHandler that leads to GameFragment.
 * Kind 1: Minecraft worlds (MinecraftWordItem rows in item_minecraft_word); a tap moves the world
 * (WorldMoveTask), and handler is the TaskHolder that says which way. Each row's position is its
 * itemView's tag.
 */
public final class GameListAdapter extends ContextAdapter {
    /**
     * Not final, because ActionHolder 6 swaps in new lists on a refresh. The element type must
     * match kind.
     */
    public List items;
    public final Object handler;
    public final int kind;

    public GameListAdapter(Context context, List items, Object handler, int kind) {
        super(context);
        this.items = items;
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Any kind other than 0 gets world rows.
        if (kind == 0) {
            return new GameHolder(ItemGameBinding.inflate(inflater, parent, false));
        }
        return new WorldHolder(ItemMinecraftWordBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The tag is reset on every bind, so a recycled row reports its current position.
        viewHolder.itemView.setTag(position);
        if (kind == 0) {
            GameHolder holder = (GameHolder) viewHolder;
            AppInfo appInfo = (AppInfo) items.get(position);
            holder.binding.ivIcon.setImageDrawable(appInfo.icon);
            // The prefix is joined to the name with no separator.
            holder.binding.tvName.setText(appInfo.prefix + appInfo.name);
            holder.binding.tvPackage.setText(appInfo.packageName);
            // Only the button area takes the tap, not the whole row.
            holder.binding.linItemButton.setOnClickListener(new CompassClickListener(0, this, holder));
        } else {
            WorldHolder holder = (WorldHolder) viewHolder;
            MinecraftWordItem item = (MinecraftWordItem) items.get(position);
            holder.binding.tvTitle.setText(item.title);
            holder.binding.tvDirName.setText(item.location);
            holder.binding.tvSize.setText(item.size);
            // Each bind makes a new task that holds the item itself, so a move never depends on
            // the tag.
            holder.binding.linItem.setOnClickListener(new WorldMoveTask(this, item));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
