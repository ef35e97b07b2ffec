// Stand-in for the XListView widget library: its listener (obfuscated name `com.me.maxwin.view.c`).
package com.me.maxwin.view;

public interface c {

	/** refresh (header row tapped) */
	void c();

	/** load more (footer row tapped) */
	void d();
}
