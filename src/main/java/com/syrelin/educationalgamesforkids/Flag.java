/*
 * Runs a flashcard screen showing ten country flags, each paired with a spoken clip of the
 * country's name. The images and audios arrays are parallel: index i in one must match index i in
 * the other, and both must have the same length. Next and previous move currentImage and pool
 * together with wraparound and play the new clip. The single MediaPlayer field is recreated for
 * each clip and released when the activity is destroyed. The background music service is stopped
 * on entry and started again on back or home.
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

public class Flag extends Activity{

    private Activity activity;

    private ImageView hImageViewPic;
    MediaPlayer mp;

    private ImageView next;
    private ImageView prev;
    private ImageView imgabout;
    private ImageView imghome;
    private ImageView sound;
    private AdView mAdView;
    private InterstitialAd mInterstitial;

    /**
     * Index into audios. It moves with currentImage on every step, so the flag shown and the name
     * spoken always share an index.
     */
    int pool = 0;
    private int currentImage = 0;

    //init array of image resources
    int[] images = new int[]{
            R.drawable.england,
            R.drawable.usa,
            R.drawable.indonesia,
            R.drawable.france,
            R.drawable.germany,
            R.drawable.thailand,
            R.drawable.philippines,
            R.drawable.australia,
            R.drawable.india,
            R.drawable.italy
    };

    public int currentAudio = 0;
    //init array of sound
    int[] audios = new int[]{
            R.raw.contry_unitedkingdom,
            R.raw.contry_unitedstate,
            R.raw.contry_indonesia,
            R.raw.contry_france,
            R.raw.contry_germany,
            R.raw.contry_thailand,
            R.raw.contry_philippines,
            R.raw.contry_australia,
            R.raw.contry_india,
            R.raw.contry_italy
    };

    /**
     * Example: from the last flag at index 9, currentImage becomes 10 % 10 = 0 and pool resets to
     * 0, so the first flag and its clip follow. From index 2 both move to 3.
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

            //add one to current sound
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
            // The length is added before taking the remainder because Java's % of -1 is -1. From
            // index 0, (-1 + 10) % 10 gives 9, the last flag.
            currentImage = (currentImage + images.length) % images.length;
            hImageViewPic.setImageResource(images[currentImage]);

            // Wraps pool the same way as currentImage, jumping from 0 to audios.length - 1, so the
            // two indexes stay equal.
            if(pool > 0){
                pool--;
            }else{
                pool = audios.length - 1;
            }
            refreshMediaPlayerWithSound(pool);
        }
    };

    /**
     * Replays the current country's clip from the start; no index moves.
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
        // Requested before setContentView, since window features cannot be added after the content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(icicle);
        setContentView(R.layout.flag);

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mInterstitial = new InterstitialAd(this);
        mInterstitial.setAdUnitId(getResources().getString(R.string.admob_publisher_interstitial_id));

        // Load ads into Interstitial Ads
        mInterstitial.loadAd(new AdRequest.Builder().build());



        hImageViewPic = findViewById(R.id.flag);
        imgabout = findViewById(R.id.about_us);
        imghome = findViewById(R.id.home);
        sound = findViewById(R.id.sound);
        next = findViewById(R.id.next);
        prev = findViewById(R.id.prev);

        //untuk stop service music button
        Intent svc = new Intent(this, BackgroundSoundService.class);
        // Stops the background music so only the country clips are heard on this screen.
        stopService(svc);


        next.setOnClickListener(nextButtonChangeImageListener);
        prev.setOnClickListener(prevButtonChangeImageListener);
        sound.setOnClickListener(soundButtonChangeImageListener);

        // Speaks the first country as soon as the screen opens.
        refreshMediaPlayerWithSound(pool);

        imgabout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), About_Activity.class);
                startActivity(intent);
            }
        });

        imghome.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Home goes through onBackPressed, so it also restarts the background music.
                onBackPressed();
            }
        });

    }

    private void refreshMediaPlayerWithSound(int index) {
        // Releasing the old player before creating a new one keeps a single player alive, so a new
        // tap cuts off the clip still playing.
        if (mp != null) {
            mp.release();
        }
        // MediaPlayer.create hands back a prepared player, which is why start follows directly.
        mp = MediaPlayer.create(this, audios[index]);
        mp.start();
    }

    @Override
    public void onBackPressed() {
        // Closes the screen, then starts the background music service again.
        super.onBackPressed();

        //untuk start service music button
        Intent svc = new Intent(this, BackgroundSoundService.class);
        startService(svc);
    }

    @Override
    protected void onDestroy() {
        // Frees the last player on destroy; the null check covers the case where no clip was
        // created.
        if (mp != null) {
            mp.release();
        }
        super.onDestroy();
    }
}
