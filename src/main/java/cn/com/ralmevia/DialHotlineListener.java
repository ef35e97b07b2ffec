/*
 * Dialog confirm handler that opens the phone dialer with the support hotline filled in, reaching
 * a Context through the VerifyCodeCallback's LoginActivity.
 */
package cn.com.ralmevia;

import android.content.Intent;
import android.net.Uri;

import cn.com.ralmevia.util.DialogCallback;

class DialHotlineListener implements DialogCallback {
	final VerifyCodeCallback verifyCallback;

	DialHotlineListener(VerifyCodeCallback verifyCallback) {
		this.verifyCallback = verifyCallback;
	}

	@Override
	public void onConfirm() {
		// ACTION_DIAL only fills in the number; the user still has to press call.
		Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + "400-000-0000"));
		verifyCallback.activity.context.startActivity(intent);
	}
}
