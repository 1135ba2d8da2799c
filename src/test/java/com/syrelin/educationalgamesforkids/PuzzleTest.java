/*
 * Runs the four sliding puzzles through real touch events on their own grid views. Each test
 * builds the activity, lays the grid out and measures a tile, then sends down, move and up events
 * in tile units. It checks swaps of the shown bitmaps, invalid-move toasts and the solved toast,
 * and reads or sets the activity's order array directly.
 */
package com.syrelin.educationalgamesforkids;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** The four sliding puzzles, moved by flings made of touch events on their own grid views. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class PuzzleTest {

    @Parameters(name = "{0}")
    public static List<Object[]> puzzles() {
        // Each puzzle is paired with the grid class its layout must use.
        return Arrays.asList(new Object[][]{
                {PuzzleCatActivity.class, GestureDetectGridViewCat.class},
                {PuzzleDogActivity.class, GestureDetectGridViewDog.class},
                {PuzzleJerapahActivity.class, GestureDetectGridViewJerapah.class},
                {PuzzleLionActivity.class, GestureDetectGridViewLion.class},
        });
    }

    private final Class<? extends PuzzleActivity> puzzleClass;
    private final Class<? extends GridView> gridClass;
    private PuzzleActivity puzzle;
    private GridView grid;
    private float cell;

    public PuzzleTest(Class<? extends PuzzleActivity> puzzleClass, Class<? extends GridView> gridClass) {
        this.puzzleClass = puzzleClass;
        this.gridClass = gridClass;
    }

    @Before
    public void open() {
        puzzle = Robolectric.buildActivity(puzzleClass).setup().get();
        // Runs pending layout so the grid has child views with real heights.
        shadowOf(Looper.getMainLooper()).idle();
        grid = puzzle.findViewById(R.id.grid);
        // Tile height is used as the unit for both coordinates, which assumes each column is as
        // wide as a tile is tall.
        cell = grid.getChildAt(0).getHeight();
    }

    @Test
    public void flingSwapsThePieceWithItsNeighbour() {
        assertEquals(gridClass, grid.getClass());
        assertEquals(9, grid.getCount());
        // The shuffle never leaves the puzzle solved.
        assertFalse(Arrays.equals(new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8}, puzzle.order));
        Bitmap first = shown(0);
        Bitmap below = shown(3);

        // Starts at the centre of cell 0 and ends two tiles down, a downward fling from position 0
        // that should swap pieces 0 and 3. Idling lets the grid rebind its views.
        fling(cell / 2, cell / 2, cell / 2, cell * 2);
        shadowOf(Looper.getMainLooper()).idle();

        // assertSame proves the same bitmap objects moved, not just equal-looking ones.
        assertSame(below, shown(0));
        assertSame(first, shown(3));
    }

    @Test
    public void flingOffTheEdgeOrFromOutsideMovesNothing() {
        int[] before = puzzle.order.clone();

        // Upward from the top row has no neighbour.
        fling(cell / 2, cell / 2, cell / 2, -cell * 2);
        assertEquals("Invalid move", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        // x = 2.5 tiles is column 2, so a fling to the right goes off the edge.
        fling(cell * 2.5f, cell / 2, cell * 4, cell / 2);
        assertEquals("Invalid move", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        // y = 3.2 tiles lies below the third row, outside every cell. The fling starts at an
        // invalid position and moves 150 pixels up.
        fling(cell / 2, cell * 3.2f, cell / 2, cell * 3.2f - 150);
        assertEquals("Invalid move", ShadowToast.getTextOfLatestToast());

        // None of the three flings changed order.
        assertArrayEquals(before, puzzle.order);
    }

    @Test
    public void moveThatRestoresTheOrderSaysSolved() {
        // Copies into the existing array, one swap away from solved.
        System.arraycopy(new int[]{1, 0, 2, 3, 4, 5, 6, 7, 8}, 0, puzzle.order, 0, 9);

        // A right fling from cell 0 swaps positions 0 and 1, restoring 0..8.
        fling(cell / 2, cell / 2, cell * 2, cell / 2);

        assertArrayEquals(new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8}, puzzle.order);
        // Relies on the English text of the solved string resource.
        assertEquals("Solved!", ShadowToast.getTextOfLatestToast());
    }

    private Bitmap shown(int position) {
        return ((BitmapDrawable) ((ImageView) grid.getChildAt(position)).getDrawable()).getBitmap();
    }

    private void fling(float fromX, float fromY, float toX, float toY) {
        long start = SystemClock.uptimeMillis();
        touch(start, start, MotionEvent.ACTION_DOWN, fromX, fromY);
        // Events 20 ms apart give the gesture a duration, from which a velocity can be measured;
        // the move sits halfway along the path.
        touch(start, start + 20, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, (fromY + toY) / 2);
        touch(start, start + 40, MotionEvent.ACTION_UP, toX, toY);
    }

    private void touch(long down, long time, int action, float x, float y) {
        // Meta state 0 means no modifier keys. recycle returns the event to the pool after
        // dispatch.
        MotionEvent event = MotionEvent.obtain(down, time, action, x, y, 0);
        grid.dispatchTouchEvent(event);
        event.recycle();
    }
}
