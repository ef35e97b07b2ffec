// Part of the collector backend stand-in (see Backend): its in-memory state, read from seed.json.
package backend;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The backend's state, in memory, seeded from seed.json next to this class: collectors, members,
 * cards, the park and its rates, orders, rewards, withdrawals, notices, the SMS outbox and the
 * pending login codes. Every route works on one Store under its lock.
 */
final class Store {

	static final class Collector {
		String colId, phone, name, status;
		BigDecimal balance;
		Bank bank;
		JSONObject alias;
	}

	static final class Bank {
		String infoId, bankname, bankcard, deposit;
	}

	static final class Card {
		String cardNum, nfcId, member;
		boolean isVoid;
	}

	/** status: parked (timed entry), unpaid (bill issued), cash, leave (settled), cancelled. */
	static final class Order {
		String no, kind, colId, cardNum, member, status;
		long enter, exit, settled;
		BigDecimal money, charged;
	}

	static final class Withdrawal {
		String id, colId, cardno, bankName, status;
		BigDecimal money;
		long time;
	}

	static final class Reward {
		String colId, username, cardNum;
		BigDecimal money;
		long time;
	}

	static final class Notice {
		String id, type, title, body;
		long time;
	}

	static final class Sms {
		String phone, from, body, code;
		long time, expires;
		boolean used;
	}

	final Map<String, Collector> collectors = new LinkedHashMap<>();
	/** member user name (phone) -> active */
	final Map<String, Boolean> members = new LinkedHashMap<>();
	final List<Card> cards = new ArrayList<>();
	final List<Order> orders = new ArrayList<>();
	final List<Reward> rewards = new ArrayList<>();
	final List<Withdrawal> withdrawals = new ArrayList<>();
	final List<Notice> notices = new ArrayList<>();
	/** every SMS "sent", oldest first; the latest one per phone holds its pending code */
	final List<Sms> outbox = new ArrayList<>();
	JSONObject park, smsConfig;
	private int sequence;

	Store() {
		reset();
	}

	/** Throws away all state and reads the seed again; relative seed times count from now. */
	synchronized void reset() {
		collectors.clear();
		members.clear();
		cards.clear();
		orders.clear();
		rewards.clear();
		withdrawals.clear();
		notices.clear();
		outbox.clear();
		try {
			JSONObject seed = new JSONObject(readSeed());
			park = seed.getJSONObject("park");
			smsConfig = seed.getJSONObject("sms");
			JSONArray a = seed.getJSONArray("collectors");
			for (int i = 0; i < a.length(); i++) {
				JSONObject o = a.getJSONObject(i);
				Collector c = new Collector();
				c.colId = o.getString("col_id");
				c.phone = o.getString("phone");
				c.name = o.getString("name");
				c.status = o.getString("status");
				c.balance = money(o.getString("balance"));
				JSONObject b = o.optJSONObject("bank");
				if (b != null) {
					c.bank = new Bank();
					c.bank.infoId = b.getString("info_id");
					c.bank.bankname = b.getString("bankname");
					c.bank.bankcard = b.getString("bankcard");
					c.bank.deposit = b.getString("deposit");
				}
				collectors.put(c.colId, c);
			}
			a = seed.getJSONArray("members");
			for (int i = 0; i < a.length(); i++) {
				members.put(a.getJSONObject(i).getString("username"), a.getJSONObject(i).getBoolean("active"));
			}
			a = seed.getJSONArray("cards");
			for (int i = 0; i < a.length(); i++) {
				JSONObject o = a.getJSONObject(i);
				Card c = new Card();
				c.cardNum = o.getString("card_num");
				c.nfcId = o.getString("nfc_id");
				c.member = o.optString("member", null);
				c.isVoid = o.optBoolean("void");
				cards.add(c);
			}
			a = seed.getJSONArray("orders");
			for (int i = 0; i < a.length(); i++) {
				JSONObject o = a.getJSONObject(i);
				Order d = new Order();
				d.no = o.getString("no");
				d.kind = o.getString("kind");
				d.colId = o.getString("col_id");
				d.cardNum = o.optString("card_num", "");
				d.member = o.optString("member", null);
				if (d.member == null && card(d.cardNum) != null) {
					d.member = card(d.cardNum).member;
				}
				d.status = o.getString("status");
				d.enter = time(o.getString("enter"));
				d.exit = o.has("exit") ? time(o.getString("exit")) : 0;
				d.money = o.has("money") ? money(o.getString("money")) : null;
				d.charged = o.has("charged") ? money(o.getString("charged")) : null;
				d.settled = d.exit;
				orders.add(d);
			}
			a = seed.getJSONArray("rewards");
			for (int i = 0; i < a.length(); i++) {
				JSONObject o = a.getJSONObject(i);
				Reward r = new Reward();
				r.colId = o.getString("col_id");
				r.username = o.getString("username");
				r.cardNum = o.getString("card_num");
				r.money = money(o.getString("money"));
				r.time = time(o.getString("time"));
				rewards.add(r);
			}
			a = seed.getJSONArray("withdrawals");
			for (int i = 0; i < a.length(); i++) {
				JSONObject o = a.getJSONObject(i);
				Withdrawal w = new Withdrawal();
				w.id = o.getString("id");
				w.colId = o.getString("col_id");
				Bank bank = collectors.get(w.colId).bank;
				w.cardno = bank == null ? "" : bank.bankcard;
				w.bankName = bank == null ? "" : bank.bankname;
				w.money = money(o.getString("money"));
				w.time = time(o.getString("time"));
				w.status = o.getString("status");
				withdrawals.add(w);
			}
			a = seed.getJSONArray("notices");
			for (int i = 0; i < a.length(); i++) {
				JSONObject o = a.getJSONObject(i);
				Notice n = new Notice();
				n.id = o.getString("id");
				n.type = o.getString("type");
				n.title = o.getString("title");
				n.body = o.getString("body");
				n.time = time(o.getString("time"));
				notices.add(n);
			}
		} catch (JSONException | IOException | ParseException e) {
			throw new IllegalStateException("backend seed.json unreadable", e);
		}
	}

