package portal;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Stand-in for the portal server, which can't be had: a small HTTP server on this machine that
 * answers every URL NativeApi builds. It serves the channels, splash pictures, news and
 * catalogue of a plain data file (portal.json beside it), renders the pictures that file
 * names, and keeps in memory what the app sends it.
 */
public class PortalServer {
	public static final String DATA_FILE = "stubs/portal/portal.json";

	private final HttpServer server;
	/** the data file, read by each area's desk */
	final JSONObject data;
	/** the files of multipart forms, by their path on this server ("uploads/...") */
	final Map<String, byte[]> uploads = new ConcurrentHashMap<String, byte[]>();

	public PortalServer(int port, String dataFile) throws IOException, JSONException {
		data = new JSONObject(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8));
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				serve(exchange);
			}
		});
		System.setProperty("java.awt.headless", "true");
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	private void serve(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath().substring(1);
		Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
		if ("POST".equals(exchange.getRequestMethod())) {
			String form = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
			byte[] posted = readAll(exchange.getRequestBody());
			if (form.startsWith("multipart/form-data")) {
				multipart(posted, form.substring(form.indexOf("boundary=") + "boundary=".length()), params);
			} else {
				params.putAll(parse(new String(posted, StandardCharsets.UTF_8)));
			}
		}
		byte[] body;
		String type = "application/json; charset=utf-8";
		int status = 200;
		try {
			if (path.startsWith("pics/")) {
				body = picture(path.substring("pics/".length()));
				type = "image/png";
			} else if (path.matches("offline/res\\w+\\.zip")) {
				body = OfflineDesk.zip(this, path.substring("offline/res".length(), path.length() - ".zip".length()));
				type = "application/zip";
			} else if (uploads.containsKey(path)) {
				body = uploads.get(path);
				type = path.endsWith(".png") ? "image/png" : path.endsWith(".jpg") ? "image/jpeg" : "application/octet-stream";
			} else if (path.startsWith("pages/") && ArticleDesk.page(this, path.substring("pages/".length())) != null) {
				body = ArticleDesk.page(this, path.substring("pages/".length())).getBytes(StandardCharsets.UTF_8);
				type = "text/html; charset=utf-8";
			} else if (path.startsWith("apk/")) {
				body = apk(path.substring("apk/".length()));
				type = "application/vnd.android.package-archive";
			} else {
				String answer = answer(path, params, "http://" + exchange.getRequestHeaders().getFirst("Host") + "/");
				if (answer == null) {
					status = 404;
					answer = "{\"modecode\":\"404\",\"message\":\"没有这个接口\"}";
				}
				if (answer.startsWith("<")) {
					type = "text/html; charset=utf-8"; // a page, e.g. a survey's
				}
				body = answer.getBytes(StandardCharsets.UTF_8);
			}
		} catch (Exception e) {
			status = 500;
			body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
		}
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	/** the JSON answer of one interface, null when there is no such interface */
	synchronized String answer(String path, Map<String, String> params, String base) throws JSONException {
		String report = ReportDesk.answer(this, path, params, base);
		if (report != null) return report;
		String suggestion = SuggestionDesk.answer(this, path, params, base);
		if (suggestion != null) return suggestion;
		String interaction = InteractionDesk.answer(this, path, params, base);
		if (interaction != null) return interaction;
		String contacts = ContactsDesk.answer(this, path, params, base);
		if (contacts != null) return contacts;
		String offline = OfflineDesk.answer(this, path, params, base);
		if (offline != null) return offline;
		String reader = ReaderDesk.answer(this, path, params, base);
		if (reader != null) return reader;
		String vip = VipDesk.answer(this, path, params, base);
		if (vip != null) return vip;
		String user = UserDesk.answer(this, path, params, base);
		if (user != null) return user;
		String news = NewsDesk.answer(this, path, params, base);
		if (news != null) return news;
		String shop = ShopDesk.answer(this, path, params, base);
		if (shop != null) return shop;
		String lbs = LbsDesk.answer(this, path, params, base);
		if (lbs != null) return lbs;
		String weather = WeatherDesk.answer(this, path, params, base);
		if (weather != null) return weather;
		String article = ArticleDesk.answer(this, path, params, base);
		if (article != null) return article;
		String subscribe = SubscribeDesk.answer(this, path, params, base);
		if (subscribe != null) return subscribe;
		if ("channels".equals(path)) {
			JSONObject channels = data.getJSONObject("channels");
			JSONArray list = new JSONArray(channels.getJSONArray("list").toString());
			for (int i = 0; i < list.length(); i++) {
				absolute(list.getJSONObject(i), "hudongurl", base);
			}
			return new JSONObject().put("flag", channels.getString("flag")).put("channels", list).toString();
		}
		if ("update".equals(path) && "5".equals(params.get("type"))) {
			return splash(params.get("flag"), base);
		}
		if ("version".equals(path)) {
			return version(params.get("clienttype"), params.get("version"), base);
		}
		if ("opinion/list".equals(path)) {
			return opinions(params.get("page"), params.get("count"));
		}
		if ("opinion/submit".equals(path)) {
			return opinion(params.get("content"));
		}
		if ("news/search".equals(path)) {
			return searchNews(params.get("keyword"), params, base);
		}
		return null;
	}

	/** makes a page address of the data file absolute on this server */
	static void absolute(JSONObject item, String key, String base) throws JSONException {
		String url = item.optString(key, "");
		if (url.length() > 0 && !url.startsWith("http")) {
			item.put(key, base + url);
		}
	}

	/** the splash pictures; "{}" when the app already has this flag's pictures */
	private String splash(String flag, String base) throws JSONException {
		JSONObject splash = data.getJSONObject("splash");
		if (splash.getString("flag").equals(flag)) {
			return "{}";
		}
		JSONArray pics = new JSONArray();
		JSONArray list = splash.getJSONArray("pics");
		for (int i = 0; i < list.length(); i++) {
			JSONObject pic = list.getJSONObject(i);
			pics.put(new JSONObject().put("pic", base + "pics/" + pic.getString("name"))
					.put("text", pic.optString("text")).put("link", pic.optString("link")));
		}
		return new JSONObject().put("flag", splash.getString("flag")).put("logintype", splash.getString("logintype"))
				.put("pics", pics).toString();
	}

	/** one page ("page" from 1, "count" a page) of the news whose title or summary holds the keyword */
	private String searchNews(String keyword, Map<String, String> params, String base) throws JSONException {
		if (keyword == null || keyword.trim().isEmpty()) {
			return new JSONObject().put("modecode", "1").put("message", "请输入关键字").toString();
		}
		int page = Integer.parseInt(params.getOrDefault("page", "1")), count = Integer.parseInt(params.getOrDefault("count", "20"));
		JSONArray news = data.getJSONArray("news"), found = new JSONArray();
		for (int i = 0, matched = 0; i < news.length(); i++) {
			JSONObject item = news.getJSONObject(i);
			String text = (item.optString("infotitle") + "\n" + item.optString("titlesubtext")).toLowerCase();
			if (text.contains(keyword.trim().toLowerCase()) && matched++ >= (page - 1) * count && found.length() < count) {
				item = new JSONObject(item.toString());
				absolute(item, "imageurl", base);
				absolute(item, "url", base);
				found.put(item);
			}
		}
		return new JSONObject().put("page", page).put("infolist", found).toString();
	}

	/** the current release against the app's version: "0" no newer one, "1" newer, "2" newer and forced */
	private String version(String clientType, String appVersion, String base) throws JSONException {
		if (clientType == null || clientType.isEmpty() || appVersion == null || !appVersion.matches("\\d+(\\.\\d+)*")) {
			return new JSONObject().put("modecode", "1").put("message", "客户端类型或版本号不对").toString();
		}
		JSONObject release = data.getJSONObject("version");
		String[] current = release.getString("version").split("\\."), app = appVersion.split("\\.");
		int newer = 0;
		for (int i = 0; newer == 0 && i < Math.max(current.length, app.length); i++) {
			newer = Integer.compare(i < current.length ? Integer.parseInt(current[i]) : 0, i < app.length ? Integer.parseInt(app[i]) : 0);
		}
		if (newer <= 0) {
			return new JSONObject().put("hasnew", "0").toString();
		}
		return new JSONObject().put("hasnew", release.optBoolean("forced") ? "2" : "1")
				.put("updatemsg", new JSONObject().put("newversion", release.getString("version")).put("prompt", release.getString("prompt")))
				.put("downloadurl", base + "apk/" + release.getString("apk")).toString();
	}

	/** one page of the feedback, newest first */
	private String opinions(String page, String count) throws JSONException {
		JSONArray all = data.getJSONObject("opinions").getJSONArray("list"), list = new JSONArray();
		int size = count == null ? 20 : Integer.parseInt(count), from = (page == null ? 0 : Integer.parseInt(page) - 1) * size;
		for (int i = Math.max(from, 0); i < all.length() && i < from + size; i++) {
			list.put(all.getJSONObject(i));
		}
		return new JSONObject().put("list", list).toString();
	}

	/** keeps a feedback in front of the list; empty content is refused */
	private String opinion(String content) throws JSONException {
		if (content == null || content.trim().isEmpty()) {
			return new JSONObject().put("modecode", "1").put("message", "反馈内容不能为空").toString();
		}
		JSONObject opinions = data.getJSONObject("opinions");
		JSONArray old = opinions.getJSONArray("list"), list = new JSONArray();
		JSONObject item = new JSONObject().put("id", String.valueOf(opinions.getInt("lastid") + 1)).put("content", content.trim())
				.put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
		list.put(item);
		for (int i = 0; i < old.length(); i++) {
			list.put(old.get(i));
		}
		opinions.put("lastid", opinions.getInt("lastid") + 1).put("list", list);
		return item.toString();
	}

	/** the release's package: as many bytes as the data file says it has */
	private byte[] apk(String name) throws IOException, JSONException {
		JSONObject release = data.getJSONObject("version");
		if (!release.getString("apk").equals(name)) {
			throw new IOException("no package " + name);
		}
		byte[] bytes = new byte[release.getInt("apksize")];
		for (int i = 0; i < bytes.length; i++) {
			// The package is filler bytes of the stated size, not an installable Android package
			// like the portal's download.
			bytes[i] = (byte) (i % 251);
		}
		return bytes;
	}

	/** a picture the data file names, drawn in its colour */
	byte[] picture(String name) throws IOException, JSONException {
		name = name.replaceFirst("/\\d+$", ""); // Tencent-style addresses end in a size
		JSONObject colors = data.getJSONObject("pictures");
		if (!colors.has(name)) {
			throw new IOException("no picture " + name);
		}
		// Every picture is one flat colour at 90 by 160 pixels, whatever size the address ends in,
		// where the portal would serve the image itself.
		BufferedImage image = new BufferedImage(90, 160, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		g.setColor(Color.decode(colors.getString(name)));
		g.fillRect(0, 0, image.getWidth(), image.getHeight());
		g.dispose();
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(image, "png", png);
		return png.toByteArray();
	}

	private static Map<String, String> parse(String query) throws IOException {
		Map<String, String> params = new HashMap<String, String>();
		if (query == null || query.isEmpty()) {
			return params;
		}
		for (String pair : query.split("&")) {
			int eq = pair.indexOf('=');
			String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
			params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
		}
		return params;
	}

	/** a multipart form: text parts become parameters; files are kept under uploads/ and their paths are the value of their part (several files of one part joined with commas) */
	private void multipart(byte[] body, String boundary, Map<String, String> params) {
		String form = new String(body, StandardCharsets.ISO_8859_1);
		for (String part : form.split("--" + Pattern.quote(boundary))) {
			int head = part.indexOf("\r\n\r\n");
			if (head < 0 || !part.endsWith("\r\n")) {
				continue; // before the first part, or the closing "--"
			}
			String headers = part.substring(0, head);
			byte[] content = part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
			Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers), file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
			if (!name.find()) {
				continue;
			}
			if (file.find()) {
				String path = "uploads/" + (uploads.size() + 1) + "-" + file.group(1).replaceAll("[^\\w.]", "_");
				uploads.put(path, content);
				params.merge(name.group(1), path, (a, b) -> a + "," + b);
			} else {
				params.put(name.group(1), new String(content, StandardCharsets.UTF_8));
			}
		}
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int n; (n = in.read(buffer)) > 0; ) {
			out.write(buffer, 0, n);
		}
		return out.toByteArray();
	}
}
