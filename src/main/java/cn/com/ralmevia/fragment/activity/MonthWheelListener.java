/*
 * Keeps the day wheel's length in step with the month chosen on the month wheel. When scrolling
 * settles, it stores the month index and reads the selected year and month text. If the current
 * day list has the wrong length, it swaps in the 31, 30, 29 or 28 day array with a new
 * WithDrawDetailAdapter and repositions the day wheel. YearWheelListener repeats the February
 * leap-year check when the year changes.
 */
package cn.com.ralmevia.fragment.activity;

import cn.com.ralmevia.R;
import cn.com.ralmevia.fragment.dateoption.wheel.OnWheelChangedListener;
import cn.com.ralmevia.fragment.dateoption.wheel.WheelView;

import java.util.Arrays;

class MonthWheelListener implements OnWheelChangedListener {
    final WithDrawDetailActivity activity;

    MonthWheelListener(WithDrawDetailActivity withDrawDetailActivity) {
        activity = withDrawDetailActivity;
    }

    @Override
    public void onScrollingFinished(WheelView wheelview) {
        activity.monthIndex = wheelview.getCurrentItem();
        String year = (String) activity.yearAdapter.getItemText(activity.yearIndex);
        // Month text must parse as an integer, e.g. "05" gives 5; non-numeric text throws
        // NumberFormatException.
        int currentMonth = Integer.parseInt((String) activity.monthAdapter.getItemText(activity.monthIndex));
        if (currentMonth == 1 || currentMonth == 3 || currentMonth == 5 || currentMonth == 7
                || currentMonth == 8 || currentMonth == 10 || currentMonth == 12) {
            // The list is rebuilt only when its size differs, so scrolling between two 31-day
            // months leaves the adapter and the day position untouched.
            if (activity.dayAdapter.items.size() != 31) {
                activity.days = Arrays.asList(activity.getResources().getStringArray(R.array.day31));
                activity.dayAdapter = new WithDrawDetailAdapter(activity, activity,
                         activity.days);
                activity.dayWheel.setViewAdapter(activity.dayAdapter);
                activity.dayWheel.setCurrentItem(activity.dayIndex);
                // dayIndex is reused unchanged here because every index of a shorter list also
                // fits in 31 days.
                return;
            }
        } else if (currentMonth == 2) {
            // The leap-year test takes the selected year's text, so February gets 29 days only for
            // years that isLeapYear accepts.
            if (WithDrawDetailActivity.isLeapYear(year)) {
                if (activity.dayAdapter.items.size() != 29) {
                    activity.days = Arrays.asList(activity.getResources().getStringArray(R.array.day29));
                    activity.dayAdapter = new WithDrawDetailAdapter(activity, activity,
                            activity.days);
                    activity.dayWheel.setViewAdapter(activity.dayAdapter);
                    // Index 28 is the last slot of a 29-day list; a larger index such as 30, for
                    // day 31, would fall off, so the wheel returns to the first day.
                    if (activity.dayIndex > 28) {
                        activity.dayWheel.setCurrentItem(0);
                        activity.dayIndex = 0;
                    } else {
                        activity.dayWheel.setCurrentItem(activity.dayIndex);
                    }
                }
            } else if (activity.dayAdapter.items.size() != 28) {
                activity.days = Arrays.asList(activity.getResources().getStringArray(R.array.day28));
                activity.dayAdapter = new WithDrawDetailAdapter(activity, activity,
                        activity.days);
                activity.dayWheel.setViewAdapter(activity.dayAdapter);
                // In a 28-day list the last index is 27, so day 29, 30 or 31 carried over from a
                // longer month resets to the first day.
                if (activity.dayIndex > 27) {
                    activity.dayWheel.setCurrentItem(0);
                    activity.dayIndex = 0;
                } else {
                    activity.dayWheel.setCurrentItem(activity.dayIndex);
                }
            }
        } else if (activity.dayAdapter.items.size() != 30) {
            activity.days = Arrays.asList(activity.getResources().getStringArray(R.array.day30));
            activity.dayAdapter = new WithDrawDetailAdapter(activity, activity,
                     activity.days);
            activity.dayWheel.setViewAdapter(activity.dayAdapter);
            if (activity.dayIndex > 29) {
                activity.dayWheel.setCurrentItem(0);
                activity.dayIndex = 0;
            } else {
                activity.dayWheel.setCurrentItem(activity.dayIndex);
            }
        }
    }

    @Override
    public void onScrollingStarted(WheelView wheelview) {
    }
}
