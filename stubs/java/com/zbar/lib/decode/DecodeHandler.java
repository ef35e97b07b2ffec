// Stand-in for the zbar camera library (com.zbar.lib.decode.DecodeHandler): the scan loop of the QR screen.
// A worker thread reads the camera's preview image (CameraManager.getPreviewImage) every FRAME_INTERVAL_MS and
// decodes it with com.google.zxing:core. A hit is handed to QrHomeFragment.handleScanResult on the main thread
// and decoding pauses until R.id.code_decode_restart or R.id.reset_scaning arrives.
package com.zbar.lib.decode;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.com.ralmevia.R;
import cn.com.ralmevia.fragment.QrHomeFragment;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.zbar.lib.camera.CameraManager;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.EnumMap;
import java.util.Map;

import javax.imageio.ImageIO;

public final class DecodeHandler extends Handler {

	/** time between two preview frames */
	static final long FRAME_INTERVAL_MS = 200;

	private final QrHomeFragment fragment;
	private final Object lock = new Object();
	private final Thread worker;
	private boolean paused;
	private boolean quit;

	/** starts preview decoding at once */
	public DecodeHandler(QrHomeFragment fragment) {
		super(Looper.getMainLooper());
		this.fragment = fragment;
		worker = new Thread(new DecodeLoop(), "zbar-decode");
		worker.setDaemon(true);
		worker.start();
	}

	@Override
	public void handleMessage(Message message) {
		if (message.what == R.id.decode_succeeded) {
			synchronized (lock) {
				if (quit) {
					return;
				}
			}
			fragment.handleScanResult((String) message.obj);
		} else if (message.what == R.id.code_decode_restart || message.what == R.id.reset_scaning) {
			synchronized (lock) {
				paused = false;
				lock.notifyAll();
			}
		}
	}

	/** stops decoding; once it returns nothing more reaches the fragment */
	public void quitSynchronously() {
		synchronized (lock) {
			quit = true;
			lock.notifyAll();
		}
		try {
			worker.join(1000);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		removeMessages(R.id.decode_succeeded);
	}

	private final class DecodeLoop implements Runnable {

		private final MultiFormatReader reader = new MultiFormatReader();

		DecodeLoop() {
			Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
			hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
			reader.setHints(hints);
		}

		@Override
		public void run() {
			while (true) {
				synchronized (lock) {
					while (paused && !quit) {
						try {
							lock.wait();
						} catch (InterruptedException e) {
							return;
						}
					}
					if (quit) {
						return;
					}
				}
				String text = decodeFrame();
				if (text != null) {
					synchronized (lock) {
						if (quit) {
							return;
						}
						paused = true;
						obtainMessage(R.id.decode_succeeded, text).sendToTarget();
					}
				} else {
					try {
						Thread.sleep(FRAME_INTERVAL_MS);
					} catch (InterruptedException e) {
						return;
					}
				}
			}
		}

		/** the text of the code in view, or null */
		private String decodeFrame() {
			CameraManager camera = CameraManager.get();
			File frame = camera == null ? null : camera.getPreviewImage();
			if (frame == null || !frame.isFile()) {
				return null;
			}
			try {
				BufferedImage image = ImageIO.read(frame);
				if (image == null) {
					return null;
				}
				int width = image.getWidth();
				int height = image.getHeight();
				int[] pixels = image.getRGB(0, 0, width, height, null, 0, width);
				LuminanceSource source = new RGBLuminanceSource(width, height, pixels);
				return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source))).getText();
			} catch (IOException e) {
				return null;
			} catch (ReaderException e) {
				return null;
			} finally {
				reader.reset();
			}
		}
	}
}
