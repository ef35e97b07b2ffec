/*
 * Reads a cached file's stream into one byte array, and closes streams without letting a close
 * failure escape.
 */
package cache;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stream helpers for reading cached files.
 */
final class StreamUtils {

	private StreamUtils() {
	}

	/** reads the stream to its end */
	static byte[] readFully(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Reads in 4096-byte chunks until read returns -1. An empty stream gives an empty array,
		// and the stream is left open for the caller to close.
		byte[] buffer = new byte[4096];
		int count;
		while ((count = in.read(buffer)) != -1) {
			out.write(buffer, 0, count);
		}
		return out.toByteArray();
	}

	/** closes the stream, if any, ignoring a failure to close */
	static void closeQuietly(InputStream in) {
		if (in == null) {
			return;
		}
		try {
			in.close();
		} catch (IOException e) {
			// nothing to do: the data was already read or the read failed
		}
	}
}
