/*
 * Starts the app on the host, prints what it shows and saves a picture of it. TestSupport.server
 * points the app at StandInServer, TestSupport.documents registers the documents provider,
 * FrameActivity is set up, the main looper is drained, and the decor view's visible texts are
 * printed and drawn into target/start.png.
 */
package bom.game.tools;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import bom.game.tools.ui.activity.FrameActivity;

/**
 * The start command (README): the host's part only. It starts the server stand-in, opens the
 * launcher activity, prints the texts on the screen and writes target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws IOException {
        TestSupport.server();
        TestSupport.documents();
        FrameActivity activity = Robolectric.buildActivity(FrameActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        // A condition that is already true makes idleUntil run the main looper exactly once, so
        // work posted during setup settles before the texts are read.
        TestSupport.idleUntil(() -> true);
        for (String text : TestSupport.texts(root)) {
            System.out.println(text);
        }
        // The bitmap takes the decor view's laid-out size, so it holds the whole window as drawn.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/start.png");
    }
}
