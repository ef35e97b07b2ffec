/*
 * Confirm action for UserHandler's amount-exceeds-balance notice; its onConfirm body is empty, so
 * nothing further runs.
 */
package cn.com.ralmevia.fragment;

import cn.com.ralmevia.util.DialogCallback;

class OverBalanceCallback implements DialogCallback {
	final UserHandler handler;
	
	OverBalanceCallback(UserHandler handler){
		this.handler = handler;
	}
	
	@Override
	public void onConfirm() {
		
	}

}
