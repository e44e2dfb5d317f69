package app.device.permission;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import util.ViewFinder;

import bom.game.tools.databinding.FragmentGameBinding;

/**
 * One callback type serves two launchers. Index 0 handles the return from the file-access screen.
 * Any other index handles a result that carries a URI whose permission is kept.
 */
public final class ActivityResultHandler implements ActivityResultCallback {
    public final int index;
    public final GameFragment fragment;

    public ActivityResultHandler(GameFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object resultObject) {
        int option = index;
        GameFragment gameFragment = fragment;
        switch (option) {
            case 0:
                ActivityResult result = (ActivityResult) resultObject;
                // The result code is not used here. File access is checked again directly, and
                // refreshStatus runs whether or not it was granted. 8 is View.GONE.
                if (ViewFinder.isFileAccessGranted(gameFragment.requireContext())) {
                    ((FragmentGameBinding) gameFragment.binding).cvFilePer.setVisibility(8);
                }
                gameFragment.refreshStatus();
                return;
            default:
                ActivityResult result2 = (ActivityResult) resultObject;
                gameFragment.getClass();
                // -1 is Activity.RESULT_OK. Any other code, including a cancel, shows the toast
                // and makes the Shizuku row visible (0 is View.VISIBLE).
                if (result2.getResultCode() == -1) {
                    Intent intent = result2.getData();
                    if (intent != null) {
                        // Keeps only the read (1) and write (2) grant bits, which are the mode
                        // flags takePersistableUriPermission takes. For example, flags 0x43 become
                        // 3.
                        int flags = intent.getFlags() & 3;
                        gameFragment.requireContext().getContentResolver().takePersistableUriPermission(intent.getData(), flags);
                        if (ViewFinder.isPermissionGranted(gameFragment.requireContext(), gameFragment.dataPath)) {
                            ((FragmentGameBinding) gameFragment.binding).cvDateItem.setVisibility(8);
                        }
                        gameFragment.refreshStatus();
                        return;
                    }
                    // An OK result with no data intent returns with no refresh and no toast.
                    return;
                }
                gameFragment.showToast("授权失败,请尝试使用Shizuku");
                ((FragmentGameBinding) gameFragment.binding).linShizuku.setVisibility(0);
                return;
        }
    }
}
