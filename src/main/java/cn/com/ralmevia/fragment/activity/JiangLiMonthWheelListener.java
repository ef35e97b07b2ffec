/*
 * Stores the month index, then uses the month number and the selected year's text to pick one of
 * four day lists. The day adapter is replaced only when the current list has the wrong length, and
 * after a swap the day wheel is put back on a day that exists.
 */
package cn.com.ralmevia.fragment.activity;

import cn.com.ralmevia.R;
import cn.com.ralmevia.fragment.dateoption.wheel.OnWheelChangedListener;
import cn.com.ralmevia.fragment.dateoption.wheel.WheelView;

import java.util.Arrays;

/**
 * When the reward screen's month wheel stops, the day wheel is resized to the month's length: 31,
 * 30, or 28/29 for February depending on the selected year.
 */
class JiangLiMonthWheelListener implements OnWheelChangedListener {

	final JiangLiActivity activity;

	JiangLiMonthWheelListener(JiangLiActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScrollingStarted(WheelView wheel) {

	}

	@Override
	//结束滑动
	public void onScrollingFinished(WheelView wheel) {
		//获得月
		activity.selectedMonth = wheel.getCurrentItem();
		//获得年
		String curYear = (String) activity.yearAdapter.getItemText(activity.selectedYear);
		// The month text must parse as an integer: "02" gives 2, while non-numeric text throws
		// NumberFormatException.
		int month = Integer.parseInt((String) activity.monthAdapter.getItemText(activity.selectedMonth));
		//大月31天
		if (month == 1 || month == 3 || month == 5 || month == 7 || month == 8 || month == 10
				|| month == 12) {
			// Checking the size first avoids replacing the adapter, which makes the wheel drop its
			// cached views, when the list already fits.
			if (activity.dayAdapter.items.size() != 31) {
				// Every other day list is shorter, so selectedDay stays valid.
				setDays(R.array.day);
				activity.dayWheel.setCurrentItem(activity.selectedDay);
			}
		//2月，进行闰年判断
		} else if (month == 2) {
			if (JiangLiActivity.isLeapYear(curYear)) {
				if (activity.dayAdapter.items.size() != 29) {
					setDays(R.array.day_of_february_leap_year);
					// With 29 entries the last index is 28, so a stored index of 30 (day 31)
					// resets to 0, while 20 is kept.
					keepDay(28);
				}
			} else if (activity.dayAdapter.items.size() != 28) {
				setDays(R.array.day_of_february);
				keepDay(27);
			}
		//小月30天
		} else if (activity.dayAdapter.items.size() != 30) {
			setDays(R.array.day30);
			keepDay(29);
		}
	}

	/**
	 * Both dayList and dayAdapter on the activity are replaced, so ConfirmClickListener reads the
	 * new texts; setViewAdapter also clamps the wheel's own current item.
	 */
	private void setDays(int arrayId) {
		activity.dayList = Arrays.asList(activity.getResources().getStringArray(arrayId));
		activity.dayAdapter = new JiangLiTextAdapter(activity, activity, activity.dayList);
		activity.dayWheel.setViewAdapter(activity.dayAdapter);
	}

	/**
	 * A selection past the new last index resets to the first day rather than clamping, as the
	 * year wheel's listener does.
	 */
	private void keepDay(int lastIndex) {
		if (activity.selectedDay > lastIndex) {
			activity.dayWheel.setCurrentItem(0);
			activity.selectedDay = 0;
		} else {
			activity.dayWheel.setCurrentItem(activity.selectedDay);
		}
	}
}
