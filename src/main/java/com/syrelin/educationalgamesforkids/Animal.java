/*
 * Runs a picture-and-sound flashcard screen for ten animals. The next and previous buttons step
 * through parallel arrays of drawables and sound clips, wrapping at both ends, and play the
 * matching clip. Two index fields, currentImage and pool, always move together, so picture and
 * sound stay matched only while images, audios and audios2 keep the same length and order. All
 * playback goes through one MediaPlayer field that is released and recreated for each clip. The
 * background music service is stopped on entry and started again when the screen is left by back
 * or home.
 */
package com.syrelin.educationalgamesforkids;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class Animal extends Activity{

    private ImageView hImageViewPic;
    MediaPlayer mp;
    MediaPlayer ourSong;

    private ImageView next;
    private ImageView prev;
    private ImageView imgabout;
    private ImageView imghome;
    private ImageView gambar;
    private ImageView sound;

    private AdView mAdView;
    private InterstitialAd mInterstitial;

    /**
     * Index into audios and audios2. It starts at 0 like currentImage and follows it on every
     * step, so both always hold the same value.
     */
    int pool = 0;
    private int currentImage = 0;

    //init array of image resources
    int[] images = new int[]{
            R.drawable.lion,
            R.drawable.cat,
            R.drawable.dog,
            R.drawable.bird,
            R.drawable.chicken,
            R.drawable.horse,
            R.drawable.frog,
            R.drawable.monkey,
            R.drawable.elephant,
            R.drawable.cow

    };

    public int currentAudio = 0;

    //init array of sound
    int[] audios = new int[]{
            R.raw.soundlion2,
            R.raw.soundcat2,
            R.raw.sounddog2,
            R.raw.soundbird2,
            R.raw.soundchicken2,
            R.raw.soundhorse2,
            R.raw.soundfrog2,
            R.raw.soundmonkey2,
            R.raw.soundelephant2,
            R.raw.soundcow2
    };

    //init array of sound2
    int[] audios2 = new int[]{
            R.raw.soundlion,
            R.raw.soundcat,
            R.raw.sounddog,
            R.raw.soundbird,
            R.raw.soundchicken,
            R.raw.soundhorse,
            R.raw.soundfrog,
            R.raw.soundmonkey,
            R.raw.soundelephant,
            R.raw.soundcow
    };

    /**
     * Worked example at the last animal: currentImage 9 becomes 10, and 10 % 10 gives 0. Meanwhile
     * pool, already at audios.length - 1, resets to 0, so picture and sound both wrap to the first
     * entry.
     */
    View.OnClickListener nextButtonChangeImageListener = new View.OnClickListener(){
        @Override
        public void onClick(View v) {

            //add one to the currentImage
            currentImage++;

            //if currentImage is greater than the length of the array, makes it go back to beginning
            currentImage = currentImage % images.length;
            //set the the image with the corresponding currentImage
            hImageViewPic.setImageResource(images[currentImage]);

            if(pool < audios.length - 1){
                pool++;
            }else{
                pool = 0;
            }
            refreshMediaPlayerWithSound(pool);
        }
    };

    View.OnClickListener prevButtonChangeImageListener = new View.OnClickListener(){
        @Override
        public void onClick(View v) {
            //same thing just go other way on array
            currentImage--;
            // The length is added first because Java's % keeps the sign of the left operand. From
            // 0, -1 % 10 would be -1, an invalid index, while (-1 + 10) % 10 gives 9, the last
            // animal.
            currentImage = (currentImage + images.length) % images.length;
            hImageViewPic.setImageResource(images[currentImage]);

            if(pool > 0){
                pool--;
            }else{
                pool = audios.length - 1;
            }
            refreshMediaPlayerWithSound(pool);
        }
    };

    /**
     * Bound to the picture itself. It plays the clip at the same index from audios2 rather than
     * audios, giving each animal a second sound.
     */
    View.OnClickListener gambarImageListener = new View.OnClickListener(){
        @Override
        public void onClick(View v) {
            hImageViewPic.setImageResource(images[currentImage]);

            refreshMediaPlayerWithSound2(pool);
        }
    };

    /**
     * Replays the current clip from the start without moving either index.
     */
    View.OnClickListener soundButtonChangeImageListener = new View.OnClickListener(){
        @Override
        public void onClick(View v) {
            hImageViewPic.setImageResource(images[currentImage]);

            refreshMediaPlayerWithSound(pool);
        }
    };

    @Override
    public void onCreate(Bundle icicle) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(icicle);
        setContentView(R.layout.animal);

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mInterstitial = new InterstitialAd(this);
        mInterstitial.setAdUnitId(getResources().getString(R.string.admob_publisher_interstitial_id));

        // Load ads into Interstitial Ads
        mInterstitial.loadAd(new AdRequest.Builder().build());


        hImageViewPic = findViewById(R.id.animals);
        imgabout = findViewById(R.id.about_us);
        imghome = findViewById(R.id.home);
        next = findViewById(R.id.next);
        prev = findViewById(R.id.prev);
        // Uses the same view id as hImageViewPic, so tapping the shown picture runs
        // gambarImageListener.
        gambar = findViewById(R.id.animals);
        sound = findViewById(R.id.sound);

        //untuk stop service music button
        Intent svc = new Intent(this, BackgroundSoundService.class);
        // Stops the background music so it does not play under the animal clips; onBackPressed
        // starts it again.
        stopService(svc);

        next.setOnClickListener(nextButtonChangeImageListener);
        prev.setOnClickListener(prevButtonChangeImageListener);
        gambar.setOnClickListener(gambarImageListener);
        sound.setOnClickListener(soundButtonChangeImageListener);

        // Plays the first animal's clip as soon as the screen opens. This also gives mp a player
        // before onBackPressed calls stop on it.
        refreshMediaPlayerWithSound(pool);

        imgabout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), About_Activity.class);
                startActivity(intent);
            }
        });

        imghome.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The home button goes through onBackPressed, so it also stops the clip and
                // restarts the background music.
                onBackPressed();
            }
        });

    }

    //Play Music
    private void refreshMediaPlayerWithSound(int index) {
        // Releasing the previous player first keeps only one player alive. Quick taps then cut off
        // the earlier clip instead of overlapping it.
        if (mp != null) {
            mp.release();
        }
        // MediaPlayer.create returns an already prepared player, so start can follow at once.
        mp = MediaPlayer.create(this, audios[index]);
        mp.start();
    }

    //Play Music2
    private void refreshMediaPlayerWithSound2(int index) {
        if (mp != null) {
            mp.release();
        }
        mp = MediaPlayer.create(this, audios2[index]);
        mp.start();
    }

    @Override
    public void onBackPressed() {
        // Stops the current clip before super.onBackPressed finishes the activity.
        mp.stop();
        super.onBackPressed();

        //untuk start service music button
        Intent svc = new Intent(this, BackgroundSoundService.class);
        startService(svc);
    }

    @Override
    protected void onDestroy() {
        // Frees the last player when the activity ends; the null check covers the case where no
        // clip was ever created.
        if (mp != null) {
            mp.release();
        }
        super.onDestroy();
    }
}
