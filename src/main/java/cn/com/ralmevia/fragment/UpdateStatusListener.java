package cn.com.ralmevia.fragment;

/**友盟更新回调，不处理任何状态*/
class UpdateStatusListener implements com.umeng.update.a_2 {
	final SettingFragment fragment;

	UpdateStatusListener(SettingFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void a(int status) {
		// Any status, known or unknown, returns with no effect.
		switch (status) {
		default:
			return;
		}
	}
}
