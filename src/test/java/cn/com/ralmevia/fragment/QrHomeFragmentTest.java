/*
 * Exercises the home tab's scanner, from a QR code in view through the bill and the settled bill
 * to the result page, in both timed and pay-only modes. show renders a code to a temporary PNG and
 * names it in CameraManager.PREVIEW_IMAGE_PROPERTY, from which the scanner takes its frames.
 * openHome resets the backend, logs in, launches MainActivity and starts the preview. Tests then
 * wait on dialogs, followed activities and backend orders. stopScanner clears the property and the
 * static decode handler after every test, because both would otherwise carry over into the next
 * test.
 */
package cn.com.ralmevia.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.ralmevia.AppDriver;
import cn.com.ralmevia.MainActivity;
import cn.com.ralmevia.R;
import cn.com.ralmevia.fragment.activity.BillActivity;
import cn.com.ralmevia.fragment.activity.BillNextActivity;
import cn.com.ralmevia.fragment.activity.QrCodeActivity;
import cn.com.ralmevia.fragment.activity.ResultActivity;
import cn.com.ralmevia.framework.util.PreferenceUtils;

import backend.Backend;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.zbar.lib.camera.CameraManager;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;

import javax.imageio.ImageIO;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The home tab: scanning QR codes in both modes, on to the bill, the settled bill and the result page. */
@RunWith(RobolectricTestRunner.class)
public class QrHomeFragmentTest {

	/**
	 * Prefixes of the two code kinds the tests scan: member user codes and cards. The id is
	 * appended after each.
	 */
	private static final String USER = "http://www.carlot.example/UserID/";
	private static final String CARD = "http://interface.carlot.example/index.php?s=/User/Index/bind/CardID/";

	private MainActivity main;

	@After
	public void stopScanner() {
		// A system property is JVM-wide, so leaving it set would let the next test's scanner read
		// this test's code.
		System.clearProperty(CameraManager.PREVIEW_IMAGE_PROPERTY);
		// decodeHandler is static and outlives the activity, so it is quit and nulled here to keep
		// one test's handler away from the next.
		if (QrHomeFragment.decodeHandler != null) {
			QrHomeFragment.decodeHandler.quitSynchronously();
			QrHomeFragment.decodeHandler = null;
		}
	}

	/** The collector opens the app on the home tab; its camera preview comes up. */
	private QrHomeFragment openHome(boolean onlyPay) {
		AppDriver.freshBackend();
		AppDriver.loggedIn("101", "13800000001", onlyPay);
		main = (MainActivity) AppDriver.launch(MainActivity.class);
		QrHomeFragment home = (QrHomeFragment) main.getSupportFragmentManager().findFragmentByTag("fragment");
		// The surface callback is called directly with the preview's holder, so the scanner starts
		// without waiting for a real surface.
		home.surfaceCreated(((SurfaceView) home.getView().findViewById(R.id.capture_preview)).getHolder());
		return home;
	}

	/** Holds a QR code with the text in front of the camera. */
	private static void show(String text) throws Exception {
		// The 300×300 matrix is copied pixel by pixel: a set module becomes black (0), a clear one
		// white (0xFFFFFF), giving an RGB image that ImageIO can write as PNG.
		BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
		BufferedImage img = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
		for (int x = 0; x < 300; x++) {
			for (int y = 0; y < 300; y++) {
				img.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
			}
		}
		// Each call writes a new file, so a new code always means a new path. The files are
		// deleted only when the JVM exits.
		File f = File.createTempFile("qrcode", ".png");
		f.deleteOnExit();
		ImageIO.write(img, "png", f);
		System.setProperty(CameraManager.PREVIEW_IMAGE_PROPERTY, f.getPath());
	}

	/** The message of the confirm dialog on screen, or null. */
	private static String dialogText() {
		Dialog d = ShadowDialog.getLatestDialog();
		// Gives null both when no dialog has been shown and when the latest one was dismissed, so
		// a wait cannot match a message that is already closed.
		TextView t = d == null || !d.isShowing() ? null : (TextView) d.findViewById(R.id.contentText);
		return t == null ? null : t.getText().toString();
	}

