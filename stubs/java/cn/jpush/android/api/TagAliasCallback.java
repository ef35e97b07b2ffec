// Stand-in for the JPush SDK: the alias/tags result callback.
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {

	/** responseCode 0 = success */
	void gotResult(int responseCode, String alias, Set<String> tags);
}
