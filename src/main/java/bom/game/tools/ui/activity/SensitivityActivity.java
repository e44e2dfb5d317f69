/*
 * Shows the sensitivity screen, keeps five option labels in options, and maps labels to setting
 * keys through toSensitivityKey. For any package other than com.tencent.tmgp.pubgmhd, it shows
 * tvPubgPs, covers the screen with a non-cancelable loading sheet and runs SensitivityApplyTask in
 * mode 0 on a new thread. For that package, the note stays hidden and no task starts. Back, the
 * action button and the current-sensitivity row go to SensitivitySelectClickListener with codes 0
 * to 2.
 */
package bom.game.tools.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import bom.game.tools.App;
import bom.game.tools.R;
import bom.game.tools.databinding.ActivitySensitivityBinding;
import bom.game.tools.databinding.SheetLoadingBinding;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

import app.adapter.SettingsAdapter;

import app.base.BaseActivity;

import app.ui.handlers.SensitivityApplyTask;
import app.ui.handlers.SensitivitySelectClickListener;

public class SensitivityActivity extends BaseActivity {
    public static final int code = 0;

    public ActivitySensitivityBinding viewBinding;
    public ArrayList<String> options;
    public SettingsAdapter adapter;

    public static String toSensitivityKey(String label) {
        switch (label) {
            case "开火镜头灵敏度":
                return "FireCamLens";
            case "陀螺仪灵敏度":
                return "Gyroscope";
            case "镜头灵敏度":
                return "CamLens";
            // Any label not matched above falls through to FireGyroscope, which covers both
            // 自由镜头灵敏度 and 开火陀螺仪灵敏度 from options.
            default:
                return "FireGyroscope";
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        viewBinding = ActivitySensitivityBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.getRoot());

        viewBinding.ivBack.setOnClickListener(new SensitivitySelectClickListener(this, 0));

        viewBinding.fabOperate.setOnClickListener(new SensitivitySelectClickListener(this, 1));

        options = new ArrayList<>();
        options.add("自由镜头灵敏度");
        options.add("镜头灵敏度");
        options.add("开火镜头灵敏度");
        options.add("陀螺仪灵敏度");
        options.add("开火陀螺仪灵敏度");


        //判断是否为pubg
        if (!App.packageName.equals("com.tencent.tmgp.pubgmhd")) {
            viewBinding.tvPubgPs.setVisibility(View.VISIBLE);

            //load_sheet
            BottomSheetDialog dialog_sheet = new BottomSheetDialog(this, R.style.SheetDialogTheme);
            SheetLoadingBinding loading = SheetLoadingBinding.inflate(getLayoutInflater());
            dialog_sheet.setContentView(loading.getRoot());
            // setCancelable(false) stops back presses and outside touches from closing the sheet,
            // so it stays open until code dismisses it.
            dialog_sheet.setCancelable(false);
            dialog_sheet.show();

            new Thread(new SensitivityApplyTask(this, dialog_sheet, 0)).start();

        } else {
            viewBinding.tvPubgPs.setVisibility(View.GONE);
        }
        viewBinding.rvSensitivity.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.linThisSensitivity.setOnClickListener(new SensitivitySelectClickListener(this, 2));
    }
}
