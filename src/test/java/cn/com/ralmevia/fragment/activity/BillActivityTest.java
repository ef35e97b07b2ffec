/*
 * Tests for BillActivity opened on seeded order T0000000005. openBill resets the backend, logs in
 * collector 101 with the requested pay-only setting, stores the order number in preferences and
 * waits until the amount shows 5.00. The tests cover amount validation, cancelling, and what
 * happens after a pay-only submit.
 */
package cn.com.ralmevia.fragment.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.ralmevia.AppDriver;
import cn.com.ralmevia.R;
import cn.com.ralmevia.framework.util.PreferenceUtils;

import backend.Backend;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The bill of the seed's unpaid order T0000000005 (an active member's, 5.00 yuan), as a scan opens it. */
@RunWith(RobolectricTestRunner.class)
public class BillActivityTest {

	private static final String ORDER = "T0000000005";

	private static Activity openBill(boolean onlyPay) {
		AppDriver.freshBackend();
		AppDriver.loggedIn("101", "13800000001", onlyPay);
		PreferenceUtils.putString("orderNum", ORDER);
		Activity bill = AppDriver.launch(BillActivity.class);
		// "5.00" in the money view is the sign that the order has loaded.
		AppDriver.idleUntil(() -> "5.00".equals(text(bill, R.id.money)), 5000);
		return bill;
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static void submit(Activity bill, String amount) {
		((EditText) bill.findViewById(R.id.bill_amount_label)).setText(amount);
		bill.findViewById(R.id.bill_submit_button).performClick();
	}

	@Test
	public void amountRules() throws Exception {
		Activity bill = openBill(false);
		// The seeded order belongs to a member with rewards.
		assertEquals("会员，有奖励", text(bill, R.id.member));
		submit(bill, "");
		assertEquals("请输入应付金额^_<！", ShadowToast.getTextOfLatestToast());
		((EditText) bill.findViewById(R.id.bill_amount_label)).setText("1.239");
		assertEquals("1.23", text(bill, R.id.bill_amount_label));
		// 10.01 is more than twice 5.00 (10.00), so it is refused, the field is cleared and the
		// backend records no charge.
		submit(bill, "10.01");
		assertEquals("输入的金额不可大于原有金额的二倍！", ShadowToast.getTextOfLatestToast());
		assertEquals("", text(bill, R.id.bill_amount_label));
		assertEquals("", Backend.order(ORDER).getString("charged"));
	}

	@Test
	public void cancelSendsVerifyZeroAndCloses() {
		Activity bill = openBill(true);
		// Cancel closes the bill at once; the backend's status moves to cancelled afterwards, so
		// the test waits for it.
		bill.findViewById(R.id.cancel_btn).performClick();
		assertTrue(bill.isFinishing());
		AppDriver.idleUntil(() -> "cancelled".equals(Backend.order(ORDER).optString("status")), 5000);
	}

	@Test
	public void vipPaysCashFromFiftyAndIsLetOutBelow() {
		// Each case gives the amount, the expected order status, the stored charge and the label
		// shown next: 60 leads to cash with 现金 and 20 leads to leave with 下一步.
		String[][] cases = { { "60", "cash", "60.00", "现金" }, { "20", "leave", "20.00", "下一步" } };
		for (String[] c : cases) {
			Activity bill = openBill(true);
			submit(bill, c[0]);
			Activity next = AppDriver.follow(5000);
			// The next screen shows the amount with a 元 suffix.
			AppDriver.idleUntil(() -> (c[0] + "元").equals(text(next, R.id.amount)), 5000);
			JSONObject order = Backend.order(ORDER);
			assertEquals(c[1], order.optString("status"));
			assertEquals(c[2], order.optString("charged"));
			// 现金 is checked in take_cash and every other label in next_action.
			int shown = "现金".equals(c[3]) ? R.id.take_cash : R.id.next_action;
			assertEquals(View.VISIBLE, next.findViewById(shown).getVisibility());
			assertEquals(c[3], text(next, shown));
		}
	}
}
