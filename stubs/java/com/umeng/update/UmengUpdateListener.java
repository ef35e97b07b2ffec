// Stand-in for the Umeng update SDK: the update-check result listener.
package com.umeng.update;

public interface UmengUpdateListener {

	/** updateStatus is one of the UpdateStatus values; updateInfo is the update found (only with UpdateStatus.Yes), else null */
	void onUpdateReturned(int updateStatus, UpdateResponse updateInfo);
}
