/*
 * Presents ten number pictures one by one, playing the clip at the same position in a parallel
 * sound array on every change. The sound button repeats the current clip. currentImage and pool
 * are kept as separate counters but start at 0 and move identically with wraparound, so picture
 * and clip match while both arrays contain ten items. All playback runs through
 * refreshMediaPlayerWithSound, which holds the one player in mp. Background music is stopped
 * during setup and restarted when the screen is left by Back or the home button.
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

public class a123 extends Activity {

    //AdMob
    private InterstitialAd mInterstitial;
    private AdView mAdView;

    MediaPlayer mp;

    private ImageView prev;
    private ImageView next;
    private ImageView imgabout;
    private ImageView imghome;
    private ImageView sound;

    private Activity activity;

    int pool = 0;
    private int currentImage = 0;
    public int currentAudio = 0;

    /**
     * Each picture must sit at the same position as its clip in audios; both lists have ten
     * entries.
     */
    int[] images = { R.drawable.nomor1,R.drawable.nomor2,R.drawable.nomor3,R.drawable.nomor4,R.drawable.nomor5,R.drawable.nomor6,R.drawable.nomor7,R.drawable.nomor8,R.drawable.nomor9,R.drawable.nomor10 };
    int[] audios = { R.raw.n1, R.raw.n2, R.raw.n3, R.raw.n4, R.raw.n5, R.raw.n6, R.raw.n7, R.raw.n8, R.raw.n9, R.raw.n10 };

    private ImageView hImageViewPic;

    View.OnClickListener nextButtonChangeImageListener = new View.OnClickListener() {

        public void onClick(View v) {
            currentImage++;
            // Past the tenth picture the modulo brings index 10 back to 0, and the else branch
            // resets pool to 0 as well.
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
            // Adding images.length keeps the remainder non-negative: from 0 the result is (-1 +
            // 10) % 10 = 9, the same last index pool takes in the else branch.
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must precede setContentView, since feature requests fail after the window content is
        // set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a123);

        //AdMob
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Prepare the Interstitial Ad
        mInterstitial = new InterstitialAd(a123.this);
        // Insert the Ad Unit ID
        mInterstitial.setAdUnitId(getResources().getString(R.string.admob_publisher_interstitial_id));

        // Populate an Interstitial Ad Request
        mInterstitial.loadAd(new AdRequest.Builder().build());


        hImageViewPic = findViewById(R.id.nomor);
        imgabout = findViewById(R.id.about_us);
        imghome = findViewById(R.id.home);

        sound = findViewById(R.id.sound);
        next = findViewById(R.id.next);
        prev = findViewById(R.id.prev);

        next.setOnClickListener(nextButtonChangeImageListener);
        prev.setOnClickListener(prevButtonChangeImageListener);
        sound.setOnClickListener(soundButtonChangeImageListener);

        //Start Sound
        refreshMediaPlayerWithSound(pool);

        // Stops the background music; in this screen that happens after the first clip has already
        // started.
        stopService(new Intent(a123.this,BackgroundSoundService.class));

        imgabout.setOnClickListener(new View.OnClickListener(){

            public void onClick(View v){
                Intent intent = new Intent(getApplicationContext(), About_Activity.class);
                startActivity(intent);
            }
        });

        imghome.setOnClickListener(new View.OnClickListener(){

            public void onClick(View v){
                // Calling onBackPressed lets the home button restart the background music exactly
                // as Back does.
                onBackPressed();
            }
        });
    }

    /**
     * Releases the previous player first so clips never overlap; index must be a valid position in
     * audios.
     */
    private void refreshMediaPlayerWithSound(int index) {
        if (mp != null)
            mp.release();
        // create returns a player already prepared from the raw resource, so start follows without
        // a prepare call.
        mp = MediaPlayer.create(this, audios[index]);
        mp.start();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Restarts the background music stopped in onCreate once the default Back handling has
        // finished.
        startService(new Intent(a123.this,BackgroundSoundService.class));
    }

    @Override
    protected void onDestroy() {
        // Frees the last clip's player when the screen is destroyed.
        if (mp != null)
            mp.release();
        super.onDestroy();
    }
}
