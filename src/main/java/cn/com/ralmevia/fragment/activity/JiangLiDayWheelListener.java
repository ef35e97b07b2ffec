/*
 * Keeps selectedDay in step with the day wheel each time the wheel comes to rest; the start of a
 * scroll needs no action.
 */
package cn.com.ralmevia.fragment.activity;

import cn.com.ralmevia.fragment.dateoption.wheel.OnWheelChangedListener;
import cn.com.ralmevia.fragment.dateoption.wheel.WheelView;

/**
 * Records the day index when the reward screen's day wheel stops, so the confirm listener reads
 * the current choice.
 */
class JiangLiDayWheelListener implements OnWheelChangedListener {

	final JiangLiActivity activity;

	JiangLiDayWheelListener(JiangLiActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScrollingStarted(WheelView wheel) {

	}

	@Override
	//结束滑动
	public void onScrollingFinished(WheelView wheel) {
		//获得日
		activity.selectedDay = wheel.getCurrentItem();
	}
}
