/*
 * Stores the year index. Only while the chosen month is February, it swaps the day list between
 * its 28- and 29-day forms according to isLeapYear on the year text. Other months are left alone,
 * because their length does not depend on the year.
 */
package cn.com.ralmevia.fragment.activity;

import cn.com.ralmevia.R;
import cn.com.ralmevia.fragment.dateoption.wheel.OnWheelChangedListener;
import cn.com.ralmevia.fragment.dateoption.wheel.WheelView;

import java.util.Arrays;

/**
 * The scrolled wheel's index is taken as selectedYear. When the value at selectedMonth is 2, the
 * day list is swapped between 28 and 29 entries.
 */
class JiangLiYearWheelListener implements OnWheelChangedListener{

	final JiangLiActivity activity;
	
	JiangLiYearWheelListener(JiangLiActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onScrollingStarted(WheelView wheel) {
		
	}

	@Override
	//结束滑动
	public void onScrollingFinished(WheelView wheel) {
		//获得年
		activity.selectedYear = wheel.getCurrentItem();
		String curYear = (String) activity.yearAdapter.getItemText(activity.selectedYear);
		//获得月
		int month = Integer.parseInt((String) activity.monthAdapter.getItemText(activity.selectedMonth));
		//若当前月为2月，进行闰年判断
		if(month == 2){
			//是闰年
			if(JiangLiActivity.isLeapYear(curYear)){
				// The list already has the leap entries, so the adapter and the selection are
				// kept.
				if(activity.dayAdapter.items.size() == 29){
					
				}else{
					// Coming from the 28-day list, the index is at most 27 and is kept.
					activity.dayList = Arrays.asList(activity.getResources().getStringArray(R.array.day_of_february_leap_year));
					activity.dayAdapter = new JiangLiTextAdapter(activity, activity, activity.dayList);
					activity.dayWheel.setViewAdapter(activity.dayAdapter);
					// selectedDay is a zero-based index. Above 28 means day 30 or 31, which
					// February lacks, so the selection resets to day 1.
					if(activity.selectedDay > 28){
						activity.dayWheel.setCurrentItem(0);
						activity.selectedDay = 0;
					}else{
						activity.dayWheel.setCurrentItem(activity.selectedDay);
					}
				}
			}else{
				// With 28 entries already, the adapter and the selection stay as they are.
				if(activity.dayAdapter.items.size() == 28){
					
				}else{
					// Example: 29 February (index 28) chosen in a leap year, then a common year;
					// the list drops to 28 entries and the selection resets to index 0, day 1.
					activity.dayList = Arrays.asList(activity.getResources().getStringArray(R.array.day_of_february));
					activity.dayAdapter = new JiangLiTextAdapter(activity, activity, activity.dayList);
					activity.dayWheel.setViewAdapter(activity.dayAdapter);
					// Index 28 is day 29, which a common year lacks.
					if(activity.selectedDay > 27){
						activity.dayWheel.setCurrentItem(0);
						activity.selectedDay = 0;
					}else{
						activity.dayWheel.setCurrentItem(activity.selectedDay);
					}
				}
			}
		}
		
	}
}