	private static String readSeed() throws IOException {
		try (InputStream in = Store.class.getResourceAsStream("seed.json")) {
			if (in == null) {
				throw new IOException("seed.json not on the class path next to " + Store.class.getName());
			}
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			in.transferTo(out);
			return out.toString(StandardCharsets.UTF_8);
		}
	}

	// ---- lookups

	Collector collector(String colId) {
		return colId == null ? null : collectors.get(colId.trim());
	}

	Collector collectorByPhone(String phone) {
		for (Collector c : collectors.values()) {
			if (c.phone.equals(phone)) {
				return c;
			}
		}
		return null;
	}

	Card card(String cardNum) {
		for (Card c : cards) {
			if (c.cardNum.equals(cardNum)) {
				return c;
			}
		}
		return null;
	}

	Card cardByNfc(String nfcId) {
		for (Card c : cards) {
			if (c.nfcId.equalsIgnoreCase(nfcId)) {
				return c;
			}
		}
		return null;
	}

	/** The card a member holds, or null. */
	Card cardOf(String member) {
		for (Card c : cards) {
			if (member != null && member.equals(c.member) && !c.isVoid) {
				return c;
			}
		}
		return null;
	}

	Order order(String no) {
		for (Order o : orders) {
			if (o.no.equals(no)) {
				return o;
			}
		}
		return null;
	}

	/** Who parks: the member when there is one (card or phone code alike), else the card. */
	static String holder(Order o) {
		return o.member != null ? "m:" + o.member : "c:" + o.cardNum;
	}

	/** The holder's order in the given status, or null. */
	Order orderOf(String holder, String status) {
		for (Order o : orders) {
			if (holder.equals(holder(o)) && status.equals(o.status)) {
				return o;
			}
		}
		return null;
	}

	/** "0" active member (VIP, rewarded), "1" member not activated, "2" not a member. */
	String orderType(Order o) {
		if (o.member == null || !members.containsKey(o.member)) {
			return "2";
		}
		return members.get(o.member) ? "0" : "1";
	}

	Order newOrder(String kind, String colId, Card card, String member) {
		Order o = new Order();
		o.no = kind + new SimpleDateFormat("yyyyMMddHHmmss").format(System.currentTimeMillis())
				+ String.format("%03d", ++sequence % 1000);
		o.kind = kind;
		o.colId = colId;
		o.cardNum = card != null ? card.cardNum : "";
		Card held = cardOf(member);
		if (card == null && held != null) {
			o.cardNum = held.cardNum;
		}
		o.member = member;
		o.enter = now();
		orders.add(o);
		return o;
	}

	// ---- the park's tariff

	/** Price of a stay: every started unit (at least one) at the day or night price of its start. */
	BigDecimal price(long enter, long minutes) {
		int unit = park.optInt("unitMinutes", 60);
		long units = Math.max(1, (minutes + unit - 1) / unit);
		BigDecimal sum = BigDecimal.ZERO;
		Calendar cal = Calendar.getInstance();
		for (long i = 0; i < units; i++) {
			cal.setTimeInMillis((enter + i * unit * 60L) * 1000L);
			int hour = cal.get(Calendar.HOUR_OF_DAY);
			boolean day = hour >= park.optInt("dayFrom") && hour < park.optInt("dayTo");
			sum = sum.add(money(park.optString(day ? "dayPrice" : "nightPrice")));
		}
		return sum;
	}

