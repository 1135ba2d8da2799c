/*
 * Runs a flashcard screen for the seven days of the week. Each day's picture is paired with a
 * spoken clip at the same index in two parallel arrays. Next and previous move currentImage and
 * pool together with wraparound, so the arrays must keep equal length and matching order. Every
 * move replaces the single MediaPlayer and plays the new clip. The background music service is
 * stopped while the screen is shown and started again when it is left through back or home.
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

public class Day extends Activity{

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
     * Index into audios, moved in step with currentImage so the day shown and the day spoken
     * match.
     */
    int pool = 0;
    private int currentImage = 0;

    //init array of image resources
    int[] images = new int[]{
            R.drawable.sunday,
            R.drawable.monday,
            R.drawable.tuesday,
            R.drawable.wednesday,
            R.drawable.thrusday,
            R.drawable.friday,
            R.drawable.saturday

    };

    public int currentAudio = 0;
    //init array of sound
    int[] audios = new int[]{
            R.raw.day_sunday,
            R.raw.day_monday,
            R.raw.day_tuesday,
            R.raw.day_wednesday,
            R.raw.day_thursday,
            R.raw.day_friday,
            R.raw.day_saturday,
    };

    /**
     * Example with seven days: from Saturday at index 6, currentImage becomes 7 % 7 = 0 and pool
     * resets from 6 to 0, so the screen returns to Sunday and plays its clip.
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
            // Adding the length keeps the index from going negative. From Sunday, (0 - 1 + 7) % 7
            // gives 6, Saturday, whereas -1 % 7 in Java is -1.
            currentImage = (currentImage + images.length) % images.length;
            hImageViewPic.setImageResource(images[currentImage]);

            // Mirrors the wrap on currentImage, so from 0 pool jumps to audios.length - 1, here 6.
            if(pool > 0){
                pool--;
            }else{
                pool = audios.length - 1;
            }
            refreshMediaPlayerWithSound(pool);
        }
    };

    /**
     * Replays the current day's clip without changing either index.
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
        // Called before setContentView, because window features must be requested before content
        // is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(icicle);
        setContentView(R.layout.day);


        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mInterstitial = new InterstitialAd(this);
        mInterstitial.setAdUnitId(getResources().getString(R.string.admob_publisher_interstitial_id));

        // Load ads into Interstitial Ads
        mInterstitial.loadAd(new AdRequest.Builder().build());




        hImageViewPic = findViewById(R.id.day);
        imgabout = findViewById(R.id.about_us);
        imghome = findViewById(R.id.home);
        sound = findViewById(R.id.sound);
        next = findViewById(R.id.next);
        prev = findViewById(R.id.prev);

        //untuk stop service music button
        Intent svc = new Intent(this, BackgroundSoundService.class);
        // Stops the background music so it does not play over the day clips; onBackPressed
        // restarts it.
        stopService(svc);


        next.setOnClickListener(nextButtonChangeImageListener);
        prev.setOnClickListener(prevButtonChangeImageListener);
        sound.setOnClickListener(soundButtonChangeImageListener);

        // Speaks the first day, Sunday, as soon as the screen opens.
        refreshMediaPlayerWithSound(pool);

        imgabout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), About_Activity.class);
                startActivity(intent);
            }
        });

        imghome.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Routes home through onBackPressed, so the background music restarts on this path
                // too.
                onBackPressed();
            }
        });

    }

    private void refreshMediaPlayerWithSound(int index) {
        // Releasing the previous player before creating the next one keeps only one player held at
        // a time and cuts off any clip still playing.
        if (mp != null) {
            mp.release();
        }
        // MediaPlayer.create returns a prepared player, so start can be called right after it.
        mp = MediaPlayer.create(this, audios[index]);
        mp.start();
    }

    @Override
    public void onBackPressed() {
        // Finishes the screen first, then starts the background music service again.
        super.onBackPressed();

        //untuk start service music button
        Intent svc = new Intent(this, BackgroundSoundService.class);
        startService(svc);
    }

    @Override
    protected void onDestroy() {
        // Releases the last player when the activity is destroyed; the null check covers the case
        // where none was created.
        if (mp != null) {
            mp.release();
        }
        super.onDestroy();
    }
}
