// Stand-in for the three web hosts the app names (the hosts file stubs/hosts points them at
// 127.0.0.1): store.example (the market's in-app API), vendor.example (the maker's in-app licence
// API, which refuses everything) and reports.example over https (the crash report endpoint).
// Compiled with the tests only.
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * One server on 127.0.0.1:80 (http) and 127.0.0.1:443 (https) that answers by the Host header.
 * The https certificate (stubs/server/reports.p12, made with keytool) is for reports.example; the
 * test JVM trusts it through stubs/server/truststore.p12.
 */
public final class StubServer {

	/**
	 * The key store of the https certificate, relative to the project folder.
	 */
	private static final String KEY_STORE = "stubs/server/reports.p12";
	private static final char[] KEY_STORE_PASSWORD = "stubserver".toCharArray();

	/**
	 * The market's catalogue: app id and item id pairs that is-item-valid accepts.
	 */
	private static final Set<String> CATALOGUE = new HashSet<String>(Arrays.asList( //
			"82711411/golden", //
			"82711411/no-ads"));

	private static final String BUY_PAGE = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
			+ "<title>Online purchase</title></head><body><h1>Online purchase</h1></body></html>";

	private static final List<Map<String, String>> REPORTS = Collections
			.synchronizedList(new ArrayList<Map<String, String>>());
	private static final Map<String, AtomicInteger> COUNTS = new ConcurrentHashMap<String, AtomicInteger>();

	private static boolean started = false;

	private StubServer() {
	}

	/**
	 * Binds both ports and starts serving; later calls in the same JVM do nothing. The servers'
	 * threads are daemons, so they do not keep the JVM alive.
	 */
	public static synchronized void start() {
		if (started) {
			return;
		}
		// A thread takes its daemon flag from the thread that makes it: the servers' dispatcher
		// threads are made in this daemon thread.
		final Exception[] failure = new Exception[1];
		final Thread starter = new Thread(() -> {
			try {
				bind();
			} catch (final IOException | GeneralSecurityException e) {
				failure[0] = e;
			}
		}, "stub-server-start");
		starter.setDaemon(true);
		starter.start();
		try {
			starter.join();
		} catch (final InterruptedException e) {
			Thread.currentThread().interrupt();
			throw new IllegalStateException(e);
		}
		if (failure[0] instanceof IOException) {
			throw new UncheckedIOException((IOException) failure[0]);
		} else if (failure[0] != null) {
			throw new IllegalStateException(failure[0]);
		}
		started = true;
	}

