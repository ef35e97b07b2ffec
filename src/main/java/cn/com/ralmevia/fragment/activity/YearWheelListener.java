/*
 * Adjusts the day wheel after the year wheel settles, since only February's length depends on the
 * year. It stores the new year index and reads the selected year and month text. For February, it
 * swaps in the 29 or 28 day array when the current list has a different length. It moves the day
 * wheel back to its first item if the old index would be out of range.
 */
package cn.com.ralmevia.fragment.activity;

import cn.com.ralmevia.R;
import cn.com.ralmevia.fragment.dateoption.wheel.OnWheelChangedListener;
import cn.com.ralmevia.fragment.dateoption.wheel.WheelView;

import java.util.Arrays;

class YearWheelListener implements OnWheelChangedListener {
    final WithDrawDetailActivity activity;

    YearWheelListener(WithDrawDetailActivity withDrawDetailActivity) {
        activity = withDrawDetailActivity;
    }

    @Override
    public void onScrollingFinished(WheelView wheelview) {
        activity.yearIndex = wheelview.getCurrentItem();
        String year = (String) activity.yearAdapter.getItemText(activity.yearIndex);
        int currentMonth = Integer.parseInt((String) activity.monthAdapter.getItemText(activity.monthIndex));
        // A year change in any other month leaves the day list as it is.
        if (currentMonth == 2) {
            if (WithDrawDetailActivity.isLeapYear(year)) {
                if (activity.dayAdapter.items.size() != 29) {
                    activity.days = Arrays.asList(activity.getResources().getStringArray(R.array.day29));
                    activity.dayAdapter = new WithDrawDetailAdapter(activity, activity,
                             activity.days);
                    activity.dayWheel.setViewAdapter(activity.dayAdapter);
                    // Index 28 is the last slot of 29 days; any higher index resets to the first
                    // day.
                    if (activity.dayIndex > 28) {
                        activity.dayWheel.setCurrentItem(0);
                        activity.dayIndex = 0;
                    } else {
                        activity.dayWheel.setCurrentItem(activity.dayIndex);
                    }
                }
            } else if (activity.dayAdapter.items.size() != 28) {
                activity.days = Arrays.asList(activity.getResources().getStringArray(R.array.day28));
                activity.dayAdapter = new WithDrawDetailAdapter(activity, WithDrawDetailActivity.currentActivity,
                        activity.days);
                activity.dayWheel.setViewAdapter(activity.dayAdapter);
                // Going from a leap February to a common one drops day 29 at index 28, which
                // resets to index 0, so day 29 becomes day 1.
                if (activity.dayIndex > 27) {
                    activity.dayWheel.setCurrentItem(0);
                    activity.dayIndex = 0;
                } else {
                    activity.dayWheel.setCurrentItem(activity.dayIndex);
                }
            }
        }
    }

    @Override
    public void onScrollingStarted(WheelView wheelview) {
    }
}
