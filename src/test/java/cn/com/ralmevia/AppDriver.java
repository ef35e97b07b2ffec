/*
 * Static Robolectric test helpers. Callers usually seed state first with freshBackend, loggedIn,
 * network or clockReads, then call launch or start, then step with idleUntil, nextStarted or
 * follow through the screens the app opens. Shadow state such as the started-activity queue and
 * the default time zone is global to the test, so helpers that read it consume it, and helpers
 * that set it change it for later calls.
 */
package cn.com.ralmevia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.ralmevia.framework.util.PreferenceUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.RuntimeEnvironment;

/**
 * Drives the app as a user would under Robolectric: launches screens, follows the intents a screen
 * starts, runs the main looper until the screen shows what is expected, and prints or saves it.
 */
public final class AppDriver {

	private AppDriver() {
	}

	/** The backend stand-in running with its seed state, as at the start of a test. */
	public static void freshBackend() {
		backend.Backend.start();
		backend.Backend.reset();
	}

	/** The preferences a collector has after logging in and choosing the billing mode. */
	public static void loggedIn(String colId, String phone, boolean onlyPay) {
		// isFirstIn true marks the first-run mode choice as already made; MainActivityTest sets it
		// to false to get that dialog.
		PreferenceUtils.putString("s_userId", colId);
		PreferenceUtils.putString("s_phone", phone);
		PreferenceUtils.putBoolean("isLogined", true);
		PreferenceUtils.putBoolean("isFirstIn", true);
		PreferenceUtils.putBoolean("isOnlyPay", onlyPay);
	}

	/** The phone's network connects (true) or goes away (false). */
	public static void network(boolean connected) {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network leaves the phone with no connection at all.
		shadowOf(cm).setActiveNetworkInfo(connected ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
	}

	/** Creates, starts and resumes the activity for the intent, as the system would. */
	public static Activity launch(Intent intent) {
		return start(intent).get();
	}

	/** As launch, handing back the controller that can later pause and resume the screen. */
	public static ActivityController<? extends Activity> start(Intent intent) {
		// The phone can play the app's sounds: every media file reads as a short clip.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
		try {
			// The class comes from the intent's component, so the intent must name one explicitly.
			// setup runs create, start, postCreate, resume and visible in turn.
			Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			return Robolectric.buildActivity(cls, intent).setup();
		} catch (ClassNotFoundException e) {
			// A missing activity class means the test itself is broken, so the error is rethrown
			// unchecked.
			throw new IllegalStateException(e);
		}
	}

	public static Activity launch(Class<? extends Activity> cls) {
		// The package name is fixed here and must match the app's, or the component will not
		// resolve.
		return launch(new Intent().setComponent(new ComponentName("cn.com.ralmevia", cls.getName())));
	}

	/** Launches the next activity the app asked for, failing when there is none within the timeout. */
	public static Activity follow(long timeoutMs) {
		// The intent taken by nextStarted is consumed, so the same start cannot be followed twice.
		return launch(nextStarted(timeoutMs));
	}

	/** The next activity intent the app started, failing when there is none within the timeout. */
	public static Intent nextStarted(long timeoutMs) {
		// A one-element array lets the lambda keep the intent it pulled. getNextStartedActivity
		// removes each intent from the queue as it returns it.
		final Intent[] next = new Intent[1];
		idleUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, timeoutMs);
		return next[0];
	}

	/** Runs the main looper in short steps until the condition holds; throws on timeout. */
	public static void idleUntil(BooleanSupplier condition, long timeoutMs) {
		// The deadline is wall-clock time, not looper time. idle runs only the tasks already due,
		// and the 20 ms sleeps give real time to background threads whose replies post back. The
		// condition is always checked at least once, even with a zero timeout.
		long end = System.currentTimeMillis() + timeoutMs;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting for the screen");
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** The view tree with ids and texts, one view a line. */
	public static String dump(View view) {
		StringBuilder sb = new StringBuilder();
		dump(view, "", sb);
		return sb.toString();
	}

	private static void dump(View view, String indent, StringBuilder sb) {
		// Views that are hidden or gone are left out together with their whole subtree.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		sb.append(indent).append(view.getClass().getSimpleName());
		if (view.getId() != View.NO_ID) {
			try {
				// An id missing from the resources throws Resources.NotFoundException, a
				// RuntimeException, and the raw number is printed instead.
				sb.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
			} catch (RuntimeException e) {
				sb.append(" #").append(view.getId());
			}
		}
		if (view instanceof TextView) {
			TextView text = (TextView) view;
			sb.append(" \"").append(text.getText()).append('"');
			if (text.getHint() != null) {
				sb.append(" hint=\"").append(text.getHint()).append('"');
			}
		}
		sb.append('\n');
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				dump(group.getChildAt(i), indent + "  ", sb);
			}
		}
	}

	/**
	 * The app reads the real clock (System.currentTimeMillis) in the default time zone: this sets
	 * that zone so that now reads HOUR:30 on the nearest weekday. Undo with TimeZone.setDefault(null).
	 */
	public static void clockReads(int hour) {
		// Worked example: if now is Wednesday 10:00 UTC and hour is 8, the target is Wednesday
		// 08:30 UTC, the offset is minus 1.5 hours, and local time then reads 08:30. Shifts are
		// tried in the order 0, -1, 1, -2, 2, so Saturday moves to Friday and Sunday moves to
		// Monday. The offset stays within about three days, which fits an int of milliseconds.
		long now = System.currentTimeMillis();
		Calendar day = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
		for (int shift : new int[] { 0, -1, 1, -2, 2 }) {
			day.setTimeInMillis(now);
			day.add(Calendar.DAY_OF_MONTH, shift);
			// Only the hour and minute are set, so seconds and milliseconds stay those of now.
			day.set(Calendar.HOUR_OF_DAY, hour);
			day.set(Calendar.MINUTE, 30);
			int weekday = day.get(Calendar.DAY_OF_WEEK);
			if (weekday != Calendar.SATURDAY && weekday != Calendar.SUNDAY) {
				TimeZone.setDefault(new SimpleTimeZone((int) (day.getTimeInMillis() - now), "clock"));
				return;
			}
		}
	}

	/** Draws the activity's window at phone size into target/screens/NAME.png. */
	public static File snapshot(Activity activity, String name) throws Exception {
		View root = activity.getWindow().getDecorView();
		// A fixed 480x800 pixels, independent of the test's display configuration.
		int width = 480;
		int height = 800;
		root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
		// Measure and layout must come before draw; a decor view that was never laid out has no
		// size to draw into.
		root.layout(0, 0, width, height);
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		// The white fill goes first, so transparent areas come out white in the PNG.
		canvas.drawColor(Color.WHITE);
		root.draw(canvas);
		// The path is relative to the working directory, and an existing file of the same name is
		// overwritten.
		File dir = new File("target/screens");
		dir.mkdirs();
		File file = new File(dir, name + ".png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}
}
