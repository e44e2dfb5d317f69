/*
 * Inflates every generated binding class through its static inflate(LayoutInflater) and checks
 * that each yields a root view; the class list comes from the compiled databinding folder,
 * skipping $ inner classes.
 */
package bom.game.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import org.robolectric.RuntimeEnvironment;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import binding.BindingBase;

@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {
    /** Each binding class inflates its layout: a missing view or one of another type throws. */
    @Test
    public void everyLayoutInflatesThroughItsBinding() throws Exception {
        // The app theme lets themed attributes in the layouts resolve during inflation.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(
                RuntimeEnvironment.getApplication(), R.style.AppTheme));
        String[] names = new File("target/classes/bom/game/tools/databinding").list();
        int count = 0;
        for (String name : names) {
            if (name.contains("$")) continue;
            Class<?> c = Class.forName("bom.game.tools.databinding." + name.replace(".class", ""));
            BindingBase binding = (BindingBase) c.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            assertNotNull(name, binding.getRoot());
            count++;
        }
        // Guards against classes being skipped; the number changes whenever a layout is added or
        // removed.
        assertEquals(62, count);
    }
}
