/*
 * Shows the collector's charge records, with a day/month/year filter and a date wheel picker
 * docked at the bottom. onCreateView inflates the layout and saves today's date to the date
 * preference; onActivityCreated then requests today's daily records and binds the views through
 * getView(). requestRecords posts the collector id, date and type to the orderhistory endpoint and
 * hands the JSON reply to RecordCallback. initDatePicker builds year, month and day wheels from
 * string-array resources and puts them in a dialog whose listeners and confirm button take this
 * fragment.
 */
package cn.com.ralmevia.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ralmevia.R;
import cn.com.ralmevia.common.ResultDispatcher;
import cn.com.ralmevia.framework.define.LoadingDialog;
import cn.com.ralmevia.framework.util.PreferenceUtils;
import cn.com.ralmevia.fragment.adapter.MemberListAdapter;
import cn.com.ralmevia.fragment.dateoption.wheel.WheelView;
import cn.com.ralmevia.util.AppUtils;

import com.androidquery.AQuery;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

@SuppressLint("SimpleDateFormat")
public class RecordFragment extends Fragment implements View.OnClickListener {

	private View rootView;

	private AQuery aq;
	List records;
	Context context;
	MemberListAdapter recordAdapter;
	Resources resources;

	LoadingDialog loadingDialog;
	ListView recordList;
	private TextView titleView;
	private ImageButton backButton;
	TextView statusText;
	LinearLayout contentLayout;
	// date filter bar
	private RadioGroup tabGroup;
	RadioButton tabDaily;
	RadioButton tabMonthly;
	RadioButton tabYearly;
	private String selectedDate;  //选中的日期
	// date picker wheel view

	private View datePickerView;
	WheelView yearWheel;
	WheelView monthWheel;
	WheelView dayWheel;
	TextView dateText;
	private RelativeLayout dateLayout;
	private Button confirmButton;
	private String[] yearItems;
	private String[] monthItems;
	private String[] dayItems;
	Dialog datePickerDialog;

	List yearList;
	List monthList;
	List dayList;

	YearWheelAdapter yearAdapter;
	MonthWheelAdapter monthAdapter;
	DayWheelAdapter dayAdapter;

	int yearIndex;
	int monthIndex;
	int dayIndex;
	String selectedYear = "";
	String selectedMonth = "";
	String selectedDay = "";

	/**
	 * Applies the Gregorian rule: divisible by 4 but not by 100, or divisible by 400. For example,
	 * 2012 is a leap year, 1900 is not, and 2000 is; a non-numeric year makes parseInt throw
	 * NumberFormatException.
	 */
	public static boolean isLeapYear(String year) {
		int yearNumber = Integer.parseInt(year);
		return yearNumber % 4 == 0 && yearNumber % 100 != 0
				|| yearNumber % 400 == 0;
	}

	/**
	 * Lowest year in the year loop, which runs up to the current year inclusive.
	 */
	private final int minYear = 2010;
	private SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");
	SimpleDateFormat monthFormat = new SimpleDateFormat("MM");
	SimpleDateFormat dayFormat = new SimpleDateFormat("dd");
	int currentYear;

	// date type

