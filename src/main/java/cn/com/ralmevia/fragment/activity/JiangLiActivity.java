/*
 * Shows reward details for a date and lets the user pick another date from a wheel dialog at the
 * bottom of the screen. onResume sets currentDate to today as yyyy-MM-dd and calls requestAward,
 * whose reply goes to JiangLiAwardCallback. A tap on the date layout builds the picker: a year
 * wheel from minYear to the current year, and month and day wheels filled from string arrays. Each
 * wheel has its own listener class that receives this activity. The selected values, date strings
 * and wheels are package-visible so those listener and adapter classes can read and change them.
 */
package cn.com.ralmevia.fragment.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ralmevia.R;
import cn.com.ralmevia.application.SoftApplication;
import cn.com.ralmevia.common.ResultDispatcher;
import cn.com.ralmevia.fragment.adapter.PriceListAdapter;
import cn.com.ralmevia.fragment.dateoption.wheel.WheelView;
import cn.com.ralmevia.framework.BaseActivity;
import cn.com.ralmevia.framework.define.LoadingDialog;
import cn.com.ralmevia.framework.util.PreferenceUtils;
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
public class JiangLiActivity extends BaseActivity{
	
	TextView dateText;
	
	RelativeLayout dateLayout;//日期布局
	Dialog pickerDialog;//自定义日期选择器的外部dialog
	
	@SuppressWarnings("rawtypes")
	PriceListAdapter dataModel;
	
	List records = new ArrayList();
	
	private View pickerView;//日期选择器的布局
	
	WheelView yearWheel;
	WheelView monthWheel;
	WheelView dayWheel;
	
	private String[] months;//月份数组
	private String[] days;//天数数组
	
	private Button confirmButton;//确认选择的日期
	
	int currentYear;//当前年
	int selectedYear;//选中的年
	int selectedMonth;//选中的月
	int selectedDay;//选中的日
	
	/**
	 * First year on the year wheel; the wheel runs from here to the current year.
	 */
	private final int minYear = 2010;//设定年的下限
	
	
	List years,monthList,dayList;
	JiangLiTextAdapter yearAdapter;//年
	JiangLiTextAdapter dayAdapter;//日
	JiangLiTextAdapter monthAdapter;//月
	
	private SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");//用来格式化当前的年月日
	@SuppressLint("SimpleDateFormat")
	SimpleDateFormat monthFormat = new SimpleDateFormat("MM");
	@SuppressLint("SimpleDateFormat")
	SimpleDateFormat dayFormat = new SimpleDateFormat("dd");
	
	String currentDate;//当前日期
	String startDate = "";//开始时间
	String endDate = "";//结束时间
	String pendingDate = "";//待转日期
	
	@SuppressLint("HandlerLeak")
	Handler handler = new JiangLiHandler(JiangLiActivity.this);
	
	/**
	 * Gregorian leap-year rule. Example: 2024 is a leap year; 1900 is not (divisible by 100 but
	 * not by 400); 2000 is. A non-numeric string throws NumberFormatException from parseInt.
	 */
	public static  boolean isLeapYear(String year) {// 判断是否为闰年
		
	    int y = Integer.parseInt(year);
	    return (y % 4 == 0 && y % 100 != 0) || (y % 400 == 0);
	    
	}
	
	/**
	 * Sends col_id and currentDate, so currentDate must be set first, as onResume does.
	 */
	final void requestAward(){//请求积分详情
		
		if(!AppUtils.isNetworkAvailable(currentActivity)){
			
			// onResume has already shown the loading dialog, so it is dismissed here when the
			// network is down.
			helper.dismiss();
			AppUtils.showNetworkError(currentActivity);
			
		}else{
			
			helper.show();
			
			Map<String,Object> params = new HashMap<String,Object>();
			String url = "http://interface.lotservice.example/index.php/Collector/IdeS/award";
			params.put("appid", ResultDispatcher.appId);
			params.put("appkey", ResultDispatcher.appKey);
			params.put("col_id", PreferenceUtils.getString("s_userId"));
			params.put("date", currentDate);
			
			Log.i("miao", "JiangLi-->url-->"+url);
			
			query.ajax(url, params, JSONObject.class, new JiangLiAwardCallback(JiangLiActivity.this));
			
		}
		
	}
	
	@Override
	public void initView() {
		
		SoftApplication.openActivities.add(JiangLiActivity.this);
		setContentView(R.layout.activity_withdraw_record);
		query = new AQuery(currentActivity);
		helper = new LoadingDialog(currentActivity);
		
	}

