/*
 * Checks that AppConfigLoader.load reads the configuration packaged with the app through the
 * Robolectric application, pinning the server address, os, app key, version and API user to the
 * shipped values.
 */
package cn.com.ralmevia.framework.config;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppConfigLoaderTest {

	@Test
	public void loadsTheShippedConfig() {
		AppConfig config = AppConfigLoader.load(RuntimeEnvironment.getApplication());
		assertEquals("http://interface.host.example/index.php", config.serverAddress);
		assertEquals("android", config.os);
		assertEquals("7dc1ef65d9e688bc", config.appKey);
		assertEquals("1.0", config.ver);
		assertEquals("collector", config.apiUser);
	}
}
