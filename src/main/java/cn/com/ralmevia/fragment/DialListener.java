/*
 * When a dialog is confirmed, opens the phone dialer with a fixed service number filled in;
 * ACTION_DIAL only fills the number and leaves placing the call to the user.
 */
package cn.com.ralmevia.fragment;

import android.content.Intent;
import android.net.Uri;

import cn.com.ralmevia.util.DialogCallback;

class DialListener implements DialogCallback{
		final SettingFragment fragment;

		DialListener(SettingFragment fragment) {
			this.fragment = fragment;
		}

		@Override
		public void onConfirm(){
			Intent intent=new Intent(Intent.ACTION_DIAL,Uri.parse("tel:" + "400-000-0000"));
	        fragment.getActivity().startActivity(intent);
		}
	}
