/*
 * Runs the rewards screen under Robolectric: setUp starts from a fresh backend, taps the
 * awarded-record count on UserTab "101", starts the activity that tap launches and waits for its
 * list's adapter, so each test begins on loaded rows. pick turns the picker wheels to a Calendar
 * date, and the tests cover today, a date 40 days back, a date without rewards, the day wheel's
 * length and a resume with the network off.
 */
package cn.com.ralmevia.fragment.activity;

import static cn.com.ralmevia.fragment.UserTab.row;
import static cn.com.ralmevia.fragment.UserTab.spin;
import static cn.com.ralmevia.fragment.UserTab.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ListView;

import cn.com.ralmevia.AppDriver;
import cn.com.ralmevia.R;
import cn.com.ralmevia.fragment.UserTab;
import cn.com.ralmevia.fragment.dateoption.wheel.WheelView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/** 奖励明细: the rewards of today and of a date picked on the wheels. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RewardsTest {

	/**
	 * The controller is kept, not only its activity, so the second test can pause and resume the
	 * screen.
	 */
	private ActivityController<? extends Activity> screen;
	private Activity rewards;
	private ListView list;

	@Before
	public void setUp() {
		AppDriver.freshBackend();
		AppDriver.clockReads(12);
		UserTab.open("101").get().findViewById(R.id.count_tvAwardedRecord).performClick();
		screen = AppDriver.start(AppDriver.nextStarted(5000));
		rewards = screen.get();
		list = rewards.findViewById(R.id.list);
		AppDriver.idleUntil(() -> list.getAdapter() != null, 5000);
	}

	@After
	public void tearDown() {
		// null restores the system default zone, so a zone set during one test does not leak into
		// the next.
		TimeZone.setDefault(null);
	}

	/** The picker's year, month and day wheels turned to the date; confirm is left to the caller. */
	private Dialog pick(Calendar date) throws Exception {
		Dialog picker = UserTab.picker(rewards, R.id.new_passagemoney);
		// Wheel items are indexes: years count from 2010, months from 0 like Calendar.MONTH, days
		// from 1, so the second test's date is items 0, 0 and 30.
		spin((WheelView) picker.findViewById(R.id.picker_year), date.get(Calendar.YEAR) - 2010);
		spin((WheelView) picker.findViewById(R.id.picker_month), date.get(Calendar.MONTH));
		spin((WheelView) picker.findViewById(R.id.picker_day), date.get(Calendar.DAY_OF_MONTH) - 1);
		return picker;
	}

	@Test
	public void todayAndAPickedDate() throws Exception {
		assertEquals("奖励明细", text(rewards, R.id.page_title_text));
		assertEquals(1, list.getCount());
		assertEquals("8800010001", row(list, 0, R.id.item_price_title));
		assertEquals("￥ 1.00", row(list, 0, R.id.item_price_info));
		AppDriver.snapshot(rewards, "rewards");

		// The adapter object is kept because the picked date also yields one row; a new adapter,
		// not a new count, shows that the reload has come.
		Object today = list.getAdapter();
		Calendar earlier = Calendar.getInstance();
		// Forty days is longer than any month, so the picked date always lies in an earlier month
		// than today.
		earlier.add(Calendar.DAY_OF_MONTH, -40);
		pick(earlier).findViewById(R.id.picker_confirm).performClick();
		assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(earlier.getTime()), text(rewards, R.id.date_text));
		AppDriver.idleUntil(() -> list.getAdapter() != today, 5000);
		assertEquals(1, list.getCount());
		assertEquals("8800010001", row(list, 0, R.id.item_price_title));
	}

	@Test
	public void dateWithoutRewardsTheDayWheelAndNoNetwork() throws Exception {
		Calendar date = Calendar.getInstance();
		date.set(2010, Calendar.JANUARY, 31);
		pick(date).findViewById(R.id.picker_confirm).performClick();
		AppDriver.idleUntil(() -> rewards.findViewById(R.id.empty).isShown(), 5000);
		assertFalse(list.isShown());

		// the day wheel follows month and year; a day past the month's end goes back to the 1st
		Dialog picker = UserTab.picker(rewards, R.id.new_passagemoney);
		WheelView year = picker.findViewById(R.id.picker_year), month = picker.findViewById(R.id.picker_month);
		WheelView day = picker.findViewById(R.id.picker_day);
		// The picker reopens on the date last confirmed: day item 30 is the 31st set above.
		assertEquals(30, day.getCurrentItem());
		// 2012 is a leap year, hence 29 days for February (item 1); 2011 then gives 28, and April,
		// item 3, gives 30.
		spin(year, 2012 - 2010);
		spin(month, 1);
		assertEquals(29, day.getViewAdapter().getItemsCount());
		assertEquals(0, day.getCurrentItem());
		spin(year, 2011 - 2010);
		assertEquals(28, day.getViewAdapter().getItemsCount());
		spin(month, 3);
		assertEquals(30, day.getViewAdapter().getItemsCount());

		// back on the screen with no network: only the message, no loading box left over it
		AppDriver.network(false);
		screen.pause().resume();
		UserTab.toast("网络不可用，请检查网络设置");
		assertFalse(((JiangLiActivity) rewards).helper.isShowing());
	}
}
