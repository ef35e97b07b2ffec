// Stand-in for the Umeng analytics SDK: its cache-file callback (obfuscated name `com.umeng.a.w`),
// called before, for each and after the cached files it walks.
package com.umeng.a;

import java.io.File;

public interface w {

	void a(File file);

	/** returns whether the file was taken */
	boolean b(File file);

	void c(File file);
}
