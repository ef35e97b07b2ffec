/*
 * Login screen tests driven through its views. Each test starts the backend fresh and opens
 * LoginActivity, types a phone, clicks the code or login button, then waits on the latest toast,
 * the hint text view or the codes the backend recorded. Replies arrive asynchronously, so waits go
 * through AppDriver.idleUntil, while idleFor advances the looper clock to test the countdown. One
 * test sends an SMS broadcast so the screen fills in the code by itself.
 */
package cn.com.ralmevia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.ralmevia.common.ResultDispatcher;
import cn.com.ralmevia.framework.define.ClearEditText;
import cn.com.ralmevia.framework.util.PreferenceUtils;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

	/**
	 * A seeded phone the backend accepts; logging in with it stores user id 101.
	 */
	private static final String PHONE = "13800000001";

	private Activity login;

	@Before
	public void openLogin() {
		AppDriver.freshBackend();
		login = AppDriver.launch(LoginActivity.class);
	}

	private TextView view(int id) {
		return (TextView) login.findViewById(id);
	}

	private void requestCode(String phone) {
		// The click reads the field as it stands at that moment, so setText must come first.
		view(R.id.login_phone_edit).setText(phone);
		view(R.id.login_getVerifyBtn).performClick();
	}

	private void awaitToast(String text) {
		// Only the latest toast is compared, so a matching toast followed by another one leaves
		// this waiting until the timeout.
		AppDriver.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()), 5000);
	}

	private void awaitHint(String text) {
		AppDriver.idleUntil(() -> text.equals(view(R.id.tv_login_phone_hint_act_login).getText().toString()), 5000);
	}

	/** A GSM SMS-DELIVER PDU from the sender with the body in UCS-2, as a phone receives it. */
	private static byte[] smsPdu(String from, String body) {
		ByteArrayOutputStream pdu = new ByteArrayOutputStream();
		pdu.write(0x00);
		pdu.write(0x04);
		// The sender length counts digits, not bytes.
		pdu.write(from.length());
		pdu.write(0x81);
		// An odd-length number gets an F filler so the digits pair up, and each pair is written
		// low nibble first: "10690000" becomes bytes 0x01, 0x96, 0x00, 0x00.
		String digits = from.length() % 2 == 0 ? from : from + "F";
		for (int i = 0; i < digits.length(); i += 2) {
			pdu.write(Integer.parseInt("" + digits.charAt(i + 1) + digits.charAt(i), 16));
		}
		pdu.write(0x00);
		pdu.write(0x08);
		pdu.writeBytes(new byte[] { 0x62, 0x21, 0x51, 0x21, 0x43, 0x00, 0x00 });
		// UTF_16BE without a byte-order mark gives the UCS-2 body. The length byte counts octets,
		// so a 10-character body writes 20, and write keeps only the low 8 bits, which limits the
		// body to 127 characters.
		byte[] text = body.getBytes(StandardCharsets.UTF_16BE);
		pdu.write(text.length);
		pdu.writeBytes(text);
		return pdu.toByteArray();
	}

	@Test
	public void requestingACodeSendsItAndCountsDownOnTheButton() {
		requestCode(PHONE);
		awaitToast("已发送");
		assertNotNull(Backend.latestCode(PHONE));
		TextView button = view(R.id.login_getVerifyBtn);
		// idleFor moves the looper clock: after 2 seconds the label shows a count in the fifties,
		// and after 60 more the countdown has ended and the button is clickable again.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertTrue(button.getText().toString().matches("重新发送（5\\d秒）"));
		assertFalse(button.isClickable());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
		assertEquals("获取验证码", button.getText().toString());
		assertTrue(button.isClickable());
	}

	@Test
	public void theSmsFillsTheCodeAndLoginOpensTheMainScreen() {
		requestCode(PHONE);
		awaitToast("已发送");
		// The body is taken from the message the backend actually sent, so the screen's code
		// extraction runs on real text.
		Intent sms = new Intent("android.provider.Telephony.SMS_RECEIVED")
				.putExtra("pdus", new Object[] { smsPdu("10690000", Backend.latestSms(PHONE).optString("body")) })
				.putExtra("format", "3gpp");
		RuntimeEnvironment.getApplication().sendBroadcast(sms);
		// The wait ends once the field holds six characters, the length of a filled code.
		AppDriver.idleUntil(() -> view(R.id.login_password_edit).getText().length() == 6, 5000);
		assertEquals(Backend.latestCode(PHONE), view(R.id.login_password_edit).getText().toString());

		view(R.id.login_btn).performClick();
		Activity main = AppDriver.follow(5000);
		assertTrue(main instanceof MainActivity);
		assertTrue(ShadowToast.showedToast("登录成功"));
		assertTrue(login.isFinishing());
		assertEquals(PHONE, PreferenceUtils.getString("s_phone"));
		assertEquals("101", PreferenceUtils.getString("s_userId"));
		assertTrue(PreferenceUtils.getBoolean("isLogined"));
		// phone, code and app key travel encrypted
		assertEquals("https", Backend.scheme("IdeZ/verify"));
		assertEquals("https", Backend.scheme("IdeZ/login"));
	}

	@Test
	public void anUnregisteredPhoneOffersTheHotline() {
		requestCode("13912345678");
		// This waits until the latest dialog is the confirm layout that has contentText.
		AppDriver.idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.contentText) != null, 5000);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(((TextView) dialog.findViewById(R.id.contentText)).getText().toString().contains("400-000-0000"));
		dialog.findViewById(R.id.sureBtn).performClick();
		// The dial intent is read straight off the queue rather than followed, since it names no
		// app activity to launch.
		Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:400-000-0000", dial.getDataString());
	}

	@Test
	public void aMalformedPhoneIsMarkedAndNotSent() {
		ClearEditText phone = (ClearEditText) view(R.id.login_phone_edit);
		int hintColor = phone.getCurrentHintTextColor();
		requestCode("1380000");
		// The number is rejected on the phone: no request is made, and the backend has no code for
		// it.
		assertEquals("手机号码填写有误！", ShadowToast.getTextOfLatestToast());
		assertEquals("", phone.getText().toString());
		// The hint stays red after the field is cleared, because ClearEditText restores it only on
		// non-empty text.
		assertTrue(phone.getCurrentHintTextColor() != hintColor);
		assertEquals(null, Backend.latestCode("1380000"));
	}

	@Test
	public void theServerRefusesPhonesItCannotServe() {
		requestCode("13800000004");
		awaitHint("手机号还未审核");
		requestCode("13800000005");
		awaitHint("手机号已冻结");
		// appKey is static and shared across tests, so it is put back in finally whether or not
		// the wait succeeds.
		String key = ResultDispatcher.appKey;
		ResultDispatcher.appKey = "wrong";
		try {
			requestCode(PHONE);
			awaitToast("数据解析异常");
		} finally {
			ResultDispatcher.appKey = key;
		}
	}

	@Test
	public void loginNeedsBothFieldsAndALiveCode() {
		view(R.id.login_btn).performClick();
		// Empty fields are checked locally in order, the account first and then the code.
		assertEquals("请输入帐号^_<！", ShadowToast.getTextOfLatestToast());
		view(R.id.login_phone_edit).setText(PHONE);
		view(R.id.login_btn).performClick();
		assertEquals("请输入验证码^_<！", ShadowToast.getTextOfLatestToast());

		requestCode(PHONE);
		awaitToast("已发送");
		String code = Backend.latestCode(PHONE);
		((EditText) view(R.id.login_password_edit)).setText(code.equals("000000") ? "111111" : "000000");
		view(R.id.login_btn).performClick();
		awaitHint("验证码不正确");
		// After expiry the correct code is refused too, and isLogined stays false.
		Backend.expireCode(PHONE);
		((EditText) view(R.id.login_password_edit)).setText(code);
		view(R.id.login_btn).performClick();
		awaitHint("验证码过期");
		assertFalse(PreferenceUtils.getBoolean("isLogined"));
	}
}
