/*
 * Collects decoded cache records into a bounded in-memory list. A Codec turns a file's raw bytes
 * into a record, and processData decides whether the manager keeps it, answering with one of three
 * result codes. A Tracker is told when a pass starts over or ends. processData is static and works
 * on whichever manager it is given, so the records list and capacity are the state it shares with
 * its caller.
 */
package cache;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads cached records back. Each cached file is decoded by the codec and handed to processData; the
 * tracker follows the pass over the files (FileCheckCallback).
 */
class CacheManager {

	/** turns the bytes of a cached file back into a record; null when they cannot be decoded */
	interface Codec {
		byte[] decode(byte[] data);
	}

	/** follows one pass over the cached files */
	interface Tracker {
		/** whether the pass should start over after the cache was found full */
		boolean shouldReset();

		void reset();

		/** the pass is over */
		void finish();
	}

	/**
	 * Result codes of processData; only RESULT_TAKEN leaves the record in the list.
	 */
	static final int RESULT_TAKEN = 0;
	static final int RESULT_FAILED = 1;
	static final int RESULT_FULL = 2;

	final Codec codec;
	final Tracker tracker;
	/** accept a file even when its record fails (result 1) */
	boolean ignoreFailures;
	/** the records read back so far */
	final List<byte[]> records = new ArrayList<byte[]>();
	private final int capacity;

	CacheManager(Codec codec, Tracker tracker, int capacity) {
		this.codec = codec;
		this.tracker = tracker;
		this.capacity = capacity;
	}

	/** takes one decoded record: RESULT_FAILED if it is empty, RESULT_FULL if no more records fit, else RESULT_TAKEN */
	static int processData(CacheManager manager, byte[] record) {
		// The empty check comes before the capacity check, so an empty record yields RESULT_FAILED
		// even when the list is already full.
		if (record.length == 0) {
			return RESULT_FAILED;
		}
		// With capacity 2, the first two non-empty records are added and the third returns
		// RESULT_FULL without being stored; capacity 0 turns away every non-empty record.
		if (manager.records.size() >= manager.capacity) {
			return RESULT_FULL;
		}
		manager.records.add(record);
		return RESULT_TAKEN;
	}
}