	String rateText(String which) {
		int unit = park.optInt("unitMinutes", 60);
		String per = unit == 60 ? "小时" : unit + "分钟";
		String hours = "day".equals(which)
				? String.format("%02d:00-%02d:00", park.optInt("dayFrom"), park.optInt("dayTo"))
				: String.format("%02d:00-%02d:00", park.optInt("dayTo"), park.optInt("dayFrom"));
		return money(park.optString(which + "Price")).stripTrailingZeros().toPlainString() + "元/" + per + "(" + hours + ")";
	}

	// ---- values

	static long now() {
		return System.currentTimeMillis() / 1000L;
	}

	static BigDecimal money(String text) {
		return new BigDecimal(text.trim()).setScale(2, RoundingMode.HALF_UP);
	}

	static String text(BigDecimal money) {
		return (money == null ? BigDecimal.ZERO : money).setScale(2, RoundingMode.HALF_UP).toPlainString();
	}

	static String format(long seconds, String pattern) {
		return new SimpleDateFormat(pattern).format(seconds * 1000L);
	}

	/** Seed time: "now", "now-<n>m|h|d" or "yyyy-MM-dd HH:mm", as unix seconds. */
	static long time(String spec) throws ParseException {
		if (spec.startsWith("now")) {
			if (spec.length() == 3) {
				return now();
			}
			long n = Long.parseLong(spec.substring(4, spec.length() - 1));
			char unit = spec.charAt(spec.length() - 1);
			long scale = unit == 'd' ? 86400 : unit == 'h' ? 3600 : 60;
			return now() - n * scale;
		}
		return new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(spec).getTime() / 1000L;
	}

	/**
	 * The numbers of a date as the app sends it ("2024-05-03", "2024/05", "2024-5"): year, month,
	 * day (0 when absent); null when there is no year and month.
	 */
	static int[] dateParts(String text) {
		if (text == null) {
			return null;
		}
		String[] parts = text.trim().split("\\D+");
		if (parts.length < 2 || parts[0].isEmpty()) {
			return null;
		}
		try {
			int[] out = new int[3];
			for (int i = 0; i < Math.min(3, parts.length); i++) {
				out[i] = Integer.parseInt(parts[i]);
			}
			return out[1] >= 1 && out[1] <= 12 ? out : null;
		} catch (NumberFormatException e) {
			return null;
		}
	}

	/** Whether the moment falls in the period: fields 1 = that day, 2 = that month, 3 = that year. */
	static boolean within(long seconds, int[] date, int fields) {
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(seconds * 1000L);
		return cal.get(Calendar.YEAR) == date[0]
				&& (fields > 2 || cal.get(Calendar.MONTH) + 1 == date[1])
				&& (fields > 1 || cal.get(Calendar.DAY_OF_MONTH) == date[2]);
	}

	static boolean sameDay(long a, long b) {
		return format(a, "yyyyMMdd").equals(format(b, "yyyyMMdd"));
	}

	// ---- views for the test accessors

	JSONObject describe(Order o) throws JSONException {
		return new JSONObject().put("no", o.no).put("kind", o.kind).put("col_id", o.colId)
				.put("card_num", o.cardNum).put("member", o.member == null ? "" : o.member)
				.put("orderType", orderType(o)).put("status", o.status).put("enter", o.enter).put("exit", o.exit)
				.put("minutes", o.exit == 0 ? 0 : (o.exit - o.enter) / 60)
				.put("money", o.money == null ? "" : text(o.money)).put("charged", o.charged == null ? "" : text(o.charged));
	}

	JSONObject describe(Collector c) throws JSONException {
		BigDecimal charged = BigDecimal.ZERO;
		for (Order o : orders) {
			if (c.colId.equals(o.colId) && ("cash".equals(o.status) || "leave".equals(o.status))) {
				charged = charged.add(o.charged);
			}
		}
		BigDecimal awards = BigDecimal.ZERO;
		for (Reward r : rewards) {
			if (c.colId.equals(r.colId)) {
				awards = awards.add(r.money);
			}
		}
		JSONArray drawn = new JSONArray();
		for (Withdrawal w : withdrawals) {
			if (c.colId.equals(w.colId)) {
				drawn.put(new JSONObject().put("id", w.id).put("money", text(w.money)).put("time", w.time)
						.put("status", w.status));
			}
		}
		JSONObject out = new JSONObject().put("col_id", c.colId).put("phone", c.phone).put("name", c.name)
				.put("status", c.status).put("charged", text(charged)).put("awards", text(awards))
				.put("balance", text(c.balance)).put("withdrawals", drawn);
		if (c.bank != null) {
			out.put("bank", new JSONObject().put("info_id", c.bank.infoId).put("bankname", c.bank.bankname)
					.put("bankcard", c.bank.bankcard).put("deposit", c.bank.deposit));
		}
		if (c.alias != null) {
			out.put("alias", c.alias);
		}
		return out;
	}
}
