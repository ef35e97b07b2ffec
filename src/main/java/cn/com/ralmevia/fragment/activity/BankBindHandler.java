/*
 * Turns the codes posted by the bank-card add and modify replies into feedback: 1 shows a success
 * toast and leaves the form, 70 a data-error message and 78 a parse-error message, while any other
 * code, including 0, does nothing.
 */
package cn.com.ralmevia.fragment.activity;

import android.os.Handler;
import android.os.Message;

import cn.com.ralmevia.R;
import cn.com.ralmevia.util.AppUtils;

class BankBindHandler extends Handler {
	final BankBindActivity activity;

	BankBindHandler(BankBindActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			// The toast text depends on the launching intent: extra isBankBind equal to "yes"
			// gives the bind-success text, and anything else, including a missing extra, gives the
			// modify-success text.
			if ("yes".equals(activity.getIntent().getStringExtra("isBankBind"))) {
				AppUtils.showIconToast(BankBindActivity.context, "绑定成功",
						R.drawable.pown);
			} else {
				AppUtils.showIconToast(BankBindActivity.context, "修改成功",
						R.drawable.pown);
			}
			// Both the bind and the modify outcomes return to BankActivity, closing this form.
			AppUtils.startActivityForResultless(activity, BankActivity.class,
					true);
			break;
		case 70:
			AppUtils.showDataError(BankBindActivity.context);
			break;
		case 78:
			AppUtils.showParseError(BankBindActivity.context);
			break;
		default:
			break;
		}
	}
}
