package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.base.ContextAdapter;
import bom.game.tools.App;
import bom.game.tools.databinding.ItemShortcutBinding;
import config.ConfigWriter;
import model.ConfigHolder;

/**
 * The Home page's shortcuts: icon, title and package of each saved preset; start applies the preset
 * and launches its game.
 */
public final class ShortcutAdapter extends ContextAdapter {
    /**
     * The list is kept, not copied. Changes to it need a notify call on this adapter.
     */
    public final List<ConfigHolder> items;

    public ShortcutAdapter(Context context, List<ConfigHolder> items) {
        super(context);
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemShortcutBinding binding = ItemShortcutBinding.inflate(LayoutInflater.from(context), parent, false);
        return new RecyclerView.ViewHolder(binding.getRoot()) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ConfigHolder item = items.get(position);
        // The holder keeps no binding, so each bind looks the row's views up again.
        ItemShortcutBinding binding = ItemShortcutBinding.bind(holder.itemView);
        binding.ivIcon.setImageDrawable(item.icon);
        binding.tvTitle.setText(item.title);
        binding.tvPackageName.setText(item.packageName);
        // The profile is written off the UI thread. The message or the launch then goes back to
        // it.
        binding.tvStart.setOnClickListener(v -> new Thread(() -> {
            // The shortcut's game becomes the chosen one, as picking it on the game page does; its
            // preset goes into that game's UserCustom.ini before the game starts.
            App.packageName = item.packageName;
            // Only a return of 1 counts as written. Any other value shows 配置失败.
            boolean written = ConfigWriter.writeProfile(item.config) == 1;
            ((Activity) context).runOnUiThread(() -> {
                Intent intent = context.getPackageManager().getLaunchIntentForPackage(item.packageName);
                // A failed write is reported before the launch check. 启动失败 means the preset was
                // written but the package has no launch intent.
                if (!written || intent == null) {
                    ConfigWriter.showMessage(context, 2, written ? "启动失败" : "配置失败");
                } else {
                    context.startActivity(intent);
                }
            });
        }).start());
    }
}
