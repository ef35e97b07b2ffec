/*
 * When the month wheel stops, stores its position in monthIndex and resizes the day wheel to fit
 * that month. Months 1, 3, 5, 7, 8, 10 and 12 load big_months; February loads leap_months or
 * normal_months depending on RecordFragment.isLeapYear of the selected year; all other months load
 * small_months. A new DayWheelAdapter is built only when the current day list size differs from
 * the one expected (31, 29, 28 or 30), so scrolling between months of equal length keeps the
 * existing adapter and day.
 */
package cn.com.ralmevia.fragment;

import cn.com.ralmevia.R;
import cn.com.ralmevia.fragment.dateoption.wheel.OnWheelScrollListener;
import cn.com.ralmevia.fragment.dateoption.wheel.WheelView;

import java.util.Arrays;

class  MonthWheelListener implements OnWheelScrollListener {
		final RecordFragment fragment;

		MonthWheelListener(RecordFragment fragment) {
			this.fragment = fragment;
		}
		@Override
		public void onScrollingStarted(WheelView wheel) {
		}
		@Override
		public void onScrollingFinished(WheelView wheel) {
			fragment.monthIndex = wheel.getCurrentItem();
			String yearSelectedStr = (String) fragment.yearAdapter
					.getItemText(fragment.yearIndex);
			String monthSelectedStr = (String) fragment.monthAdapter
					.getItemText(fragment.monthIndex);
			// The month text must parse as an integer; a non-numeric item throws
			// NumberFormatException here.
			int monthInt = Integer.parseInt(monthSelectedStr);

			if (monthInt == 1 || monthInt == 3 || monthInt == 5
					|| monthInt == 7 || monthInt == 8 || monthInt == 10
					|| monthInt ==12) {
				// Moving to a 31-entry list keeps dayIndex, because any index from a shorter list
				// is still in range.
				if (!(fragment.dayAdapter.items.size() == 31)) {
					fragment.dayList = Arrays.asList(fragment.resources.getStringArray(
							R.array.big_months));
					fragment.dayAdapter = new DayWheelAdapter(fragment, fragment.getActivity(), fragment.dayList);
					fragment.dayWheel.setViewAdapter(fragment.dayAdapter);
					fragment.dayWheel.setCurrentItem(fragment.dayIndex);
				}
			} else if (monthInt == 2) {
				if (RecordFragment.isLeapYear(yearSelectedStr)) {
					if (!(fragment.dayAdapter.items.size() == 29)) {
						fragment.dayList = Arrays.asList(fragment.resources
								.getStringArray(R.array.leap_months));
						fragment.dayAdapter = new DayWheelAdapter(fragment, fragment.context, fragment.dayList);
						fragment.dayWheel.setViewAdapter(fragment.dayAdapter);
                      
						// A 29-entry list ends at index 28, so a day 30 or 31 carried over, for
						// example index 30 from March, resets to the first day.
						if (fragment.dayIndex > 28) {
							fragment.dayWheel.setCurrentItem(0);
							fragment.dayIndex = 0;
						} else {
							fragment.dayWheel.setCurrentItem(fragment.dayIndex);
						}
					}
				} else {
					if (!(fragment.dayAdapter.items.size() == 28)) {
						fragment.dayList = Arrays.asList(fragment.resources
								.getStringArray(R.array.normal_months));
						fragment.dayAdapter = new DayWheelAdapter(fragment, fragment.getActivity(), fragment.dayList);
						fragment.dayWheel.setViewAdapter(fragment.dayAdapter);
                       
						// A 28-entry list ends at index 27; for example, day 29 at index 28 from a
						// leap February falls back to index 0.
						if (fragment.dayIndex > 27) {
							fragment.dayWheel.setCurrentItem(0);
							fragment.dayIndex = 0;
						} else {
							fragment.dayWheel.setCurrentItem(fragment.dayIndex);
						}
					}
				}
			} else {
				if (!(fragment.dayAdapter.items.size() == 30)) {
					fragment.dayList = Arrays.asList(fragment.resources.getStringArray(
							R.array.small_months));
					fragment.dayAdapter = new DayWheelAdapter(fragment, fragment.getActivity(), fragment.dayList);
					fragment.dayWheel.setViewAdapter(fragment.dayAdapter);
                   
					// Only index 30, day 31, lies past the end of a 30-entry list.
					if (fragment.dayIndex > 29) {
						fragment.dayWheel.setCurrentItem(0);
						fragment.dayIndex = 0;
					} else {
						fragment.dayWheel.setCurrentItem(fragment.dayIndex);
					}
				}
			}
		}
	}
