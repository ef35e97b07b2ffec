/*
 * Pins Md5Utils.md5 to the well-known digest of "abc" and to one mixed Chinese and ASCII input.
 */
package cn.com.ralmevia.framework.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class Md5UtilsTest {

	@Test
	public void hashesUtf8TextToLowercaseHex() throws Exception {
		assertEquals("900150983cd24fb0d6963f7d28e17f72", Md5Utils.md5("abc"));
		assertEquals("10b891afbc5c9d9e96f791b8db193000", Md5Utils.md5("收费员abc"));
	}
}
