/*
 * Checks that ResultDispatcher.showResult reports two error codes as toasts, using a bare Activity
 * built under Robolectric as the context. Each assertion reads the latest toast straight after its
 * call, so the second check only passes if the second code produced a new toast.
 */
package cn.com.ralmevia.common;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ResultDispatcherTest {

	/** No reply (70) and a server database error (71) are told by toasts; 50 and 52 open the result page (see the scan flows). */
	@Test
	public void errorCodesShowToasts() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		ResultDispatcher.showResult(activity, 70);
		assertEquals("车场数据异常", ShadowToast.getTextOfLatestToast());
		ResultDispatcher.showResult(activity, 71);
		assertEquals("数据库异常", ShadowToast.getTextOfLatestToast());
	}
}
