// Stand-in for the Umeng update SDK: the readable name of the update information `p`.
package com.umeng.update;

public class UpdateResponse extends p {

	public UpdateResponse(String version) {
		super(version);
	}
}
