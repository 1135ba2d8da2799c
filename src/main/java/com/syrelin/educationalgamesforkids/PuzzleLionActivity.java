/*
 * Gives the shared puzzle the lion layout and picture; all game logic lives in PuzzleActivity.
 */
package com.syrelin.educationalgamesforkids;

/**
 * Puzzle of the lion picture, moved by flings on GestureDetectGridViewLion.
 */
public class PuzzleLionActivity extends PuzzleActivity {

    public PuzzleLionActivity() {
        super(R.layout.puzzle_lion, R.drawable.lion);
    }
}
