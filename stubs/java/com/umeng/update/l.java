// Stand-in for the Umeng update SDK: the update-check result listener (obfuscated name `l`).
package com.umeng.update;

public interface l {

	/** status is one of the UpdateStatus values; info is the update found (only with UpdateStatus.Yes), else null */
	void a(int status, p info);
}
