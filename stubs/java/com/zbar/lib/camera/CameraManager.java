// Stand-in for the zbar camera library (com.zbar.lib.camera.CameraManager): a camera with no device behind it.
// Its preview is the image file named by the system property "zbar.preview.image" (unset = nothing in view);
// the torch (light) only records whether it is on.
package com.zbar.lib.camera;

import android.content.Context;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.SurfaceHolder;

import java.io.File;
import java.io.IOException;

public final class CameraManager {

	/** system property naming the image file the camera "sees" */
	public static final String PREVIEW_IMAGE_PROPERTY = "zbar.preview.image";

	/** preview size reported, landscape as a camera sensor gives it */
	private static final int PREVIEW_WIDTH = 1280;
	private static final int PREVIEW_HEIGHT = 720;

	private static CameraManager cameraManager;

	private boolean open;
	private boolean lightOn;

	private CameraManager() {
	}

	public static void init(Context context) {
		if (cameraManager == null) {
			cameraManager = new CameraManager();
		}
	}

	public static CameraManager get() {
		return cameraManager;
	}

	public synchronized void openDriver(SurfaceHolder holder) throws IOException {
		// The holder is ignored and opening cannot fail; the zbar library's openDriver opens the
		// device camera and shows its preview on the holder, throwing IOException when that fails.
		open = true;
	}

	/** closing the camera also puts the torch out */
	public synchronized void closeDriver() {
		if (open) {
			open = false;
			offLight();
		}
	}

	public Point getCameraResolution() {
		return new Point(PREVIEW_WIDTH, PREVIEW_HEIGHT);
	}

	/** torch on */
	public synchronized void openLight() {
		lightOn = true;
	}

	/** torch off */
	public synchronized void offLight() {
		lightOn = false;
	}

	public synchronized boolean isLightOn() {
		return lightOn;
	}

	/** the image now in view, or null when the driver is closed or nothing is set */
	public synchronized File getPreviewImage() {
		if (!open) {
			return null;
		}
		String path = System.getProperty(PREVIEW_IMAGE_PROPERTY);
		if (TextUtils.isEmpty(path)) {
			return null;
		}
		return new File(path);
	}
}
