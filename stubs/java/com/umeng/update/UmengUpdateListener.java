// Stand-in for the Umeng update SDK: the readable name of the result listener `l`.
package com.umeng.update;

public interface UmengUpdateListener extends l {

	void onUpdateReturned(int updateStatus, UpdateResponse updateInfo);

	@Override
	default void a(int status, p info) {
		onUpdateReturned(status, (UpdateResponse) info);
	}
}
