/*
 * Dialog-button listener registered by SettingFragment.checkUpdate; onClick returns for every
 * status value, so update-dialog buttons run no code here.
 */
package cn.com.ralmevia.fragment;

import com.umeng.update.UmengDialogButtonListener;

/**友盟更新回调，不处理任何状态*/
class UpdateStatusListener implements UmengDialogButtonListener {
	final SettingFragment fragment;

	UpdateStatusListener(SettingFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(int status) {
		switch (status) {
		default:
			return;
		}
	}
}
