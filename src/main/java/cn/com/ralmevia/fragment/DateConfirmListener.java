/*
 * Handles the confirm button of the date picker dialog: it closes the dialog and reads the year,
 * month and day text at the indices the wheel listeners keep on RecordFragment. It then shows the
 * joined date, saves it under the "date" preference and asks the fragment to reload records for
 * whichever of the daily, monthly or yearly tabs is checked.
 */
package cn.com.ralmevia.fragment;

import android.util.Log;
import android.view.View;

import cn.com.ralmevia.common.ResultDispatcher;
import cn.com.ralmevia.framework.util.PreferenceUtils;

class DateConfirmListener implements View.OnClickListener {
		final RecordFragment fragment;

		DateConfirmListener(RecordFragment fragment) {
			this.fragment = fragment;
		}

		@Override
		public void onClick(View v) {
			fragment.datePickerDialog.dismiss();

			// 开始时间选定
			fragment.selectedYear = (String) fragment.yearAdapter.getItemText(fragment.yearIndex);
			Log.i("milo", "startYear----"+fragment.selectedYear);
			fragment.selectedMonth = (String) fragment.monthAdapter.getItemText(fragment.monthIndex);
			Log.i("milo", "startMonth----"+fragment.selectedMonth);
			fragment.selectedDay = (String) fragment.dayAdapter.getItemText(fragment.dayIndex);
			Log.i("milo", "startDay----"+fragment.selectedDay);
			// The label joins the three wheel strings with dashes, so items "2016", "3" and "5"
			// give "2016-3-5".
			fragment.dateText.setText(fragment.selectedYear + "-" + fragment.selectedMonth
					 + "-" + fragment.selectedDay );
			Log.i("milo", "choicedateText----"+fragment.dateText.getText().toString());
			
			//加载进度条显示
			fragment.loadingDialog.show();
			
			//保存某日期
			PreferenceUtils.putString("date", fragment.dateText.getText().toString());
			
			//进行对应的日记录请求
			if(fragment.tabDaily.isChecked()){
				fragment.requestRecords(ResultDispatcher.dailyQueryType, PreferenceUtils.getString("date"));
			}
			//进行对应的月记录请求
			else if(fragment.tabMonthly.isChecked()){
				fragment.requestRecords(ResultDispatcher.monthlyQueryType, PreferenceUtils.getString("date"));
			}
			//进行对应的年记录请求
			else if(fragment.tabYearly.isChecked()){
				fragment.requestRecords(ResultDispatcher.yearlyQueryType, PreferenceUtils.getString("date"));
			}

		}
	}
