package app.ui.handlers;

import android.widget.CompoundButton;

import bom.game.tools.App;
import bom.game.tools.ui.activity.SetActivity;

import com.tencent.mmkv.MMKV;

import config.ConfigWriter;

public final class SetCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final SetActivity activity;
    public final MMKV mmkv;

    public SetCheckedChangeListener(SetActivity activity, MMKV mmkv) {
        this.activity = activity;
        this.mmkv = mmkv;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The new state is stored through mmkv and copied into App.shizukuMode; the message asks the
        // user to select the game again in the game list.
        mmkv.encode("shizuku", isChecked);
        App.shizukuMode = isChecked;
        ConfigWriter.showMessage(activity,1,"设置后游戏列表重新选择一下游戏");
    }

}
