package adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CompassClickListener;
import app.adapter.CompassLongClickListener;
import app.adapter.CompassViewHolder;
import app.base.ContextAdapter;
import model.CompassItem;

import bom.game.tools.databinding.ItemSelectCompassBinding;

import java.util.ArrayList;

/**
 * The crosshair grid of SelectCompassActivity. Each cell shows its crosshair, the pro mark and the
 * favourite mark; a tap chooses it and a long press adds or removes it as a favourite.
 */
public final class CompassAdapter extends ContextAdapter {
    public final ArrayList<CompassItem> items;
    public final SharedPreferences prefs;
    /**
     * One editor lives as long as the adapter; its edits reach the file only after apply or
     * commit.
     */
    public final SharedPreferences.Editor editor;

    public CompassAdapter(Context context, ArrayList<CompassItem> items) {
        super(context);
        this.items = items;
        // Favourites are kept in the private "GameTools_Compass" preferences file.
        prefs = context.getSharedPreferences("GameTools_Compass", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the row gets the list's layout params;
        // RecyclerView attaches it itself.
        return new CompassViewHolder(ItemSelectCompassBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CompassViewHolder holder = (CompassViewHolder) viewHolder;
        // The listeners read the position back from this tag.
        holder.itemView.setTag(position);
        CompassItem item = items.get(position);
        holder.binding.ivCompass.setImageResource(item.icon);
        holder.binding.ivCompassPro.setVisibility(item.pro ? View.VISIBLE : View.GONE);
        holder.binding.ivCompassTuck.setVisibility(item.collected ? View.VISIBLE : View.GONE);
        // Kind 1 is the crosshair tap; GameListAdapter uses kind 0 for games.
        holder.itemView.setOnClickListener(new CompassClickListener(1, this, holder));
        holder.itemView.setOnLongClickListener(new CompassLongClickListener(this, holder));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