	@Override
	public void initData() {
		
		query.find(R.id.page_title_text).text("奖励明细");
		query.find(R.id.leave_park_title_back).clicked(currentActivity, "onClickEvent");//返回
		dateText = (TextView) findViewById(R.id.date_text);
		dateLayout = (RelativeLayout) findViewById(R.id.new_passagemoney);
		// The activity itself listens at first; showDatePicker later swaps in a DateClickListener
		// on the same layout.
		dateLayout.setOnClickListener(this);
		
	}
	
	/**
	 * Builds a fresh picker view, fresh adapters and a fresh dialog on every call, replacing the
	 * previous ones.
	 */
	public void showDatePicker(){
		
		dateText = (TextView) findViewById(R.id.date_text);
		dateLayout = (RelativeLayout) findViewById(R.id.new_passagemoney);
		
		pickerView = LayoutInflater.from(this).inflate(R.layout.activity_picker, null);//日期选择器的布局
		
		yearWheel = (WheelView) pickerView.findViewById(R.id.picker_year);
		monthWheel = (WheelView) pickerView.findViewById(R.id.picker_month);
		dayWheel = (WheelView) pickerView.findViewById(R.id.picker_day);
		confirmButton = (Button) pickerView.findViewById(R.id.picker_confirm);
		((TextView)pickerView.findViewById(R.id.picker_title)).setText("选择日期：");//设置提示文字
		
		//初始化月份数组
		months = resources.getStringArray(R.array.month);
		
		//初始化天数数组
		days = resources.getStringArray(R.array.day);
			
		//设置当前公历时间
		Date now = new Date();
		currentYear = Integer.parseInt(yearFormat.format(now));
		
		//年
		years = new ArrayList();
		// Adds one string per year, inclusive at both ends; if the current year is minYear plus 5,
		// the wheel holds six entries.
		for(int i = minYear; i <= currentYear; i++){
			
			years.add(i+"");
			
		}
		
		//月
		monthList = Arrays.asList(months);
		
		//日
		dayList = Arrays.asList(days);
		
		//年
		yearAdapter = new JiangLiTextAdapter(JiangLiActivity.this, JiangLiActivity.this, years);
		
		//月
		monthAdapter = new JiangLiTextAdapter(JiangLiActivity.this, JiangLiActivity.this, monthList);
		
		//日
		dayAdapter = new JiangLiTextAdapter(JiangLiActivity.this, JiangLiActivity.this, dayList);
		
		yearWheel.setViewAdapter(yearAdapter);//年轮
		monthWheel.setViewAdapter(monthAdapter);//月轮
		dayWheel.setViewAdapter(dayAdapter);//日轮
		
		pickerDialog = new Dialog(JiangLiActivity.this);
		// requestWindowFeature must be called before setContentView, or Android throws.
		pickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		pickerDialog.setContentView(pickerView);
		
		// Anchors the dialog at the bottom at full width, with the picker animation.
		Window dialogWindow = pickerDialog.getWindow();
		dialogWindow.setGravity(Gravity.BOTTOM);//底部显示
		dialogWindow.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		dialogWindow.setWindowAnimations(R.style.pickerAnimation);//设置动画
		
		/********************************年***********************************/
		yearWheel.addListener(new JiangLiYearWheelListener(this));
		/********************************月***********************************/
		monthWheel.addListener(new JiangLiMonthWheelListener(this));
		/********************************日***********************************/
		dayWheel.addListener(new JiangLiDayWheelListener(this));
		/********************************点击***********************************/
		dateLayout.setOnClickListener(new DateClickListener(JiangLiActivity.this, now));
		/********************************点击确认***********************************/
		confirmButton.setOnClickListener(new ConfirmClickListener(JiangLiActivity.this));
		
	}
	
	@Override
	public void onClickEvent(View v) {
		
		switch (v.getId()) {
		
		case R.id.leave_park_title_back:
			
			finish();
			
			break;
			
		case R.id.new_passagemoney:
			
			showDatePicker();//选择日期
			// performClick fires the newly installed DateClickListener at once, so the same tap
			// that built the picker also opens it.
			dateLayout.performClick();
			
			break;
		
		default:
			
			break;
			
		}
		
	}

	@Override
	public void onResume() {
		
		super.onResume();
		// The dialog is shown before the request; requestAward shows it again when online and
		// dismisses it when offline.
		helper.show();
		// SimpleDateFormat.format accepts the millisecond count as a Number; the result is today's
		// date as yyyy-MM-dd.
		currentDate = new SimpleDateFormat("yyyy-MM-dd").format(System.currentTimeMillis());
		requestAward();
		
	}

}
