package cn.com.ralmevia.framework.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * 
 * Toast 显示<br>
 */
class ToastRunnable implements Runnable {

	private final Context context;

	private final String message;

	ToastRunnable(Context context, String message) {

		this.context = context;

		this.message = message;
	}

	@Override
	public void run() {

		// Toast needs a Looper on the showing thread; loop() then blocks until the quit posted
		// for after the toast's time ends it, and the thread with it.
		Looper.prepare();

		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();

		final Looper looper = Looper.myLooper();
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				looper.quit();
			}
		}, 4000);

		Looper.loop();
	}

}
