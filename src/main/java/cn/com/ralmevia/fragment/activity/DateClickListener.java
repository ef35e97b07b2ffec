/*
 * Seeds the three wheel indices from the given date on the first click only. On every click it
 * then puts the wheels at the stored indices and shows the picker. The indices live in the
 * activity, so the wheel listeners and ConfirmClickListener see the values set here.
 */
package cn.com.ralmevia.fragment.activity;

import android.view.View;

import java.util.Date;

/**
 * Opens the date picker of the reward screen. The first time, the wheels start at the current year
 * and the given date's month and day; later they keep the indices last chosen.
 */
class DateClickListener implements View.OnClickListener {

	final JiangLiActivity activity;
	private final Date date;
	/**
	 * After the first click the indices are left to the wheel listeners, so reopening the picker
	 * shows the last choice.
	 */
	private boolean firstOpen = true;

	DateClickListener(JiangLiActivity activity, Date date) {
		this.activity = activity;
		this.date = date;
	}

	@Override
	public void onClick(View v) {
		if (firstOpen) {
			firstOpen = false;
			// 文字不在列表中时indexOf为-1，归零
			activity.selectedYear = activity.years.indexOf(activity.currentYear + "");
			// monthFormat and dayFormat must produce text in the same form as the wheel lists, or
			// indexOf misses and the wheel falls back to index 0.
			activity.selectedMonth = activity.monthList.indexOf(activity.monthFormat.format(date));
			activity.selectedDay = activity.dayList.indexOf(activity.dayFormat.format(date));
			if (activity.selectedYear == -1) {
				activity.selectedYear = 0;
			}
			if (activity.selectedMonth == -1) {
				activity.selectedMonth = 0;
			}
			if (activity.selectedDay == -1) {
				activity.selectedDay = 0;
			}
		}
		// setCurrentItem clamps, so an index past the current day list lands on its last day.
		activity.yearWheel.setCurrentItem(activity.selectedYear);
		activity.monthWheel.setCurrentItem(activity.selectedMonth);
		activity.dayWheel.setCurrentItem(activity.selectedDay);
		activity.pickerDialog.show();
	}
}
