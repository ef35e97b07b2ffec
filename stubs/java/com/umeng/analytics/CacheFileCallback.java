// Stand-in for the Umeng analytics SDK: its cache-file callback, called before, for each and after the
// cached files it walks.
package com.umeng.analytics;

import java.io.File;

public interface CacheFileCallback {

	void onStart(File file);

	/** returns whether the file was taken */
	boolean onFile(File file);

	void onFinish(File file);
}
