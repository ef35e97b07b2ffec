// Stand-in for the collector backend (the app's interface.* and api.* hosts): one in-process
// HTTP (127.0.0.1:80) and HTTPS (127.0.0.1:443) server, routed by path, state in memory from seed.json.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.net.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.json.JSONException;
import org.json.JSONObject;

import cn.com.ralmevia.common.ResultDispatcher;

/**
 * Serves every path the app calls: AQuery form posts to {@code …/Collector/IdeZ/*} and
 * {@code …/Collector/IdeS/*} (checked against ResultDispatcher's appid/appkey, error "0"
 * otherwise) and HttpUtils' raw JSON posts to {@code member/notice*.php}; the host is ignored.
 * Started once per JVM (a system property marks it, since Robolectric may load this class again
 * in another class loader). Tests reach the one running state through the static accessors below,
 * which ask the server itself over {@code /stub/*} on 127.0.0.1, so any class loader sees it.
 */
public final class Backend {

	/** The client id and key the backend issued to the app, as the app ships them. */
	private static final String APP_ID = ResultDispatcher.appId;
	private static final String APP_KEY = ResultDispatcher.appKey;

	public static final int HTTP_PORT = 80;
	public static final int HTTPS_PORT = 443;
	static final String STARTED = "backend.started";

	interface Route {
		JSONObject handle(Store s, Map<String, String> p) throws JSONException;
	}

	private static final Map<String, Route> ROUTES = new HashMap<>();
	/** The scheme (http or https) of each route's latest call, and the routes whose next call fails. */
	private static final Map<String, String> SCHEMES = new HashMap<>();
	private static final Set<String> FAILING = new HashSet<>();

	static {
		ROUTES.put("IdeZ/verify", LoginApi::verify);
		ROUTES.put("IdeZ/login", LoginApi::login);
		ROUTES.put("IdeZ/sweep", (s, p) -> ParkingApi.sweep(s, p, true));
		ROUTES.put("IdeZ/sweepC", (s, p) -> ParkingApi.sweep(s, p, false));
		ROUTES.put("IdeZ/pullOrder", ParkingApi::pullOrder);
		ROUTES.put("IdeZ/pullOrderC", ParkingApi::pullOrder);
		ROUTES.put("IdeZ/modify", (s, p) -> ParkingApi.modify(s, p, true));
		ROUTES.put("IdeZ/modifyC", (s, p) -> ParkingApi.modify(s, p, false));
		ROUTES.put("IdeZ/cash", (s, p) -> ParkingApi.settle(s, p, "cash"));
		ROUTES.put("IdeZ/cashC", (s, p) -> ParkingApi.settle(s, p, "cash"));
		ROUTES.put("IdeZ/leave", (s, p) -> ParkingApi.settle(s, p, "leave"));
		ROUTES.put("IdeZ/leaveC", (s, p) -> ParkingApi.settle(s, p, "leave"));
		ROUTES.put("IdeS/orderhistory", ParkingApi::orderHistory);
		ROUTES.put("IdeS/parkinfo", ParkingApi::parkInfo);
		ROUTES.put("IdeS/award", ParkingApi::award);
		ROUTES.put("IdeS/account", AccountApi::account);
		ROUTES.put("IdeS/bankinfo", AccountApi::bankInfo);
		ROUTES.put("IdeS/bankcard", (s, p) -> AccountApi.saveCard(s, p, false));
		ROUTES.put("IdeS/savecard", (s, p) -> AccountApi.saveCard(s, p, true));
		ROUTES.put("IdeS/transfer", AccountApi::transfer);
		ROUTES.put("IdeS/transferlist", AccountApi::transferList);
		ROUTES.put("IdeS/transferinfo", AccountApi::transferInfo);
		ROUTES.put("member/noticelist.php", NoticeApi::list);
		ROUTES.put("member/noticedetail.php", NoticeApi::detail);
		ROUTES.put("member/noticealias.php", NoticeApi::alias);
		ROUTES.put("stub/reset", (s, p) -> {
			s.reset();
			SCHEMES.clear();
			FAILING.clear();
			return new JSONObject().put("reset", true);
		});
		ROUTES.put("stub/scheme", (s, p) -> new JSONObject().put("scheme", SCHEMES.get(p.get("route"))));
		ROUTES.put("stub/fail", (s, p) -> new JSONObject().put("fail", FAILING.add(p.get("route"))));
		ROUTES.put("stub/sms", (s, p) -> sms(s, p.get("phone"), false));
		ROUTES.put("stub/expire", (s, p) -> sms(s, p.get("phone"), true));
		ROUTES.put("stub/order", (s, p) -> {
			Store.Order o = p.getOrDefault("no", "").isEmpty()
					? (s.orders.isEmpty() ? null : s.orders.get(s.orders.size() - 1)) : s.order(p.get("no"));
			return o == null ? new JSONObject() : s.describe(o);
		});
		ROUTES.put("stub/collector", (s, p) -> {
			Store.Collector c = s.collector(p.get("col_id"));
			return c == null ? new JSONObject() : s.describe(c);
		});
	}

