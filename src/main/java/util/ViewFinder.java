package util;

import android.Manifest;
import android.content.Context;
import android.content.UriPermission;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.DocumentsContract;

import bom.game.tools.R;

import com.tencent.mmkv.MMKV;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import app.base.BaseSheetFragment;
import app.storage.StorageFile;
import app.ui.handlers.MultiModeHandler;
import network.JsonCallback;
import network.StateCallback;

/**
 * The app's helpers: calls to the app's server, JSON, UserCustom.ini text, game files, storage
 * permissions and the crosshair icons.
 */
public final class ViewFinder {
    // What is asked for below API 30, where all-files access is not a settings screen.
    public static final String[] STORAGE_PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    // Each "+CVars=" line of UserCustom.ini is stored as the hex of its bytes XOR this key.
    private static final int CVARS_KEY = 0x79;

    /**
     * A cached pool makes or reuses a thread for each task, so concurrent requests never wait for
     * one another.
     */
    private static final ExecutorService WORKER = Executors.newCachedThreadPool();
    /**
     * One client for every request, so its connection pool is shared.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private ViewFinder() {
    }

    /**
     * Calls action on the app's server: the form params that callback.putParams fills are POSTed
     * to <server_url>/<action>, server_url being the MMKV setting "server_url". The reply's JSON
     * object goes to callback.onJson, or a readable error text to callback.onError, both on the
     * main thread; the request runs on a worker thread.
     */
    public static void runTask(final JsonCallback callback, final String action) {
        // A TreeMap sends the params sorted by name, whatever order putParams adds them in.
        final TreeMap<String, Object> params = new TreeMap<>();
        // putParams runs on the calling thread, before any work is handed to the worker.
        callback.putParams(params);
        final Handler main = new Handler(Looper.getMainLooper());
        String server = MMKV.defaultMMKV().decodeString("server_url");
        // A missing or unparsable URL gives a null base; the error is posted rather than called
        // directly, so callers always get the callback on the main thread after runTask returns.
        final HttpUrl base = server == null ? null : HttpUrl.parse(server);
        if (base == null) {
            main.post(() -> callback.onError("未设置服务器地址"));
            return;
        }
        WORKER.execute(() -> {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, Object> param : params.entrySet()) {
                // String.valueOf turns a null value into the text "null".
                form.add(param.getKey(), String.valueOf(param.getValue()));
            }
            Request request = new Request.Builder().url(base.newBuilder().addPathSegment(action).build())
                    .post(form.build()).build();
            String error;
            // try-with-resources closes the response on every path, the early return included.
            try (Response response = CLIENT.newCall(request).execute()) {
                if (response.isSuccessful()) {
                    // A body that is not a JSON object throws JSONException here and ends in the
                    // format error below.
                    final JSONObject json = new JSONObject(response.body().string());
                    main.post(() -> {
                        try {
                            // onJson may throw JSONException itself; it is turned into the same
                            // format error, still on the main thread.
                            callback.onJson(json);
                        } catch (JSONException e) {
                            callback.onError("服务器返回数据格式有误");
                        }
                    });
                    return;
                }
                // Any status outside 200-299, such as 500, gives this text with the code appended.
                error = "服务器异常：" + response.code();
            } catch (IOException e) {
                error = "网络连接失败";
            } catch (JSONException e) {
                error = "服务器返回数据格式有误";
            }
            // error is assigned in several branches, so a final copy is needed for the lambda.
            final String text = error;
            main.post(() -> callback.onError(text));
        });
    }

    /**
     * The member query: action "member" with this device's id as "device". MultiModeHandler's
     * member reply (type 3 wraps callback) calls callback.setMemberDays with the member days
     * (-1 nothing to offer, -2 a share trial), or onStateChanged with the ways to become one; a
     * failure calls onStateChanged(true, true, true).
     */
    public static void post(StateCallback callback) {
        runTask(new MultiModeHandler(3, callback), "member");
    }

    /**
     * The same member query as post.
     */
    public static void runInBackground(StateCallback callback) {
        post(callback);
    }

    /**
     * The same member query as post.
     */
    public static void attach(StateCallback callback) {
        post(callback);
    }

    // Runs work on the worker threads.
    public static void execute(Runnable work) {
        WORKER.execute(work);
    }

    public static JSONObject parseJson(String text) throws JSONException {
        return new JSONObject(text);
    }



    /**
     * The part of text after start and before the next end: a null start means from the
     * beginning, a null or missing end up to the end. "" when start is not in text.
     */
    public static String replaceSegment(String text, String start, String end) {
        int from = 0;
        if (start != null) {
            int at = text.indexOf(start);
            if (at < 0) {
                return "";
            }
            // from points just past start: for text "a=[1]", start "[" and end "]", at is 2, from
            // 3, to 4, giving "1".
            from = at + start.length();
        }
        // The search for end begins at from, so an end before or inside start is ignored.
        int to = end == null ? -1 : text.indexOf(end, from);
        return to < 0 ? text.substring(from) : text.substring(from, to);
    }

    public static String extractValue(String text, String start, String end) {
        return replaceSegment(text, start, end);
    }

    public static String between(String text, String start, String end) {
        return replaceSegment(text, start, end);
    }

    /**
     * UserCustom.ini keeps each "+CVars=" line as the hex of its bytes XOR 0x79. This turns each
     * such line the other way: a hex line becomes readable "+CVars=key=value", a readable one
     * hex. Other lines stay as they are.
     */
    public static String encodeString(String text) {
        // Limit -1 keeps trailing empty strings, so a final newline survives the join below.
        String[] lines = text.split("\n", -1);
        for (int i = 0; i < lines.length; i++) {
            String line = lines[i];
            // A CRLF line keeps its "\r" outside the converted part and gets it back afterwards.
            String end = line.endsWith("\r") ? "\r" : "";
            // 7 is the length of "+CVars="; any other line gets "", which matches neither branch
            // below and stays as it is.
            String value = line.startsWith("+CVars=") ? line.substring(7, line.length() - end.length()) : "";
            // Only a non-empty, even-length run of hex digits counts as encoded; a hex value never
            // holds "=", so the two branches cannot both apply.
            if (value.matches("([0-9A-Fa-f]{2})+")) {
                byte[] bytes = new byte[value.length() / 2];
                for (int j = 0; j < bytes.length; j++) {
                    // Each digit pair is one byte: "11" is 0x11, and 0x11 XOR 0x79 is 0x68.
                    bytes[j] = (byte) (Integer.parseInt(value.substring(j * 2, j * 2 + 2), 16) ^ CVARS_KEY);
                }
                lines[i] = "+CVars=" + new String(bytes, StandardCharsets.UTF_8) + end;
            } else if (value.contains("=")) {
                byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
                for (int j = 0; j < bytes.length; j++) {
                    // XOR with the same key is its own inverse, so encoding a decoded line gives
                    // back the same bytes.
                    bytes[j] ^= CVARS_KEY;
                }
                // Hex is always written uppercase, so a line read as lowercase hex comes back
                // uppercase after a decode and an encode.
                lines[i] = "+CVars=" + toHex(bytes) + end;
            }
        }
        return String.join("\n", lines);
    }

    public static String extractProfile(String text) {
        return encodeString(text);
    }

    public static String toHex(byte[] bytes) {
        // Two hex digits for each byte.
        StringBuilder hex = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // The mask drops the sign extension of a negative byte: 0xE5 (-27) gives "E5", not a
            // string of F digits.
            hex.append(Character.toUpperCase(Character.forDigit((b >> 4) & 0xF, 16)))
                    .append(Character.toUpperCase(Character.forDigit(b & 0xF, 16)));
        }
        return hex.toString();
    }

    /**
     * True when the game file at path (under external storage) is missing, so it must be restored
     * from the bundled copy before it is used.
     */
    public static boolean exists(String path) {
        // True means missing: this returns the negation of StorageFile.exists().
        return !new StorageFile(path).exists();
    }

    /**
     * Checks the game file at path: when it is missing, a sheet offers to restore name from the
     * bundled asset; callback (may be null) then gets the member query, or its reset when the
     * restore fails. This is BaseSheetFragment.checkFile; call it on a thread with a Looper.
     */
    public static void copyAsset(Context context, String path, String name, String asset, StateCallback callback) {
        BaseSheetFragment.checkFile(context, path, name, asset, callback);
    }

    public static void copyConfig(Context context, String path, String name, String asset, StateCallback callback) {
        copyAsset(context, path, name, asset, callback);
    }

    /**
     * All-files access: from API 30 the settings-screen grant, below it the storage permissions.
     */
    public static boolean hasFilePermission(Context context) {
        // From API 30 a single all-files-access flag replaces the per-permission check.
        if (Build.VERSION.SDK_INT >= 30) {
            return Environment.isExternalStorageManager();
        }
        for (String permission : STORAGE_PERMISSIONS) {
            // Every permission in STORAGE_PERMISSIONS has to be granted; one missing gives false.
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * From API 30, whether a kept read and write grant exists for the document tree of
     * Android/data/packageName (the tree StorageFile reads through); below API 30 that folder needs
     * no grant of its own.
     */
    public static boolean hasDataPermission(Context context, String packageName) {
        if (Build.VERSION.SDK_INT < 30) {
            return true;
        }
        // The kept grant must equal this URI exactly; a grant on a parent or child tree does not
        // match.
        Uri tree = DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents",
                "primary:Android/data/" + packageName);
        for (UriPermission permission : context.getContentResolver().getPersistedUriPermissions()) {
            // A grant with only read or only write is not enough.
            if (permission.getUri().equals(tree) && permission.isReadPermission() && permission.isWritePermission()) {
                return true;
            }
        }
        return false;
    }

    /**
     * One column of a document, or null when the query fails or the value is null.
     */
    public static String queryColumn(Context context, Uri uri, String column) {
        Cursor cursor = null;
        try {
            // The projection holds only this column, so it is index 0 below.
            cursor = context.getContentResolver().query(uri, new String[]{column}, null, null, null);
            // An empty result gives null; a null cursor throws here and ends in the catch, which
            // also gives null.
            return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getString(0) : null;
        } catch (Exception e) {
            return null;
        } finally {
            // finally closes on every path; closeQuietly accepts the null cursor left by a failed
            // query.
            closeQuietly(cursor);
        }
    }

    public static void closeQuietly(AutoCloseable closeable) {
        if (closeable != null) {
            try {
                // A failure while closing is dropped so it cannot replace the value already
                // returned.
                closeable.close();
            } catch (Exception ignored) {
            }
        }
    }

    // The crosshairs, compass_1 to compass_85 in order.
    public static int[] getCompassIcons() {
        // Order matters: index i is compass_(i+1), so index 22 is compass_23. Each call builds a
        // new array.
        return new int[]{
                R.drawable.compass_1, R.drawable.compass_2, R.drawable.compass_3, R.drawable.compass_4,
                R.drawable.compass_5, R.drawable.compass_6, R.drawable.compass_7, R.drawable.compass_8,
                R.drawable.compass_9, R.drawable.compass_10, R.drawable.compass_11, R.drawable.compass_12,
                R.drawable.compass_13, R.drawable.compass_14, R.drawable.compass_15, R.drawable.compass_16,
                R.drawable.compass_17, R.drawable.compass_18, R.drawable.compass_19, R.drawable.compass_20,
                R.drawable.compass_21, R.drawable.compass_22, R.drawable.compass_23, R.drawable.compass_24,
                R.drawable.compass_25, R.drawable.compass_26, R.drawable.compass_27, R.drawable.compass_28,
                R.drawable.compass_29, R.drawable.compass_30, R.drawable.compass_31, R.drawable.compass_32,
                R.drawable.compass_33, R.drawable.compass_34, R.drawable.compass_35, R.drawable.compass_36,
                R.drawable.compass_37, R.drawable.compass_38, R.drawable.compass_39, R.drawable.compass_40,
                R.drawable.compass_41, R.drawable.compass_42, R.drawable.compass_43, R.drawable.compass_44,
                R.drawable.compass_45, R.drawable.compass_46, R.drawable.compass_47, R.drawable.compass_48,
                R.drawable.compass_49, R.drawable.compass_50, R.drawable.compass_51, R.drawable.compass_52,
                R.drawable.compass_53, R.drawable.compass_54, R.drawable.compass_55, R.drawable.compass_56,
                R.drawable.compass_57, R.drawable.compass_58, R.drawable.compass_59, R.drawable.compass_60,
                R.drawable.compass_61, R.drawable.compass_62, R.drawable.compass_63, R.drawable.compass_64,
                R.drawable.compass_65, R.drawable.compass_66, R.drawable.compass_67, R.drawable.compass_68,
                R.drawable.compass_69, R.drawable.compass_70, R.drawable.compass_71, R.drawable.compass_72,
                R.drawable.compass_73, R.drawable.compass_74, R.drawable.compass_75, R.drawable.compass_76,
                R.drawable.compass_77, R.drawable.compass_78, R.drawable.compass_79, R.drawable.compass_80,
                R.drawable.compass_81, R.drawable.compass_82, R.drawable.compass_83, R.drawable.compass_84,
                R.drawable.compass_85
        };
    }
}
