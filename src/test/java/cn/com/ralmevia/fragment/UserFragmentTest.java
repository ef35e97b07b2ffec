package cn.com.ralmevia.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import backend.Backend;
import cn.com.ralmevia.AppDriver;
import cn.com.ralmevia.MainActivity;
import cn.com.ralmevia.R;
import cn.com.ralmevia.fragment.activity.BankBindActivity;
import cn.jpush.android.b.f;

import java.util.TimeZone;

import org.json.JSONArray;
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

	private static boolean badgeShown(Activity activity, int iconId) {
		View container = (View) activity.findViewById(iconId).getParent();
		return ((android.view.ViewGroup) container).getChildAt(1).getVisibility() == View.VISIBLE;
	}

	@Test
	public void accountShowsTheTotalsOfTheBackend() throws Exception {
		Activity activity = userTab("101");
		JSONObject col = Backend.collector("101");
		assertEquals("我的账户", UserTab.text(activity, R.id.head_title));
		assertEquals(col.getString("charged"), UserTab.text(activity, R.id.count_tvTollMoney));
		assertEquals(col.getString("awards"), UserTab.text(activity, R.id.count_tvAward));
		assertEquals("25.50", UserTab.text(activity, R.id.count_tvBalance));
		AppDriver.snapshot(activity, "user_tab");
	}

	@Test
	public void withdrawEmptiesTheBalanceAndASecondOneIsRefused() throws Exception {
		Activity activity = userTab("101");
		activity.findViewById(R.id.count_btnCash).performClick();
		Dialog confirm = UserTab.dialogSaying("请选择确认或取消");
		assertEquals("确认提现吗？", ((TextView) confirm.findViewById(R.id.titleText)).getText());
		confirm.findViewById(R.id.sureBtn).performClick();
		UserTab.dialogSaying("单日提现成功").findViewById(R.id.sureBtn).performClick();
		assertEquals("0.00", UserTab.text(activity, R.id.count_tvBalance));
		JSONObject col = Backend.collector("101");
		assertEquals("0.00", col.getString("balance"));
		JSONArray drawn = col.getJSONArray("withdrawals");
		assertEquals("25.50", drawn.getJSONObject(drawn.length() - 1).getString("money"));

		activity.findViewById(R.id.count_btnCash).performClick();
		UserTab.dialogSaying("您当前的余额为0元，不能提现。").findViewById(R.id.sureBtn).performClick();
		assertEquals(drawn.length(), Backend.collector("101").getJSONArray("withdrawals").length());
	}

	@Test
	public void withdrawOnlyInOfficeHoursOnceADayAndToABoundCard() throws Exception {
		AppDriver.clockReads(19);
		Activity activity = userTab("102");
		activity.findViewById(R.id.count_btnCash).performClick();
		UserTab.toast("请在周一至周五的上午10：00-下午18：00提现");

		// 18:30 still counts as office hours, but 102 withdrew a few minutes ago
		AppDriver.clockReads(18);
		activity.findViewById(R.id.count_btnCash).performClick();
		UserTab.dialogSaying("请选择确认或取消").findViewById(R.id.sureBtn).performClick();
		UserTab.dialogSaying("您今天已经提现过了，\n一天只能提现一次");
		assertEquals("12.00", Backend.collector("102").getString("balance"));

		// without a bound card the button leads to binding one
		activity = userTab("103");
		activity.findViewById(R.id.count_btnCash).performClick();
		Intent next = AppDriver.nextStarted(5000);
		assertEquals(BankBindActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("yes", next.getStringExtra("isBankBind"));
	}

	@Test
	public void badgesFollowUnreadWithdrawalsNoticesAndPushes() throws Exception {
		Activity activity = userTab("102");
		assertFalse(badgeShown(activity, R.id.userfragment_tvCashRecords_image));
		assertFalse(badgeShown(activity, R.id.userfragment_layoutMsgRecord_image));

		// a pushed withdrawal notice marks the row at once
		activity.sendBroadcast(new Intent(f.g).putExtra(f.x, "{\"type\":\"2000\"}"));
		AppDriver.idleUntil(() -> badgeShown(activity, R.id.userfragment_tvCashRecords_image), 5000);

		// seeing the lists stores their newest entry as unread
		activity.findViewById(R.id.count_layoutCash).performClick();
		main.pause();
		Activity history = AppDriver.follow(5000);
		AppDriver.idleUntil(() -> ((ListView) history.findViewById(R.id.lstv)).getCount() > 1, 5000);
		history.finish();
		activity.findViewById(R.id.count_layoutMsgRecord).performClick();
		Activity notices = AppDriver.follow(5000);
		AppDriver.idleUntil(() -> ((ListView) notices.findViewById(R.id.listView)).getCount() > 2, 5000);
		notices.finish();
		main.resume();
		assertTrue(badgeShown(activity, R.id.userfragment_tvCashRecords_image));
		assertTrue(badgeShown(activity, R.id.userfragment_layoutMsgRecord_image));
		AppDriver.snapshot(activity, "user_badges");

		// reading them takes the marks away
		activity.findViewById(R.id.count_layoutCash).performClick();
		main.pause();
		Activity history2 = AppDriver.follow(5000);
		AppDriver.idleUntil(() -> ((ListView) history2.findViewById(R.id.lstv)).getCount() > 1, 5000);
		ListView rows = history2.findViewById(R.id.lstv);
		rows.performItemClick(rows.getChildAt(0), 0, 0);
		activity.findViewById(R.id.count_layoutMsgRecord).performClick();
		Activity notices2 = AppDriver.follow(5000);
		AppDriver.idleUntil(() -> ((ListView) notices2.findViewById(R.id.listView)).getCount() > 2, 5000);
		ListView list = notices2.findViewById(R.id.listView);
		list.performItemClick(list.getChildAt(1), 1, 0);
		main.resume();
		assertFalse(badgeShown(activity, R.id.userfragment_tvCashRecords_image));
		assertFalse(badgeShown(activity, R.id.userfragment_layoutMsgRecord_image));
	}
}
