/*
 * Confirm action for UserHandler's zero-balance notice; onConfirm is empty, so confirming does
 * nothing more.
 */
package cn.com.ralmevia.fragment;

import cn.com.ralmevia.util.DialogCallback;

class ZeroBalanceCallback implements DialogCallback {
	final UserHandler handler;

	ZeroBalanceCallback(UserHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onConfirm() {
	}
}
