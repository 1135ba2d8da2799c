/*
 * Shows one of ten fruit pictures at a time and plays the clip that goes with it. The next and
 * prev buttons step through the pictures, and the sound button replays the current one.
 * currentImage indexes images and pool indexes audios; both arrays hold ten entries, so the two
 * indices stay in step. Every clip goes through refreshMediaPlayerWithSound, which owns the single
 * MediaPlayer in mp. The background music service is stopped while this screen is open and started
 * again on back.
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

public class Fruit extends Activity {
    //Declare Media Player
    MediaPlayer ourSong, mp;
    private ImageView imgabout, imghome;
    private ImageView hImageViewPic, next, prev, sound;
    /**
     * Index into images, kept in the range 0 to 9 by the wrap in each listener.
     */
    private int currentImage = 0;
    public int currentAudio = 0;
    private InterstitialAd mInterstitial;
    private AdView mAdView;
    /**
     * Index into audios, moved and wrapped by its own code so that it matches currentImage.
     */
    int pool = 0;

    int[] images = new int[]{
            R.drawable.apple,
            R.drawable.orange,
            R.drawable.watermelon,
            R.drawable.mango,
            R.drawable.grape,
            R.drawable.banana,
            R.drawable.strawberry,
            R.drawable.tomato,
            R.drawable.kiwi,
            R.drawable.carrot
    };
    int[] audios = new int[]{
            R.raw.soundapple,
            R.raw.soundorange,
            R.raw.soundwatermelon,
            R.raw.soundmanggo,
            R.raw.soundgrape,
            R.raw.soundbanana,
            R.raw.soundstrawberry,
            R.raw.soundtomato,
            R.raw.soundkiwi,
            R.raw.soundcarrot,
    };

    View.OnClickListener nextButtonChangeImageListener = new View.OnClickListener() {
        public void onClick(View v) {
            currentImage++;
            // Wraps forward: from 9 the increment gives 10, and 10 % 10 is 0, back to the apple.
            currentImage = currentImage % images.length;
            hImageViewPic.setImageResource(images[currentImage]);
            // Does the same wrap by comparison instead of a remainder: pool 9 goes to 0.
            if (pool < audios.length - 1) {
                pool++;
            } else {
                pool = 0;
            }
            refreshMediaPlayerWithSound(pool);
        }
    };

    View.OnClickListener prevButtonChangeImageListener = new View.OnClickListener() {
        public void onClick(View v) {
            currentImage--;
            // Adding images.length before the remainder keeps the result non-negative, since
            // Java's % keeps the sign of its left operand; from 0, -1 + 10 = 9 and 9 % 10 = 9.
            currentImage = (currentImage + images.length) % images.length;
            hImageViewPic.setImageResource(images[currentImage]);
            if (pool > 0) {
                pool--;
            } else {
                pool = audios.length - 1;
            }
            refreshMediaPlayerWithSound(pool);
        }
    };
    View.OnClickListener soundButtonChangeImageListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Redraws the current picture and restarts the current clip without moving either
            // index.
            hImageViewPic.setImageResource(images[currentImage]);
            refreshMediaPlayerWithSound(pool);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A window feature must be requested before any content is set, so this call comes before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fruit);
        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mInterstitial = new InterstitialAd(this);
        mInterstitial.setAdUnitId(getResources().getString(R.string.admob_publisher_interstitial_id));
        mInterstitial.loadAd(new AdRequest.Builder().build());

        hImageViewPic = findViewById(R.id.buah);
        imgabout = findViewById(R.id.about_us);
        imghome = findViewById(R.id.home);
        next = findViewById(R.id.next);
        prev = findViewById(R.id.prev);
        sound = findViewById(R.id.sound);

        // Stops the background music so it does not play over the fruit clips; onBackPressed
        // starts it again.
        stopService(new Intent(Fruit.this, BackgroundSoundService.class));

        next.setOnClickListener(nextButtonChangeImageListener);
        prev.setOnClickListener(prevButtonChangeImageListener);
        sound.setOnClickListener(soundButtonChangeImageListener);

        //Play First Invoked Sound
        refreshMediaPlayerWithSound(pool);
        //About Us Button
        imgabout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), About_Activity.class);
                startActivity(i);
            }
        });

        imghome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Going through onBackPressed means the home button also restarts the background
                // music.
                onBackPressed();
            }
        });

    }

    /**
     * Releasing the previous player first stops its clip, so at most one clip plays at a time.
     * index must be a valid position in audios.
     */
    private void refreshMediaPlayerWithSound(int index) {
        if (mp != null)
            mp.release();
        mp = MediaPlayer.create(Fruit.this, audios[index]);
        mp.start();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startService(new Intent(Fruit.this, BackgroundSoundService.class));//Start Service
    }

    @Override
    protected void onDestroy() {
        // Frees the last player made by refreshMediaPlayerWithSound, because nothing else releases
        // it once the screen closes.
        if (mp != null)
            mp.release();
        super.onDestroy();
    }
}
