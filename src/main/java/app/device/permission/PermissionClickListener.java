/*
 * Handles taps on GameFragment's two permission cards, with the action chosen by kind. Kind 0
 * opens a bottom sheet about Android/data access whose OK button receives the fragment's dataPath
 * and shareLauncher. Any other kind asks for file access, through the all-files settings screen
 * from API 30 on and through a runtime storage permission request below that. Results arrive in
 * the launchers that GameFragment registered.
 */
package app.device.permission;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.u6e6u6d7u6da_2;
import androidx.fragment.app.FragmentActivity;

import bom.game.tools.R;
import bom.game.tools.databinding.SheetAndroidDataBinding;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.base.ClickHandler;
import util.ViewFinder;

public final class PermissionClickListener implements View.OnClickListener {
    // 0: Android/data access sheet, otherwise: all-files / storage permission
    public final int kind;
    public final GameFragment fragment;

    public PermissionClickListener(GameFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                FragmentActivity activity = fragment.requireActivity();
                BottomSheetDialog dialog = new BottomSheetDialog(activity, R.style.SheetDialogTheme);
                SheetAndroidDataBinding binding = SheetAndroidDataBinding.inflate(LayoutInflater.from(activity));
                dialog.setContentView(binding.getRoot());
                // A cancelable sheet can be dismissed with the back button or by tapping outside
                // it, besides the cancel button.
                dialog.setCancelable(true);
                dialog.show();
                binding.tvCancel.setOnClickListener(new ClickHandler(13, dialog));
                binding.tvOk.setOnClickListener(new u6e6u6d7u6da_2(activity, fragment.dataPath, fragment.shareLauncher, dialog));
                break;
            default:
                Context context = fragment.requireContext();
                ActivityResultLauncher<Intent> launcher = fragment.manageFilesLauncher;
                // From API 30 (Android 11) all-files access is granted on a settings screen
                // instead of through a runtime permission dialog.
                if (Build.VERSION.SDK_INT >= 30) {
                    Intent intent = new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION");
                    // The package: URI opens the settings page for this app alone.
                    intent.setData(Uri.parse("package:" + context.getPackageName()));
                    try {
                        launcher.launch(intent);
                        return;
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                        launcher.launch(new Intent("android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION"));
                        return;
                    }
                }
                // Below API 30 the STORAGE_PERMISSIONS array is requested at runtime through
                // multiPermissionLauncher.
                fragment.multiPermissionLauncher.launch(ViewFinder.STORAGE_PERMISSIONS);
                break;
        }
    }
}
