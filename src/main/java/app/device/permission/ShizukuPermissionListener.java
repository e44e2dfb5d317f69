package app.device.permission;

import bom.game.tools.databinding.FragmentGameBinding;

import rikka.shizuku.Shizuku;

public final class ShizukuPermissionListener implements Shizuku.OnRequestPermissionResultListener {
    public final GameFragment fragment;

    public ShizukuPermissionListener(GameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRequestPermissionResult(int requestCode, int grantResult) {
        GameFragment gameFragment = fragment;
        // 0 means the permission was granted. The request code is ignored, and a denial leaves the
        // Shizuku card and the status unchanged.
        if (grantResult == 0) {
            ((FragmentGameBinding) gameFragment.binding).cvShizukuPer.setVisibility(8);
            gameFragment.refreshStatus();
        } else {
            gameFragment.getClass();
        }
    }
}
