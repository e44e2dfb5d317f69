package androidx.appcompat.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tencent.tauth.Tencent;

import app.base.BaseSheetFragment;
import app.base.ShareCallback;

/**
 * OK button of two sheets, told apart by the first argument.
 * The member sheet's QQ share card: (fragment, share-trial state, member sheet, its binding); the
 * share's result goes to ShareCallback, which counts it.
 * The Android/data sheet (PermissionClickListener): (activity, the game's folder under
 * Android/data, GameFragment's shareLauncher, the sheet); the document-tree picker opens at that
 * folder, and ActivityResultHandler keeps the grant it returns.
 */
public final class u6e6u6d7u6da_2 implements View.OnClickListener {
    public final Object ۦۖۥ;
    public final Object ۦۖۦ;
    public final Object ۦۖۧ;
    public final Object ۦۖۤ;

    public u6e6u6d7u6da_2(Object owner, Object value, Object target, Object extra) {
        this.ۦۖۥ = owner;
        this.ۦۖۦ = value;
        this.ۦۖۧ = target;
        this.ۦۖۤ = extra;
    }

    @Override
    public final void onClick(View view) {
        // Only the share path is a BaseSheetFragment. Any other first argument takes the
        // Android/data path, where that argument is not read.
        if (ۦۖۥ instanceof BaseSheetFragment) {
            BaseSheetFragment fragment = (BaseSheetFragment) ۦۖۥ;
            Bundle params = new Bundle();
            // The shared card's title is the app's own label.
            params.putString("title", fragment.requireContext().getApplicationInfo().loadLabel(fragment.requireContext().getPackageManager()).toString());
            Tencent.shareToQQ(fragment.requireActivity(), params, new ShareCallback(this));
            return;
        }
        ((BottomSheetDialog) ۦۖۤ).dismiss();
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
        // For a folder "com.example.game" the document id is
        // "primary:Android/data/com.example.game" on the external storage provider.
        Uri uri = DocumentsContract.buildDocumentUri("com.android.externalstorage.documents", "primary:Android/data/" + ۦۖۦ);
        intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, uri);
        // The persistable flag lets the returned grant be kept across restarts. The prefix flag
        // extends it to everything under the chosen tree.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
        ((ActivityResultLauncher<Intent>) ۦۖۧ).launch(intent);
    }
}
