/*
 * Tests for binding, showing and changing a bank card, and for refusing incomplete bind forms.
 * Each test resets the backend. chooseBank drives the bank-choice screen and passes its result
 * back to the form. commit checks the whole submit path: the success toast, the form closing,
 * BankActivity starting, the backend storing the card number, and the route being called over
 * https.
 */
package cn.com.ralmevia.fragment.activity;

import static cn.com.ralmevia.fragment.UserTab.text;
import static cn.com.ralmevia.fragment.UserTab.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import backend.Backend;
import cn.com.ralmevia.AppDriver;
import cn.com.ralmevia.R;
import cn.com.ralmevia.fragment.UserTab;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/** 我的银行卡: binding a card, showing it and changing it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BankCardTest {

	@Before
	public void setUp() {
		AppDriver.freshBackend();
	}

	/** Taps the bank field, picks the bank from the list and hands the choice back. */
	private static void chooseBank(Activity form, String bank) {
		// The choice screen's result is not delivered automatically here, so its result code and
		// intent are handed to the form with receiveResult.
		form.findViewById(R.id.et_bankcard_bankty).performClick();
		Activity choice = AppDriver.follow(5000);
		ListView banks = choice.findViewById(R.id.lv_bank_list);
		// The row to tap is the bank's index in the screen's bankNames array; a missing name gives
		// -1.
		int position = Arrays.asList(((BankChoiceActivity) choice).bankNames).indexOf(bank);
		banks.performItemClick(null, position, position);
		shadowOf(form).receiveResult(new Intent(form, BankChoiceActivity.class), shadowOf(choice).getResultCode(),
				shadowOf(choice).getResultIntent());
	}

	private static void type(Activity form, int id, String text) {
		((EditText) form.findViewById(id)).setText(text);
	}

	/** Sends the form over HTTPS; once the backend has the card, the form gives way to the card screen. */
	private static void commit(Activity form, String colId, String number, String route, String done) throws Exception {
		// Order matters: the toast comes first, then the form is finishing and BankActivity is the
		// next started intent.
		form.findViewById(R.id.tv_bankcard_commit).performClick();
		toast(done);
		assertTrue(form.isFinishing());
		assertEquals(BankActivity.class.getName(), AppDriver.nextStarted(5000).getComponent().getClassName());
		assertEquals(number, Backend.collector(colId).getJSONObject("bank").getString("bankcard"));
		assertEquals("https", Backend.scheme(route));
	}

	@Test
	public void bindShowAndChangeTheCard() throws Exception {
		// Collector 103 starts with no card, so the button opens the add form.
		Activity tab = UserTab.open("103").get();
		tab.findViewById(R.id.count_btnBindBank).performClick();
		Activity form = AppDriver.follow(5000);
		assertEquals("添加银行卡", text(form, R.id.tv_top_center));
		assertEquals("完成绑定", text(form, R.id.tv_bankcard_commit));
		type(form, R.id.et_bankcard_deposit, "王五");
		chooseBank(form, "招商银行");
		type(form, R.id.et_bankcard_banknumber, "6225880012345678");
		AppDriver.snapshot(form, "bank_bind");
		commit(form, "103", "6225880012345678", "IdeS/bankcard", "绑定成功");

		tab.findViewById(R.id.count_btnBindBank).performClick();
		// Started through a controller so that it can be paused while the change form is open and
		// resumed afterwards.
		ActivityController<? extends Activity> cardScreen = AppDriver.start(AppDriver.nextStarted(5000));
		Activity card = cardScreen.get();
		assertEquals("我的银行卡", text(card, R.id.tv_top_center));
		assertEquals("招商银行", text(card, R.id.item_bank_name));
		// Only the last four digits are shown: 6225880012345678 appears as "**** **** **** 5678".
		assertEquals("**** **** **** 5678", text(card, R.id.item_bank_id));
		assertEquals("王五", text(card, R.id.item_bank_deposit));
		assertEquals("https", Backend.scheme("IdeS/bankinfo"));
		AppDriver.snapshot(card, "bank_card");
		// The record id is saved here so that the change can be shown to update the same record.
		String infoId = Backend.collector("103").getJSONObject("bank").getString("info_id");

		card.findViewById(R.id.tv_top_right).performClick();
		cardScreen.pause();
		Activity change = AppDriver.follow(5000);
		assertEquals("修改银行卡", text(change, R.id.tv_top_center));
		assertEquals("王五", text(change, R.id.et_bankcard_deposit));
		// On the change form the holder name is filled in and cannot take focus, so only the bank
		// and number can change.
		assertFalse(change.findViewById(R.id.et_bankcard_deposit).isFocusable());
		chooseBank(change, "工商银行");
		type(change, R.id.et_bankcard_banknumber, "6222020099990001");
		commit(change, "103", "6222020099990001", "IdeS/savecard", "修改成功");
		// back on the card screen, its refresh shows the changed card
		cardScreen.resume();
		// The refresh runs after the resume, so the test waits for the new last digits "0001"
		// before reading the bank name.
		AppDriver.idleUntil(() -> text(card, R.id.item_bank_id).endsWith("0001"), 5000);
		assertEquals("工商银行", text(card, R.id.item_bank_name));
		// A change keeps the same info_id.
		assertEquals(infoId, Backend.collector("103").getJSONObject("bank").getString("info_id"));
	}

	@Test
	public void incompleteFormsAreRefused() {
		AppDriver.loggedIn("101", "13800000001", false);
		// The add form is opened directly with isBankBind "yes", as the withdraw button opens it.
		Intent add = new Intent(RuntimeEnvironment.getApplication(), BankBindActivity.class).putExtra("isBankBind", "yes");
		// Each row gives the holder, the bank (empty means no choice is made) and the expected
		// toast; the card number is never typed.
		String[][] forms = { { "", "", "请输入持卡人^_<！" }, { "张三", "", "请输入开户银行^_<！" }, { "张三", "中国银行", "请输入银行卡号^_<！" } };
		for (String[] filled : forms) {
			Activity form = AppDriver.launch(add);
			type(form, R.id.et_bankcard_deposit, filled[0]);
			if (!filled[1].isEmpty()) {
				chooseBank(form, filled[1]);
			}
			form.findViewById(R.id.tv_bankcard_commit).performClick();
			toast(filled[2]);
			// the form stays open with what was typed, and no loading box covers it
			assertFalse(form.isFinishing());
			assertEquals(filled[0], text(form, R.id.et_bankcard_deposit));
			// A refused form must not leave the helper's loading box showing.
			assertFalse(((BankBindActivity) form).helper.isShowing());
		}
	}
}
