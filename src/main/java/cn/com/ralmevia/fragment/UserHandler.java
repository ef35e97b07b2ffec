/*
 * Turns numeric messages into dialogs or screen changes for UserFragment. Codes 0, 1, 2 and 4 show
 * a one-button notice, each with its own DialogCallback. Code 3 opens bank binding, and 5 acts on
 * the last button pressed. Every callback receives this handler so it can reach the fragment.
 */
package cn.com.ralmevia.fragment;

import android.os.Handler;
import android.os.Message;

import cn.com.ralmevia.R;
import cn.com.ralmevia.fragment.activity.BankActivity;
import cn.com.ralmevia.fragment.activity.BankBindActivity;
import cn.com.ralmevia.util.AppUtils;

class UserHandler extends Handler {
	final UserFragment fragment;

	UserHandler(UserFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			// 提现失败
			AppUtils.showConfirmDialog(fragment.getActivity(),
					R.layout.dialog_dashang, "操作提示", "提现失败",
					new WithdrawFailedCallback(this));
			break;
		case 1:
			AppUtils.showConfirmDialog(fragment.getActivity(),
					R.layout.dialog_dashang, "操作提示", "单日提现成功",
					new WithdrawSuccessCallback(this));
			break;
		case 2:
			AppUtils.showConfirmDialog(fragment.getActivity(),
					R.layout.dialog_dashang, "操作提示","您今天已经提现过了，\n一天只能提现一次",
					new DailyLimitCallback(this));
			break;
		case 3:
			// 前往绑定界面
			AppUtils.startActivityWithStringExtra(fragment.getActivity(), 
					BankBindActivity.class, "isBankBind", "yes", false);
			break;
		case 4:
			AppUtils.showConfirmDialog(fragment.getActivity(),
					R.layout.dialog_dashang, "操作提示", "请求金额超过钱包余额", 
					new OverBalanceCallback(this));
			break;
		case 5:
			// lastClickedId chooses the branch: the withdraw button goes on to the balance check,
			// the bind-bank button opens BankActivity, and any other value does nothing.
			if (fragment.lastClickedId == R.id.count_btnCash) {
				// 判断钱包余额是否为0
				if ("0.00".equals(fragment.balanceText.getText().toString())) {
					AppUtils.showConfirmDialog(fragment.getActivity(),
							R.layout.dialog_dashang, "操作提示","您当前的余额为0元，不能提现。",
							new ZeroBalanceCallback(this));
				} else {
					AppUtils.showConfirmDialog(fragment.getActivity(),
									R.layout.dialog_call, "确认提现吗？",
									"请选择确认或取消",
									new ConfirmWithdrawCallback(this));
				}
			} else if (fragment.lastClickedId == R.id.count_btnBindBank) {
				// 前往银行卡界面
				AppUtils.startActivityForResultless(fragment.getActivity(), 
						BankActivity.class, false);
			}
			break;
		}// switch
	}
}
