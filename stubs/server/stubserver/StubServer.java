package stubserver;

/*
 * Stand-in for the app's web services, which cannot be had: the college service
 * (http://www.test.in/ABC/*.aspx), the sales/login service (http://sales-ws.example/WS/*.aspx),
 * the files their rows point to (served under /files/ from stubs/server/files/) and the app update
 * (https://downloads.example/Masum.apk, over TLS only).
 * It listens on 127.0.0.1:80 and :443 (TLS with a key made at start, trusted through javax.net.ssl.trustStore),
 * or on the address in -Dstub.address; stubs/hosts maps the app's hosts there. Requests are dispatched
 * on URL path and RequestType to handlers the *Routes classes register; they answer from tables
 * loaded from stubs/server/seed/*.json.
 */

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StubServer {

	public interface Handler {
		String handle(Map<String, String> params);
	}

	static final File DIR = new File("stubs/server");
	static final Gson GSON = new GsonBuilder().disableHtmlEscaping()
			.setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
	private static StubServer instance;

	private final Map<String, Handler> routes = new HashMap<>();
	private Map<String, List<Map<String, Object>>> tables = new HashMap<>();
	private HttpServer http;
	private HttpsServer https;

	public static synchronized void start() throws IOException {
		if (instance != null)
			return;
		StubServer s = new StubServer();
		s.load();
		StartRoutes.register(s);
		TimeTableRoutes.register(s);
		NoticesRoutes.register(s);
		EcontentRoutes.register(s);
		LeaveRoutes.register(s);
		ExamRoutes.register(s);
		InteractionRoutes.register(s);
		PlacementRoutes.register(s);
		TransportRoutes.register(s);
		LibraryRoutes.register(s);
		AcademicRoutes.register(s);
		SalesOrderRoutes.register(s);
		SalesStockRoutes.register(s);
		SalesRetailRoutes.register(s);
		SalesTargetRoutes.register(s);
		s.http = HttpServer.create(new InetSocketAddress(System.getProperty("stub.address", "127.0.0.1"), 80), 0);
		s.http.createContext("/", s::serve);
		s.http.start();
		s.https = HttpsServer.create(new InetSocketAddress(System.getProperty("stub.address", "127.0.0.1"), 443), 0);
		s.https.setHttpsConfigurator(new HttpsConfigurator(tls()));
		s.https.createContext("/", s::serve);
		s.https.start();
		instance = s;
	}

	public static synchronized void stop() {
		if (instance != null) {
			instance.http.stop(0);
			instance.https.stop(0);
		}
		instance = null;
	}

	/** A TLS context with a key keytool makes once a JVM (test sandboxes share it); the JVM trusts its certificate. */
	private static SSLContext tls() throws IOException {
		try {
			String ks = System.getProperty("stub.keystore");
			if (ks == null) {
				File f = File.createTempFile("stub", ".p12");
				f.delete();
				f.deleteOnExit();
				ks = f.getPath();
				new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-keystore", ks,
						"-storepass", "stubpass", "-keyalg", "RSA", "-dname", "CN=stub", "-validity", "2",
						"-ext", "SAN=dns:books.google.com,dns:maps.googleapis.com,dns:downloads.example").inheritIO().start().waitFor();
				System.setProperty("javax.net.ssl.trustStore", ks);
				System.setProperty("javax.net.ssl.trustStorePassword", "stubpass");
				System.setProperty("stub.keystore", ks);
			}
			KeyStore k = KeyStore.getInstance("PKCS12");
			try (java.io.InputStream in = Files.newInputStream(new File(ks).toPath())) {
				k.load(in, "stubpass".toCharArray());
			}
			KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
			kmf.init(k, "stubpass".toCharArray());
			SSLContext tls = SSLContext.getInstance("TLS");
			tls.init(kmf.getKeyManagers(), null, null);
			return tls;
		} catch (java.security.GeneralSecurityException | InterruptedException e) {
			throw new IOException(e);
		}
	}

	/** Reloads the seed tables, dropping every change made by requests. */
	public static synchronized void reset() throws IOException {
		if (instance != null)
			instance.load();
	}

	/** The running server, for tests that look at its tables. */
	public static StubServer instance() {
		return instance;
	}

	public static void main(String[] args) throws Exception {
		start();
		System.out.println("Stub server listening on 127.0.0.1:80");
		Thread.currentThread().join();
	}

	/** Registers a handler; requestType null = any request on that path, and a path "https:/..." is answered over TLS only. */
	public void on(String path, String requestType, Handler h) {
		routes.put(requestType == null ? path : path + "?" + requestType, h);
	}

	private synchronized void load() throws IOException {
		Map<String, List<Map<String, Object>>> t = new HashMap<>();
		File[] seeds = new File(DIR, "seed").listFiles((d, n) -> n.endsWith(".json"));
		Arrays.sort(seeds);
		for (File f : seeds) {
			try (Reader r = Files.newBufferedReader(f.toPath(), StandardCharsets.UTF_8)) {
				Map<String, List<Map<String, Object>>> m = GSON.fromJson(r,
						new TypeToken<Map<String, List<LinkedHashMap<String, Object>>>>() {}.getType());
				m.forEach((k, v) -> t.computeIfAbsent(k, x -> new ArrayList<>()).addAll(v));
			}
		}
		tables = t;
	}

	private void serve(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		int code = 200;
		byte[] body;
		String type = "application/json; charset=utf-8";
		try {
			if (path.startsWith("/files/")) {
				File f = new File(DIR, path.substring(1));
				if (!f.isFile()) {
					ex.sendResponseHeaders(404, -1);
					ex.close();
					return;
				}
				body = Files.readAllBytes(f.toPath());
				type = URLConnection.guessContentTypeFromName(f.getName());
				// images go as plain bytes: the desktop JVM's URL.getContent() turns image/* into an
				// image object where the app expects the stream Android hands back
				if (type == null || type.startsWith("image/"))
					type = "application/octet-stream";
			} else {
				Map<String, String> p = new LinkedHashMap<>();
				parse(ex.getRequestURI().getRawQuery(), p);
				parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), p);
				Handler h = routes.get(path + "?" + p.get("RequestType"));
				if (h == null)
					h = routes.get(path);
				if (h == null && ex instanceof HttpsExchange)
					h = routes.get("https:" + path);
				String answer;
				synchronized (this) {
					answer = h == null ? "[]" : h.handle(p);
				}
				body = answer.getBytes(StandardCharsets.UTF_8);
			}
		} catch (RuntimeException e) {
			e.printStackTrace();
			code = 500;
			body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
		}
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, body.length);
		try (OutputStream o = ex.getResponseBody()) {
			o.write(body);
		}
	}

	private static void parse(String s, Map<String, String> p) {
		if (s == null || s.isEmpty())
			return;
		for (String pair : s.split("&")) {
			int i = pair.indexOf('=');
			String k = i < 0 ? pair : pair.substring(0, i);
			p.put(URLDecoder.decode(k, StandardCharsets.UTF_8),
					i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
		}
	}

	/** The live rows of a table (created empty when missing). */
	public List<Map<String, Object>> rows(String table) {
		return tables.computeIfAbsent(table, k -> new ArrayList<>());
	}

	/** The live rows whose fields equal every value of match (compared as text). */
	public List<Map<String, Object>> select(String table, Map<String, ?> match) {
		List<Map<String, Object>> out = new ArrayList<>();
		for (Map<String, Object> r : rows(table)) {
			boolean ok = true;
			for (Map.Entry<String, ?> e : match.entrySet())
				ok &= String.valueOf(e.getValue()).equals(String.valueOf(r.get(e.getKey())));
			if (ok)
				out.add(r);
		}
		return out;
	}

	public Map<String, Object> insert(String table, Map<String, ?> row) {
		Map<String, Object> r = new LinkedHashMap<>(row);
		rows(table).add(r);
		return r;
	}

	/** Puts changes into every row that match selects; returns how many rows changed. */
	public int update(String table, Map<String, ?> match, Map<String, ?> changes) {
		List<Map<String, Object>> hit = select(table, match);
		for (Map<String, Object> r : hit)
			r.putAll(changes);
		return hit.size();
	}

	/** One more than the largest numeric value of key in the table, as text. */
	public String nextId(String table, String key) {
		long max = 0;
		for (Map<String, Object> r : rows(table)) {
			try {
				max = Math.max(max, Long.parseLong(String.valueOf(r.get(key))));
			} catch (NumberFormatException e) {
				// non-numeric ids are skipped
			}
		}
		return String.valueOf(max + 1);
	}

	/** Copies of rows without the given keys (the columns a table keeps only for selecting). */
	public static List<Map<String, Object>> strip(List<Map<String, Object>> rows, String... keys) {
		List<Map<String, Object>> out = new ArrayList<>();
		for (Map<String, Object> r : rows) {
			Map<String, Object> m = new LinkedHashMap<>(r);
			for (String k : keys)
				m.remove(k);
			out.add(m);
		}
		return out;
	}

	/** Compact JSON with the exact field names (no pretty printing, no HTML escaping). */
	public static String json(Object rowsOrObject) {
		return GSON.toJson(rowsOrObject);
	}
}
