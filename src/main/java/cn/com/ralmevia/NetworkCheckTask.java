/*
 * Uploads the alias only if the connectivity check passes at the moment run executes.
 */
package cn.com.ralmevia;

import cn.com.ralmevia.framework.util.CommonUtils;

/**
 * Runs on a worker thread once the push alias is set: when a network is connected, the alias is
 * uploaded to the notice server.
 */
final class NetworkCheckTask implements Runnable {

	final MainActivity activity;
	final String alias;

	NetworkCheckTask(MainActivity mainActivity, String alias) {
		activity = mainActivity;
		this.alias = alias;
	}

	@Override
	public void run() {
		// Without a connection the alias is dropped; nothing here retries or stores it.
		if (CommonUtils.isNetworkConnected(activity.getApplicationContext())) {
			activity.uploadNoticeAlias(alias);
		}
	}
}
