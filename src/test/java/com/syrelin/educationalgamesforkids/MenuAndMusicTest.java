/*
 * Tests the menu and the background music. They check that every menu button opens a distinct
 * screen, that the menu starts the music service and Back stops it, and that the service's player
 * loops from its start command until the service is destroyed.
 */
package com.syrelin.educationalgamesforkids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class MenuAndMusicTest {

    @Before
    public void knowMedia() {
        // Runs before each test, so any player created from a raw resource has media info and can
        // start.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo());
    }

    @Test
    public void eachMenuButtonOpensItsScreen() {
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Takes the parent of one button as the container. This assumes all buttons share it and
        // that it holds only Buttons; the cast below fails otherwise.
        ViewGroup buttons = (ViewGroup) menu.findViewById(R.id.open_animal).getParent();
        Set<String> opened = new HashSet<>();
        for (int i = 0; i < buttons.getChildCount(); i++) {
            Button button = (Button) buttons.getChildAt(i);
            assertTrue(button.getText().length() > 0);
            button.performClick();
            // getNextStartedActivity removes the intent it returns, so each click's intent is read
            // exactly once. Short names are relative to the package, for example ".Animal".
            opened.add(shadowOf(menu).getNextStartedActivity().getComponent().getShortClassName());
        }
        // A set is used, so two buttons opening the same screen would leave thirteen names and
        // fail this check.
        assertEquals(new HashSet<>(Arrays.asList(".Animal", ".Body", ".Day", ".Flag", ".Fruit", ".Shapes",
                ".Sport", ".Transports", ".a123", ".PuzzleCatActivity", ".PuzzleDogActivity",
                ".PuzzleJerapahActivity", ".PuzzleLionActivity", ".About_Activity")), opened);
        assertEquals(14, buttons.getChildCount());
    }

    @Test
    public void menuStartsMusicAndBackStopsIt() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Like the activity queue, each call to getNextStartedService removes the intent it
        // returns.
        assertMusic(app.getNextStartedService());

        // Called directly; Activity's own handling then finishes the menu, which isFinishing
        // confirms.
        menu.onBackPressed();
        assertMusic(app.getNextStoppedService());
        assertTrue(menu.isFinishing());
    }

    @Test
    public void musicLoopsUntilStopped() {
        // Runs onCreate, then onStartCommand with flags 0 and start id 1.
        ServiceController<BackgroundSoundService> controller =
                Robolectric.buildService(BackgroundSoundService.class).create().startCommand(0, 1);
        MediaPlayer player = controller.get().player;
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).getState());
        assertTrue(player.isLooping());

        controller.destroy();
        // END is the state after release, the last step of onDestroy.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    /**
     * Compares only the class name, since the intent carries no other data.
     */
    private static void assertMusic(Intent intent) {
        assertEquals(BackgroundSoundService.class.getName(), intent.getComponent().getClassName());
    }
}
