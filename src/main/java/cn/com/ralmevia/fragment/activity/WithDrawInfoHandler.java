/*
 * Shows the error message for a code posted by WithDrawInfoCallback: 70 for a null reply, 71 for
 * an unknown error code and 78 for error code "0", while other codes are ignored.
 */
package cn.com.ralmevia.fragment.activity;

import android.os.Handler;
import android.os.Message;

import cn.com.ralmevia.util.AppUtils;

class WithDrawInfoHandler extends Handler {
	final WithDrawInformationActivity activity;

	WithDrawInfoHandler(WithDrawInformationActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch(msg.what){
		case 70:
			AppUtils.showDataError(WithDrawInformationActivity.context);
			break;
		case 71:
			AppUtils.showSqlError(WithDrawInformationActivity.context);
			break;
		case 78 :
			AppUtils.showParseError(WithDrawInformationActivity.context);
			break;
		default:
			break;
		}
	}
}
