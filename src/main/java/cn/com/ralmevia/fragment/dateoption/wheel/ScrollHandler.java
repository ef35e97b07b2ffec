/*
 * Steps a wheel scroll animation once per message: it advances the shared Scroller, reports the
 * change in y since the last step to the listener, and reposts itself until the Scroller finishes.
 * A finished scroll message leads to justify, and a finished justify message leads to the finish
 * callback.
 */
package cn.com.ralmevia.fragment.dateoption.wheel;

import android.os.Handler;
import android.os.Message;

class ScrollHandler extends Handler {

    final WheelScroller wheelScroller;

    ScrollHandler(WheelScroller wheelscroller) {
        super();
        wheelScroller = wheelscroller;
    }

    @Override
    public void handleMessage(Message msg) {
        wheelScroller.scroller.computeScrollOffset();
        int curY = wheelScroller.scroller.getCurrY();
        // Delta is last minus current, so a Scroller going from 0 to -30 reports a total of +30
        // across its steps.
        int delta = wheelScroller.lastScrollY - curY;
        wheelScroller.lastScrollY = curY;
        if (delta != 0) {
            wheelScroller.listener.onScroll(delta);
        }
        // Within one pixel of the end, the animation is forced to finish so that it does not keep
        // stepping by sub-pixel amounts.
        if (Math.abs(curY - wheelScroller.scroller.getFinalY()) < 1) {
            curY = wheelScroller.scroller.getFinalY();
            wheelScroller.scroller.forceFinished(true);
        }
        if (!wheelScroller.scroller.isFinished()) {
            // The same message code is reposted, so a justify run stays a justify run.
            wheelScroller.animationHandler.sendEmptyMessage(msg.what);
        } else if (msg.what == 0) {
            // 0 is the scroll message; a finished scroll is followed by justification
            wheelScroller.justify();
        } else {
            wheelScroller.notifyScrollFinished();
        }
    }
}
