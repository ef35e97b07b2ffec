// Stand-in for the Umeng update SDK: the status codes passed to the result and dialog-button listeners.
package com.umeng.update;

public class UpdateStatus {

	public static final int Yes = 0;
	public static final int No = 1;
	public static final int NoneWifi = 2;
	public static final int Timeout = 3;

	/** dialog buttons: update now, not now (cancel) */
	public static final int Update = 5;
	public static final int NotNow = 6;
}
