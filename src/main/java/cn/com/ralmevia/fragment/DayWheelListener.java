/*
 * Copies the day wheel's position into the fragment's dayIndex once scrolling stops; the confirm
 * listener later uses that index to read the day text.
 */
package cn.com.ralmevia.fragment;

import cn.com.ralmevia.fragment.dateoption.wheel.OnWheelScrollListener;
import cn.com.ralmevia.fragment.dateoption.wheel.WheelView;

class DayWheelListener implements OnWheelScrollListener {
		final RecordFragment fragment;

		DayWheelListener(RecordFragment fragment) {
			this.fragment = fragment;
		}
		@Override
		public void onScrollingStarted(WheelView wheel) {
		}
		@Override
		public void onScrollingFinished(WheelView wheel) {
			fragment.dayIndex = wheel.getCurrentItem();
		}
	}
