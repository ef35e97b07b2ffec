/*
 * Settings listener for MainActivity that shows the badge view while SettingsManager reports the
 * account flag as enabled, and hides it otherwise.
 */
package cn.com.ralmevia;

import cn.com.ralmevia.util.SettingsListener;
import cn.com.ralmevia.util.SettingsManager;

class NetworkListener implements SettingsListener {

    final MainActivity activity;

    NetworkListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onSettingsChanged() {
        // 根据设置显示或隐藏徽标
        if (SettingsManager.getInstance().isAccountEnabled()) {
            activity.badgeView.show();
        } else {
            if (activity.badgeView != null) {
                activity.badgeView.hide();
            }
        }
    }
}
