/*
 * Checks the Animal screen: after one Next, tapping the picture leaves the activity's mp player on
 * the cat sound and playing.
 */
package com.syrelin.educationalgamesforkids;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class AnimalTest {

    @Test
    public void tappingTheAnimalPlaysItsSecondClip() {
        // Robolectric's media player fails on data sources it has no info for; this provider gives
        // every source empty info, so creating and starting succeed.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo());
        Animal animal = Robolectric.buildActivity(Animal.class).setup().get();
        animal.findViewById(R.id.next).performClick();
        animal.findViewById(R.id.animals).performClick();
        // The picture tap expects soundcat, while PictureScreensTest expects soundcat2 on the same
        // second picture after Next.
        assertEquals(R.raw.soundcat, shadowOf(animal.mp).getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(animal.mp).getState());
    }
}
