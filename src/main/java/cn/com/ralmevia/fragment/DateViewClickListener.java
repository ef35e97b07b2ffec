/*
 * Opens the date picker dialog with its three wheels set to the last confirmed date, or to the
 * date given at construction when nothing has been confirmed yet.
 */
package cn.com.ralmevia.fragment;

import android.view.View;

import java.util.Date;

class DateViewClickListener implements View.OnClickListener {
		final RecordFragment fragment;
		private final Date date;

		DateViewClickListener(RecordFragment fragment, final Date date) {
			this.fragment = fragment;
			this.date = date;
		}

		@Override
		public void onClick(View v) {
			// An empty selectedYear means no date has been chosen, so the year comes from
			// currentYear while month and day are formatted from the stored date.
			if ("".equals(fragment.selectedYear)) {
				fragment.selectedYear = fragment.currentYear + "";
				fragment.selectedMonth = fragment.monthFormat.format(date);
				fragment.selectedDay = fragment.dayFormat.format(date);
			}

			// indexOf gives -1 for a string missing from its list, such as a day absent from a
			// shorter day list; those indices fall back to 0 so setCurrentItem stays in range.
			fragment.yearIndex = fragment.yearList.indexOf(fragment.selectedYear);
			fragment.monthIndex = fragment.monthList.indexOf(fragment.selectedMonth);
			fragment.dayIndex = fragment.dayList.indexOf(fragment.selectedDay);

			// 将三项归零
			if (fragment.yearIndex == -1)
				fragment.yearIndex = 0;
			if (fragment.monthIndex == -1)
				fragment.monthIndex = 0;
			if (fragment.dayIndex == -1)
				fragment.dayIndex = 0;

			fragment.yearWheel.setCurrentItem(fragment.yearIndex);
			fragment.monthWheel.setCurrentItem(fragment.monthIndex);
			fragment.dayWheel.setCurrentItem(fragment.dayIndex);

			fragment.datePickerDialog.show();
		}
	}
