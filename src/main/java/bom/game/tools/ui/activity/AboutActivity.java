/*
 * Shows the about screen: it inflates the view binding, gives each clickable row its own
 * AboutClickListener told apart by a number from 0 to 8, and fills the version label from the
 * installed package info.
 */
package bom.game.tools.ui.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;

import bom.game.tools.databinding.ActivityAboutBinding;

import app.base.BaseActivity;

import app.ui.handlers.AboutClickListener;

public class AboutActivity extends BaseActivity {
    public ActivityAboutBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAboutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Every row uses the same listener class, so the second argument alone selects what a tap
        // does; changing a row's number changes its action.
        binding.ivBack.setOnClickListener(new AboutClickListener(this, 0));
        binding.linKuaishou.setOnClickListener(new AboutClickListener(this, 1));
        binding.linJoinQQGroup.setOnClickListener(new AboutClickListener(this, 2));
        String versionName;
        try {
            // Flag 0 requests no extra package details, since only versionName is read.
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            //获取失败时显示默认版本号
            versionName = "1.0.0";
        }
        // Set after the try, so the label shows either the installed version or the fallback.
        binding.tvVersionName.setText(versionName);
        binding.linVersion.setOnClickListener(new AboutClickListener(this, 3));
        binding.linOfficialWebsite.setOnClickListener(new AboutClickListener(this, 4));
        binding.linCheckForUpdates.setOnClickListener(new AboutClickListener(this, 5));
        binding.linCustomerService.setOnClickListener(new AboutClickListener(this, 6));
        binding.linOpenSourceLicense.setOnClickListener(new AboutClickListener(this, 7));
        binding.linHelp.setOnClickListener(new AboutClickListener(this, 8));

    }
}
