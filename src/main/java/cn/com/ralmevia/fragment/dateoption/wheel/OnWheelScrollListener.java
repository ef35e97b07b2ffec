/*
 * WheelView calls each method on every registered listener, in the order the listeners were added.
 */
package cn.com.ralmevia.fragment.dateoption.wheel;

/**
 * Told when a wheel starts moving and when it has come to rest on an item. getCurrentItem already
 * holds the new selection when onScrollingFinished runs.
 */
public interface OnWheelScrollListener {
    public abstract void onScrollingStarted(WheelView wheel);

    public abstract void onScrollingFinished(WheelView wheel);
}
