/*
 * Drives BillActivity's payment steps: what 2 and 3 choose between a cash payment and a leave
 * request for the only-pay and time-pay cases, and what 4 opens BillNextActivity with the bill
 * amount as extra "money".
 */
package cn.com.ralmevia.fragment.activity;

import android.os.Handler;
import android.os.Message;

import cn.com.ralmevia.R;
import cn.com.ralmevia.framework.util.PreferenceUtils;
import cn.com.ralmevia.util.AppUtils;

class BillHandler extends Handler {
	final BillActivity activity;

	BillHandler(BillActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 2:
			if (PreferenceUtils.getBoolean("isVip")) {
				// VIP users pay cash only from 50.0 up, so 49.99 leads to leaveOnlyPay and 50 to
				// cashOnlyPay, and non-VIP users always pay cash. The stored onlyPayInputMoney
				// must parse as a double, or parseDouble throws.
				if (Double.parseDouble(PreferenceUtils.getString("onlyPayInputMoney")) >= 50.0) {
					activity.cashOnlyPay();
				} else {
					activity.leaveOnlyPay();
				}
			} else {
				activity.cashOnlyPay();
			}
			break;
		case 3:
			if (PreferenceUtils.getBoolean("isVip")) {
				// Same 50.0 rule, but the amount is read from the bill_amount_label text, which
				// must parse as a number.
				if (Double.parseDouble(activity.query
						.find(R.id.bill_amount_label).getText().toString()) >= 50.0) {
					activity.cashTimePay();
				} else {
					activity.leaveTimePay();
				}
			} else {
				activity.cashTimePay();
			}
			break;
		case 4:// 支付成功
			AppUtils.startActivityWithStringExtra(BillActivity.context,
					BillNextActivity.class,"money",activity.query
							.find(R.id.bill_amount_label).getText().toString(), true);
			break;
		default:
			break;
		}
	}
}
