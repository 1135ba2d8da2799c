/*
 * Shows a splash layout for about two seconds, then opens MainActivity and closes itself. The wait
 * runs on its own thread so the UI thread is not blocked.
 */
package com.syrelin.educationalgamesforkids;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

public class Splash_Activity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        //Remove title bar
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.splash_activity);

        // milliseconds
        int splashTime = 100;

        Thread splashThread = new Thread() {

            @Override
            public void run() {

                int splashMillis = 0;

                try {
                    // Sleeps in 100 ms steps until 2000 ms have passed, which takes 20 passes.
                    while (splashMillis < 2000) {
                        sleep(splashTime);
                        splashMillis = splashMillis + splashTime;
                    }

                } catch (InterruptedException e) {

                    // an interrupted wait still opens the main screen below

                } finally {

                    Intent i = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(i);
                    // Finishing removes the splash from the back stack, so Back from the main
                    // screen does not return here.
                    finish();
                }
            }
        };
        splashThread.start();
    }
}
