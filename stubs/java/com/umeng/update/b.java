// Stand-in for the Umeng update SDK: the download listener (obfuscated name `b`): start, progress, end.
package com.umeng.update;

public interface b {

	void a();

	void a(int progress);

	void a(int result, String file);
}
