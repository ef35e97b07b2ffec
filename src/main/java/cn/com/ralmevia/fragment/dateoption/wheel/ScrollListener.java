/*
 * Callbacks from WheelScroller for scroll start, each pixel delta, the end of a scroll, and the
 * justify step.
 */
package cn.com.ralmevia.fragment.dateoption.wheel;

public interface ScrollListener {
    public abstract void onScrollStarted();

    public abstract void onScroll(int delta);

    public abstract void onScrollFinished();

    public abstract void onJustify();
}
