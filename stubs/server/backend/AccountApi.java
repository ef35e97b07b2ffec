// Part of the collector backend stand-in (see Backend): account, bank card, withdrawals.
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
 * The collector's account: totals (IdeS/account), the bank card (bankinfo, bankcard, savecard)
 * and withdrawals (transfer, transferlist, transferinfo).
 */
final class AccountApi {

	static final int PAGE = 10;

	private AccountApi() {
	}

	/** data.TCharge (settled orders), Awards (rewards), Balance, all "0.00"-style. */
	static JSONObject account(Store s, Map<String, String> p) throws JSONException {
		Store.Collector col = s.collector(p.get("col_id"));
		if (col == null) {
			return Backend.error("0");
		}
		JSONObject d = s.describe(col);
		return Backend.error("1").put("data", new JSONObject().put("TCharge", d.getString("charged"))
				.put("Awards", d.getString("awards")).put("Balance", d.getString("balance")));
	}

	/** error 1 with the card, 2 when none is bound. */
	static JSONObject bankInfo(Store s, Map<String, String> p) throws JSONException {
		Store.Collector col = s.collector(p.get("col_id"));
		if (col == null) {
			return Backend.error("0");
		}
		if (col.bank == null) {
			return Backend.error("2");
		}
		return Backend.error("1").put("data", new JSONObject().put("bankname", col.bank.bankname)
				.put("bankcard", col.bank.bankcard).put("deposit", col.bank.deposit).put("info_id", col.bank.infoId));
	}

	/**
	 * Binds (add) or changes (modify, which must name the bound card's info_id) the card: error 3
	 * when stored, 1 when the fields do not make a card (bank name, holder, 12 to 19 digits).
	 */
	static JSONObject saveCard(Store s, Map<String, String> p, boolean modify) throws JSONException {
		Store.Collector col = s.collector(p.get("col_id"));
		if (col == null) {
			return Backend.error("0");
		}
		String number = p.getOrDefault("bankcard", "").replace(" ", "");
		String bank = p.getOrDefault("bankname", "").trim();
		String holder = p.getOrDefault("deposit", "").trim();
		if (!number.matches("\\d{12,19}") || bank.isEmpty() || holder.isEmpty()) {
			return Backend.error("1");
		}
		if (modify && (col.bank == null || !col.bank.infoId.equals(p.getOrDefault("info_id", "").trim()))) {
			return Backend.error("1");
		}
		if (!modify || col.bank == null) {
			int next = 1;
			for (Store.Collector c : s.collectors.values()) {
				next = c.bank == null ? next : Math.max(next, Integer.parseInt(c.bank.infoId) + 1);
			}
			col.bank = new Store.Bank();
			col.bank.infoId = String.valueOf(next);
		}
		col.bank.bankcard = number;
		col.bank.bankname = bank;
		col.bank.deposit = holder;
		return Backend.error("3");
	}

	/**
	 * Withdraws the whole balance to the bound card: error 2 when one was made today already;
	 * else result overtop (money above the balance), error (nothing to withdraw, no card, bad
	 * money) or success.
	 */
	static JSONObject transfer(Store s, Map<String, String> p) throws JSONException {
		Store.Collector col = s.collector(p.get("col_id"));
		if (col == null) {
			return Backend.error("0");
		}
		long now = Store.now();
		for (Store.Withdrawal w : s.withdrawals) {
			if (col.colId.equals(w.colId) && Store.sameDay(w.time, now)) {
				return Backend.error("2");
			}
		}
		BigDecimal money;
		try {
			money = Store.money(p.getOrDefault("money", ""));
		} catch (NumberFormatException e) {
			return Backend.error("1").put("result", "error");
		}
		if (money.compareTo(col.balance) > 0) {
			return Backend.error("1").put("result", "overtop");
		}
		if (col.balance.signum() <= 0 || money.signum() <= 0 || col.bank == null) {
			return Backend.error("1").put("result", "error");
		}
		Store.Withdrawal w = new Store.Withdrawal();
		int next = 1;
		for (Store.Withdrawal x : s.withdrawals) {
			next = Math.max(next, Integer.parseInt(x.id) + 1);
		}
		w.id = String.valueOf(next);
		w.colId = col.colId;
		w.cardno = col.bank.bankcard;
		w.bankName = col.bank.bankname;
		w.money = col.balance;
		w.time = now;
		w.status = "0";
		s.withdrawals.add(w);
		col.balance = BigDecimal.ZERO;
		return Backend.error("1").put("result", "success");
	}

	/** The collector's withdrawals of a month ("yyyy/MM" or "yyyy-MM"), newest first, 10 a page. */
	static JSONObject transferList(Store s, Map<String, String> p) throws JSONException {
		Store.Collector col = s.collector(p.get("col_id"));
		if (col == null) {
			return Backend.error("0");
		}
		int[] month = Store.dateParts(p.getOrDefault("month", ""));
		int page;
		try {
			page = Math.max(1, Integer.parseInt(p.getOrDefault("page", "1").trim()));
		} catch (NumberFormatException e) {
			page = 1;
		}
		if (month == null) {
			return Backend.error("9");
		}
		List<Store.Withdrawal> found = new ArrayList<>();
		for (Store.Withdrawal w : s.withdrawals) {
			if (col.colId.equals(w.colId) && Store.within(w.time, month, 2)) {
				found.add(w);
			}
		}
		found.sort(Comparator.comparingLong((Store.Withdrawal w) -> w.time).reversed());
		JSONArray list = new JSONArray();
		for (int i = (page - 1) * PAGE; i < Math.min(found.size(), page * PAGE); i++) {
			list.put(row(found.get(i)));
		}
		return Backend.error("1").put("data", new JSONObject().put("num", found.size()).put("page", page)
				.put("transferlist", list));
	}

	/** One withdrawal by trf_id (error 9 when there is none). */
	static JSONObject transferInfo(Store s, Map<String, String> p) throws JSONException {
		for (Store.Withdrawal w : s.withdrawals) {
			if (w.id.equals(p.getOrDefault("trf_id", "").trim())) {
				return Backend.error("1").put("data", row(w));
			}
		}
		return Backend.error("9");
	}

	private static JSONObject row(Store.Withdrawal w) throws JSONException {
		return new JSONObject().put("id", w.id).put("cardno", w.cardno).put("bank_name", w.bankName)
				.put("money", Store.text(w.money)).put("time", Store.format(w.time, "yyyy-MM-dd HH:mm"))
				.put("status", w.status);
	}
}
