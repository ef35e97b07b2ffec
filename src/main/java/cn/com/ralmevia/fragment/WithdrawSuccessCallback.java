/*
 * Confirm action for UserHandler's withdraw-success notice. Confirming sets the fragment's balance
 * view to 0.00, matching withdraw, which requests the whole displayed balance.
 */
package cn.com.ralmevia.fragment;

import cn.com.ralmevia.util.DialogCallback;

class WithdrawSuccessCallback implements DialogCallback {
	final UserHandler handler;

	WithdrawSuccessCallback(UserHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onConfirm() {
		// 账户余额清零
		handler.fragment.balanceText.setText("0.00");
	}
}
