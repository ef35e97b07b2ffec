// Stand-in for the zbar camera library (com.zbar.lib.decode.CaptureTimer): the scan screen's activity timer.
// It only notes when the last scan happened; it never closes the screen.
package com.zbar.lib.decode;

import android.app.Activity;
import android.os.SystemClock;

public final class CaptureTimer {

	private long lastActivity;
	private boolean shutdown;

	public CaptureTimer(Activity activity) {
		this.lastActivity = SystemClock.uptimeMillis();
	}

	/** a scan result arrived */
	public void onActivity() {
		if (!shutdown) {
			lastActivity = SystemClock.uptimeMillis();
		}
	}

	public void shutdown() {
		shutdown = true;
	}
}
