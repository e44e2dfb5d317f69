/*
 * Handles activity results for GameFragment, with index choosing the branch. Index 0 re-checks
 * file access after the user returns, hides the file-permission card if access is now held, and
 * refreshes the page. Any other index expects an ActivityResult. On success it persists the
 * returned URI grant, re-checks access to the fragment's dataPath, and refreshes. On failure it
 * shows a toast and reveals the Shizuku row.
 */
package app.device.permission;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import util.ViewFinder;

import bom.game.tools.databinding.FragmentGameBinding;

public final class ActivityResultHandler implements ActivityResultCallback {
    /**
     * Fixed at construction: 0 selects the file-access branch, and every other value, negatives
     * included, selects the URI-grant branch.
     */
    public final int index;
    public final GameFragment fragment;

    public ActivityResultHandler(GameFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object resultObject) {
        switch (index) {
            case 0:
                // The result code is not used here. File access is checked again directly, and
                // refreshPage runs whether or not it was granted.
                if (ViewFinder.hasFilePermission(fragment.requireContext())) {
                    ((FragmentGameBinding) fragment.binding).cvFilePer.setVisibility(View.GONE);
                }
                fragment.refreshPage();
                return;
            default:
                ActivityResult result = (ActivityResult) resultObject;
                // Throws NullPointerException here if fragment is null, before any result is read.
                fragment.getClass();
                // Any code other than RESULT_OK, including a cancel, shows the toast and makes the
                // Shizuku row visible.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent intent = result.getData();
                    if (intent != null) {
                        // Keeps only the two low bits, the read and write URI grant flags, which
                        // are what takePersistableUriPermission accepts; for example, flags 0x43
                        // become 3.
                        int flags = intent.getFlags() & 3;
                        fragment.requireContext().getContentResolver().takePersistableUriPermission(intent.getData(), flags);
                        // Access is checked against fragment.dataPath after the grant is
                        // persisted, so the data card hides only if that path is now reachable;
                        // refreshPage runs either way.
                        if (ViewFinder.hasDataPermission(fragment.requireContext(), fragment.dataPath)) {
                            ((FragmentGameBinding) fragment.binding).cvDateItem.setVisibility(View.GONE);
                        }
                        fragment.refreshPage();
                        return;
                    }
                    // RESULT_OK with no data Intent returns silently, with no refresh and no
                    // toast.
                    return;
                }
                fragment.showToast("授权失败,请尝试使用Shizuku");
                ((FragmentGameBinding) fragment.binding).linShizuku.setVisibility(View.VISIBLE);
                return;
        }
    }
}
