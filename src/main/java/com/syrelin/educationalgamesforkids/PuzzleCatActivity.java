/*
 * Gives the shared puzzle the cat layout and picture; all game logic lives in PuzzleActivity.
 */
package com.syrelin.educationalgamesforkids;

/**
 * Puzzle of the cat picture, moved by flings on GestureDetectGridViewCat.
 */
public class PuzzleCatActivity extends PuzzleActivity {

    public PuzzleCatActivity() {
        super(R.layout.puzzle_cat, R.drawable.cat);
    }
}
