/*
 * Called by SettingsManager after any of its three flags is set, even to the same value.
 */
package cn.com.ralmevia.util;

/**
 * 角标开关变化时的回调 <br>
 */
public interface SettingsListener {

	void onSettingsChanged();
}
