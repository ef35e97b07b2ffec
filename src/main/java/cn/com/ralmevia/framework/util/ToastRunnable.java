package cn.com.ralmevia.framework.util;

import android.content.Context;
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

		// Toast needs a Looper on the showing thread; loop() then blocks, and nothing here quits
		// it.
		Looper.prepare();

		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();

		Looper.loop();
	}

}
