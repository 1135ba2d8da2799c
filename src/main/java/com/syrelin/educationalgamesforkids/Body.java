/*
 * Runs a flashcard screen that pairs ten body-part pictures with spoken clips. Next and previous
 * move currentImage and pool in step through the images and audios arrays, wrapping at both ends,
 * and each move plays the clip for the new index. The two arrays must keep the same length and
 * order, or the shown picture and the played clip would drift apart. One MediaPlayer field is
 * rebuilt for each clip and released in onDestroy. The background music service is paused while
 * this screen is open and restarted on back or home.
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

public class Body extends Activity{

    private ImageView hImageViewPic;
    MediaPlayer mp;
    MediaPlayer ourSong;

    private ImageView next;
    private ImageView prev;
    private ImageView imgabout;
    private ImageView imghome;
    private ImageView sound;

    private AdView mAdView;
    private InterstitialAd mInterstitial;

    /**
     * Index into audios. It stays equal to currentImage because both start at 0 and both wrap at
     * the same length.
     */
    int pool = 0;
    private int currentImage = 0;

    //init array of image resources
    int[] images = new int[]{
            R.drawable.eye,
            R.drawable.ear,
            R.drawable.nose,
            R.drawable.mouth,
            R.drawable.chin,
            R.drawable.hand,
            R.drawable.elbow,
            R.drawable.shoulder,
            R.drawable.ankle,
            R.drawable.knee

    };

    public int currentAudio = 0;
    //init array of sound
    int[] audios = new int[]{
            R.raw.bodypart_eye,
            R.raw.bodypart_ear,
            R.raw.bodypart_nose,
            R.raw.bodypart_mouth,
            R.raw.bodypart_chin,
            R.raw.bodypart_hand,
            R.raw.bodypart_elbow,
            R.raw.bodypart_shoulder,
            R.raw.bodypart_ankle,
            R.raw.bodypart_knee
    };

    /**
     * Example: from the knee at index 9, currentImage becomes 10 % 10 = 0 and pool resets to 0, so
     * the eye and its clip come next. From index 4 both simply move to 5.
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
            // The length is added before % because a negative left operand gives a negative result
            // in Java. From 0, (-1 + 10) % 10 gives 9 instead of the invalid -1.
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
     * Plays the current clip again from the start; neither index changes.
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
        // Must come before setContentView, since window features have to be requested before
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(icicle);
        setContentView(R.layout.body);


        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mInterstitial = new InterstitialAd(this);
        mInterstitial.setAdUnitId(getResources().getString(R.string.admob_publisher_interstitial_id));

        // Load ads into Interstitial Ads
        mInterstitial.loadAd(new AdRequest.Builder().build());




        hImageViewPic = findViewById(R.id.body);
        next = findViewById(R.id.next);
        prev = findViewById(R.id.prev);
        imgabout = findViewById(R.id.about_us);
        imghome = findViewById(R.id.home);
        sound = findViewById(R.id.sound);

        //untuk stop service music button
        Intent svc = new Intent(this, BackgroundSoundService.class);
        // Stops the background music so it does not compete with the body-part clips.
        stopService(svc);

        next.setOnClickListener(nextButtonChangeImageListener);
        prev.setOnClickListener(prevButtonChangeImageListener);
        sound.setOnClickListener(soundButtonChangeImageListener);

        // Plays the clip for the first picture as soon as the screen opens.
        refreshMediaPlayerWithSound(pool);

        imgabout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), About_Activity.class);
                startActivity(intent);
            }
        });

        imghome.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Home shares the back path, so leaving either way restarts the background music.
                onBackPressed();
            }
        });

    }

    private void refreshMediaPlayerWithSound(int index) {
        // Releasing the old player before making a new one keeps at most one player held. Repeated
        // taps restart the sound instead of layering it.
        if (mp != null) {
            mp.release();
        }
        mp = MediaPlayer.create(this, audios[index]);
        mp.start();
    }

    @Override
    public void onBackPressed() {
        // The current clip is not stopped here; the player is only released later in onDestroy.
        super.onBackPressed();

        //untuk start service music button
        Intent svc = new Intent(this, BackgroundSoundService.class);
        startService(svc);
    }

    @Override
    protected void onDestroy() {
        // Frees the last player; it stays null only if no clip was created.
        if (mp != null) {
            mp.release();
        }
        super.onDestroy();
    }
}
