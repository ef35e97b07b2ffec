/*
 * When the year wheel stops, stores its position in yearIndex and, only when the selected month is
 * February, swaps the day wheel between leap_months and normal_months according to
 * RecordFragment.isLeapYear. For other months the list is left alone, since their length does not
 * change with the year. The month comes from monthIndex, which MonthWheelListener keeps current.
 */
package cn.com.ralmevia.fragment;

import cn.com.ralmevia.R;
import cn.com.ralmevia.fragment.dateoption.wheel.OnWheelScrollListener;
import cn.com.ralmevia.fragment.dateoption.wheel.WheelView;

import java.util.Arrays;

class YearWheelListener implements OnWheelScrollListener {
		final RecordFragment fragment;

		YearWheelListener(RecordFragment fragment) {
			this.fragment = fragment;
		}
		
		@Override
		public void onScrollingStarted(WheelView wheel) {

		}

		@Override
		public void onScrollingFinished(WheelView wheel) {
			// 开始时间
			// 选中年份变化后,天数适配器也需要变化
			fragment.yearIndex = wheel.getCurrentItem();
			String yearSelectedStr = (String) fragment.yearAdapter
					.getItemText(fragment.yearIndex);
			String monthSelectedStr = (String) fragment.monthAdapter
					.getItemText(fragment.monthIndex);
			int monthInt = Integer.parseInt(monthSelectedStr);

			// 选中月份，若为2月则要判断是否为闰年
			// 闰年与否会导致天数列表的Adapter中Item数量的变化
			if (monthInt == 2) {
				if (RecordFragment.isLeapYear(yearSelectedStr)) {
					if (!(fragment.dayAdapter.items.size() == 29)) {
						fragment.dayList = Arrays.asList(fragment.resources
								.getStringArray(R.array.leap_months));
						fragment.dayAdapter = new DayWheelAdapter(fragment, fragment.getActivity(), fragment.dayList);
						fragment.dayWheel.setViewAdapter(fragment.dayAdapter);
                       
						// A 29-entry list ends at index 28, so a larger dayIndex falls back to the
						// first day.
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
								.getStringArray(
										R.array.normal_months));
						fragment.dayAdapter = new DayWheelAdapter(fragment, fragment.context, fragment.dayList);
						fragment.dayWheel.setViewAdapter(fragment.dayAdapter);
                      
						// Moving from a leap to a common year, day 29 at index 28 has no slot in
						// the 28-entry list and falls back to index 0.
						if (fragment.dayIndex > 27) {
							fragment.dayWheel.setCurrentItem(0);
							fragment.dayIndex = 0;
						} else {
							fragment.dayWheel.setCurrentItem(fragment.dayIndex);
						}
					}
				}
			}
		}
	}
