/*
 * Copies a directory tree between ordinary files and Storage Access Framework documents in either
 * direction, and totals tree sizes on either side. onCreate binds the layout, gives both lists a
 * vertical layout manager and calls refreshList. refreshList empties any existing adapters and
 * starts an ActivityTask on a new thread. copyToDocument and copyFromDocument recurse through a
 * source directory, streaming each file through a 1024-byte buffer, while fileSize and
 * documentSize add up the byte lengths of every file under a root.
 */
package bom.game.tools.ui.activity;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.DocumentsContract.Document;
import android.util.Log;

import androidx.activity.ActivityTask;
import androidx.documentfile.provider.DocumentFile;
import androidx.recyclerview.widget.LinearLayoutManager;

import bom.game.tools.App;
import bom.game.tools.databinding.ActivityFileStorageLocationConversionBinding;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;

import app.storage.StorageFile;

import adapter.GameListAdapter;

import app.base.ClickHandler;
import app.base.BaseActivity;

import util.ViewFinder;

/**
 * 程序储存位置转换
 */
public class FileStorageLocationConversionActivity extends BaseActivity {
    public static final int INITIAL_STATE = 0;
    public GameListAdapter inAdapter, outAdapter;
    public ActivityFileStorageLocationConversionBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFileStorageLocationConversionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.ivBack.setOnClickListener(new ClickHandler(4, this));
        binding.rvAppIn.setLayoutManager(new LinearLayoutManager(this));
        binding.rvAppOut.setLayoutManager(new LinearLayoutManager(this));

        refreshList();
    }

    /**
     * Each adapter gets a new empty list and is redrawn before the reload starts, so no stale rows
     * remain. On the first call from onCreate both adapters are still null, so only the thread
     * starts.
     */
    public final void refreshList() {
        if (outAdapter != null) {
            outAdapter.items = new ArrayList<>();
            outAdapter.notifyDataSetChanged();
        }
        if (inAdapter != null) {
            inAdapter.items = new ArrayList<>();
            inAdapter.notifyDataSetChanged();
        }
        new Thread(new ActivityTask(15, this)).start();
    }

    /**
     * Only srcFile's direct children are listed, so it must be a directory. Files go to
     * destDirPath plus their name, and subdirectories recurse with the name appended, so child
     * a/b.txt with destDirPath D ends at D/a/b.txt. An exception stops the loop at its own level
     * and is swallowed, while one inside a recursive call is caught there and the parent
     * continues.
     */
    public static void copyToDocument(FileStorageLocationConversionActivity context, File srcFile, String destDirPath) {
        try {
            if (srcFile.exists()) {
                for (File listFile : srcFile.listFiles()) {
                    if (!listFile.isDirectory()) {
                        Path path = listFile.toPath();
                        try (InputStream is = Files.newInputStream(path);
                             OutputStream os = context.getContentResolver().openOutputStream(((DocumentFile) new StorageFile(destDirPath + "/" + listFile.getName(), 0).document).getUri())) {
                            byte[] buffer = new byte[1024];
                            int length;
                            while ((length = is.read(buffer)) > 0) {
                                os.write(buffer, 0, length);
                            }
                        }
                    } else copyToDocument(context, listFile, destDirPath + "/" + listFile.getName());
                }
            }
        } catch (Exception ignored) {
        }
    }

    public static void copyFromDocument(FileStorageLocationConversionActivity context, DocumentFile srcFile, String destDirPath) {
        try {
            if (srcFile != null && srcFile.exists()) {
                File destDir = new File(destDirPath);
                // The destination is created up front, with any missing parents, so files can be
                // opened for writing in it. Nested folders are created by the recursive calls.
                if (!destDir.exists() || !destDir.isDirectory()) {
                    destDir.mkdirs();
                }
                for (DocumentFile listFile : srcFile.listFiles()) {
                    // A child whose MIME type is the documents-contract directory type recurses,
                    // and everything else is copied as a file.
                    if (!"vnd.android.document/directory".equals(ViewFinder.queryColumn(context, listFile.getUri(), Document.COLUMN_MIME_TYPE))) {
                        try (InputStream is = context.getContentResolver().openInputStream(listFile.getUri());
                             OutputStream os = Files.newOutputStream(new File(destDirPath + "/" + listFile.getName()).toPath())) {
                            byte[] buffer = new byte[1024];
                            int length;
                            while ((length = is.read(buffer)) > 0) {
                                os.write(buffer, 0, length);
                            }
                        }
                    } else copyFromDocument(context, listFile, destDirPath + "/" + listFile.getName());
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * A null or missing path gives 0, and a directory counts only its files. For example, files of
     * 100 and 250 bytes plus a subfolder holding 50 bytes total 400.
     */
    public static long fileSize(File file) {
        long length = 0;
        if (file != null && file.exists()) {
            if (file.isDirectory()) {
                for (File listFile : file.listFiles()) {
                    length += fileSize(listFile);
                }
            } else {
                length = file.length();
            }
        }
        return length;
    }

    public static long documentSize(final DocumentFile documentFile) {
        long length = 0;
        if (documentFile != null && documentFile.exists()) {
            // Uses the application context rather than an activity, so it works from static code.
            // Directories are detected by MIME type, as in copyFromDocument.
            if (Document.MIME_TYPE_DIR.equals(ViewFinder.queryColumn(App.context, documentFile.getUri(), Document.COLUMN_MIME_TYPE))) {
                for (DocumentFile listFile : documentFile.listFiles()) {
                    length += documentSize(listFile);
                }
            } else {
                ContentResolver contentResolver = App.context.getContentResolver();
                Cursor cursor = null;
                try {
                    // Only the size column is requested. A null value leaves 0, and a failed query
                    // or a null cursor throws, is logged and also leaves 0.
                    cursor = contentResolver.query(documentFile.getUri(), new String[]{Document.COLUMN_SIZE}, null, null,
                            null);
                    if (cursor.moveToFirst() && !cursor.isNull(0)) {
                        length = cursor.getLong(0);
                    }
                } catch (Exception e) {
                    Log.w("DocumentFile", "Failed query: " + e);
                } finally {
                    ViewFinder.closeQuietly(cursor);
                }
            }
        }
        return length;
    }
}
