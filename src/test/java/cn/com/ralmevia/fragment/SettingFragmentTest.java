/*
 * Robolectric tests for the settings tab of MainActivity. Before each test the backend is reset,
 * collector 101 is logged in with pay-only mode off, the update-version system property is
 * cleared, and the main screen is opened on the settings tab. Each test clicks one settings row
 * and then checks labels, toasts, dialogs, the next started intent, or the isOnlyPay and isLogined
 * preferences. The property is cleared again after every test because
 * checkForUpdateAnswersBothWays sets it, and a JVM-wide system property would otherwise reach the
 * tests that run after it.
 */
package cn.com.ralmevia.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import cn.com.ralmevia.AppDriver;
import cn.com.ralmevia.LoginActivity;
import cn.com.ralmevia.MainActivity;
import cn.com.ralmevia.R;
import cn.com.ralmevia.fragment.activity.PayModelActivity;
import cn.com.ralmevia.framework.util.PreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingFragmentTest {

	/**
	 * The activity opened in setUp; the tab, text and assertion steps all read from this one
	 * instance.
	 */
	private MainActivity main;

	@Before
	public void setUp() {
		AppDriver.freshBackend();
		// The last argument is false, so the screen starts with the "计时+收费" label and isOnlyPay
		// reads false, as showsVersionAndBillingMode and payModelBackKeepsTheMode expect.
		AppDriver.loggedIn("101", "13800000001", false);
		// Cleared before launch, so an update check reports the latest version unless a test sets
		// the property itself.
		System.clearProperty("umeng.update.version");
		main = (MainActivity) AppDriver.launch(MainActivity.class);
		tab(R.id.setting);
	}

	@After
	public void tearDown() {
		System.clearProperty("umeng.update.version");
	}

	/**
	 * Clicks a bottom-tab view, then lets pending work run; the wait condition is always true, so
	 * the call never waits on any particular state.
	 */
	private void tab(int id) {
		main.findViewById(id).performClick();
		AppDriver.idleUntil(() -> true, 1000);
	}

	private String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * Takes the next queued activity intent from the application's shadow, or null if none was
	 * started; every call uses up the intent it returns.
	 */
	private Intent nextStarted() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	@Test
	public void showsVersionAndBillingMode() throws Exception {
		assertEquals("设置", text(main, R.id.head_title));
		assertEquals("V1.0", text(main, R.id.setting_tvAppVersion));
		assertEquals("计时+收费", text(main, R.id.setting_tvBillingWay));
		AppDriver.snapshot(main, "settings");
	}

	@Test
	public void checkForUpdateAnswersBothWays() {
		// The first check runs without the property, so it must end on the latest-version toast
		// and show no alert dialog.
		main.findViewById(R.id.setting_layoutCkUpdate).performClick();
		assertEquals("正在检查更新，请稍候...", ShadowToast.getTextOfLatestToast());
		AppDriver.idleUntil(() -> "已经是最新版本".equals(ShadowToast.getTextOfLatestToast()), 2000);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		// With the property set to "2", the same click must show an update dialog whose message
		// contains that version.
		System.setProperty("umeng.update.version", "2");
		main.findViewById(R.id.setting_layoutCkUpdate).performClick();
		AppDriver.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 2000);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertTrue(shadowOf(dialog).getMessage().toString().contains("2"));
	}

	@Test
	public void billingModeSwitchRelabelsSettingsAndHomeHeader() throws Exception {
		main.findViewById(R.id.setting_layoutPayModel).performClick();
		Activity payModel = AppDriver.follow(2000);
		assertEquals("切换收费模式", text(payModel, R.id.viewTitle));
		AppDriver.snapshot(payModel, "paymodel");
		// Choosing ll_auto must close the screen, store isOnlyPay as true and relabel both the
		// settings row and the pay tab header without a relaunch.
		payModel.findViewById(R.id.ll_auto).performClick();
		assertTrue(payModel.isFinishing());
		assertTrue(PreferenceUtils.getBoolean("isOnlyPay"));
		assertEquals("仅收费", text(main, R.id.setting_tvBillingWay));
		tab(R.id.pay);
		assertEquals("仅收费", text(main, R.id.tv_heading_right));

		tab(R.id.setting);
		main.findViewById(R.id.setting_layoutPayModel).performClick();
		// start rather than follow, because recreate needs the activity controller.
		ActivityController<? extends Activity> screen = AppDriver.start(AppDriver.nextStarted(2000));
		screen.recreate(); // the phone is turned: the screen comes again and still relabels settings
		// ll_manu switches back to timed billing, so isOnlyPay returns to false and both labels
		// read "计时+收费" again.
		screen.get().findViewById(R.id.ll_manu).performClick();
		assertFalse(PreferenceUtils.getBoolean("isOnlyPay"));
		assertEquals("计时+收费", text(main, R.id.setting_tvBillingWay));
		tab(R.id.pay);
		assertEquals("计时+收费", text(main, R.id.tv_heading_right));
	}

	@Test
	public void payModelBackKeepsTheMode() {
		main.findViewById(R.id.setting_layoutPayModel).performClick();
		Activity payModel = AppDriver.follow(2000);
		// Leaving through the back button must close the screen without changing the stored mode.
		payModel.findViewById(R.id.backButton).performClick();
		assertTrue(payModel.isFinishing());
		assertFalse(PreferenceUtils.getBoolean("isOnlyPay"));
		assertEquals("计时+收费", text(main, R.id.setting_tvBillingWay));
	}

	@Test
	public void hotlineDialsAfterConfirmOnly() {
		main.findViewById(R.id.setting_layoutServers).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("请联系示例收费客服", ((TextView) dialog.findViewById(R.id.titleText)).getText().toString());
		assertEquals("400-000-0000", ((TextView) dialog.findViewById(R.id.contentText)).getText().toString());
		// Cancel closes the dialog; the null from nextStarted shows that no dial intent was sent.
		dialog.findViewById(R.id.cancleBtn).performClick();
		assertFalse(dialog.isShowing());
		assertNull(nextStarted());

		main.findViewById(R.id.setting_layoutServers).performClick();
		// Only the confirm button starts an ACTION_DIAL intent, with the number as a tel: URI.
		ShadowDialog.getLatestDialog().findViewById(R.id.sureBtn).performClick();
		Intent dial = nextStarted();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:400-000-0000", dial.getData().toString()); // the number the dialog showed
	}

	@Test
	public void logOutReturnsToLogin() {
		// The switch row logs out: it clears isLogined, starts LoginActivity and finishes the main
		// screen.
		main.findViewById(R.id.setting_layoutSwitch).performClick();
		assertFalse(PreferenceUtils.getBoolean("isLogined"));
		assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
		assertTrue(main.isFinishing());
	}
}
