/*
 * Dialog confirm handler for BillActivity: it calls modifyOnlyPay(0) when the isOnlyPay preference
 * is set, then finishes the activity.
 */
package cn.com.ralmevia.fragment.activity;

import cn.com.ralmevia.framework.util.PreferenceUtils;
import cn.com.ralmevia.util.DialogCallback;

class BillFinishListener implements DialogCallback{
	final BillActivity activity;

	BillFinishListener(BillActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onConfirm() {//点击弹出框确定按钮finish()
		if(PreferenceUtils.getBoolean("isOnlyPay")){
			activity.modifyOnlyPay(0);
		}
		activity.finish();
	}
}
