/*
 * Regex check: a leading 1, then a digit from 3 to 9, then nine more digits; null gives false.
 */
package cn.com.ralmevia.framework.util;

import java.util.regex.Pattern;

/**
 * 输入校验 <br>
 */
public class ValidateUtils {

	private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

	/**
	 * 是否为 11 位手机号码
	 */
	public static boolean isMobileNumber(String number) {
		return number != null && MOBILE.matcher(number).matches();
	}
}
