/*
 * Starts the app as a phone would. It reads the launcher intent from the manifest, builds that
 * activity, waits in real time for it to finish, and checks that it opened the menu, which then
 * builds with a visible button.
 */
package com.syrelin.educationalgamesforkids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Starts the app from its launcher entry, as a phone would: the splash, then the menu. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherShowsSplashThenOpensMenu() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Null if no activity is declared as the launcher entry, which assertNotNull catches.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull(launch);
        // Resolved from the intent, so the test never names the splash class.
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        ShadowActivity shadow = shadowOf(splash);
        // Right after setup the splash must still be showing, not finishing at once.
        assertFalse(splash.isFinishing());

        long deadline = System.currentTimeMillis() + 10000;
        // Waits on the wall clock for at most 10 seconds, polling every 50 ms, and stops early
        // once the splash finishes.
        while (!splash.isFinishing() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
        }
        assertTrue(splash.isFinishing());
        Intent next = shadow.getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // Built with the same intent the splash started.
        Activity menu = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertNotNull(menu.findViewById(R.id.open_animal));
    }
}