	String dailyTypeCode = "1";
	String monthlyTypeCode = "2";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		context = getActivity();
		rootView = getView();
		rootView = View.inflate(getActivity(), R.layout.fragment_record, null);
		loadingDialog = new LoadingDialog(getActivity());
		aq = new AQuery(rootView);
		// Today's date goes into the date preference at view creation, and onActivityCreated
		// writes it again.
		PreferenceUtils.putString("date", AppUtils.formatDate(System.currentTimeMillis(), false)); 
		return rootView;
	}

	@SuppressLint("HandlerLeak")
	Handler recordHandler = new RecordHandler(this);

	public void initView(View view) {
		titleView = (TextView) view.findViewById(R.id.tv_heading);
		titleView.setText("收费记录");

		backButton = (ImageButton) view.findViewById(R.id.ib_heading_back);
		backButton.setVisibility(View.GONE);

		recordList = (ListView) view.findViewById(R.id.lv_record_memberlist);

		statusText = (TextView) view.findViewById(R.id.error_text);
		contentLayout = (LinearLayout) view.findViewById(R.id.ll_o2m_content);

		dateText = (TextView) view.findViewById(R.id.tv_today_charge);
		dateLayout = (RelativeLayout) view.findViewById(R.id.rl_record_date);
		// A later initDatePicker call replaces this listener on the same layout with a
		// DateViewClickListener.
		dateLayout.setOnClickListener(new RecordClickListener(this));

		tabGroup = (RadioGroup) view.findViewById(R.id.rg_date_filter);
		tabDaily = (RadioButton) view.findViewById(R.id.rb_date_filter_daily);
		tabMonthly = (RadioButton) view
				.findViewById(R.id.rb_date_filter_monthly);
		tabYearly = (RadioButton) view.findViewById(R.id.rb_date_filter_yearly);

		tabGroup.setOnCheckedChangeListener(new DateFilterListener(this));

	}

	/**
	 * A checked tab gets green text and the triangle drawable below it; an unchecked tab goes
	 * black and loses every compound drawable, so calling this for each tab after a change leaves
	 * only the checked one marked.
	 */
	public void updateTabStyle(RadioButton tabButton) {
		if (tabButton.isChecked()) {
			tabButton.setTextColor(getResources().getColor(R.color.holo_green));
			Drawable triangle = getResources().getDrawable(
					R.drawable.bg_date_filter_selected_triangle);
			tabButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null,
					triangle);
		} else {
			tabButton.setTextColor(getResources().getColor(android.R.color.black));
			tabButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null,
					null);
		}
	}

	// type 为记录类型，date 为选中的日期
	public void requestRecords(String type, String date) {
		if (AppUtils.isNetworkAvailable(getActivity())) {
			loadingDialog.show();
			String url = "http://interface.carlot.example/index.php/Collector/IdeS/orderhistory";
			Map<String, String> paramsMap = new HashMap<String,String>();
			paramsMap.put("appid", ResultDispatcher.appId);
			paramsMap.put("appkey", ResultDispatcher.appKey);
			paramsMap.put("col_id", PreferenceUtils.getString("s_userId"));
			paramsMap.put("date", date);
			paramsMap.put("type", type);
			// 日志中不输出 appkey
			Map<String, String> logParamsMap = new HashMap<String, String>(paramsMap);
			logParamsMap.remove("appkey");
			Log.i("CollectorApp", "TodayCharge (获取当日收费记录的)-->Url-->" + url+ AppUtils.buildQueryString(logParamsMap));
			aq.ajax(url, paramsMap, JSONObject.class,new RecordCallback(this));
		} else {
			// The dialog is dismissed here because callers such as onActivityCreated may already
			// have shown it before calling.
			loadingDialog.dismiss();
			AppUtils.showNetworkError(getActivity());
		}
	}

	public void initDatePicker(View rootView) {
		dateText = (TextView) rootView.findViewById(R.id.tv_today_charge);
		dateLayout = (RelativeLayout) rootView.findViewById(R.id.rl_record_date);
		datePickerView = LayoutInflater.from(getActivity()).inflate(
				R.layout.fragment_datepicker, null);
		yearWheel = (WheelView) datePickerView
				.findViewById(R.id.wv_datepicker_year);
		monthWheel = (WheelView) datePickerView
				.findViewById(R.id.wv_datepicker_month);
		dayWheel = (WheelView) datePickerView
				.findViewById(R.id.wv_datepicker_day);
		confirmButton = (Button) datePickerView
				.findViewById(R.id.btn_datepicker_confirem);

		TextView hintText = (TextView) datePickerView
				.findViewById(R.id.tv_datepicker_hint);
		hintText.setText("选择日期：");

		resources = getResources();
		yearItems = resources.getStringArray(R.array.year_array);
		monthItems = resources.getStringArray(R.array.month_array);
		dayItems = resources.getStringArray(R.array.day_array);

		Date currentDate = new Date();
		// The current year comes from formatting now with yyyy and bounds the year loop below.
		currentYear = Integer.parseInt(yearFormat.format(currentDate));

		yearList = new ArrayList<String>();
		for (int y = minYear; y <= currentYear; y++) {
			yearList.add("" + y);
		}
		// The wheel lists come from the year, month and day string arrays; Arrays.asList wraps
		// each array as a fixed-size list backed by it.
		yearList = Arrays.asList(yearItems);
		monthList = Arrays.asList(monthItems);
		dayList = Arrays.asList(dayItems);

		yearAdapter = new YearWheelAdapter(this, getActivity(), yearList);
		monthAdapter = new MonthWheelAdapter(this, getActivity(), monthList);
		dayAdapter = new DayWheelAdapter(this, getActivity(), dayList);
		
		yearWheel.setViewAdapter(yearAdapter);
		monthWheel.setViewAdapter(monthAdapter);
		dayWheel.setViewAdapter(dayAdapter);

		// The picker is a title-less dialog pinned to the bottom edge at full screen width,
		// animated with the dialogWindowAnim style.
		datePickerDialog = new Dialog(getActivity());
		datePickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		datePickerDialog.setContentView(datePickerView);
		Window window = datePickerDialog.getWindow();
		window.setGravity(Gravity.BOTTOM);
		window.setLayout(ViewGroup.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		window.setWindowAnimations(R.style.dialogWindowAnim);

		yearWheel.addChangingListener(new YearWheelListener(this));
		monthWheel.addChangingListener(new MonthWheelListener(this));
		dayWheel.addChangingListener(new DayWheelListener(this));

		// The date row now opens the picker through DateViewClickListener, which receives the same
		// Date used to compute the current year.
		dateLayout.setOnClickListener(new DateViewClickListener(this, currentDate));

		confirmButton.setOnClickListener(new DateConfirmListener(this));
	}

	@SuppressLint("SimpleDateFormat")
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The loading dialog is shown before requestRecords; with no network, requestRecords
		// dismisses it again.
		loadingDialog.show();
		// The first load asks for today, formatted as yyyy-MM-dd, with the daily query type.
		selectedDate = new SimpleDateFormat("yyyy-MM-dd").format(System.currentTimeMillis());
		PreferenceUtils.putString("date", AppUtils.formatDate(System.currentTimeMillis(), false));  
		requestRecords(ResultDispatcher.dailyQueryType,selectedDate);
		// The views are bound only after the request is sent; getView() returns the layout that
		// onCreateView returned.
		initView(getView());
	}

	@Override
	public void onClick(View v) {

	}
}
