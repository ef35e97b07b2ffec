// Stand-in for the zbar camera library: the torch of the camera (obfuscated name `com.zbar.lib.a.c`).
// There is no lamp; on/off is only recorded and can be read with isOn().
package com.zbar.lib.a;

import com.zbar.lib.camera.CameraManager;

public class c {

	private boolean on;

	/** the torch of the camera CameraManager.get() */
	public static c a() {
		return CameraManager.get().getTorch();
	}

	/** torch on */
	public synchronized void f() {
		on = true;
	}

	/** torch off */
	public synchronized void g() {
		on = false;
	}

	public synchronized boolean isOn() {
		return on;
	}
}
