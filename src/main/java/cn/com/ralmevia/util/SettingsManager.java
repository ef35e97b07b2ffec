/*
 * Process-wide singleton holding three boolean badge flags, all false at start. Every setter
 * stores its value and then calls every registered listener synchronously on the caller's thread,
 * even when the value did not change.
 */
package cn.com.ralmevia.util;

import java.util.ArrayList;
import java.util.List;

/**
 * 未读角标开关: 账户, 提现, 消息. 每次修改都通知监听者 <br>
 */
public class SettingsManager {

	private static final SettingsManager instance = new SettingsManager();

	/**
	 * Not synchronized, and duplicates are allowed: a listener added twice is called twice, and
	 * removeListener drops one copy.
	 */
	private final List<SettingsListener> listeners = new ArrayList<SettingsListener>();
	private boolean accountEnabled;
	private boolean withdrawEnabled;
	private boolean messageEnabled;

	public static SettingsManager getInstance() {
		return instance;
	}

	public void addListener(SettingsListener listener) {
		listeners.add(listener);
	}

	public void removeListener(SettingsListener listener) {
		listeners.remove(listener);
	}

	public boolean isAccountEnabled() {
		return accountEnabled;
	}

	public void setAccountEnabled(boolean enabled) {
		accountEnabled = enabled;
		notifyListeners();
	}

	public boolean isWithdrawEnabled() {
		return withdrawEnabled;
	}

	public void setWithdrawEnabled(boolean enabled) {
		withdrawEnabled = enabled;
		notifyListeners();
	}

	public boolean isMessageEnabled() {
		return messageEnabled;
	}

	public void setMessageEnabled(boolean enabled) {
		messageEnabled = enabled;
		notifyListeners();
	}

	private void notifyListeners() {
		// Iterating over a copy lets a listener add or remove listeners during its callback
		// without a ConcurrentModificationException.
		for (SettingsListener listener : new ArrayList<SettingsListener>(listeners)) {
			listener.onSettingsChanged();
		}
	}
}
