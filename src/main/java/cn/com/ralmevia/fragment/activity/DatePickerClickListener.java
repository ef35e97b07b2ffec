/*
 * Opens the withdrawal date picker with its three wheels placed on the last chosen year, month and
 * day, or on the given date when nothing has been chosen yet. It only reads and writes fields of
 * the owning activity. The wheel listeners later update the same indices, and the confirm listener
 * reads them.
 */
package cn.com.ralmevia.fragment.activity;

import android.view.View;

import java.util.Date;

class DatePickerClickListener implements android.view.View.OnClickListener {
    final WithDrawDetailActivity activity;
    private final Date date;

    DatePickerClickListener(WithDrawDetailActivity withDrawDetailActivity, Date date) {
        activity = withDrawDetailActivity;
        this.date = date;
    }

    @Override
    public void onClick(View view) { 
        // An empty yearValue marks the first opening. The year then comes from currentYear, and
        // month and day are formatted from the stored date.
        if ("".equals(activity.yearValue)) { 
            activity.yearValue = new StringBuilder(String.valueOf(activity.currentYear)).toString();
            activity.monthValue = activity.monthFormat.format(date);
            activity.dayValue = activity.dayFormat.format(date);
        }
        // If a value is not in its list, indexOf returns -1 and the checks below fall back to
        // index 0, the first item of that wheel.
        activity.yearIndex = activity.years.indexOf(activity.yearValue);
        activity.monthIndex = activity.months.indexOf(activity.monthValue);
        activity.dayIndex = activity.days.indexOf(activity.dayValue);
        if (activity.yearIndex == -1) {
            activity.yearIndex = 0;
        }
        if (activity.monthIndex == -1) {
            activity.monthIndex = 0;
        }
        if (activity.dayIndex == -1) {
            activity.dayIndex = 0;
        }
        activity.yearWheel.setCurrentItem(activity.yearIndex);
        activity.monthWheel.setCurrentItem(activity.monthIndex);
        activity.dayWheel.setCurrentItem(activity.dayIndex);
        activity.pickerDialog.show(); 
    }
}
