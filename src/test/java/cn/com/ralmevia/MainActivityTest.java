/*
 * MainActivity tests run against the backend with collector 101 logged in and in pay-only mode,
 * all badge flags off, no update listeners, and NFC present and enabled. The tests reach into
 * package-visible activity fields and into static state, such as
 * ResultDispatcher.noticeDialogPending, MainActivity.lastBackPressTime and the update system
 * properties, which setUp and tearDown reset between tests. NFC taps are intents carrying only
 * EXTRA_ID, delivered at launch or through onNewIntent, and their outcome is read from the next
 * started intent, the orderNum preference and the backend's orders.
 */
package cn.com.ralmevia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.nfc.NfcAdapter;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import cn.com.ralmevia.common.ResultDispatcher;
import cn.com.ralmevia.fragment.ParkInfoFragment;
import cn.com.ralmevia.fragment.QrHomeFragment;
import cn.com.ralmevia.fragment.RecordFragment;
import cn.com.ralmevia.fragment.SettingFragment;
import cn.com.ralmevia.fragment.UserFragment;
import cn.com.ralmevia.fragment.activity.BillActivity;
import cn.com.ralmevia.fragment.activity.ResultActivity;
import cn.com.ralmevia.framework.util.PreferenceUtils;
import cn.com.ralmevia.util.SettingsManager;
import cn.jpush.android.api.JPushInterface;

import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UpdateStatus;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNfcAdapter;
import org.robolectric.shadows.ShadowToast;

