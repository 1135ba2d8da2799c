/*
 * Runs the same five tests on each of the nine picture-and-sound screens. Each row gives the
 * screen class, its picture view id, the first, second and last picture, and their clips. The
 * tests assume every screen has prev, next, sound, about_us and home buttons and declares an
 * accessible MediaPlayer field mp, which is read by reflection.
 */
package com.syrelin.educationalgamesforkids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.Arrays;
import java.util.List;

/** The nine picture-and-sound screens: first, second and last picture with its clip. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class PictureScreensTest {

    /**
     * The name pattern puts the screen class in each test's name.
     */
    @Parameters(name = "{0}")
    public static List<Object[]> screens() {
        // Columns per row: screen, picture view, pictures at indices 0 (first), 1 (second) and 2
        // (last), then the clips in the same order.
        return Arrays.asList(new Object[][]{
                {Animal.class, R.id.animals, R.drawable.lion, R.drawable.cat, R.drawable.cow,
                        R.raw.soundlion2, R.raw.soundcat2, R.raw.soundcow2},
                {Body.class, R.id.body, R.drawable.eye, R.drawable.ear, R.drawable.knee,
                        R.raw.bodypart_eye, R.raw.bodypart_ear, R.raw.bodypart_knee},
                {Day.class, R.id.day, R.drawable.sunday, R.drawable.monday, R.drawable.saturday,
                        R.raw.day_sunday, R.raw.day_monday, R.raw.day_saturday},
                {Flag.class, R.id.flag, R.drawable.england, R.drawable.usa, R.drawable.italy,
                        R.raw.contry_unitedkingdom, R.raw.contry_unitedstate, R.raw.contry_italy},
                {Fruit.class, R.id.buah, R.drawable.apple, R.drawable.orange, R.drawable.carrot,
                        R.raw.soundapple, R.raw.soundorange, R.raw.soundcarrot},
                {Shapes.class, R.id.shapes, R.drawable.circle, R.drawable.square, R.drawable.pentagon,
                        R.raw.soundcircle, R.raw.soundsquare, R.raw.soundpentagon},
                {Sport.class, R.id.sport, R.drawable.football, R.drawable.basketball, R.drawable.rugby,
                        R.raw.football, R.raw.basketball, R.raw.rugby},
                {Transports.class, R.id.transport, R.drawable.airplane, R.drawable.bus, R.drawable.bicycle,
                        R.raw.soundairplane, R.raw.soundbus, R.raw.soundbicycle},
                {a123.class, R.id.nomor, R.drawable.nomor1, R.drawable.nomor2, R.drawable.nomor10,
                        R.raw.n1, R.raw.n2, R.raw.n10},
        });
    }

    private final Class<? extends Activity> screen;
    private final int pictureId;
    private final int[] pictures;
    private final int[] clips;

    public PictureScreensTest(Class<? extends Activity> screen, int pictureId, int first, int second, int last,
                              int firstClip, int secondClip, int lastClip) {
        this.screen = screen;
        this.pictureId = pictureId;
        // Both arrays are indexed like assertShows, so index 2 is the last picture and its clip.
        this.pictures = new int[]{first, second, last};
        this.clips = new int[]{firstClip, secondClip, lastClip};
    }

    private ActivityController<? extends Activity> controller;
    private Activity activity;
    private ShadowApplication app;

    @Before
    public void open() {
        // Without media info, the shadow player would fail to start the screens' clips.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo());
        app = shadowOf(RuntimeEnvironment.getApplication());
        // setup runs the activity through create, start and resume, so the first picture and clip
        // are already set.
        controller = Robolectric.buildActivity(screen).setup();
        activity = controller.get();
    }

    @Test
    public void opensOnFirstPictureAndStopsMusic() throws Exception {
        assertShows(0);
        // Opening a picture screen stops the background music.
        assertMusic(app.getNextStoppedService());
    }

    @Test
    public void nextAndPrevWrapAndPlayTheMatchingClip() throws Exception {
        // Prev on the first picture wraps to the last (index 2), Next on the last wraps back to 0,
        // and a second Next reaches 1.
        click(R.id.prev);
        assertShows(2);
        click(R.id.next);
        assertShows(0);
        click(R.id.next);
        assertShows(1);
    }

    @Test
    public void soundReplaysTheCurrentClip() throws Exception {
        click(R.id.next);
        // Captured before Sound, because the screen replaces mp. The old player must reach END,
        // released, while the new one plays the same second clip.
        MediaPlayer before = player();
        click(R.id.sound);
        assertShows(1);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(before).getState());
    }

    @Test
    public void aboutOpensAboutScreen() {
        click(R.id.about_us);
        assertEquals(About_Activity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void homeReturnsToMenuRestartsMusicAndReleasesTheClip() throws Exception {
        // Kept before Home so the test can check, after destroy, that this exact clip was
        // released.
        MediaPlayer clip = player();
        click(R.id.home);
        assertTrue(activity.isFinishing());
        // Home starts the music again as it returns to the menu.
        assertMusic(app.getNextStartedService());
        controller.destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(clip).getState());
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    private MediaPlayer player() throws Exception {
        // getDeclaredField only finds fields declared on the screen class itself, not inherited
        // ones. With no setAccessible, the field must not be private.
        return (MediaPlayer) screen.getDeclaredField("mp").get(activity);
    }

    private void assertShows(int index) throws Exception {
        ImageView picture = activity.findViewById(pictureId);
        // Reports the resource id the view's drawable was created from.
        assertEquals(pictures[index], shadowOf(picture.getDrawable()).getCreatedFromResId());
        // player() is read again on every assertion because a click may have replaced mp.
        assertEquals(clips[index], shadowOf(player()).getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player()).getState());
    }

    private static void assertMusic(Intent intent) {
        assertEquals(BackgroundSoundService.class.getName(), intent.getComponent().getClassName());
    }
}