	private static void bind() throws IOException, GeneralSecurityException {
		final ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
			final Thread thread = new Thread(runnable, "stub-server");
			thread.setDaemon(true);
			return thread;
		});
		final HttpHandler handler = StubServer::handle;

		final HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		http.createContext("/", handler);
		http.setExecutor(executor);

		final HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
		https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
		https.createContext("/", handler);
		https.setExecutor(executor);

		http.start();
		https.start();
	}

	/**
	 * The crash reports received so far, oldest first: each the form fields CrashSender posted.
	 */
	public static List<Map<String, String>> reports() {
		synchronized (REPORTS) {
			return new ArrayList<Map<String, String>>(REPORTS);
		}
	}

	/**
	 * How many requests reached this path (without the query), on any host.
	 */
	public static int count(final String path) {
		final AtomicInteger count = COUNTS.get(path);
		return count == null ? 0 : count.get();
	}

	/**
	 * Forgets the received reports and the counts.
	 */
	public static void reset() {
		REPORTS.clear();
		COUNTS.clear();
	}

	private static SSLContext sslContext() throws IOException, GeneralSecurityException {
		final KeyStore keyStore = KeyStore.getInstance("PKCS12");
		try (InputStream in = new FileInputStream(KEY_STORE)) {
			keyStore.load(in, KEY_STORE_PASSWORD);
		}
		final KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		factory.init(keyStore, KEY_STORE_PASSWORD);
		final SSLContext context = SSLContext.getInstance("TLS");
		context.init(factory.getKeyManagers(), null, null);
		return context;
	}

	private static void handle(final HttpExchange exchange) throws IOException {
		try {
			final String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
			final String path = exchange.getRequestURI().getPath();
			COUNTS.computeIfAbsent(path, key -> new AtomicInteger()).incrementAndGet();
			String host = exchange.getRequestHeaders().getFirst("Host");
			host = host == null ? "" : host.replaceFirst(":\\d+$", "").toLowerCase();

			if ("store.example".equals(host)) {
				store(exchange, path, body);
			} else if ("vendor.example".equals(host)) {
				vendor(exchange, path);
			} else if ("reports.example".equals(host)) {
				reports(exchange, path, body);
			} else {
				send(exchange, 404, "text/plain", "no such host");
			}
		} finally {
			exchange.close();
		}
	}

	/**
	 * The market's in-app API: is-item-valid answers "true" for an item of the catalogue, else
	 * "false"; check-purchase answers an empty body (not purchased) for an item of the catalogue,
	 * else "false" (no such item).
	 */
	private static void store(final HttpExchange exchange, final String path, final String body) throws IOException {
		if ("/service/in-app/is-item-valid".equals(path)) {
			final Map<String, String> query = parseForm(exchange.getRequestURI().getRawQuery());
			send(exchange, 200, "text/plain", String.valueOf(inCatalogue(query)));
		} else if ("/service/in-app/check-purchase".equals(path)) {
			send(exchange, 200, "text/plain", inCatalogue(parseForm(body)) ? "" : "false");
		} else {
			send(exchange, 404, "text/plain", "not found");
		}
	}

	/**
	 * The maker's in-app licence API: refuses every request; the online-buy page is a plain page.
	 */
	private static void vendor(final HttpExchange exchange, final String path) throws IOException {
		if ("/inapp2/api/requestOnlineBuyAppRegisterKey".equals(path)) {
			send(exchange, 200, "text/html; charset=utf-8", BUY_PAGE);
		} else {
			send(exchange, 403, "application/json; charset=utf-8", "{\"status\":403,\"message\":\"refused\"}");
		}
	}

	/**
	 * The crash report endpoint: keeps the posted form fields and answers 200.
	 */
	private static void reports(final HttpExchange exchange, final String path, final String body) throws IOException {
		if ("POST".equals(exchange.getRequestMethod()) && path.startsWith("/dev-util-web/service/app/")
				&& path.endsWith("/crash/params")) {
			REPORTS.add(Collections.unmodifiableMap(parseForm(body)));
			send(exchange, 200, "text/plain", "OK");
		} else {
			send(exchange, 404, "text/plain", "not found");
		}
	}

	private static boolean inCatalogue(final Map<String, String> fields) {
		return CATALOGUE.contains(fields.get("app-id") + "/" + fields.get("item-id"));
	}

	private static Map<String, String> parseForm(final String form) throws IOException {
		final Map<String, String> fields = new LinkedHashMap<String, String>();
		if (form == null || form.isEmpty()) {
			return fields;
		}
		for (final String pair : form.split("&")) {
			final int at = pair.indexOf('=');
			final String name = at < 0 ? pair : pair.substring(0, at);
			final String value = at < 0 ? "" : pair.substring(at + 1);
			fields.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
		}
		return fields;
	}

	private static byte[] readAll(final InputStream in) throws IOException {
		final ByteArrayOutputStream out = new ByteArrayOutputStream();
		final byte[] buffer = new byte[8192];
		int read;
		while ((read = in.read(buffer)) > 0) {
			out.write(buffer, 0, read);
		}
		return out.toByteArray();
	}

	private static void send(final HttpExchange exchange, final int status, final String type, final String text)
			throws IOException {
		final byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}
}
