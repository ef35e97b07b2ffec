// Stand-in for the Umeng update SDK: the update information handed to the listener.
package com.umeng.update;

public class UpdateResponse {

	/** the latest version code offered */
	public final String version;

	/**
	 * Only version is carried here; the Umeng class also carries the update log.
	 */
	public UpdateResponse(String version) {
		this.version = version;
	}
}