	private static Store store;

	private Backend() {
	}

	// ---- for tests and StartApp

	/** Starts the server once per JVM; later calls (from any class loader) do nothing. */
	public static void start() {
		synchronized (System.getProperties()) {
			if (System.getProperty(STARTED) != null) {
				return;
			}
			List<HttpServer> servers = new ArrayList<>();
			try {
				store = new Store();
				servers.add(HttpServer.create(new InetSocketAddress("127.0.0.1", HTTP_PORT), 50));
				String keystore = System.getProperty("stub.keystore");
				if (keystore != null && !keystore.isEmpty()) {
					char[] password = "changeit".toCharArray();
					KeyStore keys = KeyStore.getInstance("PKCS12");
					try (InputStream in = Files.newInputStream(Paths.get(keystore))) {
						keys.load(in, password);
					}
					KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
					kmf.init(keys, password);
					SSLContext tls = SSLContext.getInstance("TLS");
					tls.init(kmf.getKeyManagers(), null, null);
					HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", HTTPS_PORT), 50);
					https.setHttpsConfigurator(new HttpsConfigurator(tls));
					servers.add(https);
				}
				for (HttpServer server : servers) {
					server.createContext("/", Backend::exchange);
					server.setExecutor(Executors.newCachedThreadPool(r -> {
						Thread t = new Thread(r, "backend");
						t.setDaemon(true);
						return t;
					}));
				}
				// Started from a daemon thread so that the server's own dispatcher threads are daemons
				// too and never keep a test JVM alive.
				Thread starter = new Thread(() -> servers.forEach(HttpServer::start));
				starter.setDaemon(true);
				starter.start();
				starter.join();
				System.setProperty(STARTED, servers.size() == 1 ? "http" : "http+https");
			} catch (Exception e) {
				servers.forEach(server -> server.stop(0));
				throw new IllegalStateException("backend stand-in could not start on 127.0.0.1:" + HTTP_PORT
						+ "/" + HTTPS_PORT, e);
			}
		}
	}

	/** Puts the state back to seed.json (relative seed times count from now). */
	public static void reset() {
		control("reset", "", "");
	}

	/** The code of the latest SMS sent to the phone, or null. */
	public static String latestCode(String phone) {
		JSONObject sms = latestSms(phone);
		return sms == null ? null : sms.optString("code");
	}

	/** The latest SMS sent to the phone (phone, from, body, code, time, expires, used), or null. */
	public static JSONObject latestSms(String phone) {
		return control("sms", "phone", phone);
	}

	/** Makes the phone's latest code expired, as if its lifetime had passed. */
	public static void expireCode(String phone) {
		control("expire", "phone", phone);
	}

	/**
	 * An order (no, kind T/C, col_id, card_num, member, orderType, status parked/unpaid/cash/leave/
	 * cancelled, enter, exit, minutes, money, charged), or null.
	 */
	public static JSONObject order(String orderNo) {
		return control("order", "no", orderNo);
	}

	/** The order made last (by a scan), or null. */
	public static JSONObject latestOrder() {
		return control("order", "no", "");
	}

	/**
	 * A collector (col_id, phone, name, status, charged, awards, balance, withdrawals[], and bank
	 * {info_id, bankname, bankcard, deposit} and alias {alias, phone, type, os, time} when set), or null.
	 */
	public static JSONObject collector(String colId) {
		return control("collector", "col_id", colId);
	}

	private static JSONObject control(String op, String key, String value) {
		start();
		try {
			URL url = new URL("http://127.0.0.1:" + HTTP_PORT + "/stub/" + op + "?" + key + "="
					+ URLEncoder.encode(value == null ? "" : value, StandardCharsets.UTF_8));
			HttpURLConnection c = (HttpURLConnection) url.openConnection(Proxy.NO_PROXY);
			try (InputStream in = c.getInputStream()) {
				JSONObject reply = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
				return reply.length() == 0 ? null : reply;
			}
		} catch (IOException | JSONException e) {
			throw new IllegalStateException("backend stand-in did not answer /stub/" + op, e);
		}
	}

