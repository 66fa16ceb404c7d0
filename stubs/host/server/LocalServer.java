/*
 * Stand-in for the vendor servers the app reaches over the network, served on this machine's loopback:
 *  - www.vendor.example (http, port 80): the update file /app/nail/update/nail.xml (<version>, <name>,
 *    <url>, as DrawerView.parseUpgradeXml and UpgradeService.getUpdataInfo read it) and the APK it names
 *    (UpgradeManager.downloadApk); the banner images /app/JSR/V2/pic/{cn,eng}/{main,sub}banner.png
 *    (BannerLoader, DrawerView); the UID upload of NFCReadActivity/ReadActivity (Volley POST with
 *    appKey, token, deviceUID, ip) on any other POST path.
 *  - cloud.vendor.example (https port 443, and http port 80): the cloud uploads of nfcshareport,
 *    /api/vcf/upload.do and /api/nfctextshare/upload.do (UploadClient over loopj, HttpUploader), answered
 *    with {success, message, type, errors} as UploadResponseHandler and UploadResponseHandler2 parse it;
 *    and the pages the written tags link to (/vcf/<uid>.htm, /nfctextshare/<uid>.htm) from what was uploaded.
 * The names reach 127.0.0.1 through the JVM hosts file stubs/host/hosts (-Djdk.net.hosts.file); https is
 * served with stubs/host/server.p12, which the client side trusts through stubs/host/truststore.p12
 * (-Djavax.net.ssl.trustStore). Run: java -cp <classes> host.server.LocalServer [options] (see main).
 */
