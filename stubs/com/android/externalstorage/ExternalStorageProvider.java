/*
 * A stub provider that serves documents under the primary root only, and offers fewer calls, flags
 * and MIME types than Android's provider.
 */
package com.android.externalstorage;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.DocumentsContract.Document;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

/**
 * Stand-in for Android's external-storage documents provider (authority
 * com.android.externalstorage.documents): the documents of the external-storage folder, with ids
 * "primary:" and the path under that folder, e.g. "primary:Android/data/com.example/files". It
 * answers the documents protocol that DocumentsContract and DocumentFile speak (document and
 * children queries, open, create and delete calls) as a plain ContentProvider, because a
 * DocumentsProvider refuses the query form Robolectric's resolver uses. Register it under that
 * authority (Robolectric.setupContentProvider) where the host lacks it.
 */
public final class ExternalStorageProvider extends ContentProvider {
    private static final String ROOT_ID = "primary";
    private static final String[] DEFAULT_PROJECTION = {Document.COLUMN_DOCUMENT_ID, Document.COLUMN_MIME_TYPE,
            Document.COLUMN_DISPLAY_NAME, Document.COLUMN_LAST_MODIFIED, Document.COLUMN_FLAGS, Document.COLUMN_SIZE};

    @Override
    public boolean onCreate() {
        return true;
    }

    /**
     * A document's row (.../document/<id>), or its folder's rows (.../document/<id>/children).
     * A document that is not there gives no row.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(projection != null ? projection : DEFAULT_PROJECTION);
        // Root, recent and search uris carry no document id, so getDocumentId fails on them here,
        // while the real provider answers those queries.
        String documentId = DocumentsContract.getDocumentId(uri);
        File file = fileOf(documentId);
        List<String> segments = uri.getPathSegments();
        if ("children".equals(segments.get(segments.size() - 1))) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    addRow(cursor, childId(documentId, child.getName()), child);
                }
            }
        } else if (file.exists()) {
            addRow(cursor, documentId, file);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        File file = fileOf(DocumentsContract.getDocumentId(uri));
        // Every file gets application/octet-stream here and in addRow, whereas the real provider
        // takes the MIME type from the file's extension.
        return file.isDirectory() ? Document.MIME_TYPE_DIR : "application/octet-stream";
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(fileOf(DocumentsContract.getDocumentId(uri)), ParcelFileDescriptor.parseMode(mode));
    }

    /**
     * DocumentsContract.createDocument and deleteDocument. A created document's uri is built the
     * way its parent's is (within the same tree); a taken name gets " (n)" before its extension,
     * as on a device.
     */
    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        Uri uri = extras.getParcelable(DocumentsContract.EXTRA_URI);
        String documentId = DocumentsContract.getDocumentId(uri);
        File file = fileOf(documentId);
        switch (method) {
            case "android:createDocument": {
                String mimeType = extras.getString(Document.COLUMN_MIME_TYPE);
                String displayName = extras.getString(Document.COLUMN_DISPLAY_NAME);
                boolean dir = Document.MIME_TYPE_DIR.equals(mimeType);
                int dot = dir ? -1 : displayName.lastIndexOf('.');
                String base = dot > 0 ? displayName.substring(0, dot) : displayName;
                String extension = dot > 0 ? displayName.substring(dot) : "";
                File created = new File(file, displayName);
                for (int n = 1; created.exists(); n++) {
                    created = new File(file, base + " (" + n + ")" + extension);
                }
                boolean made;
                try {
                    made = dir ? created.mkdir() : created.createNewFile();
                } catch (IOException e) {
                    made = false;
                }
                if (!made) {
                    throw new IllegalStateException("Failed to create " + created);
                }
                String newId = childId(documentId, created.getName());
                Bundle out = new Bundle();
                out.putParcelable(DocumentsContract.EXTRA_URI, DocumentsContract.isTreeUri(uri)
                        ? DocumentsContract.buildDocumentUriUsingTree(uri, newId)
                        : DocumentsContract.buildDocumentUri(uri.getAuthority(), newId));
                return out;
            }
            case "android:deleteDocument":
                if (!deleteTree(file)) {
                    throw new IllegalStateException("Failed to delete " + documentId);
                }
                return new Bundle();
            default:
                // Rename, copy, move and remove fall through to ContentProvider.call, which
                // returns null, whereas the real provider carries them out.
                return super.call(method, arg, extras);
        }
    }

    // Documents change through call and openFile only.
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("insert " + uri);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("update " + uri);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("delete " + uri);
    }

    private static String childId(String parentDocumentId, String name) {
        return parentDocumentId.endsWith(":") ? parentDocumentId + name : parentDocumentId + "/" + name;
    }

    private static File fileOf(String documentId) {
        // Only the primary root is served here, while the real provider also has roots for other
        // storage volumes.
        if (!documentId.startsWith(ROOT_ID + ":")) {
            throw new IllegalArgumentException("No root for " + documentId);
        }
        return new File(Environment.getExternalStorageDirectory(), documentId.substring(ROOT_ID.length() + 1));
    }

    private static void addRow(MatrixCursor cursor, String documentId, File file) {
        boolean dir = file.isDirectory();
        // Only create and delete flags are set here; the real provider also marks writable
        // documents as supporting rename, copy and move.
        int flags = dir ? Document.FLAG_DIR_SUPPORTS_CREATE | Document.FLAG_SUPPORTS_DELETE
                : Document.FLAG_SUPPORTS_WRITE | Document.FLAG_SUPPORTS_DELETE;
        cursor.newRow().add(Document.COLUMN_DOCUMENT_ID, documentId)
                .add(Document.COLUMN_MIME_TYPE, dir ? Document.MIME_TYPE_DIR : "application/octet-stream")
                .add(Document.COLUMN_DISPLAY_NAME, file.getName())
                .add(Document.COLUMN_LAST_MODIFIED, file.lastModified())
                .add(Document.COLUMN_FLAGS, flags)
                .add(Document.COLUMN_SIZE, dir ? null : file.length());
    }

    private static boolean deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        return file.delete();
    }
}
