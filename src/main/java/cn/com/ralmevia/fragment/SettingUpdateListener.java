/*
 * Download listener that SettingFragment.checkUpdate passes to UmengUpdateAgent. All three
 * callbacks are empty, so download start, progress and end cause nothing here.
 */
package cn.com.ralmevia.fragment;

import com.umeng.update.UmengDownloadListener;

class SettingUpdateListener implements UmengDownloadListener {
	final SettingFragment fragment;

	SettingUpdateListener(SettingFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void OnDownloadStart() {
	}

	@Override
	public void OnDownloadUpdate(int value) {
	}

	@Override
	public void OnDownloadEnd(int value, String text) {
	}
}
