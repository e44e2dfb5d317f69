/*
 * Checks StorageFile's read, write, exists, copy and delete for two paths, one under Android/data
 * and one outside it. Each step is checked against java.io.File on the same disk location. A
 * second test switches App.shizukuMode on with no Shizuku service present. In that mode every read
 * must return false or null and every write must fail, with no crash.
 */
package bom.game.tools;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.storage.StorageFile;

/** Game files: through tree documents under Android/data (API 30+) and through java.io.File. */
@RunWith(RobolectricTestRunner.class)
public class StorageFileTest {
    @Test
    public void readWriteExistsCopyAndDeleteThroughDocumentsAndFiles() throws Exception {
        TestSupport.documents();
        byte[] asset;
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open("hd/Active.sav")) {
            asset = in.readAllBytes();
        }
        // The game's own folder is there; the folders under it are not yet.
        new File(Environment.getExternalStorageDirectory(), "Android/data/com.tencent.ig").mkdirs();
        // Only the top folders are made, so writeText must create every folder between them and
        // the file itself.
        new File(Environment.getExternalStorageDirectory(), "games").mkdirs();
        // The whole sequence runs once per path, and each path must end deleted so that nothing
        // carries into the next.
        for (String path : new String[]{"/Android/data/com.tencent.ig/files/UE4Game/Saved/Active.sav", "/games/Active.sav"}) {
            File disk = new File(Environment.getExternalStorageDirectory() + path);
            // Fresh StorageFile objects are built for most steps, so no answer can come from state
            // cached in an earlier object.
            assertFalse(path, new StorageFile(path).exists());
            assertNull(path, new StorageFile(path).readText());

            assertTrue(path, new StorageFile(path).writeText("+CVars=a=1\n中"));
            // The disk bytes are decoded as UTF-8, so the multibyte character must be written in
            // that encoding.
            assertEquals("+CVars=a=1\n中", new String(Files.readAllBytes(disk.toPath()), "UTF-8"));
            StorageFile file = new StorageFile(path);
            assertTrue(path, file.exists());
            assertEquals("+CVars=a=1\n中", file.readText());
            // A shorter write leaves nothing of the longer one behind.
            assertTrue(path, file.writeBytes(new byte[]{1, 2}));
            assertArrayEquals(new byte[]{1, 2}, new StorageFile(path).readBytes());

            assertTrue(path, new StorageFile(path).copyAsset(RuntimeEnvironment.getApplication(), "hd/Active.sav"));
            assertArrayEquals(asset, Files.readAllBytes(disk.toPath()));
            // Exactly one entry in the parent folder means copyAsset replaced the file in place
            // and left no second or temporary file beside it.
            assertEquals(1, disk.getParentFile().list().length);

            assertTrue(path, new StorageFile(path).delete());
            assertFalse(path, disk.exists());
            assertFalse(path, new StorageFile(path).exists());
        }
    }

    /** Shizuku mode with no Shizuku service (this host has none): the shell gives nothing, no crash. */
    @Test
    public void shizukuModeWithoutTheServiceReadsNothingAndWritesFail() {
        // App.shizukuMode is a static flag seen by every test in the JVM, so the finally block
        // puts it back even when an assertion fails.
        App.shizukuMode = true;
        try {
            StorageFile file = new StorageFile("/Android/data/com.tencent.ig/files/Active.sav");
            assertFalse(file.exists());
            assertNull(file.readText());
            assertNull(file.readBytes());
            assertFalse(file.writeText("+CVars=a=1"));
            assertFalse(file.writeBytes(new byte[]{1}));
            // copyAsset must return false here rather than throw.
            assertFalse(file.copyAsset(RuntimeEnvironment.getApplication(), "hd/none.sav"));
        } finally {
            App.shizukuMode = false;
        }
    }
}
