/*
 * Shows the settings screen. The Shizuku switch is restored from the shizuku MMKV flag, which
 * defaults to false. Four rows and the back button go to SetClickHandler with codes 0 to 4.
 */
package bom.game.tools.ui.activity;

import android.os.Bundle;

import bom.game.tools.databinding.ActivitySetBinding;

import com.tencent.mmkv.MMKV;

import app.base.BaseActivity;

import app.ui.handlers.SetClickHandler;
import app.ui.handlers.SetCheckedChangeListener;

public class SetActivity extends BaseActivity {
    public static final int code = 0;

    public ActivitySetBinding viewBinding;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        viewBinding = ActivitySetBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.getRoot());

        MMKV mmkv = MMKV.defaultMMKV();
        viewBinding.sShizuku.setChecked(mmkv.getBoolean("shizuku", false));

        viewBinding.ivBack.setOnClickListener(new SetClickHandler(this, 0));
        viewBinding.linIgActive.setOnClickListener(new SetClickHandler(this, 1));
        viewBinding.linHdActive.setOnClickListener(new SetClickHandler(this, 2));
        viewBinding.linHdUserCustom.setOnClickListener(new SetClickHandler(this, 3));

        // The change listener is attached after setChecked, so restoring the stored value does not
        // fire it. It receives the same MMKV instance that was read above.
        viewBinding.sShizuku.setOnCheckedChangeListener(new SetCheckedChangeListener(this, mmkv));
        viewBinding.linFileShizukuDown.setOnClickListener(new SetClickHandler(this, 4));
    }
}
