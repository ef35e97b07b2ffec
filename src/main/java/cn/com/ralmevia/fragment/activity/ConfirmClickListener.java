/*
 * Reads the three wheels' texts at the indices the wheel listeners stored, joins them into
 * currentDate, updates the date row and starts a reward request for that date.
 */
package cn.com.ralmevia.fragment.activity;

import android.util.Log;
import android.view.View;

/**
 * Takes the chosen year, month and day as "yyyy-MM-dd", shows it in the date row and requests the
 * rewards of that date.
 */
class ConfirmClickListener implements View.OnClickListener {

	final JiangLiActivity activity;

	ConfirmClickListener(JiangLiActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.pickerDialog.dismiss();
		//年
		String year = (String) activity.yearAdapter.getItemText(activity.selectedYear);
		//月
		String month = (String) activity.monthAdapter.getItemText(activity.selectedMonth);
		//日
		String day = (String) activity.dayAdapter.getItemText(activity.selectedDay);
		// The texts are joined as they stand, with no padding: "2016", "05" and "09" give
		// "2016-05-09".
		activity.currentDate = year + "-" + month + "-" + day;
		activity.dateText.setText(activity.currentDate);
		Log.i("miao", "JiangLi-->date-->" + activity.currentDate);
		//请求所选日期的奖励
		activity.requestAward();
	}
}
