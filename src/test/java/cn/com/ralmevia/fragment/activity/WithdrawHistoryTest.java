/*
 * Drives the withdrawal history screen under Robolectric: history() opens it from UserTab's cash
 * count and waits for rows or the empty view, and rows() finds its list. One test pages through
 * "102", opens a withdrawal's details, comes back and picks another month; the other checks the
 * empty "101", the day wheel and a withdrawal the backend does not have.
 */
package cn.com.ralmevia.fragment.activity;

import static cn.com.ralmevia.fragment.UserTab.picker;
import static cn.com.ralmevia.fragment.UserTab.row;
import static cn.com.ralmevia.fragment.UserTab.spin;
import static cn.com.ralmevia.fragment.UserTab.text;
import static cn.com.ralmevia.fragment.UserTab.unread;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;

import cn.com.ralmevia.AppDriver;
import cn.com.ralmevia.R;
import cn.com.ralmevia.fragment.UserTab;
import cn.com.ralmevia.fragment.dateoption.wheel.WheelView;

import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/** 提现明细: a month's withdrawals page by page, one withdrawal's details, another month. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WithdrawHistoryTest {

	@Before
	public void setUp() {
		AppDriver.freshBackend();
		AppDriver.clockReads(12);
	}

	@After
	public void tearDown() {
		TimeZone.setDefault(null);
	}

	private static ActivityController<? extends Activity> history(String colId) {
		UserTab.open(colId).get().findViewById(R.id.count_layoutCash).performClick();
		ActivityController<? extends Activity> screen = AppDriver.start(AppDriver.nextStarted(5000));
		Activity history = screen.get();
		// Either condition ends the wait, because the second test expects "101" to open on the
		// empty view rather than on rows.
		AppDriver.idleUntil(() -> rows(history).getAdapter() != null || history.findViewById(R.id.emptyView).isShown(), 5000);
		return screen;
	}

	private static ListView rows(Activity history) {
		return (ListView) history.findViewById(R.id.lstv);
	}

	@Test
	public void monthPagesDetailAndAnotherMonth() throws Exception {
		ActivityController<? extends Activity> screen = history("102");
		Activity history = screen.get();
		ListView rows = rows(history);
		assertEquals("提现明细", text(history, R.id.viewTitle));
		// The first page holds 11 rows; load more brings the count to 13 and then hides itself, so
		// the second page holds the last 2.
		assertEquals(11, rows.getCount());
		assertEquals("***998888", row(rows, 0, R.id.tv_ti_title));
		assertEquals("+10.00", row(rows, 0, R.id.tv_ti_count));
		assertEquals("处理中...", row(rows, 0, R.id.tv_ti_status));
		// Row 0 starts unread; after its details have been opened, a fresh history at the end of
		// the test shows it as read.
		assertTrue(unread(rows, 0));
		assertEquals("成功", row(rows, 1, R.id.tv_ti_status));
		assertFalse(unread(rows, 1));
		assertEquals("失败", row(rows, 3, R.id.tv_ti_status));
		AppDriver.snapshot(history, "withdraw_history");

		// offline, load more only says so: no loading box is left over the list
		AppDriver.network(false);
		history.findViewById(R.id.tv_load_more).performClick();
		UserTab.toast("网络不可用，请检查网络设置");
		assertFalse(((WithDrawDetailActivity) history).helper.isShowing());
		AppDriver.network(true);
		history.findViewById(R.id.tv_load_more).performClick();
		AppDriver.idleUntil(() -> rows.getCount() == 13, 5000);
		assertEquals("+21.00", row(rows, 11, R.id.tv_ti_count));
		assertFalse(history.findViewById(R.id.tv_load_more).isShown());

		// Position 0 is the first withdrawal, the one still processing; the history is paused as
		// if covered before the detail is followed.
		rows.performItemClick(null, 0, 0);
		screen.pause();
		Activity detail = AppDriver.follow(5000);
		AppDriver.idleUntil(() -> text(detail, R.id.tv_statuse).length() > 0, 5000);
		assertEquals("提现详情", text(detail, R.id.viewTitle));
		// The views are matched by id as the detail layout fills them: tv_amount holds the full
		// number shown masked as ***998888 in the list, tv_bankname the amount and tv_name the
		// bank.
		assertEquals("6217000099998888", text(detail, R.id.tv_amount));
		assertEquals("+10.00", text(detail, R.id.tv_bankname));
		assertEquals("中国建设银行", text(detail, R.id.tv_name));
		assertEquals("处理中...", text(detail, R.id.tv_statuse));
		AppDriver.snapshot(detail, "withdraw_detail");

		// back from the details, the history comes again with both pages it had
		detail.findViewById(R.id.backButton).performClick();
		Activity back = AppDriver.follow(5000);
		AppDriver.idleUntil(() -> rows(back).getCount() == 13, 5000);
		assertEquals("+10.00", row(rows(back), 0, R.id.tv_ti_count));
		assertEquals("+21.00", row(rows(back), 11, R.id.tv_ti_count));

		Activity again = history("102").get();
		assertFalse(unread(rows(again), 0));
		Dialog picker = picker(again, R.id.dateLayout);
		// Items are indexes: 2015 - 2010 = 5, and April is month item 3 because months count from
		// 0.
		spin((WheelView) picker.findViewById(R.id.year), 2015 - 2010);
		spin((WheelView) picker.findViewById(R.id.month), 4 - 1);
		picker.findViewById(R.id.btnConfirm).performClick();
		assertEquals("2015-04", text(again, R.id.txtDate));
		AppDriver.idleUntil(() -> "+11.00".equals(row(rows(again), 0, R.id.tv_ti_count)), 5000);
		assertFalse(unread(rows(again), 0));
	}

	@Test
	public void emptyMonthDayWheelAndUnknownWithdrawal() throws Exception {
		Activity history = history("101").get();
		assertTrue(history.findViewById(R.id.emptyView).isShown());
		assertFalse(rows(history).isShown());

		// the day wheel follows month and year; a day past the month's end goes back to the 1st
		Dialog picker = picker(history, R.id.dateLayout);
		WheelView year = picker.findViewById(R.id.year), month = picker.findViewById(R.id.month), day = picker.findViewById(R.id.day);
		// January goes first so that day item 30, the 31st, exists when the day wheel is turned.
		spin(month, 0);
		spin(day, 30);
		spin(year, 2016 - 2010);
		// 2016 is a leap year, hence 29 days for February; 2015 then gives 28, and April, item 3,
		// gives 30.
		spin(month, 1);
		assertEquals(29, day.getViewAdapter().getItemsCount());
		assertEquals(0, day.getCurrentItem());
		spin(year, 2015 - 2010);
		assertEquals(28, day.getViewAdapter().getItemsCount());
		spin(month, 3);
		assertEquals(30, day.getViewAdapter().getItemsCount());

		// a withdrawal the backend does not know
		AppDriver.launch(new Intent(history, WithDrawInformationActivity.class).putExtra("trf_id", "999"));
		UserTab.toast("数据库异常");
	}
}
