/*
 * Turns touch input and timed animation into pixel deltas for a ScrollListener. Moves are reported
 * straight from touch events, while flings and justify scrolls run on a Scroller that
 * ScrollHandler steps through messages 0 (scroll) and 1 (justify). A scroll ends with justify and
 * then the finish callback, and the scrolling flag makes sure start and finish are each reported
 * once per scroll.
 */
package cn.com.ralmevia.fragment.dateoption.wheel;

import android.content.Context;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class WheelScroller {

    ScrollListener listener;
    private Context context;

    private GestureDetector.SimpleOnGestureListener gestureListener = new ScrollGestureListener(this);
    private GestureDetector gestureDetector;
    Scroller scroller;
    /**
     * The Scroller's y at the previous animation step; it is reset to 0 before each new animation
     * because ScrollHandler computes deltas from it.
     */
    int lastScrollY;
    private float lastTouchY;
    private final int scrollMessage = 0;
    private final int justifyMessage = 1;
    Handler animationHandler = new ScrollHandler(this);
    private boolean scrolling;

    public WheelScroller(Context context, ScrollListener listener) {
        super();
        gestureDetector = new GestureDetector(context, gestureListener);
        gestureDetector.setIsLongpressEnabled(false);
        scroller = new Scroller(context);
        this.listener = listener;
        this.context = context;
    }

    /**
     * Both message kinds are cleared first, so at most one is pending: a new scroll replaces a
     * pending justify, and a justify replaces a pending scroll.
     */
    void sendMessage(int msg) {
        clearMessages();
        animationHandler.sendEmptyMessage(msg);
    }

    private void clearMessages() {
        animationHandler.removeMessages(scrollMessage);
        animationHandler.removeMessages(justifyMessage);
    }

    /**
     * The listener may start a new Scroller animation here; the justify message then steps it and
     * ends with notifyScrollFinished.
     */
    final void justify() {
        listener.onJustify();
        sendMessage(justifyMessage);
    }

    private void notifyScrollStarted() {
        if (!scrolling) {
            scrolling = true;
            listener.onScrollStarted();
        }
    }

    public void stopScroll() {
        scroller.forceFinished(true);
    }

    public void startScroll(int distance, int time) {
        scroller.forceFinished(true);
        lastScrollY = 0;
        // A time of 0 selects the 400 ms default.
        scroller.startScroll(0, 0, 0, distance, time != 0 ? time : 400);
        sendMessage(scrollMessage);
        notifyScrollStarted();
    }

    /**
     * Replaces the Scroller and drops any running animation; lastScrollY is left as is, because
     * startScroll and fling reset it themselves.
     */
    public void setInterpolator(Interpolator interpolator) {
        scroller.forceFinished(true);
        scroller = new Scroller(context, interpolator);
    }

    /**
     * A down stops any running animation. An up that the gesture detector does not consume, for
     * example as a fling, triggers justification. Always returns true so the view keeps getting the
     * gesture.
     */
    public boolean handleTouch(MotionEvent event) {
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            lastTouchY = event.getY();
            scroller.forceFinished(true);
            clearMessages();
            break;

        case MotionEvent.ACTION_MOVE:
            // The distance is truncated to whole pixels: 10.0 to 13.7 reports 3 and sets
            // lastTouchY to 13.7, while smaller moves add up until they reach one pixel, because
            // lastTouchY changes only when a move is reported.
            int distance = (int)(event.getY() - lastTouchY);
            if (distance != 0) {
                notifyScrollStarted();
                listener.onScroll(distance);
                lastTouchY = event.getY();
            }
            break;
        }
        if (!gestureDetector.onTouchEvent(event) && event.getAction() == MotionEvent.ACTION_UP) {
            justify();
        }
        return true;
    }

    /**
     * ScrollHandler calls this when a justify run ends.
     */
    void notifyScrollFinished() {
        if (scrolling) {
            listener.onScrollFinished();
            scrolling = false;
        }
    }
}
