package bom.game.tools;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.externalstorage.ExternalStorageProvider;
import com.tencent.mmkv.MMKV;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

import server.StandInServer;

/** What the host gives the app under test: the server stand-in, the documents provider, time. */
public final class TestSupport {
    private static StandInServer server;

    private TestSupport() {
    }

    /** Starts the server stand-in once and points the app's "server_url" setting at it. */
    public static synchronized StandInServer server() {
        try {
            if (server == null) {
                // The data path is resolved against the working directory.
                server = new StandInServer(Paths.get("stubs/server/data.json"));
            }
        } catch (Exception e) {
            // Wrapped unchecked so callers need not declare the start-up exception.
            throw new IllegalStateException(e);
        }
        // This is written on every call, even when the server already runs, so a test that pointed
        // "server_url" elsewhere does not leave the next one there.
        MMKV.defaultMMKV().encode("server_url", server.url());
        return server;
    }

    /** Registers the external-storage documents stand-in that the Android/data tree path needs. */
    public static void documents() {
        // The authority must match the one in the tree-document URIs the app builds.
        Robolectric.setupContentProvider(ExternalStorageProvider.class, "com.android.externalstorage.documents");
    }

    /** Runs the main looper until done holds (work on other threads posts back to it), at most 10 s. */
    public static void idleUntil(BooleanSupplier done) {
        // Wall-clock time, since the requests run on real threads outside the looper.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            // The condition is checked before the deadline, so a condition that holds at the last
            // idle still passes.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                // Gives the background threads time to post their results back.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The texts of the visible text views under view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // A hidden view hides its whole subtree, so none of its children are read.
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
