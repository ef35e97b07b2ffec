/*
 * Turns a fling from the gesture detector into a vertical Scroller fling and starts the owning
 * WheelScroller's scroll message loop; plain scroll gestures are consumed without action, since
 * WheelScroller reports moves itself.
 */
package cn.com.ralmevia.fragment.dateoption.wheel;

import android.view.GestureDetector;
import android.view.MotionEvent;

class ScrollGestureListener extends GestureDetector.SimpleOnGestureListener {

    final WheelScroller wheelScroller;

    ScrollGestureListener(WheelScroller wheelscroller) {
        super();
        wheelScroller = wheelscroller;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        wheelScroller.lastScrollY = 0;
        // The fling starts at y 0 with lastScrollY reset, so ScrollHandler's deltas begin from a
        // fresh origin; velocity is negated so each delta has the same sign as a finger move.
        wheelScroller.scroller.fling(0, wheelScroller.lastScrollY, 0, (int)(-velocityY), 0, 0, -Integer.MAX_VALUE,
                Integer.MAX_VALUE);
        wheelScroller.sendMessage(0);
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return true;
    }
}
