/*
 * Keeps UserFragment's two badges in step with the SettingsManager withdraw and message flags.
 * When a flag is set its badge is shown. Otherwise the badge is hidden, but only if it exists and
 * is currently visible. UserFragment registers this listener in onCreateView and removes it in
 * onDestroy.
 */
package cn.com.ralmevia.fragment;

import cn.com.ralmevia.util.SettingsListener;
import cn.com.ralmevia.util.SettingsManager;

//monitor badge status changed;条目提示的刷新监听
class BadgeRefreshListener implements SettingsListener {
	final UserFragment fragment;

	BadgeRefreshListener(UserFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSettingsChanged() {
		if (SettingsManager.getInstance().isWithdrawEnabled()) {
			fragment.withdrawBadge.show();
		} else if (fragment.withdrawBadge != null && fragment.withdrawBadge.isShown()){
			fragment.withdrawBadge.hide();
		}

		if (SettingsManager.getInstance().isMessageEnabled()) {
			fragment.messageBadge.show();
		} else if (fragment.messageBadge != null && fragment.messageBadge.isShown()){
			fragment.messageBadge.hide();
		}
	}
}
