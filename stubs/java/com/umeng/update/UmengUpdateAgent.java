// Stand-in for the Umeng update SDK: the readable name of the update agent `c`.
package com.umeng.update;

import android.content.Context;

public class UmengUpdateAgent extends c {

	public static void showUpdateDialog(Context context, UpdateResponse updateInfo) {
		a(context, updateInfo);
	}
}