/** The collector's home: tabs, first-run mode choice, NFC charging, badge, push, update check, back. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() {
		AppDriver.freshBackend();
		AppDriver.loggedIn("101", "13800000001", true);
		// The SettingsManager singleton outlives single tests, so its flags are reset explicitly.
		SettingsManager.getInstance().setAccountEnabled(false);
		SettingsManager.getInstance().setWithdrawEnabled(false);
		SettingsManager.getInstance().setMessageEnabled(false);
		UmengUpdateAgent.setUpdateListener(null); // a fresh process has no update listeners
		UmengUpdateAgent.setDialogListener(null);
		// Hardware, the package feature and the enabled flag are all set so the device has NFC
		// switched on; nfcNeedsAnEnabledAdapterAndANetwork turns them off one at a time.
		ShadowNfcAdapter.setNfcHardwareExists(true);
		shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
		shadowOf(NfcAdapter.getDefaultAdapter(app)).setEnabled(true);
	}

	@After
	public void tearDown() {
		// System properties are process-wide, so clearing them keeps the update tests from leaking
		// into later tests.
		System.clearProperty("umeng.online.char_update");
		System.clearProperty("umeng.update.version");
	}

	private MainActivity main() {
		return (MainActivity) AppDriver.launch(MainActivity.class);
	}

	private static Fragment shown(MainActivity main) {
		// The fragment now in the home container, or null when there is none.
		return main.getSupportFragmentManager().findFragmentById(R.id.home_content);
	}

	private static Intent nfcTap(String hexId) {
		// Two hex digits per byte: "04A1B2C301" gives the five bytes 0x04, 0xA1, 0xB2, 0xC3, 0x01,
		// which HexConverter turns back into the same text. With an odd length the last digit is
		// dropped.
		byte[] id = new byte[hexId.length() / 2];
		for (int i = 0; i < id.length; i++) {
			id[i] = (byte) Integer.parseInt(hexId.substring(2 * i, 2 * i + 2), 16);
		}
		// The component is explicit so the intent can be launched or delivered straight to
		// MainActivity. There is no EXTRA_TAG, so the app must read EXTRA_ID.
		return new Intent(NfcAdapter.ACTION_TECH_DISCOVERED)
				.setComponent(new ComponentName(RuntimeEnvironment.getApplication(), MainActivity.class))
				.putExtra(NfcAdapter.EXTRA_ID, id);
	}

	/** The next screen the app asked for (not launched). */
	private static Intent nextStarted() {
		final Intent[] next = new Intent[1];
		// Like AppDriver.nextStarted, this consumes the queued intent without launching it.
		AppDriver.idleUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 5000);
		return next[0];
	}

	/** The result page the app opened, launched; returns the message it shows. */
	private static String resultMessage() throws Exception {
		// follow launches the result page, so the cast fails if any other screen was started.
		ResultActivity result = (ResultActivity) AppDriver.follow(5000);
		return ((TextView) result.findViewById(R.id.text2)).getText().toString();
	}

	private boolean badgeShown(MainActivity main) {
		return main.badgeView.getVisibility() == View.VISIBLE;
	}

	@Test
	public void tabsSwapTheirFragmentsIntoTheContainer() throws Exception {
		MainActivity main = main();
		assertTrue(shown(main) instanceof QrHomeFragment);
		assertTrue(((CompoundButton) main.findViewById(R.id.pay)).isChecked());
		// GraphicsMode NATIVE lets the canvas render real pixels into
		// target/screens/main_home.png.
		AppDriver.snapshot(main, "main_home");
		// Pay comes last, so the loop ends back on the home tab, and every click moves away from
		// the fragment currently shown.
		Object[][] tabs = { { R.id.traffic_condition, RecordFragment.class }, { R.id.park_info, ParkInfoFragment.class },
				{ R.id.user, UserFragment.class }, { R.id.setting, SettingFragment.class }, { R.id.pay, QrHomeFragment.class } };
		for (Object[] tab : tabs) {
			Fragment before = shown(main);
			main.findViewById((Integer) tab[0]).performClick();
			// A new instance of the expected class is required, so a tab that kept its old
			// fragment would time out.
			AppDriver.idleUntil(() -> shown(main) != before && ((Class<?>) tab[1]).isInstance(shown(main)), 5000);
			assertTrue(((CompoundButton) main.findViewById((Integer) tab[0])).isChecked());
		}
	}

	@Test
	public void firstRunChoiceSetsTheModeTheHomeHeaderShows() throws Exception {
		// isFirstIn false together with a pending notice makes the first-run mode dialog appear on
		// launch.
		PreferenceUtils.putBoolean("isFirstIn", false);
		ResultDispatcher.noticeDialogPending = true;
		MainActivity main = main();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// Cancel picks the timed mode with charging, and it also marks the first run as done.
		dialog.findViewById(R.id.notice_cancel).performClick();
		AppDriver.idleUntil(() -> !dialog.isShowing(), 2000);
		assertFalse(PreferenceUtils.getBoolean("isOnlyPay"));
		assertTrue(PreferenceUtils.getBoolean("isFirstIn"));
		AppDriver.idleUntil(() -> "计时+收费".equals(
				((TextView) main.findViewById(R.id.tv_heading_right)).getText().toString()), 2000);
	}

	@Test
	public void nfcTapAtStartInPayOnlyModeOpensTheBill() {
		// The tap is the launch intent itself; pay-only mode from setUp sends it to the bill.
		AppDriver.launch(nfcTap("04A1B2C301"));
		Intent next = nextStarted();
		assertEquals(BillActivity.class.getName(), next.getComponent().getClassName());
		JSONObject order = backend.Backend.latestOrder();
		assertEquals("C", order.optString("kind"));
		assertEquals("8800010001", order.optString("card_num"));
		// The stored orderNum is the backend's new order number, which links the bill screen to
		// that order.
		assertEquals(order.optString("no"), PreferenceUtils.getString("orderNum"));
	}

	@Test
	public void nfcTapWhileOpenInTimedModeRegistersTheEntry() throws Exception {
		PreferenceUtils.putBoolean("isOnlyPay", false);
		// Set by hand as AppDriver.start would, since this test builds the controller itself to
		// call newIntent on it.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		// newIntent hands the tap to the running activity, unlike launch, which creates a new one.
		controller.newIntent(nfcTap("04A1B2C301"));
		assertEquals("车辆开始计费", resultMessage());
		JSONObject order = backend.Backend.latestOrder();
		assertEquals("parked", order.optString("status"));
		assertEquals("8800010001", order.optString("card_num"));
	}

	@Test
	public void badgeFollowsTheAccountFlag() {
		// Both paths are covered: the flag read when the screen is created, and listener updates
		// on a screen that is already live.
		SettingsManager.getInstance().setAccountEnabled(true);
		assertTrue(badgeShown(main()));
		SettingsManager.getInstance().setAccountEnabled(false);
		MainActivity main = main();
		assertFalse(badgeShown(main));
		SettingsManager.getInstance().setAccountEnabled(true);
		assertTrue(badgeShown(main));
		SettingsManager.getInstance().setAccountEnabled(false);
		assertFalse(badgeShown(main));
	}

	@Test
	public void pushAliasReachesTheNoticeServer() {
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		// The alias the backend receives is the collector id with the device id appended.
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("356938035643809");
		// Threads that already existed are remembered so that only toast threads started by this
		// launch count.
		Set<Thread> earlier = toastThreads();
		main();
		AppDriver.idleUntil(() -> backend.Backend.collector("101").has("alias"), 5000);
		JSONObject alias = backend.Backend.collector("101").optJSONObject("alias");
		assertEquals("101356938035643809", alias.optString("alias"));
		assertEquals("13800000001", alias.optString("phone"));
		// the push result's toast thread ends once the toast has had its time
		Set<Thread> toast = new HashSet<>();
		AppDriver.idleUntil(() -> {
			// Collecting into one set across polls keeps a thread that was seen once, even if it
			// ends before the next poll.
			toast.addAll(toastThreads());
			toast.removeAll(earlier);
			return !toast.isEmpty();
		}, 5000);
		// idleFor moves the looper clock past the toast's display time, while the thread itself
		// runs in real time, so the final check polls with a real timeout.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		AppDriver.idleUntil(() -> toast.stream().noneMatch(Thread::isAlive), 5000);
	}

	/** The threads showing a toast of CommonUtils.showToast. */
	private static Set<Thread> toastThreads() {
		Set<Thread> threads = new HashSet<>();
		// A thread counts while any frame of its stack belongs to a class whose name ends in
		// ToastRunnable.
		Thread.getAllStackTraces().forEach((thread, stack) -> {
			for (StackTraceElement frame : stack) {
				if (frame.getClassName().endsWith(".ToastRunnable")) {
					threads.add(thread);
				}
			}
		});
		return threads;
	}

	@Test
	public void pushNotificationShowsTheBadgeAndOpensTheWithdrawHistory() {
		MainActivity main = main();
		// Type 2000 sets the withdraw flag, which shows the badge through the listener.
		app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED).putExtra(JPushInterface.EXTRA_EXTRA, "{\"type\":\"2000\"}").putExtra(JPushInterface.EXTRA_NOTIFICATION_ID, 7));
		AppDriver.idleUntil(() -> badgeShown(main), 2000);
		assertTrue(SettingsManager.getInstance().isWithdrawEnabled());
		// Opening the same type routes to the withdraw history; nextStarted consumes that intent.
		app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).putExtra(JPushInterface.EXTRA_EXTRA, "{\"type\":\"2000\"}"));
		assertEquals("cn.com.ralmevia.fragment.activity.WithDrawDetailActivity",
				nextStarted().getComponent().getClassName());
	}

	@Test
	public void updateParameterAboveVersionOpensSettingsWithTheUpdateDialog() {
		// With both properties at 2 the screen opens on the settings tab with the update dialog;
		// updateCheckRunsOnlyForAParameterOtherThanTheVersion shows that "" and "1" leave the home
		// tab alone.
		System.setProperty("umeng.online.char_update", "2");
		System.setProperty("umeng.update.version", "2");
		MainActivity main = main();
		assertTrue(((CompoundButton) main.findViewById(R.id.setting)).isChecked());
		assertTrue(shown(main) instanceof SettingFragment);
		AppDriver.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 2000);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		// Declining the update finishes the activity and shows the apology toast.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		AppDriver.idleUntil(main::isFinishing, 2000);
		assertEquals("非常抱歉，您需要更新应用才能继续使用", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void firstBackPressOnlyWarns() {
		MainActivity main = main();
		// The field is static, so it is zeroed here to make this press count as the first whatever
		// an earlier test left behind.
		MainActivity.lastBackPressTime = 0;
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		assertFalse(main.isFinishing());
	}

	// ---- rules and branches the jobs rest on

	@Test
	public void firstRunOkChoosesPayOnlyAndTheDialogShowsOncePerRun() {
		PreferenceUtils.putBoolean("isFirstIn", false);
		// isOnlyPay starts false, so choosing OK visibly changes it.
		PreferenceUtils.putBoolean("isOnlyPay", false);
		ResultDispatcher.noticeDialogPending = true;
		MainActivity main = main();
		main.noticeDialog.findViewById(R.id.notice_ok).performClick();
		AppDriver.idleUntil(() -> !main.noticeDialog.isShowing(), 2000);
		assertTrue(PreferenceUtils.getBoolean("isOnlyPay"));
		assertTrue(PreferenceUtils.getBoolean("isFirstIn"));
		AppDriver.idleUntil(() -> "仅收费".equals(
				((TextView) main.findViewById(R.id.tv_heading_right)).getText().toString()), 2000);
		// Chosen: no dialog on the next start; not chosen but already shown in this run: built, not shown.
		assertNull(main().noticeDialog);
		// noticeDialogPending is not set again before this launch.
		PreferenceUtils.putBoolean("isFirstIn", false);
		assertFalse(main().noticeDialog.isShowing());
	}

	@Test
	public void nfcTapResultsFollowTheCardStateInBothModes() {
		MainActivity main = main();
		// Each row first resets orderNum to "", so a row expecting null checks that the tap stored
		// no order.
		Object[][] taps = { // pay-only?, nfc id, screen, params string or stored orderNum
				{ true, "04A1B2C305", ResultActivity.class, R.string.vip_hava_cost, "T0000000005" },
				{ true, "04A1B2C304", ResultActivity.class, R.string.card_unuser, null },
				{ true, "0000000000", ResultActivity.class, R.string.nfc_unuser, null },
				{ false, "04A1B2C306", BillActivity.class, 0, "T0000000006" },
				{ false, "04A1B2C305", ResultActivity.class, R.string.vip_hava_cost, "T0000000005" },
				{ false, "04A1B2C304", ResultActivity.class, R.string.card_unuser, null },
				{ false, "0000000000", ResultActivity.class, R.string.nfc_unuser, null } };
		for (Object[] tap : taps) {
			PreferenceUtils.putBoolean("isOnlyPay", (Boolean) tap[0]);
			PreferenceUtils.putString("orderNum", "");
			// onNewIntent is called directly, without the pause and resume a controller would run.
			main.onNewIntent(nfcTap((String) tap[1]));
			Intent next = nextStarted();
			String what = tap[0] + " " + tap[1];
			assertEquals(what, ((Class<?>) tap[2]).getName(), next.getComponent().getClassName());
			// getIntExtra defaults to 0, so the bill row expects no params extra at all.
			assertEquals(what, tap[3], next.getIntExtra("params", 0));
			assertEquals(what, tap[4] == null ? "" : tap[4], PreferenceUtils.getString("orderNum"));
		}
		// The timed exit priced the parked car's stay and left it to be paid.
		JSONObject exit = backend.Backend.order("T0000000006");
		assertEquals("unpaid", exit.optString("status"));
		assertTrue(exit.optLong("exit") > 0);
	}

	@Test
	public void nfcNeedsAnEnabledAdapterAndANetwork() {
		shadowOf(NfcAdapter.getDefaultAdapter(app)).setEnabled(false);
		AppDriver.launch(nfcTap("04A1B2C301"));
		// A disabled adapter stops the tap with a toast before any request is made.
		assertEquals("请在系统设置中先启用NFC功能！", ShadowToast.getTextOfLatestToast());
		// switched on in the system settings, back in the app: the screen takes the tags again
		ActivityController<? extends Activity> off = AppDriver.start(new Intent(app, MainActivity.class));
		shadowOf(NfcAdapter.getDefaultAdapter(app)).setEnabled(true);
		// ShadowNfcAdapter.getIntent reports the PendingIntent passed to enableForegroundDispatch,
		// so a non-null value shows that resume registered it once NFC was on.
		off.pause().resume();
		assertNotNull(shadowOf(NfcAdapter.getDefaultAdapter(app)).getIntent());
		shadowOf(NfcAdapter.getDefaultAdapter(app)).setEnabled(false);
		ShadowNfcAdapter.setNfcHardwareExists(false);
		AppDriver.launch(nfcTap("04A1B2C301"));
		// With no hardware the message differs from the one for a disabled adapter.
		assertEquals("设备不支持NFC！", ShadowToast.getTextOfLatestToast());
		ShadowNfcAdapter.setNfcHardwareExists(true);
		shadowOf(NfcAdapter.getDefaultAdapter(app)).setEnabled(true);
		MainActivity main = main();
		// The network is dropped only after launch, so start-up itself still ran online.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		main.onNewIntent(nfcTap("04A1B2C301"));
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(ShadowToast.showedToast("网络不可用，请检查网络设置"));
		assertNull(shadowOf(app).getNextStartedActivity());
		assertEquals("T0000000006", backend.Backend.latestOrder().optString("no")); // the seed's last: no scan
	}

	@Test
	public void pushAliasNeedsADeviceIdAndRetriesATimeoutAfterAMinuteWhenOnline() throws Exception {
		MainActivity main = main(); // no READ_PHONE_STATE: no device id, no alias
		// The real sleep and the idle give any background alias work time to finish and post back
		// before the assertion.
		Thread.sleep(500);
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(backend.Backend.collector("101").has("alias"));
		// The callback is called directly with code 6002 and a new alias, the case the test name
		// calls a timeout.
		main.pushCallback.gotResult(6002, "101retry", null);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
		// At 59 seconds message 1001 is still pending, and one more second lets it run and send
		// the alias.
		assertTrue(main.handler.hasMessages(1001));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		AppDriver.idleUntil(() -> backend.Backend.collector("101").has("alias"), 5000);
		assertEquals("101retry", backend.Backend.collector("101").optJSONObject("alias").optString("alias"));
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		main.pushCallback.gotResult(6002, "101offline", null);
		// While offline, no retry message is scheduled.
		assertFalse(main.handler.hasMessages(1001));
	}

	@Test
	public void pushReceiverFlagsAndRoutesByType() {
		MainActivity main = main();
		// Type 2002 and text that is not JSON set no badge flag.
		app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED).putExtra(JPushInterface.EXTRA_EXTRA, "{\"type\":\"2002\"}"));
		app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED).putExtra(JPushInterface.EXTRA_EXTRA, "not json"));
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(badgeShown(main));
		// A numeric type works the same as the string form and sets only the message flag.
		app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED).putExtra(JPushInterface.EXTRA_EXTRA, "{\"type\":2001}"));
		AppDriver.idleUntil(() -> badgeShown(main), 2000);
		assertTrue(SettingsManager.getInstance().isMessageEnabled());
		assertFalse(SettingsManager.getInstance().isWithdrawEnabled());
		String[][] opened = { { "2001", "cn.com.ralmevia.fragment.activity.MessageCoreList_Activity" },
				{ "2004", MainActivity.class.getName() }, { "2003", SplashActivity.class.getName() },
				{ "", SplashActivity.class.getName() } };
		for (String[] route : opened) {
			app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).putExtra(JPushInterface.EXTRA_EXTRA, "{\"type\":\"" + route[0] + "\"}"));
			Intent next = nextStarted();
			assertEquals(route[0], route[1], next.getComponent().getClassName());
			// Every route needs FLAG_ACTIVITY_NEW_TASK, because the start comes from a receiver
			// and not from an activity context.
			assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
		}
	}

	@Test
	public void updateCheckRunsOnlyForAParameterOtherThanTheVersion() {
		System.setProperty("umeng.update.version", "2");
		for (String param : new String[] { "", "1" }) {
			System.setProperty("umeng.online.char_update", param);
			MainActivity main = main();
			shadowOf(Looper.getMainLooper()).idle();
			assertTrue(shown(main) instanceof QrHomeFragment);
			// No alert dialog ever appears in this loop, so the latest one stays null.
			assertNull(ShadowAlertDialog.getLatestAlertDialog());
		}
		MainActivity main = main();
		// UpdateListener is built directly, so each status can be tried without a real update
		// check.
		new UpdateListener(main).onUpdateReturned(UpdateStatus.NoneWifi, null);
		assertEquals("没有wifi连接， 只在wifi下更新", ShadowToast.getTextOfLatestToast());
		new UpdateListener(main).onUpdateReturned(UpdateStatus.Timeout, null);
		assertEquals("超时", ShadowToast.getTextOfLatestToast());
	}
}