	private static void confirm() {
		// Expects a dialog to exist; with none, getLatestDialog returns null and the click throws.
		ShadowDialog.getLatestDialog().findViewById(R.id.sureBtn).performClick();
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** Types the amount on the bill once it is filled, submits, and returns the settled bill. */
	private static Activity pay(Activity bill, String amount) {
		// The bill fills its duration after a reply arrives. Waiting for the minutes suffix keeps
		// the typed amount from landing before the screen is ready.
		AppDriver.idleUntil(() -> text(bill, R.id.long_time).endsWith("分钟"), 5000);
		((EditText) bill.findViewById(R.id.bill_amount_label)).setText(amount);
		bill.findViewById(R.id.bill_submit_button).performClick();
		// The submit starts the next screen, and the callers use the activity returned here as the
		// settled bill.
		return AppDriver.follow(5000);
	}

	@Test
	public void timedMemberScanEntersThenExitsToBillAndResult() throws Exception {
		openHome(false);
		show(USER + "13700000001");
		// In timed mode, the first scan of a member code opens the billing-started dialog and
		// leaves the backend order parked.
		AppDriver.idleUntil(() -> "车辆开始计费".equals(dialogText()), 5000);
		assertEquals("parked", Backend.latestOrder().getString("status"));
		confirm(); // scanning again: the same code now checks the car out
		Activity bill = AppDriver.follow(5000);
		assertTrue(bill instanceof BillActivity);
		JSONObject order = Backend.latestOrder();
		// The order number kept in preferences must match the backend's latest order, which ties
		// the bill screen to that order.
		assertEquals(order.getString("no"), PreferenceUtils.getString("orderNum"));
		AppDriver.idleUntil(() -> text(bill, R.id.money).length() > 0, 5000);
		assertEquals(order.getString("money"), text(bill, R.id.money));
		assertEquals("会员，有奖励", text(bill, R.id.member));

		// The typed "1.5" is shown as "1.5" plus the currency unit on the next screen and stored
		// by the backend as "1.50".
		Activity next = pay(bill, "1.5");
		assertTrue(next instanceof BillNextActivity);
		AppDriver.idleUntil(() -> "1.5元".equals(text(next, R.id.amount)), 5000);
		assertEquals(View.VISIBLE, next.findViewById(R.id.next_action).getVisibility());
		next.findViewById(R.id.next_action).performClick();
		Activity result = AppDriver.follow(5000);
		assertTrue(result instanceof ResultActivity);
		assertEquals("收费信息修改成功", text(result, R.id.text2));
		order = Backend.order(order.getString("no"));
		assertEquals("leave", order.getString("status"));
		assertEquals("1.50", order.getString("charged"));
		result.findViewById(R.id.startCollect).performClick();
		assertTrue(result.isFinishing());
	}

	@Test
	public void payOnlyCardScanBeepsAndGoesStraightToBillPaidInCash() throws Exception {
		QrHomeFragment home = openHome(true);
		show(CARD + "8800010003");
		Activity bill = AppDriver.follow(5000);
		assertTrue(bill instanceof BillActivity);
		// mediaPlayer is private, so reflection reads it. The STARTED state shows the beep played,
		// and the vibrator shadow records the 200 ms buzz.
		Field player = QrHomeFragment.class.getDeclaredField("mediaPlayer");
		player.setAccessible(true);
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf((MediaPlayer) player.get(home)).getState());
		assertEquals(200L, shadowOf((Vibrator) main.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());

		Activity next = pay(bill, "3");
		AppDriver.idleUntil(() -> "3元".equals(text(next, R.id.amount)), 5000);
		next.findViewById(R.id.take_cash).performClick();
		Activity result = AppDriver.follow(5000);
		assertEquals("收费成功", text(result, R.id.text2));
		JSONObject order = Backend.latestOrder();
		// A pay-only card scan gives a "C" order with the card number, and taking cash leaves it
		// with status "cash" and "3.00" charged.
		assertEquals("C", order.getString("kind"));
		assertEquals("8800010003", order.getString("card_num"));
		assertEquals("cash", order.getString("status"));
		assertEquals("3.00", order.getString("charged"));
		result.findViewById(R.id.backButton0).performClick();
		assertTrue(result.isFinishing());
	}

	@Test
	public void scanMessagesAndRestartAfterConfirm() throws Exception {
		openHome(false);
		// mode ("T" timed, "C" pay-only), code in view, message shown
		String[][] steps = { { "T", "http://example.com/x", "未知的卡类型" }, { "T", CARD + "8800010004", "卡已作废" },
				{ "T", CARD + "8800019999", "二维码识别错误" },
				{ "T", CARD + "8800010005", "该会员有未交付记录，需会员\n补交费用后，再次刷卡进场。" },
				{ "C", "http://example.com/x", "未知的卡类型" }, { "C", USER + "13700000009", "二维码识别错误" },
				{ "C", CARD + "8800010004", "卡已作废" } };
		for (String[] step : steps) {
			// The mode flag is written before each code is shown, so every step is read in its own
			// mode within the one running activity.
			PreferenceUtils.putBoolean("isOnlyPay", "C".equals(step[0]));
			show(step[1]);
			// On the first step no dialog exists yet, and confirm would throw.
			if (ShadowDialog.getLatestDialog() != null) {
				confirm(); // the last message goes, the scanner reads the next code
			}
			// The wait compares exact text, so a step passes only when its own message is the one
			// showing.
			AppDriver.idleUntil(() -> step[2].equals(dialogText()), 5000);
		}
		assertEquals("T0000000005", PreferenceUtils.getString("orderNum"));
	}

	@Test
	public void inactiveMemberGetsDialogAndOrderIsCancelled() throws Exception {
		openHome(true);
		// In pay-only mode the card goes straight to the bill, and the inactive-member dialog then
		// opens over it.
		show(CARD + "8800010002");
		Activity bill = AppDriver.follow(5000);
		AppDriver.idleUntil(() -> "会员尚未激活，请会员登录一次微信或微信客户端后，再次刷卡。".equals(dialogText()), 5000);
		assertEquals("会员未激活，无奖励", text(bill, R.id.member));
		// The number is read before confirming, because the bill finishes on confirm and the
		// cancellation is then checked on this order.
		String no = PreferenceUtils.getString("orderNum");
		confirm();
		assertTrue(bill.isFinishing());
		// The cancellation reaches the backend asynchronously, hence the poll on the order status.
		AppDriver.idleUntil(() -> "cancelled".equals(Backend.order(no).optString("status")), 5000);
	}

	@Test
	public void flashBoxSwitchesTorch() {
		openHome(false);
		View flash = main.findViewById(R.id.cb_flash);
		flash.performClick();
		// Each click toggles the torch on the CameraManager singleton, so two clicks return it to
		// off.
		assertTrue(CameraManager.get().isLightOn());
		flash.performClick();
		assertFalse(CameraManager.get().isLightOn());
	}

	@Test
	public void codeButtonOpensQrCodesScreen() throws Exception {
		openHome(false);
		main.findViewById(R.id.ib_heading_code).performClick();
		Activity qr = AppDriver.follow(2000);
		assertTrue(qr instanceof QrCodeActivity);
		assertEquals("二维码", text(qr, R.id.viewTitle));
		ImageView image = (ImageView) qr.findViewById(R.id.qrImage);
		qr.findViewById(R.id.btnQrCyl).performClick();
		assertEquals("示例应用微信服务号", text(qr, R.id.qrTip));
		// getCreatedFromResId shows which drawable the image was built from; each button swaps
		// both the tip text and the picture.
		assertEquals(R.drawable.ic_qr_cyl, shadowOf(image.getDrawable()).getCreatedFromResId());
		qr.findViewById(R.id.btnQrWity).performClick();
		assertEquals("示例应用App下载页", text(qr, R.id.qrTip));
		assertEquals(R.drawable.ic_qr_wity, shadowOf(image.getDrawable()).getCreatedFromResId());
		qr.findViewById(R.id.backButton).performClick();
		assertTrue(qr.isFinishing());
	}

	@Test
	public void headerShowsBillingMode() {
		assertEquals("计时+收费", text(openHome(false).getActivity(), R.id.tv_heading_right));
		// Runs the @After cleanup between two launches inside one test, because the hook itself
		// runs only once at the end and the first scanner would otherwise still be live.
		stopScanner();
		assertEquals("仅收费", text(openHome(true).getActivity(), R.id.tv_heading_right));
	}
}
