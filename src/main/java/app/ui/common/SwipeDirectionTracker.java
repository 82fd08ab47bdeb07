/*
 * Tracks one touch gesture at a time in raw screen coordinates. It records whether the pointer has
 * passed the touch slop on each axis and which way it has moved from the down point. trackTouch
 * must see ACTION_DOWN first, which stores the origin and resets every flag. Each ACTION_MOVE then
 * updates the flags, while other actions leave them unchanged. Callers read the public fields
 * directly.
 */
package app.ui.common;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import java.util.concurrent.atomic.AtomicInteger;

public final class SwipeDirectionTracker {
    static {
        new AtomicInteger(1);
    }

    /**
     * Holds the system touch slop, scaled for the display, that a move on an axis must exceed
     * before that axis counts as moved.
     */
    public final int touchSlop;

    public float downX;
    public float downY;

    /**
     * These flags latch: once true they stay true until the next ACTION_DOWN.
     */
    public boolean movedX;
    public boolean movedY;

    public boolean swipedUp;
    public boolean swipedDown;
    public boolean swipedLeft;
    public boolean swipedRight;

    public SwipeDirectionTracker(Context context) {
        ViewConfiguration configuration = ViewConfiguration.get(context);
        this.touchSlop = configuration.getScaledTouchSlop();
    }

    public void trackTouch(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.downX = event.getRawX();
                this.downY = event.getRawY();

                this.movedX = false;
                this.movedY = false;

                this.swipedLeft = false;
                this.swipedRight = false;

                this.swipedUp = false;
                this.swipedDown = false;

                break;
            case MotionEvent.ACTION_MOVE:
                float rawX = event.getRawX();
                float rawY = event.getRawY();

                if (!this.movedX) {
                    // Example: with touchSlop 8 and downX 100, a rawX of 105 leaves movedX false
                    // and 109 sets it. Moving back to 100 later does not clear it.
                    this.movedX = Math.abs(event.getRawX() - this.downX) > this.touchSlop;
                }

                if (!this.movedY) {
                    this.movedY = Math.abs(event.getRawY() - this.downY) > this.touchSlop;
                }

                // A new left swipe wins; otherwise a right swipe may still be detected
                if (!this.swipedLeft && rawX < this.downX) {
                    this.swipedLeft = true;
                    this.swipedRight = false;
                } else if (!this.swipedRight) {
                    // Example: from downX 100, a move to 90 sets swipedLeft, and a move to 110
                    // then sets swipedRight and clears swipedLeft. A later move to 95 sets
                    // swipedLeft again. A move exactly at downX changes neither flag.
                    this.swipedRight = rawX > this.downX;

                    if (this.swipedRight) {
                        this.swipedLeft = false;
                    }
                }

                // The vertical axis follows the same rule. Raw Y grows downward on screen, so a
                // smaller rawY means up.
                if (!this.swipedUp && rawY < this.downY) {
                    this.swipedUp = true;
                    this.swipedDown = false;
                } else if (!this.swipedDown) {
                    this.swipedDown = rawY > this.downY;

                    if (this.swipedDown) {
                        this.swipedUp = false;
                    }
                }

                break;
        }
    }
}
