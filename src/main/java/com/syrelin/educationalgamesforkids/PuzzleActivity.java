/*
 * A sliding puzzle shared by the four picture puzzles. Each subclass supplies a layout and a
 * picture. onCreate cuts the picture into nine bitmaps, shuffles the index array order that maps
 * grid positions to pieces, and shows it through an adapter on the grid view. A fling reaches the
 * activity through the static moveTiles, which swaps two entries of order, redraws the grid, and
 * shows a toast for an invalid move or a solved puzzle. order is the only game state, and tests
 * read and set it directly.
 */
package com.syrelin.educationalgamesforkids;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import java.util.Random;

/**
 * Sliding puzzle on a 3 x 3 grid: the picture is cut into nine pieces and shuffled, and a fling on
 * the grid swaps the piece where it began with its neighbour in the fling's direction.
 */
public abstract class PuzzleActivity extends Activity {

    /**
     * Rows and columns both use this count. Position p sits at row p / 3 and column p % 3, so 7 is
     * row 2, column 1.
     */
    private static final int COLUMNS = 3;

    private final int layout;
    private final int picture;

    /**
     * Indexed by piece number and never reordered after onCreate; only order changes.
     */
    private final Bitmap[] pieces = new Bitmap[COLUMNS * COLUMNS];
    /**
     * order[position] is the piece shown at that grid position; the puzzle is solved when every
     * piece stands at its own position.
     */
    int[] order = new int[COLUMNS * COLUMNS];

    private BaseAdapter adapter;

    /**
     * Subclasses pass fixed resource ids through their public no-argument constructors, which is
     * how Android creates activities.
     */
    PuzzleActivity(int layout, int picture) {
        this.layout = layout;
        this.picture = picture;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout);

        Bitmap whole = BitmapFactory.decodeResource(getResources(), picture);
        // Integer division drops leftover pixels. A 400-pixel-wide picture gives 133-pixel pieces,
        // and its last pixel column lands in no piece.
        int width = whole.getWidth() / COLUMNS;
        int height = whole.getHeight() / COLUMNS;
        for (int i = 0; i < pieces.length; i++) {
            // Piece i is cut from row i / 3 and column i % 3. For example, piece 5 starts at x = 2
            // * width and y = height.
            pieces[i] = Bitmap.createBitmap(whole, i % COLUMNS * width, i / COLUMNS * height, width, height);
            order[i] = i;
        }

        // Shuffled until at least one piece is out of place, so the puzzle never opens solved.
        Random random = new Random();
        do {
            // Fisher–Yates shuffle: each index swaps with a random index at or below it, so every
            // order is equally likely, including the solved one, which the loop then rejects.
            for (int i = order.length - 1; i > 0; i--) {
                swap(i, random.nextInt(i + 1));
            }
        } while (isSolved());

        // Uses a third of the screen width, not of the grid, as the row height; each tile's width
        // comes from its grid column instead.
        final int tileHeight = getResources().getDisplayMetrics().widthPixels / COLUMNS;
        adapter = new BaseAdapter() {
            public int getCount() {
                return order.length;
            }

            public Object getItem(int position) {
                // Returns the bitmap shown at the position, read through order.
                return pieces[order[position]];
            }

            public long getItemId(int position) {
                return position;
            }

            // A recycled view keeps its layout parameters but always gets its bitmap reset,
            // because it may have shown another piece.
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView tile = (ImageView) convertView;
                if (tile == null) {
                    tile = new ImageView(PuzzleActivity.this);
                    tile.setScaleType(ImageView.ScaleType.FIT_XY);
                    tile.setLayoutParams(new AbsListView.LayoutParams(
                            AbsListView.LayoutParams.MATCH_PARENT, tileHeight));
                }
                // If order[0] is 4, position 0 shows the centre piece.
                tile.setImageBitmap(pieces[order[position]]);
                return tile;
            }
        };
        ((GridView) findViewById(R.id.grid)).setAdapter(adapter);
    }

    /**
     * Called by the puzzle's GestureDetectGridView on a fling; direction is "up", "down", "left" or
     * "right", and position is where the fling began, or GridView.INVALID_POSITION outside every cell.
     */
    public static void moveTiles(Context context, String direction, int position) {
        ((PuzzleActivity) context).move(direction, position);
    }

    /**
     * A move is valid only when the fling began inside a cell and the neighbour in its direction
     * is inside the grid. Anything else leaves target invalid and shows a toast.
     */
    private void move(String direction, int position) {
        int target = GridView.INVALID_POSITION;
        // For example, position 5 (row 1, column 2) with "down" gives 8, while "right" fails
        // column < 2. Any other direction string also leaves target invalid, and a null direction
        // throws.
        if (position != GridView.INVALID_POSITION) {
            int row = position / COLUMNS;
            int column = position % COLUMNS;
            if (direction.equals("up") && row > 0) {
                target = position - COLUMNS;
            } else if (direction.equals("down") && row < COLUMNS - 1) {
                target = position + COLUMNS;
            } else if (direction.equals("left") && column > 0) {
                target = position - 1;
            } else if (direction.equals("right") && column < COLUMNS - 1) {
                target = position + 1;
            }
        }
        if (target == GridView.INVALID_POSITION) {
            Toast.makeText(this, R.string.invalid_move, Toast.LENGTH_SHORT).show();
            return;
        }
        // The adapter reads order directly, so the grid needs to be told to redraw after each
        // swap.
        swap(position, target);
        adapter.notifyDataSetChanged();
        // Checked after every valid move, so the toast appears whenever a move completes the
        // picture.
        if (isSolved()) {
            Toast.makeText(this, R.string.solved, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Exchanges two grid positions' pieces; used by both the shuffle and moves.
     */
    private void swap(int first, int second) {
        int piece = order[first];
        order[first] = order[second];
        order[second] = piece;
    }

    /**
     * Solved means every position holds its own piece, that is order[i] == i throughout.
     */
    private boolean isSolved() {
        for (int i = 0; i < order.length; i++) {
            if (order[i] != i) {
                return false;
            }
        }
        return true;
    }
}
