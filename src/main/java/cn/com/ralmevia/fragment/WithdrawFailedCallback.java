/*
 * Confirm action for UserHandler's withdraw-failed notice; onConfirm is empty, so pressing confirm
 * runs no extra code.
 */
package cn.com.ralmevia.fragment;

import cn.com.ralmevia.util.DialogCallback;

class WithdrawFailedCallback implements DialogCallback {
	final UserHandler handler;
	
	WithdrawFailedCallback(UserHandler handler){
		this.handler = handler;
	}

	@Override
	public void onConfirm() {
		
	}
}
