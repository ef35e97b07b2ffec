// Stand-in for the Umeng update SDK: the update information handed to the listener (obfuscated name `p`).
package com.umeng.update;

public class p {

	/** the latest version code offered */
	public final String version;

	public p(String version) {
		this.version = version;
	}
}
