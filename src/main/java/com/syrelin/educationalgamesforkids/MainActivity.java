/*
 * The menu screen. It starts the background-music service as it is created and wires each of its
 * fourteen buttons to open one screen. Pressing Back here stops the music and closes the menu.
 * MenuAndMusicTest checks every button and the music's start and stop.
 */
package com.syrelin.educationalgamesforkids;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * The menu: one button for each screen, and the background music while it shows.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);

        // Background music plays while the menu shows.
        startService(new Intent(this, BackgroundSoundService.class));

        open(R.id.open_animal, Animal.class);
        open(R.id.open_body, Body.class);
        open(R.id.open_day, Day.class);
        open(R.id.open_flag, Flag.class);
        open(R.id.open_fruit, Fruit.class);
        open(R.id.open_shapes, Shapes.class);
        open(R.id.open_sport, Sport.class);
        open(R.id.open_transports, Transports.class);
        open(R.id.open_numbers, a123.class);
        open(R.id.open_puzzle_cat, PuzzleCatActivity.class);
        open(R.id.open_puzzle_dog, PuzzleDogActivity.class);
        open(R.id.open_puzzle_giraffe, PuzzleJerapahActivity.class);
        open(R.id.open_puzzle_lion, PuzzleLionActivity.class);
        open(R.id.open_about, About_Activity.class);
    }

    /**
     * Each listener keeps its own screen class. Every id passed here must exist in main_activity,
     * or findViewById returns null and setting the listener throws during onCreate.
     */
    private void open(int buttonId, final Class<?> screen) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The context only names the package; startActivity is still this activity's own,
                // so the new screen opens above the menu.
                Intent intent = new Intent(getApplicationContext(), screen);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Leaving the app from the menu: no music plays after it is closed.
        stopService(new Intent(this, BackgroundSoundService.class));
        // Only Back stops the music from this class; leaving the menu any other way leaves the
        // service running.
        super.onBackPressed();
    }
}
