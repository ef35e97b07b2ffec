package cn.com.ralmevia.fragment;

/**
 * All three callbacks are empty, so every event is received and dropped.
 */
class SettingUpdateListener implements com.umeng.update.b {
	final SettingFragment fragment;

	SettingUpdateListener(SettingFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void a() {
	}

	@Override
	public void a(int value) {
	}

	@Override
	public void a(int value, String text) {
	}
}
