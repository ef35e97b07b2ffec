/*
 * Shared helpers that the user-tab tests import. open logs a collector in, starts MainActivity,
 * switches to the 我的 tab and returns the controller once the balance label has text. The other
 * helpers wait up to 5000 ms for a matching dialog or toast, read text from list rows rebuilt
 * through the adapter, and drive the date-picker wheels.
 */
package cn.com.ralmevia.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.ralmevia.AppDriver;
import cn.com.ralmevia.MainActivity;
import cn.com.ralmevia.R;
import cn.com.ralmevia.fragment.dateoption.wheel.WheelView;

import java.lang.reflect.Method;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Opens the 我的 tab as a collector would and reads what the user tab's screens show. */
public final class UserTab {

	private UserTab() {
	}

	/** The main screen as the app opens it for the collector, switched to 我的 once the account has loaded. */
	public static ActivityController<MainActivity> open(String colId) {
		// The phone number is the fixed prefix plus the third character of colId, so "101" becomes
		// "13800000001". colId must be at least three characters long.
		AppDriver.loggedIn(colId, "1380000000" + colId.charAt(2), false);
		// AppDriver.start returns a wildcard controller, so narrowing it to MainActivity needs an
		// unchecked cast.
		@SuppressWarnings("unchecked")
		ActivityController<MainActivity> main = (ActivityController<MainActivity>) AppDriver.start(
				new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
		Activity activity = main.get();
		activity.findViewById(R.id.user).performClick();
		// Non-empty balance text is the sign that the account has loaded.
		AppDriver.idleUntil(() -> text(activity, R.id.count_tvBalance).length() > 0, 5000);
		return main;
	}

	public static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** The confirm dialog on screen with this message. */
	public static Dialog dialogSaying(String message) {
		AppDriver.idleUntil(() -> {
			Dialog dialog = ShadowDialog.getLatestDialog();
			// A dialog matches only while it is showing and its contentText equals the message
			// exactly; a missing or hidden dialog counts as no match.
			TextView content = dialog == null || !dialog.isShowing() ? null : (TextView) dialog.findViewById(R.id.contentText);
			return content != null && message.equals(content.getText().toString());
		}, 5000);
		return ShadowDialog.getLatestDialog();
	}

	/** The text of the view with this id in a list row (row views come from the list's adapter). */
	public static String row(ListView list, int position, int id) {
		// A fresh row view is built from the adapter with a null convertView, so the text comes
		// from the adapter's data and not from any row on screen.
		return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
	}

	/** Whether a list row shows its unread dot. */
	public static boolean unread(ListView list, int position) {
		// Like row, this rebuilds the view and checks the iv_message_left_menu dot.
		return list.getAdapter().getView(position, null, list).findViewById(R.id.iv_message_left_menu).getVisibility() == View.VISIBLE;
	}

	/** Taps a date row once and gives back the picker shown. */
	public static Dialog picker(Activity screen, int rowId) {
		screen.findViewById(rowId).performClick();
		Dialog picker = ShadowDialog.getLatestDialog();
		// The tap must leave the latest dialog showing; otherwise the helper fails at once with an
		// AssertionError.
		if (!picker.isShowing()) {
			throw new AssertionError("the date picker did not open");
		}
		return picker;
	}

	/** Turns the wheel to the item and lets it come to rest there, as a finished drag would. */
	public static void spin(WheelView wheel, int item) throws Exception {
		wheel.setCurrentItem(item);
		// getDeclaredMethod reaches a method that is not public, so setAccessible is required
		// before invoke.
		Method finished = WheelView.class.getDeclaredMethod("notifyScrollingFinished");
		finished.setAccessible(true);
		finished.invoke(wheel);
	}

	/** Waits for the toast with this text. */
	public static void toast(String text) {
		AppDriver.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()), 5000);
	}
}
