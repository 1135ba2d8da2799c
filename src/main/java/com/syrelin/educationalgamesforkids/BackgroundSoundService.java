/*
 * A started service that owns one MediaPlayer for the background tune. onCreate creates it and
 * sets it to loop, each start request starts it, and onDestroy stops and releases it, so it plays
 * from the first start until the service is stopped.
 */
package com.syrelin.educationalgamesforkids;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;

/**
 * Plays the background tune in a loop from start until it is stopped.
 */
public class BackgroundSoundService extends Service {

    /**
     * Package-visible, so MenuAndMusicTest reads it to check the player's state.
     */
    MediaPlayer player;

    @Override
    public void onCreate() {
        super.onCreate();
        player = MediaPlayer.create(this, R.raw.background_music);
        player.setLooping(true);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        player.start();
        // START_STICKY asks the system to recreate the service if it kills it; the intent is never
        // read here.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        player.stop();
        player.release();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
