/*
 * Confirm action of the withdraw confirmation dialog raised by UserHandler. It calls
 * UserFragment.withdraw, unless ClickDebouncer reports a rapid click, in which case only a toast
 * appears.
 */
package cn.com.ralmevia.fragment;

import android.widget.Toast;

import cn.com.ralmevia.util.DialogCallback;

//确认提现的监听
class ConfirmWithdrawCallback implements DialogCallback {
	final UserHandler handler;

	ConfirmWithdrawCallback(UserHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onConfirm() {
		if (ClickDebouncer.isRapidClick()) {
			Toast.makeText(handler.fragment.getActivity(), "确认提现按钮只能点击一次噢！！！", Toast.LENGTH_SHORT).show();
		} else {
			handler.fragment.withdraw();
		}
	}
}
