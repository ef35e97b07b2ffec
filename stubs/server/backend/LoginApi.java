// Part of the collector backend stand-in (see Backend): collector login by SMS code.
package backend;

import java.security.SecureRandom;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/** IdeZ/verify and IdeZ/login: a collector asks for an SMS code by phone, then logs in with it. */
final class LoginApi {

	private static final SecureRandom RANDOM = new SecureRandom();

	private LoginApi() {
	}

	/** error 1 invalid phone, 2 not registered, 3 not reviewed, 4 frozen, 5 code sent. */
	static JSONObject verify(Store s, Map<String, String> p) throws JSONException {
		String phone = p.getOrDefault("username", "").trim();
		if (!phone.matches("1\\d{10}")) {
			return Backend.error("1");
		}
		Store.Collector c = s.collectorByPhone(phone);
		if (c == null) {
			return Backend.error("2");
		}
		if ("unreviewed".equals(c.status)) {
			return Backend.error("3");
		}
		if ("frozen".equals(c.status)) {
			return Backend.error("4");
		}
		Store.Sms sms = new Store.Sms();
		int seconds = s.smsConfig.optInt("codeSeconds", 300);
		sms.phone = phone;
		sms.from = s.smsConfig.optString("from");
		sms.code = String.format("%06d", RANDOM.nextInt(1000000));
		sms.body = String.format(s.smsConfig.optString("text"), sms.code, seconds / 60);
		sms.time = Store.now();
		sms.expires = sms.time + seconds;
		s.outbox.add(sms);
		return Backend.error("5");
	}

	/** error 1 wrong code, 2 code expired, 3 the code went to another phone, 4 logged in (data.col_id). */
	static JSONObject login(Store s, Map<String, String> p) throws JSONException {
		String phone = p.getOrDefault("username", "").trim();
		String code = p.getOrDefault("verify", "").trim();
		Store.Sms own = pending(s, phone);
		if (own != null && !own.used && own.code.equals(code)) {
			if (Store.now() > own.expires) {
				return Backend.error("2");
			}
			own.used = true;
			Store.Collector c = s.collectorByPhone(phone);
			return Backend.error("4").put("data", new JSONObject().put("col_id", c.colId).put("name", c.name));
		}
		for (Store.Sms other : s.outbox) {
			if (!other.phone.equals(phone) && other == pending(s, other.phone) && !other.used
					&& other.code.equals(code)
					&& Store.now() <= other.expires) {
				return Backend.error("3");
			}
		}
		return Backend.error("1");
	}

	/** The latest SMS sent to the phone: only its code counts. */
	static Store.Sms pending(Store s, String phone) {
		for (int i = s.outbox.size() - 1; i >= 0; i--) {
			if (s.outbox.get(i).phone.equals(phone)) {
				return s.outbox.get(i);
			}
		}
		return null;
	}
}
