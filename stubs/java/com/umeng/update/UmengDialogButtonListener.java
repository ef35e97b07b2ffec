// Stand-in for the Umeng update SDK: the update-dialog button listener.
package com.umeng.update;

public interface UmengDialogButtonListener {

	/** status: UpdateStatus.Update or UpdateStatus.NotNow */
	void onClick(int status);
}
