/*
 * Reads the tag ID bytes from an NFC intent, preferring EXTRA_ID and falling back to the Tag's
 * getId, and renders them as uppercase hex.
 */
package cn.com.ralmevia.util;

import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;

/**
 * NFC 卡号转十六进制文本 <br>
 */
public class HexConverter {

	public static String getNfcIdHex(Intent intent) {
		byte[] id = intent.getByteArrayExtra(NfcAdapter.EXTRA_ID);
		if (id == null) {
			Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
			if (tag == null) {
				return "";
			}
			id = tag.getId();
		}
		StringBuilder sb = new StringBuilder();
		for (byte b : id) {
			// Masking with 0xff keeps negative bytes at two digits, e.g. byte -1 gives FF; with no
			// id and no tag the method returns "".
			sb.append(String.format("%02X", b & 0xff));
		}
		return sb.toString();
	}
}
