/*
 * Gives the shared puzzle the dog layout and picture; all game logic lives in PuzzleActivity.
 */
package com.syrelin.educationalgamesforkids;

/**
 * Puzzle of the dog picture, moved by flings on GestureDetectGridViewDog.
 */
public class PuzzleDogActivity extends PuzzleActivity {

    public PuzzleDogActivity() {
        super(R.layout.puzzle_dog, R.drawable.dog);
    }
}
