/*
 * Returns the MD5 digest of a string's UTF-8 bytes as 32 lowercase hex characters. It throws if
 * UTF-8 or MD5 is unavailable.
 */
package cn.com.ralmevia.framework.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {
	public static String md5(String s) throws UnsupportedEncodingException, NoSuchAlgorithmException {
		final MessageDigest digest = MessageDigest.getInstance("MD5");
		byte[] hash = new byte[digest.getDigestLength()];
		digest.reset();
		digest.update(s.getBytes("UTF-8"));
		hash = digest.digest();
		final StringBuffer hexString = new StringBuffer(hash.length * 2);
		for (int i = 0; i < hash.length; ++i) {
			// Masking turns the signed byte into 0–255. Values under 16 get a leading zero, e.g.
			// 0x0a becomes "0a" rather than "a", so every byte yields exactly two characters.
			final int hashByte = hash[i] & 0xff;
			if (hashByte < 16) {
				hexString.append("0");
			}
			hexString.append(Integer.toHexString(hashByte));
		}
		String md5 = hexString.toString();

		return md5.toString();
	}
}
