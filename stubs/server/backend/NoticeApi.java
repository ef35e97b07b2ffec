// Part of the collector backend stand-in (see Backend): notices and the push alias.
package backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * member/noticelist.php, noticedetail.php and noticealias.php: raw JSON bodies, replies with
 * "code" (0 success, 1 error) and "msg".
 */
final class NoticeApi {

	private NoticeApi() {
	}

	private static JSONObject reply(boolean ok) throws JSONException {
		return new JSONObject().put("code", ok ? 0 : 1).put("msg", ok ? "success" : "error");
	}

	/** Notices of the type, newest first: data.count (all of them) and data.list of the page. */
	static JSONObject list(Store s, Map<String, String> p) throws JSONException {
		int page, per;
		try {
			page = Math.max(1, Integer.parseInt(p.getOrDefault("page", "1").trim()));
			per = Math.max(1, Integer.parseInt(p.getOrDefault("perpage", "10").trim()));
		} catch (NumberFormatException e) {
			return reply(false);
		}
		List<Store.Notice> found = new ArrayList<>();
		for (Store.Notice n : s.notices) {
			if (n.type.equals(p.getOrDefault("type", "2"))) {
				found.add(n);
			}
		}
		found.sort(Comparator.comparingLong((Store.Notice n) -> n.time).reversed());
		JSONArray list = new JSONArray();
		for (int i = (page - 1) * per; i < Math.min(found.size(), page * per); i++) {
			Store.Notice n = found.get(i);
			list.put(new JSONObject().put("id", n.id).put("title", n.title)
					.put("time", Store.format(n.time, "yyyy-MM-dd HH:mm")));
		}
		return reply(true).put("data", new JSONObject().put("count", found.size()).put("list", list));
	}

	/** One notice by id: data.title, body, time; code 1 with empty data when there is none. */
	static JSONObject detail(Store s, Map<String, String> p) throws JSONException {
		for (Store.Notice n : s.notices) {
			if (n.id.equals(p.getOrDefault("id", "").trim())) {
				return reply(true).put("data", new JSONObject().put("title", n.title).put("body", n.body)
						.put("time", Store.format(n.time, "yyyy-MM-dd HH:mm")));
			}
		}
		return reply(false).put("data", new JSONObject());
	}

	/** Keeps the push alias of the collector uid (alias of letters, digits, _ and -, Chinese allowed). */
	static JSONObject alias(Store s, Map<String, String> p) throws JSONException {
		Store.Collector col = s.collector(p.get("uid"));
		String alias = p.getOrDefault("alias", "");
		if (col == null || alias.isEmpty() || !alias.matches("[\\u4e00-\\u9fa50-9a-zA-Z_-]*")) {
			return reply(false);
		}
		col.alias = new JSONObject().put("alias", alias).put("phone", p.getOrDefault("phone", ""))
				.put("type", p.getOrDefault("type", "")).put("os", p.getOrDefault("os", ""))
				.put("time", Store.now());
		return reply(true);
	}
}
