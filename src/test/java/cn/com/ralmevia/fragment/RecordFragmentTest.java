/*
 * Tests the records tab: settled orders listed by day, month and year, the wheel date picker, and
 * the empty and error states. setUp resets the backend and logs collector 101 in. Tests may seed
 * orders through the backend's HTTP API with settleNow before opening the tab. Every tab tap or
 * date confirm reloads the list, and awaitReply waits for the loading dialog to close. Wheels are
 * moved with synthetic touch drags, so the picker's own scrolling chooses the item.
 */
package cn.com.ralmevia.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.ralmevia.AppDriver;
import cn.com.ralmevia.MainActivity;
import cn.com.ralmevia.R;
import cn.com.ralmevia.common.ResultDispatcher;
import cn.com.ralmevia.fragment.dateoption.wheel.WheelView;
import cn.com.ralmevia.framework.util.PreferenceUtils;
import cn.com.ralmevia.util.AppUtils;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RecordFragmentTest {

	private MainActivity main;
	private RecordFragment records;

	@Before
	public void setUp() {
		AppDriver.freshBackend();
		AppDriver.loggedIn("101", "13800000001", false);
	}

	/** A pay-only collection settled just now through the backend's own API, as the scan and bill screens do. */
	private static JSONObject settleNow(String colId, String cardNum) throws Exception {
		// sweepC opens a pay-only order and returns its number, and cashC settles it in cash. The
		// settled order is then read from Backend in-process, so tests can compare its times and
		// charged amount.
		String no = post("IdeZ/sweepC", "col_id", colId, "card_num", cardNum).getString("ordernum");
		assertEquals("success", post("IdeZ/cashC", "col_id", colId, "orderNo", no).getString("cash"));
		return backend.Backend.order(no);
	}

	private static JSONObject post(String path, String... pairs) throws Exception {
		// The app credentials from ResultDispatcher come first. The pairs must alternate name and
		// value, and only values are URL-encoded in UTF-8; an odd count makes pairs[i + 1] throw.
		StringBuilder form = new StringBuilder("appid=" + ResultDispatcher.appId + "&appkey=" + ResultDispatcher.appKey);
		for (int i = 0; i < pairs.length; i += 2) {
			form.append('&').append(pairs[i]).append('=').append(URLEncoder.encode(pairs[i + 1], StandardCharsets.UTF_8));
		}
		// Proxy.NO_PROXY sends the request straight to the loopback host, bypassing any proxy the
		// JVM is configured with.
		HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1/index.php/Collector/" + path)
				.openConnection(Proxy.NO_PROXY);
		// With output enabled, HttpURLConnection turns the default GET into a POST once the body
		// stream is opened.
		c.setDoOutput(true);
		try (OutputStream out = c.getOutputStream()) {
			out.write(form.toString().getBytes(StandardCharsets.UTF_8));
		}
		// Reading the response sends the request, and a non-2xx status throws IOException, which
		// fails the test.
		try (InputStream in = c.getInputStream()) {
			return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
		}
	}

	private void openRecordsTab() {
		main = (MainActivity) AppDriver.launch(MainActivity.class);
		main.findViewById(R.id.traffic_condition).performClick();
		AppDriver.idleUntil(() -> main.getSupportFragmentManager().findFragmentByTag("fragment") instanceof RecordFragment, 5000);
		records = (RecordFragment) main.getSupportFragmentManager().findFragmentByTag("fragment");
		// The tab loads as soon as it opens, so the first reply is awaited before anything is
		// read.
		awaitReply();
	}

	private void awaitReply() {
		// loadingDialog stays null until the fragment creates it, and null counts as not done, so
		// the wait keeps polling.
		AppDriver.idleUntil(() -> records.loadingDialog != null && !records.loadingDialog.isShowing(), 5000);
	}

	private void tap(int id) {
		main.findViewById(id).performClick();
		awaitReply();
	}

	private ListView list() {
		return (ListView) main.findViewById(R.id.lv_record_memberlist);
	}

	private View row(int position) {
		// A null convertView makes the adapter build a fresh row, so rows can be read whether or
		// not the list has laid them out.
		return list().getAdapter().getView(position, null, list());
	}

	private static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	private String emptyText() {
		// The empty state requires the list hidden and the content panel shown, and it returns the
		// panel's message.
		assertEquals(View.GONE, list().getVisibility());
		assertEquals(View.VISIBLE, main.findViewById(R.id.ll_o2m_content).getVisibility());
		return text(main.getWindow().getDecorView(), R.id.error_text);
	}

	/**
	 * Moves a wheel by whole rows with a finger drag that ends on a row and rests there before
	 * lifting, so neither a fling nor a settle animation starts (positive = to later items).
	 */
	private static void drag(WheelView wheel, int rows) {
		// Rows are taken as 40 dp each. At density 1.0, h = 40, and rows = 2 moves the finger from
		// y = 120 to y = 40; starting three rows down leaves room to drag either way.
		int h = (int) (40 * wheel.getResources().getDisplayMetrics().density);
		long t = SystemClock.uptimeMillis();
		float x = 20, y = 3 * h;
		wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		// Two moves to the same point, the second 290 ms after the first, leave near-zero velocity
		// at the lift at t + 400, so no fling starts.
		wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x, y - rows * h, 0));
		wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 390, MotionEvent.ACTION_MOVE, x, y - rows * h, 0));
		wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, x, y - rows * h, 0));
		// The condition is already true, so this only lets the looper run the work the drag
		// posted.
		AppDriver.idleUntil(() -> true, 1000);
	}

	private static void dragTo(WheelView wheel, String item) {
		// The row count is the target index minus the current one. Going from index 5 to index 2
		// gives -3, a drag of three rows toward earlier items.
		drag(wheel, indexOf(wheel, item) - wheel.getCurrentItem());
		assertEquals(item, current(wheel));
	}

	private static String itemText(WheelView wheel, int index) {
		// Builds the item view fresh from the adapter and reads its text, so the match is made on
		// the label as shown, such as "02".
		return text(wheel.getViewAdapter().getView(index, null, null), R.id.wheel_item_text);
	}

	private static String current(WheelView wheel) {
		return itemText(wheel, wheel.getCurrentItem());
	}

	private static int indexOf(WheelView wheel, String item) {
		for (int i = 0; i < wheel.getViewAdapter().getItemsCount(); i++) {
			if (item.equals(itemText(wheel, i))) {
				return i;
			}
		}
		// An item that is not on the wheel fails the test with its name in the message.
		throw new AssertionError("no " + item);
	}

	private View openPicker() {
		main.findViewById(R.id.rl_record_date).performClick();
		AppDriver.idleUntil(() -> true, 1000);
		assertFalse("the first tap only builds the picker", records.datePickerDialog.isShowing());
		main.findViewById(R.id.rl_record_date).performClick();
		AppDriver.idleUntil(() -> records.datePickerDialog.isShowing(), 2000);
		// The wheels live in the dialog's own window, not in the activity's, so lookups go through
		// the dialog's decor view.
		return records.datePickerDialog.getWindow().getDecorView();
	}

	@Test
	public void listsSettledOrdersByDayMonthAndYear() throws Exception {
		JSONObject order = settleNow("101", "8800010003");
		openRecordsTab();
		View first = row(0);
		// The card 8800010003 is shown masked as "**" followed by its last six digits, "010003".
		assertEquals("**010003", text(first, R.id.item_price_title));
		assertEquals("(非无忧会员)", text(first, R.id.item_time));
		assertEquals(AppUtils.formatDate(order.getLong("enter") * 1000, true), text(first, R.id.item_begintime));
		assertEquals(View.GONE, first.findViewById(R.id.item_no).getVisibility());
		// The day count is kept so the month and year lists can be checked to be at least as long,
		// since each covers a wider period.
		int day = list().getAdapter().getCount();
		AppDriver.snapshot(main, "records_day");

		tap(R.id.rb_date_filter_monthly);
		first = row(0);
		// Monthly rows show the charged amount in item_no and the exit time, both of which the
		// daily row hides.
		assertEquals(order.getString("charged"), text(first, R.id.item_no));
		assertEquals(View.VISIBLE, first.findViewById(R.id.item_endtime).getVisibility());
		assertEquals(AppUtils.formatDate(order.getLong("exit") * 1000, true), text(first, R.id.item_endtime));
		int month = list().getAdapter().getCount();
		// The selected tab's text turns holo_green, while the others stay opaque black,
		// 0xFF000000.
		assertEquals(main.getResources().getColor(R.color.holo_green), ((TextView) main.findViewById(R.id.rb_date_filter_monthly)).getCurrentTextColor());
		assertEquals(0xFF000000, ((TextView) main.findViewById(R.id.rb_date_filter_daily)).getCurrentTextColor());
		assertTrue(month >= day);
		AppDriver.snapshot(main, "records_month");

		tap(R.id.rb_date_filter_yearly);
		assertEquals("**010003", text(row(0), R.id.item_price_title));
		assertTrue(list().getAdapter().getCount() >= month);
	}

	@Test
	public void datePickerMovesToAnotherDateAndTheListFollows() throws Exception {
		openRecordsTab();
		View picker = openPicker();
		WheelView year = (WheelView) picker.findViewById(R.id.wv_datepicker_year);
		WheelView month = (WheelView) picker.findViewById(R.id.wv_datepicker_month);
		WheelView day = (WheelView) picker.findViewById(R.id.wv_datepicker_day);
		String today = AppUtils.formatDate(System.currentTimeMillis(), false);
		// The picker opens on today, and its three wheel labels joined by dashes must equal
		// formatDate with false.
		assertEquals(today, current(year) + "-" + current(month) + "-" + current(day));
		AppDriver.snapshot(main, "records_picker");

		// Year comes first, then month, then day, because the length of the day wheel depends on
		// the other two.
		dragTo(year, "2024");
		dragTo(month, "11");
		dragTo(day, "20");
		picker.findViewById(R.id.btn_datepicker_confirem).performClick();
		awaitReply();
		assertFalse(records.datePickerDialog.isShowing());
		assertEquals("2024-11-20", text(main.getWindow().getDecorView(), R.id.tv_today_charge));
		// The confirmed date is shown in the heading and saved under the "date" preference.
		assertEquals("2024-11-20", PreferenceUtils.getString("date"));
		// the seed's pay-only order of that day: no card, an active member
		assertEquals(1, list().getAdapter().getCount());
		assertEquals("未绑卡", text(row(0), R.id.item_price_title));
		assertEquals("(无忧停车会员)", text(row(0), R.id.item_time));

		tap(R.id.rb_date_filter_monthly);
		assertEquals("3.00", text(row(0), R.id.item_no));
	}

	@Test
	public void emptyPeriodsShowTheirTabTextAndARefusalTheParseError() throws Exception {
		// A second collector is logged in, whose lists come back empty for every period.
		AppDriver.loggedIn("103", "13800000003", false);
		openRecordsTab();
		assertEquals("目前还没有收费记录", emptyText());
		tap(R.id.rb_date_filter_monthly);
		assertEquals("当前没有电子交费", emptyText());
		tap(R.id.rb_date_filter_yearly);
		assertEquals("当前没有现金交费", emptyText());
		AppDriver.snapshot(main, "records_empty");

		// An unknown user id makes the reply unparseable, which shows the parse-error toast.
		PreferenceUtils.putString("s_userId", "999");
		tap(R.id.rb_date_filter_daily);
		assertEquals("数据解析异常", ShadowToast.getTextOfLatestToast());

		// opened with no network: only the message, no loading box left over the tab
		AppDriver.network(false);
		// The network is switched off before the tab opens, so the first load fails at once.
		openRecordsTab();
		assertEquals("网络不可用，请检查网络设置", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void dayWheelFollowsMonthLengthAndLeapYears() {
		openRecordsTab();
		View picker = openPicker();
		WheelView year = (WheelView) picker.findViewById(R.id.wv_datepicker_year);
		WheelView month = (WheelView) picker.findViewById(R.id.wv_datepicker_month);
		WheelView day = (WheelView) picker.findViewById(R.id.wv_datepicker_day);
		dragTo(year, "2024");
		dragTo(month, "02");
		// February 2024 is a leap month with 29 days, and February 2023 has 28.
		assertEquals(29, day.getViewAdapter().getItemsCount());
		dragTo(year, "2023");
		assertEquals(28, day.getViewAdapter().getItemsCount());
		dragTo(month, "04");
		assertEquals(30, day.getViewAdapter().getItemsCount());
		dragTo(month, "01");
		assertEquals(31, day.getViewAdapter().getItemsCount());
		// Moving from day 31 to April resets the day wheel to "01" rather than clamping it to 30,
		// so the confirmed date becomes 2023-04-01.
		dragTo(day, "31");
		dragTo(month, "04");
		assertEquals("01", current(day));
		picker.findViewById(R.id.btn_datepicker_confirem).performClick();
		awaitReply();
		assertEquals("2023-04-01", PreferenceUtils.getString("date"));
		assertEquals("目前还没有收费记录", emptyText());
	}
}
