/*
 * Gives the shared puzzle the jerapah layout and picture; all the game logic lives in
 * PuzzleActivity.
 */
package com.syrelin.educationalgamesforkids;

/**
 * Puzzle of the giraffe (jerapah) picture, moved by flings on GestureDetectGridViewJerapah.
 */
public class PuzzleJerapahActivity extends PuzzleActivity {

    public PuzzleJerapahActivity() {
        super(R.layout.puzzle_jerapah, R.drawable.jerapah);
    }
}
