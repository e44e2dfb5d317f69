/*
 * Handles taps on the Shizuku card: checks that the Shizuku manager package is installed and that
 * its binder responds, showing a message and stopping if either fails, then registers the
 * fragment's shizukuListener and asks Shizuku for permission with request code 2034. GameFragment
 * removes that listener in onDestroy.
 */
package app.device.permission;

import android.content.pm.PackageManager;
import android.view.View;

import rikka.shizuku.Shizuku;

import config.ConfigWriter;

public final class ShizukuClickListener implements View.OnClickListener {
    public final GameFragment fragment;

    public ShizukuClickListener(GameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        PackageManager packageManager = fragment.requireContext().getPackageManager();
        boolean installed;
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent, and that
            // exception serves as the install test.
            packageManager.getPackageInfo("moe.shizuku.privileged.api", PackageManager.GET_ACTIVITIES);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        if (!installed) {
            ConfigWriter.showMessage(fragment.requireContext(), 1, "未安装Shizuku,请前往设置下载Shizuku");
            return;
        }
        if (!Shizuku.pingBinder()) {
            ConfigWriter.showMessage(fragment.requireContext(), 1, "Shizuku未运行");
            return;
        }
        Shizuku.addRequestPermissionResultListener(fragment.shizukuListener);
        Shizuku.requestPermission(2034);
    }
}