package host.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class LocalServer {

	/** One file part of a multipart upload. */
	public static final class Part {
		public final String field;
		public final String filename;
		public final String contentType;
		public final byte[] data;

		Part(String field, String filename, String contentType, byte[] data) {
			this.field = field;
			this.filename = filename;
			this.contentType = contentType;
			this.data = data;
		}
	}

	/** One accepted POST: where it went, its form fields and its files. */
	public static final class Upload {
		public final String host;
		public final String path;
		public final Map<String, String> fields;
		public final List<Part> files;

		Upload(String host, String path, Map<String, String> fields, List<Part> files) {
			this.host = host;
			this.path = path;
			this.fields = fields;
			this.files = files;
		}
	}

	static final String UPDATE_DIR = "/app/nail/update/";
	static final String BANNER_DIR = "/app/JSR/V2/pic/";
	static final int MAX_TEXT_BYTES = 2000;

	private final String version;
	private final String name;
	private final File apk;
	private int httpPort = 80;
	private int httpsPort = 443;
	private long maxBodyBytes = 8L << 20;
	private boolean verbose;
	private HttpServer http;
	private HttpsServer https;
	private ExecutorService executor;
	private final List<Upload> uploads = new CopyOnWriteArrayList<Upload>();
	private final List<String> requests = new CopyOnWriteArrayList<String>();

	/** No update offered: the update file is not found. */
	public LocalServer() {
		this(null, null, null);
	}

	/** Offers version (with the text name) in the update file, and the file apk at the URL it names. */
	public LocalServer(String version, String name, File apk) {
		this.version = version;
		this.name = name;
		this.apk = apk;
	}

	public LocalServer ports(int httpPort, int httpsPort) {
		this.httpPort = httpPort;
		this.httpsPort = httpsPort;
		return this;
	}

	/** Bodies above this size are refused with 413. */
	public LocalServer maxBodyBytes(long max) {
		this.maxBodyBytes = max;
		return this;
	}

	/** Accepted uploads to that path, oldest first. */
	public List<Upload> uploads(String path) {
		List<Upload> out = new ArrayList<Upload>();
		for (Upload u : uploads) {
			if (u.path.equals(path)) {
				out.add(u);
			}
		}
		return out;
	}

	/** Every request seen, as "METHOD scheme://host/path". */
	public List<String> requests() {
		return Collections.unmodifiableList(requests);
	}

	/**
	 * Binds 127.0.0.1 on the http and https ports. A port still held (another run of the stand-in)
	 * is tried again for up to a minute.
	 */
	public synchronized LocalServer start() throws IOException {
		executor = Executors.newCachedThreadPool(r -> {
			Thread t = new Thread(r, "LocalServer");
			t.setDaemon(true);
			return t;
		});
		InetAddress lo = InetAddress.getByAddress("localhost", new byte[] {127, 0, 0, 1});
		long deadline = System.currentTimeMillis() + 60000;
		while (true) {
			try {
				if (http == null) {
					http = HttpServer.create(new InetSocketAddress(lo, httpPort), 50);
					http.createContext("/", new Handler("http"));
					http.setExecutor(executor);
					http.start();
				}
				if (httpsPort > 0 && https == null) {
					https = HttpsServer.create(new InetSocketAddress(lo, httpsPort), 50);
					https.setHttpsConfigurator(new HttpsConfigurator(serverSslContext()));
					https.createContext("/", new Handler("https"));
					https.setExecutor(executor);
					https.start();
				}
				return this;
			} catch (BindException e) {
				if (System.currentTimeMillis() > deadline) {
					stop();
					throw e;
				}
				try {
					Thread.sleep(200);
				} catch (InterruptedException ie) {
					Thread.currentThread().interrupt();
					throw e;
				}
			}
		}
	}

	public synchronized void stop() {
		if (http != null) {
			http.stop(0);
			http = null;
		}
		if (https != null) {
			https.stop(0);
			https = null;
		}
		if (executor != null) {
			executor.shutdownNow();
			executor = null;
		}
	}

	/** The key store beside the trust store the JVM was given, else stubs/host/server.p12. */
	static SSLContext serverSslContext() throws IOException {
		String path = System.getProperty("host.server.keystore");
		if (path == null) {
			String trust = System.getProperty("javax.net.ssl.trustStore");
			File dir = trust != null ? new File(trust).getAbsoluteFile().getParentFile() : new File("stubs/host");
			path = new File(dir, "server.p12").getPath();
		}
		char[] password = "localhost".toCharArray();
		try (InputStream in = new FileInputStream(path)) {
			KeyStore ks = KeyStore.getInstance("PKCS12");
			ks.load(in, password);
			KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509");
			kmf.init(ks, password);
			// The JVM's first TLS provider: under Robolectric that is Conscrypt, in whose presence
			// SunJSSE cannot start (its EC parameters go to Conscrypt).
			SSLContext ctx = SSLContext.getInstance("TLS");
			ctx.init(kmf.getKeyManagers(), null, null);
			return ctx;
		} catch (IOException e) {
			throw e;
		} catch (Exception e) {
			throw new IOException("cannot load " + path, e);
		}
	}

	private final class Handler implements HttpHandler {
		final String scheme;

		Handler(String scheme) {
			this.scheme = scheme;
		}

		@Override
		public void handle(HttpExchange ex) throws IOException {
			try {
				String host = ex.getRequestHeaders().getFirst("Host");
				host = host == null ? "" : host.replaceFirst(":\\d+$", "").toLowerCase(Locale.ROOT);
				String path = ex.getRequestURI().getPath();
				String method = ex.getRequestMethod();
				String line = method + " " + scheme + "://" + host + path;
				requests.add(line);
				if (verbose) {
					System.out.println(line);
				}
				if (method.equals("POST")) {
					post(ex, host, path);
				} else if (method.equals("GET") || method.equals("HEAD")) {
					get(ex, host, path);
				} else {
					send(ex, 405, "text/plain", bytes("method not allowed"));
				}
			} catch (RuntimeException e) {
				e.printStackTrace();
				send(ex, 500, "text/plain", bytes(String.valueOf(e)));
			} finally {
				ex.close();
			}
		}
	}

	// ---- GET: update file, APK, banners, shared pages ----

	void get(HttpExchange ex, String host, String path) throws IOException {
		if (path.equals(UPDATE_DIR + "nail.xml") && version != null) {
			String url = "http://" + ex.getRequestHeaders().getFirst("Host") + UPDATE_DIR
					+ (apk != null ? apk.getName() : "");
			String xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<update>\n"
					+ "\t<version>" + xmlEscape(version) + "</version>\n"
					+ "\t<name>" + xmlEscape(name != null ? name : "") + "</name>\n"
					+ "\t<url>" + xmlEscape(url) + "</url>\n</update>\n";
			send(ex, 200, "text/xml; charset=utf-8", bytes(xml));
		} else if (apk != null && path.equals(UPDATE_DIR + apk.getName()) && apk.isFile()) {
			send(ex, 200, "application/vnd.android.package-archive", Files.readAllBytes(apk.toPath()));
		} else if (path.matches(BANNER_DIR + "(cn|eng)/(main|sub)banner\\.png")) {
			send(ex, 200, "image/png", banner(path));
		} else if (path.matches("/vcf/[0-9A-Fa-f]+\\.htm")) {
			Upload u = latest("/vcf/upload.do", path.substring(5, path.length() - 4));
			if (u == null) {
				notFound(ex);
			} else {
				StringBuilder sb = new StringBuilder("<html><body><h1>").append(htmlEscape(u.fields.get("name"))).append("</h1><dl>");
				for (Map.Entry<String, String> e : u.fields.entrySet()) {
					sb.append("<dt>").append(htmlEscape(e.getKey())).append("</dt><dd>").append(htmlEscape(e.getValue())).append("</dd>");
				}
				send(ex, 200, "text/html; charset=utf-8", bytes(sb.append("</dl></body></html>").toString()));
			}
		} else if (path.matches("/nfctextshare/[0-9A-Fa-f]+\\.htm")) {
			String uid = path.substring(14, path.length() - 4);
			Upload u = latest("/nfctextshare/upload.do", uid);
			if (u == null) {
				notFound(ex);
			} else {
				StringBuilder sb = new StringBuilder("<html><body><p>").append(htmlEscape(u.fields.get("shareText"))).append("</p>");
				for (int i = 0; i < u.files.size(); i++) {
					sb.append("<img src=\"/nfctextshare/").append(uid).append('/').append(i).append("\"/>");
				}
				send(ex, 200, "text/html; charset=utf-8", bytes(sb.append("</body></html>").toString()));
			}
		} else if (path.matches("/nfctextshare/[0-9A-Fa-f]+/\\d+")) {
			String[] seg = path.split("/");
			Upload u = latest("/nfctextshare/upload.do", seg[2]);
			int i = Integer.parseInt(seg[3]);
			if (u == null || i >= u.files.size()) {
				notFound(ex);
			} else {
				Part p = u.files.get(i);
				send(ex, 200, p.contentType != null ? p.contentType : "application/octet-stream", p.data);
			}
		} else {
			notFound(ex);
		}
	}

	Upload latest(String pathEnd, String uid) {
		for (int i = uploads.size() - 1; i >= 0; i--) {
			Upload u = uploads.get(i);
			if (u.path.endsWith(pathEnd) && uid.equalsIgnoreCase(u.fields.get("deviceUID"))) {
				return u;
			}
		}
		return null;
	}

	/** A banner of its own colour and size per image name. */
	public static byte[] banner(String path) {
		boolean cn = path.contains("/cn/");
		boolean main = path.endsWith("mainbanner.png");
		int w = main ? 320 : 240;
		int h = main ? 120 : 80;
		int rgb = cn ? (main ? 0xC62828 : 0xEF6C00) : (main ? 0x1565C0 : 0x2E7D32);
		return png(w, h, rgb);
	}

	/** An RGB PNG of one colour with a white band across the middle. */
	public static byte[] png(int w, int h, int rgb) {
		try {
			ByteArrayOutputStream raw = new ByteArrayOutputStream();
			try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
				for (int y = 0; y < h; y++) {
					z.write(0);
					boolean band = y >= h * 2 / 5 && y < h * 3 / 5;
					for (int x = 0; x < w; x++) {
						int c = band ? 0xFFFFFF : rgb;
						z.write(c >> 16);
						z.write(c >> 8);
						z.write(c);
					}
				}
			}
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
			byte[] ihdr = {0, 0, (byte) (w >> 8), (byte) w, 0, 0, (byte) (h >> 8), (byte) h, 8, 2, 0, 0, 0};
			chunk(out, "IHDR", ihdr);
			chunk(out, "IDAT", raw.toByteArray());
			chunk(out, "IEND", new byte[0]);
			return out.toByteArray();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
		byte[] t = type.getBytes(StandardCharsets.US_ASCII);
		writeInt(out, data.length);
		out.write(t);
		out.write(data);
		CRC32 crc = new CRC32();
		crc.update(t);
		crc.update(data);
		writeInt(out, (int) crc.getValue());
	}

	static void writeInt(ByteArrayOutputStream out, int v) {
		out.write(v >>> 24);
		out.write(v >>> 16);
		out.write(v >>> 8);
		out.write(v);
	}

	// ---- POST: uploads ----

	void post(HttpExchange ex, String host, String path) throws IOException {
		byte[] body = readBody(ex.getRequestBody(), maxBodyBytes);
		if (body == null) {
			send(ex, 413, "application/json", bytes(answer(false, "form_illegal_params",
					"request body larger than " + maxBodyBytes + " bytes", null)));
			return;
		}
		String type = ex.getRequestHeaders().getFirst("Content-Type");
		String lower = type == null ? "" : type.toLowerCase(Locale.ROOT);
		Map<String, String> fields = new LinkedHashMap<String, String>();
		List<Part> files = new ArrayList<Part>();
		if (lower.startsWith("application/x-www-form-urlencoded")) {
			parseUrlEncoded(new String(body, charsetOf(type)), fields);
		} else if (lower.startsWith("multipart/form-data") && param(type, "boundary") != null) {
			parseMultipart(body, param(type, "boundary"), fields, files);
		} else {
			send(ex, 200, "application/json", bytes(answer(false, "form_enctype_error",
					"expected application/x-www-form-urlencoded or multipart/form-data, got " + type, null)));
			return;
		}
		String query = ex.getRequestURI().getRawQuery();
		if (query != null) {
			parseUrlEncoded(query, fields);
		}

		Map<String, String> errors = new LinkedHashMap<String, String>();
		String message;
		if (path.endsWith("/vcf/upload.do")) {
			String uid = fields.get("deviceUID");
			checkUid(fields, 32, errors);
			String url = fields.get("vCardUrl");
			if (isEmpty(url)) {
				errors.put("vCardUrl", "required");
			} else if (uid != null && !url.toLowerCase(Locale.ROOT).endsWith(("/vcf/" + uid + ".htm").toLowerCase(Locale.ROOT))) {
				errors.put("vCardUrl", "does not name the page of deviceUID " + uid);
			}
			if (isEmpty(fields.get("name"))) {
				errors.put("name", "required");
			}
			String email = fields.get("email");
			if (!isEmpty(email) && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
				errors.put("email", "not an e-mail address: " + email);
			}
			checkImages(files, errors);
			message = "vCard of " + fields.get("name") + " saved for " + url;
		} else if (path.endsWith("/nfctextshare/upload.do")) {
			String uid = fields.get("deviceUID");
			String rand = fields.get("rand");
			checkUid(fields, 32, errors);
			if (isEmpty(rand)) {
				errors.put("rand", "required");
			}
			String url = fields.get("shareUrl");
			if (isEmpty(url)) {
				errors.put("shareUrl", "required");
			} else if (uid != null && rand != null && !url.toLowerCase(Locale.ROOT).endsWith(("/nfctextshare/" + uid + ".htm?t=" + rand).toLowerCase(Locale.ROOT))) {
				errors.put("shareUrl", "does not name the page of deviceUID " + uid + " and rand " + rand);
			}
			String text = fields.get("shareText");
			if (isEmpty(text)) {
				errors.put("shareText", "required");
			} else if (bytes(text).length > MAX_TEXT_BYTES) {
				errors.put("shareText", "longer than " + MAX_TEXT_BYTES + " bytes");
			}
			checkImages(files, errors);
			message = "text with " + files.size() + " image(s) saved for " + url;
		} else {
			if (isEmpty(fields.get("appKey")) || isEmpty(fields.get("token"))) {
				send(ex, 200, "application/json", bytes(answer(false, "oauth_error", "appKey and token are required", null)));
				return;
			}
			checkUid(fields, 0, errors);
			message = "deviceUID " + fields.get("deviceUID") + " registered from " + fields.get("ip");
		}
		String answer;
		if (errors.isEmpty()) {
			uploads.add(new Upload(host, path, Collections.unmodifiableMap(fields), Collections.unmodifiableList(files)));
			answer = answer(true, null, message, null);
		} else {
			answer = answer(false, "form_illegal_params", "illegal parameters: " + errors.keySet(), errors);
		}
		if (verbose) {
			System.out.println("  fields=" + fields.keySet() + " files=" + files.size() + " -> " + answer);
		}
		send(ex, 200, "application/json; charset=utf-8", bytes(answer));
	}

	/** deviceUID: hex digits, of the given length when length > 0. */
	static void checkUid(Map<String, String> fields, int length, Map<String, String> errors) {
		String uid = fields.get("deviceUID");
		if (isEmpty(uid)) {
			errors.put("deviceUID", "required");
		} else if (!uid.matches("[0-9A-Fa-f]+") || (length > 0 && uid.length() != length)) {
			errors.put("deviceUID", length > 0 ? "not " + length + " hex digits: " + uid : "not hex digits: " + uid);
		}
	}

	static void checkImages(List<Part> files, Map<String, String> errors) {
		for (Part p : files) {
			byte[] d = p.data;
			boolean png = d.length > 8 && (d[0] & 0xFF) == 0x89 && d[1] == 'P' && d[2] == 'N' && d[3] == 'G';
			boolean jpeg = d.length > 3 && (d[0] & 0xFF) == 0xFF && (d[1] & 0xFF) == 0xD8;
			if (!png && !jpeg) {
				errors.put(p.field, "not a PNG or JPEG image: " + p.filename);
			}
		}
	}

	/** The JSON object UploadResponseHandler(2) read: success, message, type, errors. */
	static String answer(boolean success, String type, String message, Map<String, String> errors) {
		StringBuilder sb = new StringBuilder("{\"success\":\"").append(success).append('"');
		if (type != null) {
			sb.append(",\"type\":").append(json(type));
		}
		sb.append(",\"message\":").append(json(message));
		if (errors != null) {
			StringBuilder e = new StringBuilder("{");
			for (Map.Entry<String, String> en : errors.entrySet()) {
				if (e.length() > 1) {
					e.append(',');
				}
				e.append(json(en.getKey())).append(':').append(json(en.getValue()));
			}
			sb.append(",\"errors\":").append(json(e.append('}').toString()));
		}
		return sb.append('}').toString();
	}

	static String json(String s) {
		StringBuilder sb = new StringBuilder("\"");
		for (char c : String.valueOf(s).toCharArray()) {
			if (c == '"' || c == '\\') {
				sb.append('\\').append(c);
			} else if (c < 0x20) {
				sb.append(String.format("\\u%04x", (int) c));
			} else {
				sb.append(c);
			}
		}
		return sb.append('"').toString();
	}

	static void parseUrlEncoded(String s, Map<String, String> fields) {
		for (String pair : s.split("&")) {
			if (pair.isEmpty()) {
				continue;
			}
			int eq = pair.indexOf('=');
			String k = eq < 0 ? pair : pair.substring(0, eq);
			String v = eq < 0 ? "" : pair.substring(eq + 1);
			try {
				fields.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
			} catch (java.io.UnsupportedEncodingException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	static void parseMultipart(byte[] body, String boundary, Map<String, String> fields, List<Part> files) {
		byte[] delim = bytes("--" + boundary);
		int pos = indexOf(body, delim, 0);
		while (pos >= 0) {
			int start = pos + delim.length;
			if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
				break;
			}
			start = indexOf(body, bytes("\r\n"), start) + 2;
			int headersEnd = indexOf(body, bytes("\r\n\r\n"), start);
			int next = indexOf(body, bytes("\r\n--" + boundary), headersEnd);
			if (headersEnd < 0 || next < 0) {
				break;
			}
			String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
			byte[] data = new byte[next - headersEnd - 4];
			System.arraycopy(body, headersEnd + 4, data, 0, data.length);
			String disposition = null;
			String contentType = null;
			for (String h : headers.split("\r\n")) {
				String lh = h.toLowerCase(Locale.ROOT);
				if (lh.startsWith("content-disposition:")) {
					disposition = h;
				} else if (lh.startsWith("content-type:")) {
					contentType = h.substring(13).trim();
				}
			}
			String field = param(disposition, "name");
			String filename = param(disposition, "filename");
			if (field != null) {
				if (filename != null) {
					files.add(new Part(field, filename, contentType, data));
				} else {
					fields.put(field, new String(data, charsetOf(contentType)));
				}
			}
			pos = next + 2;
		}
	}

	/** A parameter of a header value such as boundary=... or name="...". */
	static String param(String header, String key) {
		if (header == null) {
			return null;
		}
		for (String p : header.split(";")) {
			p = p.trim();
			int eq = p.indexOf('=');
			if (eq > 0 && p.substring(0, eq).trim().equalsIgnoreCase(key)) {
				String v = p.substring(eq + 1).trim();
				if (v.length() >= 2 && v.startsWith("\"") && v.endsWith("\"")) {
					v = v.substring(1, v.length() - 1);
				}
				return v;
			}
		}
		return null;
	}

	static java.nio.charset.Charset charsetOf(String contentType) {
		String cs = param(contentType, "charset");
		try {
			return cs != null ? java.nio.charset.Charset.forName(cs) : StandardCharsets.UTF_8;
		} catch (RuntimeException e) {
			return StandardCharsets.UTF_8;
		}
	}

	static int indexOf(byte[] hay, byte[] needle, int from) {
		if (from < 0) {
			return -1;
		}
		outer:
		for (int i = from; i <= hay.length - needle.length; i++) {
			for (int j = 0; j < needle.length; j++) {
				if (hay[i + j] != needle[j]) {
					continue outer;
				}
			}
			return i;
		}
		return -1;
	}

	/** The body, or null when it is longer than max. */
	static byte[] readBody(InputStream in, long max) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[8192];
		int n;
		while ((n = in.read(buf)) > 0) {
			out.write(buf, 0, n);
			if (out.size() > max) {
				while (in.read(buf) > 0) {
					// drain what the client still sends
				}
				return null;
			}
		}
		return out.toByteArray();
	}

	// ---- helpers ----

	static void notFound(HttpExchange ex) throws IOException {
		send(ex, 404, "text/plain", bytes("not found: " + ex.getRequestURI().getPath()));
	}

	static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		boolean head = ex.getRequestMethod().equals("HEAD");
		ex.sendResponseHeaders(status, head ? -1 : body.length);
		if (!head) {
			try (OutputStream out = ex.getResponseBody()) {
				out.write(body);
			}
		}
	}

	static boolean isEmpty(String s) {
		return s == null || s.isEmpty();
	}

	static byte[] bytes(String s) {
		return s.getBytes(StandardCharsets.UTF_8);
	}

	static String xmlEscape(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	static String htmlEscape(String s) {
		return s == null ? "" : xmlEscape(s).replace("\"", "&quot;");
	}

	/**
	 * Serves until killed. Options: --version V (offered in the update file; none: no update),
	 * --name TEXT, --apk FILE, --http-port N (80), --https-port N (443; 0: no https),
	 * --keystore FILE (stubs/host/server.p12).
	 */
	public static void main(String[] args) throws IOException {
		String version = null;
		String name = null;
		File apk = null;
		int httpPort = 80;
		int httpsPort = 443;
		for (int i = 0; i + 1 < args.length; i += 2) {
			String v = args[i + 1];
			switch (args[i]) {
				case "--version": version = v; break;
				case "--name": name = v; break;
				case "--apk": apk = new File(v); break;
				case "--http-port": httpPort = Integer.parseInt(v); break;
				case "--https-port": httpsPort = Integer.parseInt(v); break;
				case "--keystore": System.setProperty("host.server.keystore", v); break;
				default: throw new IllegalArgumentException("unknown option " + args[i]);
			}
		}
		LocalServer server = new LocalServer(version, name, apk).ports(httpPort, httpsPort);
		server.verbose = true;
		server.start();
		System.out.println("LocalServer on 127.0.0.1: http " + httpPort + (httpsPort > 0 ? ", https " + httpsPort : "")
				+ (version != null ? "; update " + version + (apk != null ? " (" + apk + ")" : "") : "; no update offered"));
		Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
		try {
			Thread.currentThread().join();
		} catch (InterruptedException e) {
			server.stop();
		}
	}
}
