package cn.com.ralmevia.fragment;

import android.os.Handler;
import android.os.Message;

import cn.com.ralmevia.util.AppUtils;

/**
 * Handles only message 78, which shows a parse error; any other code is ignored.
 */
class ParkInfoHandler extends Handler {
	final ParkInfoFragment fragment;

	ParkInfoHandler(ParkInfoFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 78:
			AppUtils.showParseError(fragment.getActivity());
			break;
		}
	}
}
