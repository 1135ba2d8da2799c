/*
 * Turns swipes on the Jerapah puzzle grid into tile moves. A GestureDetector classifies each fling
 * as up, down, left or right and calls PuzzleJerapahActivity.moveTiles with that word and the grid
 * position where the finger went down. All constructors call init, so the detector exists before
 * the first touch. onInterceptTouchEvent passes each event to the detector and takes over the
 * gesture once the finger has moved more than SWIPE_MIN_DISTANCE, after which onTouchEvent keeps
 * the detector fed. mFlingConfirmed and the down coordinates carry state between these calls.
 */
package com.syrelin.educationalgamesforkids;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.GridView;

public class GestureDetectGridViewJerapah extends GridView {
    private GestureDetector gDetector;
    /**
     * Marks that the current gesture has been taken over; cleared on down, up and cancel.
     */
    private boolean mFlingConfirmed = false;
    /**
     * The down point, used as the origin for the travel test in onInterceptTouchEvent.
     */
    private float mTouchX;
    private float mTouchY;

    private static final int SWIPE_MAX_OFF_PATH = 100;
    private static final int SWIPE_MIN_DISTANCE = 100;
    private static final int SWIPE_THRESHOLD_VELOCITY = 100;

    public GestureDetectGridViewJerapah(Context context) {
        super(context);
        init(context);
    }

    public GestureDetectGridViewJerapah(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GestureDetectGridViewJerapah(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public GestureDetectGridViewJerapah(Context context, AttributeSet attrs, int defStyleAttr,
                                    int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(final Context context) {
        gDetector = new GestureDetector(context,
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onFling(MotionEvent startEvent, MotionEvent finishEvent,
                                           float velocityX, float velocityY) {
                        // A start outside every cell yields INVALID_POSITION from pointToPosition,
                        // and that is passed on unchanged.
                        int startPosition = pointToPosition(Math.round(startEvent.getX()),
                                Math.round(startEvent.getY()));
                        // A swipe from (300, 100) to (120, 130) travels only 30 vertically, so it
                        // skips this branch and is treated as horizontal.
                        if (Math.abs(startEvent.getY()
                                - finishEvent.getY()) > SWIPE_MIN_DISTANCE) {
                            // In this branch a sideways drift over 100 or a speed under 100 drops
                            // the swipe, so diagonal strokes move nothing.
                            if (Math.abs(startEvent.getX()
                                    - finishEvent.getX()) > SWIPE_MAX_OFF_PATH
                                    || Math.abs(velocityY) < SWIPE_THRESHOLD_VELOCITY) {
                                return false;
                            }
                            if (startEvent.getY() - finishEvent.getY() > SWIPE_MIN_DISTANCE) {
                                // Bottom to top swipe = MOVE UP
                                PuzzleJerapahActivity.moveTiles(context, "up", startPosition);
                            } else if (finishEvent.getY()
                                    - startEvent.getY() > SWIPE_MIN_DISTANCE) {
                                // Top to bottom swipe = MOVE DOWN
                                PuzzleJerapahActivity.moveTiles(context, "down", startPosition);
                            }
                        } else {
                            // Vertical travel is at most 100 here, so the only further check is
                            // horizontal speed, with no off-path test.
                            if (Math.abs(velocityX) < SWIPE_THRESHOLD_VELOCITY) {
                                return false;
                            }
                            // In the example 300 minus 120 is 180, which is over 100, so the
                            // finger moved left and "left" is sent.
                            if (startEvent.getX()
                                    - finishEvent.getX() > SWIPE_MIN_DISTANCE) {
                                // Right to left swipe = MOVE LEFT
                                PuzzleJerapahActivity.moveTiles(context, "left", startPosition);
                            } else if (finishEvent.getX()
                                    - startEvent.getX() > SWIPE_MIN_DISTANCE) {
                                // Left to right swipe = MOVE RIGHT
                                PuzzleJerapahActivity.moveTiles(context, "right", startPosition);
                            }
                        }
                        // The base listener returns false, so that is the result even when a move
                        // was sent.
                        return super.onFling(startEvent, finishEvent, velocityX, velocityY);
                    }

                    // We have to declare onDown() as true, otherwise
                    // onFling() never
                    // fires
                    @Override
                    public boolean onDown(MotionEvent event) {
                        return true;
                    }
                }
        );
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        final int action = motionEvent.getActionMasked();
        // The detector must see the down, which this method never intercepts, or onFling would
        // have no start event.
        gDetector.onTouchEvent(motionEvent);
        switch (action) {
            // Gesture ended, reset the fling state
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                mFlingConfirmed = false;
                break;
            case MotionEvent.ACTION_DOWN:
                // An intercepted gesture ends in onTouchEvent, so its UP never clears the flag
                // above; clearing it here makes each new gesture start unconfirmed.
                mFlingConfirmed = false;
                mTouchX = motionEvent.getX();
                mTouchY = motionEvent.getY();
                // I want to check the fling on event, so don't intercept for now
                break;
            default:
                if (mFlingConfirmed) {
                    // Already confirmed, keep intercepting
                    return true;
                }
                // A finger moving from x 250 to x 130 gives dX 120, which is over 100, so the
                // gesture is taken over.
                float dX = Math.abs(motionEvent.getX() - mTouchX);
                float dY = Math.abs(motionEvent.getY() - mTouchY);
                // Moved enough to trigger a fling,
                // check with the GestureDetector
                if (dX > SWIPE_MIN_DISTANCE || dY > SWIPE_MIN_DISTANCE) {
                    mFlingConfirmed = true;
                    // Returning true takes the rest of the gesture from the cells, and later
                    // events reach onTouchEvent.
                    return true;
                }
        }
        // Short of the threshold the grid's own interception decides, so taps and small drags
        // reach the cells.
        return super.onInterceptTouchEvent(motionEvent);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        return gDetector.onTouchEvent(motionEvent);
    }
}
