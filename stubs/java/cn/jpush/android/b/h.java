// Stand-in for the JPush SDK: the alias/tags result callback (obfuscated name `cn.jpush.android.b.h`).
package cn.jpush.android.b;

import java.util.Set;

public interface h {

	/** code 0 = success */
	void a(int code, String alias, Set<String> tags);
}
