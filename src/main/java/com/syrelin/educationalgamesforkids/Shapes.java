/*
 * Shows one shape picture at a time and plays the matching clip from a parallel sound array. Next
 * and previous wrap around at both ends, and the sound button replays the current clip.
 * currentImage picks the picture and pool picks the clip; both start at 0 and move together, so
 * they stay paired while each array holds ten items. Every clip change goes through
 * refreshMediaPlayerWithSound, which owns the single player in mp. Background music is stopped on
 * entry and restarted when the screen is left through Back or the home button.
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

public class Shapes extends Activity {

    //AdView

    private InterstitialAd mInterstitial;
    private AdView mAdView;

    MediaPlayer mp;

    private ImageView prev;
    private ImageView next;
    private ImageView sound;
    private ImageView imgabout;
    private ImageView imghome;

    MediaPlayer ourSong;


    int pool = 0;
    private int currentImage = 0;
    public int currentAudio = 0;

    /**
     * Entry i must match entry i of audios; both lists hold ten items.
     */
    int[] images = { R.drawable.circle,R.drawable.square,R.drawable.triangle,R.drawable.rectangle,R.drawable.oval,R.drawable.hexagon,R.drawable.star,R.drawable.octagon,R.drawable.heart,R.drawable.pentagon };
    int[] audios = { R.raw.soundcircle, R.raw.soundsquare, R.raw.soundtriangle, R.raw.soundrectangle, R.raw.soundoval, R.raw.soundhexagon, R.raw.soundstar, R.raw.soundoctagon, R.raw.soundheart, R.raw.soundpentagon };

    private ImageView hImageViewPic;

    View.OnClickListener nextButtonChangeImageListener = new View.OnClickListener() {

        public void onClick(View v) {
            currentImage++;
            // The modulo wraps the picture index from 9 back to 0, and the if/else below wraps
            // pool the same way, keeping picture and clip paired.
            currentImage = currentImage % images.length;
            hImageViewPic.setImageResource(images[currentImage]);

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
            // Adding images.length first keeps the index non-negative: from 0 it becomes (-1 + 10)
            // % 10 = 9, the same value the else branch gives pool.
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

        public void onClick(View v) {
            hImageViewPic.setImageResource(images[currentImage]);
            refreshMediaPlayerWithSound(pool);
        }

    };

    //OnCreate
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must run before setContentView, since the window refuses feature requests once content
        // is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shapes);

        //AdMob
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Prepare the Interstitial Ad
        mInterstitial = new InterstitialAd(Shapes.this);
        // Insert the Ad Unit ID
        mInterstitial.setAdUnitId(getResources().getString(R.string.admob_publisher_interstitial_id));

        // Populate an Interstitial Ad Request
        mInterstitial.loadAd(new AdRequest.Builder().build());


        hImageViewPic = findViewById(R.id.shapes);
        next = findViewById(R.id.next);
        prev = findViewById(R.id.prev);
        imgabout = findViewById(R.id.about_us);
        imghome = findViewById(R.id.home);


        sound = findViewById(R.id.sound);

        // Stops the background music so it does not sound over the shape clips.
        stopService(new Intent(Shapes.this,BackgroundSoundService.class));

        next.setOnClickListener(nextButtonChangeImageListener);
        prev.setOnClickListener(prevButtonChangeImageListener);
        sound.setOnClickListener(soundButtonChangeImageListener);

        //Start Sound
        refreshMediaPlayerWithSound(pool);

        imgabout.setOnClickListener(new View.OnClickListener(){

            public void onClick(View v){
                Intent intent = new Intent(getApplicationContext(), About_Activity.class);
                startActivity(intent);
            }
        });

        imghome.setOnClickListener(new View.OnClickListener(){

            public void onClick(View v){
                // Going through onBackPressed restarts the background music, just as the Back key
                // does.
                onBackPressed();
            }
        });

    }



    private void refreshMediaPlayerWithSound(int sound) {
        // Releasing the old player first keeps clips from overlapping and frees its resources;
        // sound must be a valid audios index, which the wrapping in the listeners ensures.
        if (mp != null)
            mp.release();
        // create hands back a player already prepared from the raw resource, so start can follow
        // directly.
        mp = MediaPlayer.create(this, audios[sound]);
        mp.start();

    }



    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Resumes the background music stopped in onCreate once the default Back handling has run.
        startService(new Intent(Shapes.this,BackgroundSoundService.class));
    }

    @Override
    protected void onDestroy() {
        // Frees the last clip's player when the screen is destroyed.
        if (mp != null)
            mp.release();
        super.onDestroy();
    }
}
