/*
 * Lists withdrawal transfers for one month, page by page. loadTransfers posts the app credentials,
 * the saved user id, page and month through AQuery, and WithDrawDetailCallback receives the reply.
 * On pause the month and page - 1 are saved. Unless the ifFrist extra is true, initView resumes
 * that month and derives restorePages from the saved page. A wheel date picker is built on the
 * first tap of the date row. Tapping a transfer marks it read, updates the SettingsManager flags,
 * opens WithDrawInformationActivity and finishes this screen.
 */
package cn.com.ralmevia.fragment.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ralmevia.R;
import cn.com.ralmevia.application.SoftApplication;
import cn.com.ralmevia.common.ResultDispatcher;
import cn.com.ralmevia.fragment.adapter.RecordListAdapter;
import cn.com.ralmevia.fragment.dateoption.wheel.WheelView;
import cn.com.ralmevia.fragment.entity.WithdrawListEntity;
import cn.com.ralmevia.framework.BaseActivity;
import cn.com.ralmevia.framework.storage.TixianDao;
import cn.com.ralmevia.framework.define.LoadingDialog;
import cn.com.ralmevia.framework.util.PreferenceUtils;
import cn.com.ralmevia.util.AppUtils;
import cn.com.ralmevia.util.SettingsManager;

import com.androidquery.AQuery;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class WithDrawDetailActivity extends BaseActivity implements
		AdapterView.OnItemClickListener {
	private RelativeLayout dateLayout;
	TextView dateText;
	private View pickerView;
	WheelView yearWheel, monthWheel, dayWheel;
	private Button confirmButton;

	private String[] monthNames, dayNames;

	Dialog pickerDialog;

	List<String> years, months, days;
	WithDrawDetailAdapter yearAdapter;
	WithDrawDetailAdapter monthAdapter;
	WithDrawDetailAdapter dayAdapter;

	/**
	 * currentYear bounds the year wheel: its entries run from startYear up to currentYear
	 * inclusive.
	 */
	int currentYear, yearIndex, monthIndex, dayIndex;
	String yearValue = "", monthValue = "", dayValue = "";
	private final int startYear = 2010;
	private SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");
	SimpleDateFormat monthFormat = new SimpleDateFormat("MM");
	SimpleDateFormat dayFormat = new SimpleDateFormat("dd");

	private View footerView;
	TextView loadMoreView;
	/**
	 * Page sent by the next loadTransfers call; onPause stores page - 1 together with the month.
	 */
	int page = 1;
	// saved pages still to ask for, one after the other, when the screen comes back
	int restorePages;

	ListView listView;
	TextView emptyView;

	List transfers;
	RecordListAdapter transferAdapter;

	/**
	 * Static, so the selected month is shared by every instance of this screen within the process.
	 */
	static String currentMonth;

	Handler handler = new WithDrawDetailHandler(this);

	/**
	 * judge which year is leap year
	 */
	public static boolean isLeapYear(String year) {
		// Divisible by 4 but not by 100, or divisible by 400: for example 8 gives true, 100 false
		// and 400 true. A non-numeric string throws NumberFormatException.
		int n = Integer.parseInt(year);
		if (n % 4 == 0 && n % 100 != 0 || n % 400 == 0) {
			return true;// leap year
		} else {
			return false;// not leap year
		}
	}

	/**
	 * load `specific month transfer list info
	 */
	final void loadTransfers(String month) {
		// The dialog is dismissed because initView already showed it before calling here.
		if (!AppUtils.isNetworkAvailable(currentActivity)) {
			helper.dismiss();
			AppUtils.showNetworkError(currentActivity);
			return;
		} else {
			helper.show();
			Map<String, String> params = new HashMap<String, String>();
			params.put("appid", ResultDispatcher.appId);
			params.put("appkey", ResultDispatcher.appKey);
			params.put("col_id",
					PreferenceUtils.getString("s_userId"));
			params.put("page", String.valueOf(page));
			params.put("month", month);
			String url = "http://interface.service.example/index.php/Collector/IdeS/transferlist";
			Log.i("WithdrawLog", "提现明细的-->url-->" + url);
			// The month string goes to the callback along with the response; page itself is not
			// changed in this method.
			query.ajax(url, params, JSONObject.class,
					new WithDrawDetailCallback(this, month));
		}

	}

	@Override
	public void initView() {
		SoftApplication.openActivities.add(this);
		setContentView(R.layout.activity_transfer_history);
		query = new AQuery(currentActivity);
		helper = new LoadingDialog(currentActivity);
		transfers = new ArrayList<WithdrawListEntity>();
		helper.show();
		// When ifFrist is true, the saved month and page are ignored and the current month is
		// loaded.
		boolean first = getIntent().getBooleanExtra("ifFrist", false);
		if (!first) {
			if (PreferenceUtils.getString("month") != null
					&& !PreferenceUtils.getString("month").equals("")) {
				currentMonth = PreferenceUtils.getString("month");
				if (PreferenceUtils.getString("page") != null
						&& !PreferenceUtils.getString("page").equals("")) {
					int lastPage = Integer.valueOf(PreferenceUtils
							.getString("page"));
					// For example, a saved page of "3" sets restorePages to 2, and this call still
					// asks for page 1 first.
					restorePages = lastPage - 1;
					loadTransfers(currentMonth);

				} else {
					loadTransfers(currentMonth);
				}

			} else {
				// The yyyy/MM pattern gives a four-digit year, a slash and a two-digit month, the
				// same shape that onPause stores.
				currentMonth = new SimpleDateFormat("yyyy/MM")
						.format(System.currentTimeMillis());
				loadTransfers(currentMonth);
			}
		} else {
			currentMonth = new SimpleDateFormat("yyyy/MM")
					.format(System.currentTimeMillis());
			loadTransfers(currentMonth);
		}

	}

	@Override
	public void initData() {

		query.find(R.id.viewTitle).text("提现明细");
		query.find(R.id.backButton).clicked(currentActivity,
				"onClickEvent");

		dateText = (TextView) findViewById(R.id.txtDate);

		dateLayout = (RelativeLayout) findViewById(R.id.dateLayout);
		// The first tap goes to the activity itself; onClickEvent then builds the picker and swaps
		// in DatePickerClickListener.
		dateLayout.setOnClickListener(this);

		listView = (ListView) findViewById(R.id.lstv);
		emptyView = (TextView) findViewById(R.id.emptyView);

		footerView = getLayoutInflater().inflate(R.layout.item_load_more, null);
		loadMoreView = (TextView) footerView.findViewById(R.id.tv_load_more);
		loadMoreView.setOnClickListener(this);
		// The load-more footer sits below the last transfer row, and its own text view handles
		// taps.
		listView.addFooterView(footerView);
		listView.setOnItemClickListener(this);

	}

	// validate whether current month
	public boolean isCurrentMonth(String month) {
		// The year is taken from the first four characters and the month from the last two, so the
		// input must have the yyyy/MM shape.
		String year = month.substring(0, 4);
		String mon = month.substring(month.length() - 2, month.length());

		String currentDate = new SimpleDateFormat("yyyy/MM")
				.format(System.currentTimeMillis());
		String currentYear = currentDate.substring(0, 4);
		String currentMon = currentDate.substring(month.length() - 2,
				month.length());
		System.out.println(year + mon);
		if (year.equals(currentYear) && mon.equals(currentMon)) {
			return true;
		}
		return false;
	}

	// init date picker
	public void showDatePicker() {
		dateText = (TextView) findViewById(R.id.txtDate);
		dateLayout = (RelativeLayout) findViewById(R.id.dateLayout);

		pickerView = LayoutInflater.from(this).inflate(
				R.layout.layout_date_picker, null);

		yearWheel = (WheelView) pickerView.findViewById(R.id.year);
		monthWheel = (WheelView) pickerView.findViewById(R.id.month);
		dayWheel = (WheelView) pickerView.findViewById(R.id.day);
		confirmButton = (Button) pickerView.findViewById(R.id.btnConfirm);
		TextView dateTitle = (TextView) pickerView.findViewById(R.id.dateTitle);
		dateTitle.setText("选择日期：");

		monthNames = resources.getStringArray(R.array.month_names);

		dayNames = resources.getStringArray(R.array.week_names);

		Date date = new Date();
		// currentYear is read from the clock each time the picker is built, so the year list ends
		// at the current year.
		currentYear = Integer.parseInt(yearFormat.format(date));

		years = new ArrayList<String>();
		for (int i = startYear; i <= currentYear; i++) {
			years.add(i + "");
		}

		// Arrays.asList wraps the resource arrays as fixed-size lists that the adapters read.
		months = Arrays.asList(monthNames);

		days = Arrays.asList(dayNames);

		yearAdapter = new WithDrawDetailAdapter(this, this, years);
		monthAdapter = new WithDrawDetailAdapter(this, this, months);
		dayAdapter = new WithDrawDetailAdapter(this, this, days);

		yearWheel.setViewAdapter(yearAdapter);
		monthWheel.setViewAdapter(monthAdapter);
		dayWheel.setViewAdapter(dayAdapter);

		// A fresh dialog, wheel set and adapters are built on every call, replacing the previous
		// ones.
		pickerDialog = new Dialog(this);
		pickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		pickerDialog.setContentView(pickerView);

		Window window = pickerDialog.getWindow();
		// The dialog is anchored to the bottom edge at full width and content height, using the
		// dialogstyle animations.
		window.setGravity(Gravity.BOTTOM);
		window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
				WindowManager.LayoutParams.WRAP_CONTENT);
		window.setWindowAnimations(R.style.dialogstyle);

		yearWheel.addListener(new YearWheelListener(this));
		monthWheel.addListener(new MonthWheelListener(this));
		dayWheel.addListener(new DayWheelListener(this));

		// 点击出选择日期dialog
		dateLayout.setOnClickListener(new DatePickerClickListener(this, date));
		// 点击日期选择框中的提交按钮
		confirmButton
				.setOnClickListener(new DatePickerConfirmListener(this));
	}

	// validate whether all transfer records are read
	public boolean isAllRead() {
		List<WithdrawListEntity> transfers = this.transfers;
		int readCount = 0;
		for (WithdrawListEntity transfer : transfers) {
			if (transfer.getIsRead().equals("2")) {
				readCount++;
			}
		}
		if (readCount == transfers.size()) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public void onClickEvent(View v) {
		switch (v.getId()) {
		case R.id.backButton:
			finish();
			break;
		case R.id.dateLayout:
			showDatePicker();
			// showDatePicker has just replaced dateLayout's listener, so performClick runs
			// DatePickerClickListener and opens the dialog on this same tap.
			dateLayout.performClick();
			break;
		case R.id.tv_load_more:
			// loadTransfers shows the same LoadingDialog again, or dismisses it when offline.
			helper.show();
			loadTransfers(currentMonth);
			break;
		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {// item click event

		// Positions map straight to indices in transfers, with no offset.
		WithdrawListEntity transfer = (WithdrawListEntity) transfers.get(position);
		String transferId = transfer.getId();
		// 更新的数据填充
		transfer.setIsRead("2");
		// mark transfer read
		new TixianDao(currentActivity).markRead(transfer.getId(), "2");
		transferAdapter.notifyDataSetChanged();

		// check number not read info
		if (isAllRead()) {
			// The account flag is cleared only when the message flag is also off.
			SettingsManager.getInstance().setWithdrawEnabled(false);
			if (!SettingsManager.getInstance().isMessageEnabled()) {
				SettingsManager.getInstance().setAccountEnabled(false);
			}
		}
		Intent intent = new Intent(this,WithDrawInformationActivity.class);
		intent.putExtra("trf_id", transferId);
		startActivity(intent);
		// This screen finishes. The back button of WithDrawInformationActivity starts a new
		// instance, which restores the month and page saved by onPause.
		finish();
	}

	@Override
	public void onPause() {
		super.onPause();
		// For example, page 3 is stored as "2", which initView later turns into restorePages 1.
		PreferenceUtils.putString("month", currentMonth);
		PreferenceUtils.putString("page", String.valueOf(page - 1));
	}

}
