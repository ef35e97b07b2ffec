/*
 * Applies WheelScroller events to the WheelView: it marks and announces the scroll start, moves
 * the wheel by each delta, keeps the offset within one view height, resets the offset when the
 * scroll finishes, and scrolls back by the remaining offset to justify.
 */
package cn.com.ralmevia.fragment.dateoption.wheel;

class WheelScrollListener implements ScrollListener {

    final WheelView wheel;

    WheelScrollListener(WheelView wheelview) {
        super();
        wheel = wheelview;
    }

    @Override
    public void onScrollStarted() {
        wheel.scrollingPerformed = true;
        wheel.notifyScrollingStarted();
    }

    @Override
    public void onScroll(int delta) {
        wheel.doScroll(delta);
        int h = wheel.getHeight();
        // An offset past the view height in either direction is pinned to plus or minus that
        // height, and the animation is stopped.
        if (wheel.scrollingOffset > h) {
            wheel.scrollingOffset = h;
            wheel.scroller.stopScroll();
        } else
        if (wheel.scrollingOffset < -h) {
            wheel.scrollingOffset = -h;
            wheel.scroller.stopScroll();
        }
    }

    @Override
    public void onScrollFinished() {
        // The flag makes sure the finish is announced only once per started scroll.
        if (wheel.scrollingPerformed) {
            wheel.notifyScrollingFinished();
            wheel.scrollingPerformed = false;
        }
        wheel.scrollingOffset = 0;
        wheel.invalidate();
    }

    @Override
    public void onJustify() {
        // An offset of one pixel or less is left for onScrollFinished to zero; a larger one is
        // scrolled away over the default 400 ms.
        if (Math.abs(wheel.scrollingOffset) > 1) {
            wheel.scroller.startScroll(wheel.scrollingOffset, 0);
        }
    }
}
