/*
 * Tests for the 我的 tab: the account totals taken from the backend, withdrawing the balance with
 * its refusals, and the unread badges on the withdrawal and notice rows. Each test resets the
 * backend, sets the clock to a midday reading that falls inside withdrawal hours, and opens the
 * tab through UserTab.open for one seeded collector. The activity controller is kept in a field so
 * that visit can pause and resume the main screen around a child list screen. tearDown passes null
 * to TimeZone.setDefault, which restores the JVM's own default zone so later tests do not inherit
 * a changed one.
 */
package cn.com.ralmevia.fragment;

import static cn.com.ralmevia.fragment.UserTab.dialogSaying;
import static cn.com.ralmevia.fragment.UserTab.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import backend.Backend;
import cn.com.ralmevia.AppDriver;
import cn.com.ralmevia.MainActivity;
import cn.com.ralmevia.R;
import cn.com.ralmevia.fragment.activity.BankBindActivity;
import cn.jpush.android.api.JPushInterface;

import java.util.TimeZone;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/** The 我的 tab: account summary, withdrawal and the unread badges of its rows. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UserFragmentTest {

	/**
	 * Set by userTab on each open; visit pauses and resumes it around the list screens.
	 */
	private ActivityController<MainActivity> main;

	@Before
	public void setUp() {
		AppDriver.freshBackend();
		AppDriver.clockReads(12);
	}

	@After
	public void tearDown() {
		TimeZone.setDefault(null);
	}

	private Activity userTab(String colId) {
		main = UserTab.open(colId);
		return main.get();
	}

	/** The badge sits next to the row's icon in the frame it put around it. */
	private static boolean badgeShown(Activity tab, int iconId) {
		// The badge is found by position: it is child 1 of the icon's parent, so it must stay the
		// second child of that frame.
		return ((ViewGroup) tab.findViewById(iconId).getParent()).getChildAt(1).getVisibility() == View.VISIBLE;
	}

	/** Opens the list behind a row of the tab, waits for it, taps a row when asked (-1: none) and comes back. */
	private void visit(Activity tab, int rowId, int listId, int tap) {
		tab.findViewById(rowId).performClick();
		// The main screen is paused while the list is in front and resumed after the list
		// finishes, so the tab goes through the same lifecycle a user returning to it would.
		main.pause();
		Activity screen = AppDriver.follow(5000);
		ListView list = screen.findViewById(listId);
		// More than two rows means the list's data has arrived, not just a placeholder.
		AppDriver.idleUntil(() -> list.getCount() > 2, 5000);
		if (tap >= 0) {
			// A tap passes null for the row view and uses the position as both position and id.
			list.performItemClick(null, tap, tap);
		}
		screen.finish();
		main.resume();
	}

	@Test
	public void accountShowsTheTotalsOfTheBackend() throws Exception {
		Activity tab = userTab("101");
		JSONObject col = Backend.collector("101");
		assertEquals("我的账户", text(tab, R.id.head_title));
		assertEquals(col.getString("charged"), text(tab, R.id.count_tvTollMoney));
		assertEquals(col.getString("awards"), text(tab, R.id.count_tvAward));
		// 25.50 is collector 101's seeded balance; the other two totals are read back from the
		// backend instead of being fixed here.
		assertEquals("25.50", text(tab, R.id.count_tvBalance));
		AppDriver.snapshot(tab, "user_tab");
	}

	@Test
	public void withdrawEmptiesTheBalanceAndASecondOneIsRefused() throws Exception {
		Activity tab = userTab("101");
		tab.findViewById(R.id.count_btnCash).performClick();
		// The confirm dialog is found by its content text, then checked by its title.
		Dialog confirm = dialogSaying("请选择确认或取消");
		assertEquals("确认提现吗？", ((TextView) confirm.findViewById(R.id.titleText)).getText());
		confirm.findViewById(R.id.sureBtn).performClick();
		// The success dialog has to be dismissed before the balance label updates.
		dialogSaying("单日提现成功").findViewById(R.id.sureBtn).performClick();
		assertEquals("0.00", text(tab, R.id.count_tvBalance));
		JSONObject col = Backend.collector("101");
		assertEquals("0.00", col.getString("balance"));
		// drawn counts the withdrawals after the first one; the newest entry must hold the whole
		// former balance, 25.50.
		int drawn = col.getJSONArray("withdrawals").length();
		assertEquals("25.50", col.getJSONArray("withdrawals").getJSONObject(drawn - 1).getString("money"));

		// With a zero balance the second attempt is refused in a dialog, and the backend's
		// withdrawal count stays at drawn.
		tab.findViewById(R.id.count_btnCash).performClick();
		dialogSaying("您当前的余额为0元，不能提现。").findViewById(R.id.sureBtn).performClick();
		assertEquals(drawn, Backend.collector("101").getJSONArray("withdrawals").length());
	}

	@Test
	public void withdrawOnlyInOfficeHoursOnceADayAndToABoundCard() throws Exception {
		// A reading of 19 is outside withdrawal hours, so the click ends in a toast only.
		AppDriver.clockReads(19);
		Activity tab = userTab("102");
		tab.findViewById(R.id.count_btnCash).performClick();
		UserTab.toast("请在周一至周五的上午10：00-下午18：00提现");

		// 18:30 still counts as office hours, but 102 withdrew a few minutes ago
		AppDriver.clockReads(18);
		tab.findViewById(R.id.count_btnCash).performClick();
		// Collector 102 is inside hours but has already withdrawn that day, so it is refused after
		// confirming and its balance stays at 12.00.
		dialogSaying("请选择确认或取消").findViewById(R.id.sureBtn).performClick();
		dialogSaying("您今天已经提现过了，\n一天只能提现一次");
		assertEquals("12.00", Backend.collector("102").getString("balance"));

		// without a bound card the button leads to binding one
		userTab("103").findViewById(R.id.count_btnCash).performClick();
		Intent next = AppDriver.nextStarted(5000);
		assertEquals(BankBindActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("yes", next.getStringExtra("isBankBind"));
	}

	@Test
	public void badgesFollowUnreadWithdrawalsNoticesAndPushes() throws Exception {
		Activity tab = userTab("102");
		// These are the icon view ids; badgeShown finds each badge through its icon.
		int cash = R.id.userfragment_tvCashRecords_image, notices = R.id.userfragment_layoutMsgRecord_image;
		assertFalse(badgeShown(tab, cash) || badgeShown(tab, notices));
		// a pushed withdrawal notification marks the row at once
		tab.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED).putExtra(JPushInterface.EXTRA_EXTRA, "{\"type\":\"2000\"}"));
		AppDriver.idleUntil(() -> badgeShown(tab, cash), 5000);

		// seeing the lists keeps their newest entry unread; reading it takes the mark away
		visit(tab, R.id.count_layoutCash, R.id.lstv, -1);
		visit(tab, R.id.count_layoutMsgRecord, R.id.listView, -1);
		assertTrue(badgeShown(tab, cash) && badgeShown(tab, notices));
		AppDriver.snapshot(tab, "user_badges");
		// Tapping row 0 of the withdrawal list clears only the withdrawal badge; the notice badge
		// stays until row 1 of the notice list is tapped.
		visit(tab, R.id.count_layoutCash, R.id.lstv, 0);
		assertFalse(badgeShown(tab, cash));
		assertTrue(badgeShown(tab, notices));
		visit(tab, R.id.count_layoutMsgRecord, R.id.listView, 1);
		assertFalse(badgeShown(tab, notices));
	}
}
