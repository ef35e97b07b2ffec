/*
 * Checks where the splash screen sends the user, depending on the saved login flag. Each test
 * builds and sets up the splash under Robolectric, then polls the application's started-activity
 * queue until an intent shows up. It asserts that the splash is finishing and compares the target
 * class name.
 */
package cn.com.ralmevia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import cn.com.ralmevia.framework.util.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

	/**
	 * getNextStartedActivity removes the intent it returns, so the value is kept in a one-element
	 * array on the first non-null poll. A lambda can only capture effectively final locals, which
	 * is why an array is used to pass the intent back.
	 */
	private Intent routeFromSplash() {
		Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		final Intent[] next = new Intent[1];
		AppDriver.idleUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 5000);
		assertTrue(splash.isFinishing());
		return next[0];
	}

	@Test
	public void opensLoginWhenNotLoggedIn() {
		assertEquals(LoginActivity.class.getName(), routeFromSplash().getComponent().getClassName());
	}

	@Test
	public void opensMainWhenLoggedIn() {
		// The flag is stored before routeFromSplash builds the splash, so the splash reads true
		// when it picks its route.
		PreferenceUtils.putBoolean("isLogined", true);
		assertEquals(MainActivity.class.getName(), routeFromSplash().getComponent().getClassName());
	}
}