	private static JSONObject sms(Store s, String phone, boolean expire) throws JSONException {
		Store.Sms sms = LoginApi.pending(s, phone == null ? "" : phone);
		if (sms == null) {
			return new JSONObject();
		}
		if (expire) {
			sms.expires = Store.now() - 1;
		}
		return new JSONObject().put("phone", sms.phone).put("from", sms.from).put("body", sms.body)
				.put("code", sms.code).put("time", sms.time).put("expires", sms.expires).put("used", sms.used);
	}

	/** "http" or "https": how the app made its latest call to the route (e.g. IdeS/bankinfo), or null. */
	public static String scheme(String route) {
		JSONObject reply = control("scheme", "route", route);
		return reply == null ? null : reply.optString("scheme");
	}

	/** The route's next call fails with a server error (HTTP 500), as a broken backend would. */
	public static void failNext(String route) {
		control("fail", "route", route);
	}

	// ---- the server

	static JSONObject error(String code) throws JSONException {
		return new JSONObject().put("error", code);
	}

	private static void exchange(HttpExchange ex) {
		try {
			String path = ex.getRequestURI().getPath().replaceAll("/+$", "");
			String[] parts = path.split("/");
			String key = parts.length < 2 ? "" : parts[parts.length - 2] + "/" + parts[parts.length - 1];
			Route route = ROUTES.get(key);
			if (route == null) {
				send(ex, 404, "text/plain", "no such path: " + path);
				return;
			}
			synchronized (store) {
				if (!key.startsWith("stub/")) {
					SCHEMES.put(key, ex instanceof HttpsExchange ? "https" : "http");
					if (FAILING.remove(key)) {
						send(ex, 500, "text/plain", "backend stand-in: failure asked for");
						return;
					}
				}
			}
			Map<String, String> params = new HashMap<>();
			form(ex.getRequestURI().getRawQuery(), params);
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			ex.getRequestBody().transferTo(body);
			String text = body.toString(StandardCharsets.UTF_8).trim();
			JSONObject reply;
			try {
				if (text.startsWith("{")) {
					JSONObject json = new JSONObject(text);
					for (Iterator<String> it = json.keys(); it.hasNext();) {
						String name = it.next();
						params.put(name, String.valueOf(json.get(name)));
					}
				} else {
					form(text, params);
				}
				synchronized (store) {
					if (key.startsWith("Ide") && (!APP_ID.equals(params.get("appid"))
							|| !APP_KEY.equals(params.get("appkey")))) {
						reply = error("0");
					} else {
						reply = route.handle(store, params);
					}
				}
			} catch (JSONException e) {
				reply = key.startsWith("member") ? new JSONObject().put("code", 1).put("msg", "error") : error("9");
			}
			if (Boolean.getBoolean("backend.log")) {
				System.out.println("[backend] " + ex.getRequestMethod() + " " + path + " " + params + " -> " + reply);
			}
			send(ex, 200, "application/json; charset=UTF-8", ascii(reply.toString()));
		} catch (IOException | RuntimeException | JSONException e) {
			e.printStackTrace();
			send(ex, 500, "text/plain", "backend stand-in failed: " + e);
		} finally {
			ex.close();
		}
	}

	private static void form(String text, Map<String, String> params) {
		if (text == null || text.isEmpty()) {
			return;
		}
		for (String pair : text.split("&")) {
			int eq = pair.indexOf('=');
			String name = eq < 0 ? pair : pair.substring(0, eq);
			String value = eq < 0 ? "" : pair.substring(eq + 1);
			params.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
		}
	}

	/** JSON with every non-ASCII character as a \\u escape, so any client charset reads it alike. */
	private static String ascii(String json) {
		StringBuilder sb = new StringBuilder(json.length());
		for (char ch : json.toCharArray()) {
			if (ch < 0x80) {
				sb.append(ch);
			} else {
				sb.append(String.format("\\u%04x", (int) ch));
			}
		}
		return sb.toString();
	}

	private static void send(HttpExchange ex, int status, String type, String body) {
		try {
			byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
			ex.getResponseHeaders().set("Content-Type", type);
			ex.sendResponseHeaders(status, bytes.length);
			try (OutputStream out = ex.getResponseBody()) {
				out.write(bytes);
			}
		} catch (IOException e) {
			// the client went away
		}
	}

	/** Runs the stand-in alone for a manual try (as root, for ports 80 and 443); logs each call. */
	public static void main(String[] args) throws InterruptedException {
		System.setProperty("backend.log", "true");
		start();
		System.out.println("backend stand-in on http://127.0.0.1:" + HTTP_PORT
				+ ("http+https".equals(System.getProperty(STARTED)) ? " and https://127.0.0.1:" + HTTPS_PORT : "")
				+ " (Ctrl-C to stop)");
		Thread.currentThread().join();
	}
}
