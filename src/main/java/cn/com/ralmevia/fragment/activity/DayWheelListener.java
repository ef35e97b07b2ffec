/*
 * Records the day wheel's settled position in the activity's dayIndex. The confirm listener later
 * turns that index into dayValue, and the month and year listeners may reset it.
 */
package cn.com.ralmevia.fragment.activity;

import cn.com.ralmevia.fragment.dateoption.wheel.OnWheelChangedListener;
import cn.com.ralmevia.fragment.dateoption.wheel.WheelView;

class DayWheelListener implements OnWheelChangedListener {
    final WithDrawDetailActivity activity;

    DayWheelListener(WithDrawDetailActivity withDrawDetailActivity) {
        activity = withDrawDetailActivity;
    }

    @Override
    public void onScrollingFinished(WheelView wheelview) {
        activity.dayIndex = wheelview.getCurrentItem();
    }

    /**
     * Nothing happens when scrolling starts; only the settled position matters.
     */
    @Override
    public void onScrollingStarted(WheelView wheelview) {
    }
}
