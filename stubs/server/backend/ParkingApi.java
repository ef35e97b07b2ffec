// Part of the collector backend stand-in (see Backend): scans, bills, records, park, rewards.
package backend;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parking: scans (IdeZ/sweep timed entry/exit, IdeZ/sweepC pay-only), the bill (pullOrder,
 * modify, cash, leave and their pay-only "C" twins), the records (IdeS/orderhistory), the park
 * (IdeS/parkinfo) and the collector's rewards (IdeS/award).
 */
final class ParkingApi {

	private ParkingApi() {
	}

	/**
	 * The card (nfc_id or card_num) or member (u_name) scanned. error 2 void card, 3 unknown QR
	 * card or user, 4 unknown NFC id; then haveCost = an unpaid order of the same holder, else a
	 * timed entry, a timed exit (order priced from the minutes parked) or a pay-only order at once.
	 */
	static JSONObject sweep(Store s, Map<String, String> p, boolean timed) throws JSONException {
		Store.Collector col = s.collector(p.get("col_id"));
		if (col == null) {
			return Backend.error("0");
		}
		Store.Card card = null;
		String member;
		String coru = "0";
		if (!p.getOrDefault("nfc_id", "").isEmpty()) {
			card = s.cardByNfc(p.get("nfc_id"));
			if (card == null) {
				return Backend.error("4");
			}
		} else if (!p.getOrDefault("card_num", "").isEmpty()) {
			card = s.card(p.get("card_num"));
			if (card == null) {
				return Backend.error("3");
			}
		} else if (!p.getOrDefault("u_name", "").isEmpty()) {
			if (!s.members.containsKey(p.get("u_name"))) {
				return Backend.error("3");
			}
			coru = "1";
		} else {
			return Backend.error("4");
		}
		if (card != null && card.isVoid) {
			return Backend.error("2");
		}
		member = card != null ? card.member : p.get("u_name");
		String holder = member != null ? "m:" + member : "c:" + card.cardNum;
		JSONObject out = Backend.error("1").put("coru", coru);
		Store.Order unpaid = s.orderOf(holder, "unpaid");
		if (unpaid != null) {
			return out.put("haveCost", unpaid.no);
		}
		out.put("haveCost", "0");
		if (!timed) {
			Store.Order o = s.newOrder("C", col.colId, card, member);
			o.exit = o.enter;
			o.money = s.price(o.enter, 0);
			o.status = "unpaid";
			return out.put("ordernum", o.no);
		}
		Store.Order parked = s.orderOf(holder, "parked");
		if (parked != null) {
			parked.exit = Store.now();
			parked.colId = col.colId;
			parked.money = s.price(parked.enter, (parked.exit - parked.enter) / 60);
			parked.status = "unpaid";
			return out.put("checkIO", new JSONObject().put("IO", "2").put("Isnum", parked.no));
		}
		int inside = 0;
		for (Store.Order o : s.orders) {
			inside += "parked".equals(o.status) ? 1 : 0;
		}
		if (inside >= s.park.optInt("capacity")) {
			return out.put("checkIO", new JSONObject().put("IO", "1").put("Hsnum", "error"));
		}
		s.newOrder("T", col.colId, card, member).status = "parked";
		return out.put("checkIO", new JSONObject().put("IO", "1").put("Hsnum", "success"));
	}

	/** The bill of orderNo: orderType, data.enterTime/exitTime (unix seconds), money, long (minutes). */
	static JSONObject pullOrder(Store s, Map<String, String> p) throws JSONException {
		Store.Order o = s.order(p.getOrDefault("orderNo", ""));
		if (s.collector(p.get("col_id")) == null) {
			return Backend.error("0");
		}
		if (o == null || o.exit == 0) {
			return Backend.error("9");
		}
		JSONObject data = new JSONObject().put("enterTime", String.valueOf(o.enter))
				.put("exitTime", String.valueOf(o.exit)).put("money", Store.text(o.money))
				.put("long", String.valueOf((o.exit - o.enter) / 60));
		return Backend.error("1").put("orderType", s.orderType(o)).put("data", data);
	}

	/**
	 * verify 1: charge alter instead of the computed money (timed bills refuse more than twice the
	 * money with error 2); verify 0: a timed bill drops the entered amount and stays unpaid, a
	 * pay-only order is cancelled. Only unpaid orders can be changed (else 9).
	 */
	static JSONObject modify(Store s, Map<String, String> p, boolean timed) throws JSONException {
		if (s.collector(p.get("col_id")) == null) {
			return Backend.error("0");
		}
		Store.Order o = s.order(p.getOrDefault("orderNo", ""));
		String verify = p.getOrDefault("verify", "").trim();
		if (o == null || !"unpaid".equals(o.status)) {
			return Backend.error("9");
		}
		if ("0".equals(verify)) {
			o.charged = null;
			o.status = timed ? "unpaid" : "cancelled";
		} else if ("1".equals(verify)) {
			BigDecimal alter;
			try {
				alter = Store.money(p.getOrDefault("alter", ""));
			} catch (NumberFormatException e) {
				return Backend.error("9");
			}
			if (alter.signum() < 0) {
				return Backend.error("9");
			}
			if (timed && alter.compareTo(o.money.multiply(BigDecimal.valueOf(2))) > 0) {
				return Backend.error("2");
			}
			o.charged = alter;
		} else {
			return Backend.error("9");
		}
		return Backend.error("1").put("verify", verify);
	}

