package cn.com.ralmevia.fragment;

import android.os.Handler;
import android.os.Message;

import cn.com.ralmevia.util.AppUtils;

/**
 * Handles message 70, which shows a data error, and 78, which shows a parse error.
 */
class ParkInfoHandler extends Handler {
	final ParkInfoFragment fragment;

	ParkInfoHandler(ParkInfoFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 70:
			AppUtils.showDataError(fragment.getActivity());
			break;
		case 78:
			AppUtils.showParseError(fragment.getActivity());
			break;
		}
	}
}
