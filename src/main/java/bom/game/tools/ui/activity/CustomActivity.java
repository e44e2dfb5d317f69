/*
 * Lets the user choose per-option graphics and audio values. onCreate builds six CustomItem rows
 * whose saved selections come from the MMKV store "hd_custom" and shows them through
 * SettingsAdapter2. resolveValue reads a row's current selection from the adapter and saves it
 * back under the same key. Handlers for back, apply and create-shortcut receive this activity.
 */
package bom.game.tools.ui.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import bom.game.tools.databinding.ActivityCustomBinding;

import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

import app.adapter.SettingsAdapter2;

import app.base.BaseActivity;

import app.ui.handlers.CustomClickHandler;

import model.CustomItem;

import config.ConfigWriter;

public class CustomActivity extends BaseActivity {
    public MMKV mmkv;
    public ActivityCustomBinding binding;

    public SettingsAdapter2 adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCustomBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.ivBack.setOnClickListener(new CustomClickHandler(this, 0));
        binding.rvCustom.setLayoutManager(new LinearLayoutManager(this));
        ArrayList<CustomItem> items = new ArrayList<>();

        mmkv = MMKV.mmkvWithID("hd_custom");
        // Each row's id equals its key suffix, so row 3 reads custom_3 and resolveValue(3) writes
        // custom_3. decodeInt yields 0 for a key never stored.
        items.add(new CustomItem("分辨率", "提高游戏分辨率", 1, ConfigWriter.RESOLUTION, mmkv.decodeInt("custom_1")));
        items.add(new CustomItem("画面品质", "品质越高画面越清晰", 2, ConfigWriter.QUALITY, mmkv.decodeInt("custom_2")));
        items.add(new CustomItem("帧率", "90/120FPS需要设备支持", 3, ConfigWriter.FPS, mmkv.decodeInt("custom_3")));
        items.add(new CustomItem("画面风格", "选择一个更适合自己的滤镜", 4, ConfigWriter.STYLE, mmkv.decodeInt("custom_4")));
        items.add(new CustomItem("游戏阴影", "开启或关闭阴影", 5, ConfigWriter.SHADOW, mmkv.decodeInt("custom_5")));
        items.add(new CustomItem("音质", "选择合适的音质", 6, ConfigWriter.AUDIO, mmkv.decodeInt("custom_6")));

        // Mode 1 is passed to the adapter, and the adapter's items list is what resolveValue
        // scans.
        adapter = new SettingsAdapter2(this, items, 1);
        binding.rvCustom.setAdapter(adapter);
        binding.cvUse.setOnClickListener(new CustomClickHandler(this, 1));
        binding.tvCreateShortcut.setOnClickListener(new CustomClickHandler(this, 2));
    }

    // 取出对应选项当前的值并保存
    public final int resolveValue(int id) {
        List<?> customItems = adapter.items;
        int value;
        // Linear search by id where the first match wins. For example, with id 4 and selection 2,
        // custom_4 is saved as 2 and 2 is returned.
        for (int p = 0; p < customItems.size(); p++) {
            // The cast assumes the adapter holds only CustomItem entries.
            CustomItem item = (CustomItem) customItems.get(p);
            if (item.id == id) {
                value = item.selected;
                mmkv.encode("custom_" + id, value);
                return value;
            }
        }
        // An id with no matching row returns 0 and writes nothing.
        return 0;
    }
}
