// Stand-in for the Umeng update SDK: the update-dialog button listener (obfuscated name `a_2`).
package com.umeng.update;

public interface a_2 {

	/** buttonId: c.BUTTON_UPDATE or c.BUTTON_CANCEL (6) */
	void a(int buttonId);
}