	/**
	 * how = "cash" (the collector took cash) or "leave" (the car is let out, the member's account
	 * pays: the amount goes to the collector's balance). Settles the unpaid order at its charged
	 * amount; an active member's order also earns the collector the park's award.
	 */
	static JSONObject settle(Store s, Map<String, String> p, String how) throws JSONException {
		Store.Collector col = s.collector(p.get("col_id"));
		if (col == null) {
			return Backend.error("0");
		}
		Store.Order o = s.order(p.getOrDefault("orderNo", ""));
		if (o == null) {
			return Backend.error("9");
		}
		if (!"unpaid".equals(o.status)) {
			return Backend.error("1").put(how, "error");
		}
		o.charged = o.charged != null ? o.charged : o.money;
		o.status = how;
		o.settled = Store.now();
		o.colId = col.colId;
		if ("leave".equals(how)) {
			col.balance = col.balance.add(o.charged);
		}
		if ("0".equals(s.orderType(o))) {
			Store.Reward r = new Store.Reward();
			r.colId = col.colId;
			r.username = o.member;
			r.cardNum = o.cardNum;
			r.money = Store.money(s.park.optString("award", "0"));
			r.time = o.settled;
			s.rewards.add(r);
			col.balance = col.balance.add(r.money);
		}
		return Backend.error("1").put(how, "success");
	}

	/** The collector's settled orders of the date's day (type 1), month (2) or year (3), newest first. */
	static JSONObject orderHistory(Store s, Map<String, String> p) throws JSONException {
		Store.Collector col = s.collector(p.get("col_id"));
		if (col == null) {
			return Backend.error("0");
		}
		int[] date = Store.dateParts(p.getOrDefault("date", ""));
		int fields = "1".equals(p.get("type")) ? 1 : "2".equals(p.get("type")) ? 2 : "3".equals(p.get("type")) ? 3 : 0;
		if (date == null || fields == 0 || (fields == 1 && date[2] == 0)) {
			return Backend.error("9");
		}
		List<Store.Order> found = new ArrayList<>();
		for (Store.Order o : s.orders) {
			if (col.colId.equals(o.colId) && ("cash".equals(o.status) || "leave".equals(o.status))
					&& Store.within(o.settled, date, fields)) {
				found.add(o);
			}
		}
		found.sort(Comparator.comparingLong((Store.Order o) -> o.settled).reversed());
		JSONArray data = new JSONArray();
		for (Store.Order o : found) {
			data.put(new JSONObject().put("orderNo", o.no).put("cardno", o.cardNum)
					.put("entertime", String.valueOf(o.enter)).put("exittime", String.valueOf(o.exit))
					.put("money", Store.text(o.charged)).put("username", o.member == null ? "" : o.member));
		}
		return Backend.error("1").put("data", data);
	}

	/** The park: error 2 with data (name, amount = spaces, day/night rates, ParkType, Type). */
	static JSONObject parkInfo(Store s, Map<String, String> p) throws JSONException {
		if (s.collector(p.get("col_id")) == null) {
			return Backend.error("0");
		}
		JSONObject data = new JSONObject().put("name", s.park.optString("name"))
				.put("amount", String.valueOf(s.park.optInt("capacity"))).put("day", s.rateText("day"))
				.put("night", s.rateText("night")).put("ParkType", s.park.optString("ParkType"))
				.put("Type", s.park.optString("Type"));
		return Backend.error("2").put("data", data);
	}

	/** The collector's rewards of the date's day, newest first. */
	static JSONObject award(Store s, Map<String, String> p) throws JSONException {
		Store.Collector col = s.collector(p.get("col_id"));
		if (col == null) {
			return Backend.error("0");
		}
		int[] date = Store.dateParts(p.getOrDefault("date", ""));
		if (date == null || date[2] == 0) {
			return Backend.error("9");
		}
		List<Store.Reward> found = new ArrayList<>();
		for (Store.Reward r : s.rewards) {
			if (col.colId.equals(r.colId) && Store.within(r.time, date, 1)) {
				found.add(r);
			}
		}
		found.sort(Comparator.comparingLong((Store.Reward r) -> r.time).reversed());
		JSONArray data = new JSONArray();
		for (Store.Reward r : found) {
			data.put(new JSONObject().put("username", r.username).put("cardno", r.cardNum)
					.put("money", Store.text(r.money)).put("time", Store.format(r.time, "yyyy-MM-dd HH:mm")));
		}
		return Backend.error("1").put("data", data);
	}
}
