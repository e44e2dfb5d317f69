/*
 * Receives the Shizuku permission result for a GameFragment. On a grant it hides the Shizuku
 * permission card and calls refreshPage; on any other result it only checks the fragment for null.
 */
package app.device.permission;

import android.content.pm.PackageManager;
import android.view.View;

import bom.game.tools.databinding.FragmentGameBinding;

import rikka.shizuku.Shizuku;

public final class ShizukuPermissionListener implements Shizuku.OnRequestPermissionResultListener {
    public final GameFragment fragment;

    public ShizukuPermissionListener(GameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRequestPermissionResult(int requestCode, int grantResult) {
        // The request code is ignored, and a denial leaves the Shizuku card and the status
        // unchanged.
        if (grantResult == PackageManager.PERMISSION_GRANTED) {
            ((FragmentGameBinding) fragment.binding).cvShizukuPer.setVisibility(View.GONE);
            fragment.refreshPage();
        } else {
            // Throws NullPointerException if the fragment is null and has no other effect.
            fragment.getClass();
        }
    }
}
