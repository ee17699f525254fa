/*
 * Stand-in for the app's own server (not to be had): NOT the real server. A small HTTP server on
 * 127.0.0.1 that answers every path the app's managers post to, with seed data
 * from stubserver/seed.json and everything else computed from the requests and kept in memory
 * while it runs: users and logins (password, SMS code, WeChat code), favourites, orders, profile,
 * portraits, feedback, the shake draw, the version record and placeholder pictures.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {
	/** How long a sent SMS code stays valid; tests may shorten it. */
	public static long smsCodeExpiryMillis = 5 * 60 * 1000L;

	/** updateUser changes the one field its updateType names. */
	private static final Map<String, String> UPDATE_FIELDS = Map.of("TYPE_UPDATE_NICKNAME", "nickName",
			"TYPE_UPDATE_REALNAME", "realName", "TYPE_UPDATE_EMAIL", "email", "TYPE_UPDATE_PID", "idCard",
			"TYPE_UPDATE_GENDER", "gender", "TYPE_UPDATE_BIRTHDAY", "birthday");
	private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");

	private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
	private final Random random = new Random();
	private final HttpServer server;
	private final ExecutorService executor = Executors.newCachedThreadPool();

	private final List<JsonObject> activities = new ArrayList<>();
	private final List<JsonObject> users = new ArrayList<>();
	private final JsonObject versionInfo;
	private final JsonObject startInfo;
	private final Map<String, String> smsCodes = new HashMap<>();
	private final Map<String, Long> smsTimes = new HashMap<>();
	private final Map<String, JsonObject> wxUsers = new HashMap<>();
	private final Map<String, JsonArray> favorites = new HashMap<>();
	private final List<JsonObject> orders = new ArrayList<>();
	private final Map<String, byte[]> files = new HashMap<>();
	private final List<String> feedback = new ArrayList<>();
	private int nextUserId = 2001;
	private int nextOrderId = 5001;

	private StubServer(int port) throws IOException {
		try (InputStream in = StubServer.class.getResourceAsStream("/stubserver/seed.json")) {
			JsonObject seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8))
					.getAsJsonObject();
			for (JsonElement e : seed.getAsJsonArray("activities")) {
				activities.add(e.getAsJsonObject());
			}
			for (JsonElement e : seed.getAsJsonArray("users")) {
				users.add(e.getAsJsonObject());
			}
			versionInfo = seed.getAsJsonObject("appVersionInfo");
			startInfo = seed.getAsJsonObject("appStartInfo");
		}
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", this::handle);
		server.setExecutor(executor);
	}

	public static StubServer start(int port) throws IOException {
		StubServer stub = new StubServer(port);
		stub.server.start();
		return stub;
	}

	public static void main(String[] args) throws IOException {
		StubServer stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 9080);
		System.out.println("stand-in server on " + stub.baseUrl());
	}

	public int port() {
		return server.getAddress().getPort();
	}

	/** "http://127.0.0.1:port", the value for the app's "server_url" setting. */
	public String baseUrl() {
		return "http://127.0.0.1:" + port();
	}

	public void stop() {
		server.stop(0);
		executor.shutdownNow();
	}

	/** The last code "sent" to this phone, null if none. */
	public synchronized String lastSmsCode(String phone) {
		return smsCodes.get(phone);
	}

	/** WeChat's payment notice: the order becomes paid (1) or failed (7). */
	public synchronized void notifyPay(String orderId, boolean paid) {
		JsonObject order = findOrder(orderId, null);
		if (order != null) {
			setStatus(order, paid ? 1 : 7);
		}
	}

	/** Sets the version record that appStart answers, e.g. a newer codeVersion for update tests. */
	public synchronized void setAppVersion(int codeVersion, String showVersion) {
		versionInfo.addProperty("codeVersion", codeVersion);
		versionInfo.addProperty("showVersion", showVersion);
	}

	/** Request bodies of the feedback received, oldest first. */
	public synchronized List<String> feedback() {
		return new ArrayList<>(feedback);
	}

	private void handle(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getPath();
			String host = ex.getRequestHeaders().getFirst("Host");
			String base = "http://" + (host != null ? host : "127.0.0.1:" + port());
			byte[] body = ex.getRequestBody().readAllBytes();
			if (path.startsWith("/lv/i/")) {
				String answer;
				synchronized (this) {
					answer = gson.toJson(action(path.substring(6), ex.getRequestHeaders(), body, base));
				}
				send(ex, 200, "application/json; charset=utf-8", answer.getBytes(StandardCharsets.UTF_8));
			} else if (path.startsWith("/lv/download/")) {
				send(ex, 200, "application/vnd.android.package-archive",
						"stand-in update package".getBytes(StandardCharsets.UTF_8));
			} else if (path.startsWith("/lv/")) {
				byte[] file;
				synchronized (this) {
					file = files.get(path);
				}
				send(ex, 200, "image/png", file != null ? file : picture(path));
			} else {
				send(ex, 404, "text/plain", new byte[0]);
			}
		} catch (RuntimeException e) {
			e.printStackTrace();
			send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
		}
	}

	private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
		if (data.length > 0) {
			ex.getResponseBody().write(data);
		}
		ex.close();
	}

	private JsonObject action(String name, Headers headers, byte[] body, String base) {
		JsonObject req = name.equals("uploadPortrait.action") ? new JsonObject() : parse(body);
		JsonObject user = headerUser(headers);
		JsonObject ok = result("0", "成功");
		switch (name) {
		case "appStart.action": {
			JsonObject version = versionInfo.deepCopy();
			version.addProperty("url", base + str(versionInfo, "url"));
			JsonObject start = startInfo.deepCopy();
			start.addProperty("firstPic", base + str(startInfo, "firstPic"));
			ok.add("appVersionInfo", version);
			ok.add("appStartInfo", start);
			return ok;
		}
		case "queryActivityV2LastUpdateTimeList.action": {
			JsonArray list = new JsonArray();
			for (JsonObject a : activities) {
				list.add(idTime(str(a, "id"), str(a, "lastUpdateTime")));
			}
			ok.add("activityList", list);
			return ok;
		}
		case "queryActivityV2IdListDetail.action": {
			JsonArray list = new JsonArray();
			if (req.has("idlist")) {
				for (JsonElement id : req.getAsJsonArray("idlist")) {
					JsonObject a = findActivity(id.getAsString());
					if (a != null) {
						list.add(activityOut(a, base));
					}
				}
			}
			ok.add("activityList", list);
			return ok;
		}
		case "shakeActivity.action": {
			// The day's draw: up to five different activities in random order, one per shake.
			List<JsonObject> drawn = new ArrayList<>(activities);
			Collections.shuffle(drawn, random);
			JsonArray list = new JsonArray();
			for (JsonObject seed : drawn.subList(0, Math.min(5, drawn.size()))) {
				JsonObject a = activityOut(seed, base);
				JsonObject lv = new JsonObject();
				for (String key : new String[] {"id", "title", "lastUpdateTime", "createTime", "status"}) {
					lv.add(key, a.get(key));
				}
				lv.addProperty("activityPlace", str(a, "place"));
				lv.add("description", a.getAsJsonObject("qualification").getAsJsonObject("description")
						.get("txtDescription"));
				lv.add("beginTime", a.getAsJsonObject("time").get("beginTime"));
				lv.add("endTime", a.getAsJsonObject("time").get("endTime"));
				lv.addProperty("fee", cost(a.getAsJsonObject("price").getAsJsonObject("totalPrice")) / 100f);
				lv.add("pictures", a.getAsJsonObject("picture").get("pictureString"));
				list.add(lv);
			}
			ok.add("activityList", list);
			return ok;
		}
		case "login.action": {
			JsonObject found = findUser("loginName", str(req, "loginName"));
			if (found == null) {
				return result("303001", "用户不存在");
			}
			if (!str(req, "password").equals(str(found, "password"))) {
				return result("302001", "密码错误");
			}
			return withUser(ok, found);
		}
		case "sendSmsCode.action": {
			String phone = str(req, "phone");
			if (phone.isEmpty()) {
				return result("200001", "请输入手机号");
			}
			smsCodes.put(phone, String.format("%04d", random.nextInt(10000)));
			smsTimes.put(phone, System.currentTimeMillis());
			return ok;
		}
		case "smsLogin.action": {
			String phone = str(req, "phone");
			String code = smsCodes.get(phone);
			if (code == null || !code.equals(str(req, "code"))) {
				return result("302010", "验证码错误");
			}
			if (System.currentTimeMillis() - smsTimes.get(phone) > smsCodeExpiryMillis) {
				return result("302009", "验证码已过期");
			}
			smsCodes.remove(phone);
			JsonObject found = findUser("phone", phone);
			if (found == null) {
				found = newUser(phone, "驴友" + phone.substring(Math.max(0, phone.length() - 4)));
				found.addProperty("phone", phone);
			}
			setPassword(found, str(req, "password"));
			return withUser(ok, found);
		}
		case "wxLogin.action": {
			String code = str(req, "code");
			if (code.isEmpty()) {
				return result("200001", "缺少微信授权码");
			}
			JsonObject found = wxUsers.get(code);
			if (found == null) {
				found = newUser("wx" + nextUserId, "微信用户" + nextUserId);
				wxUsers.put(code, found);
			}
			setPassword(found, str(req, "password"));
			return withUser(ok, found);
		}
		case "addFeedback.action":
			if (str(req, "content").isEmpty()) {
				return result("200001", "反馈内容为空");
			}
			feedback.add(gson.toJson(req));
			return ok;
		default:
			break;
		}

		// Everything below belongs to a user.
		if (user == null && (name.equals("queryActivityV2FavoriteLastUpdateTimeList.action")
				|| name.equals("queryActivityV2OrderList.action"))) {
			String id = req.has("userID") ? str(req, "userID") : str(req, "ownerId");
			user = id.isEmpty() ? null : findUser("id", id);
		}
		if (user == null) {
			return result("200003", "请先登录");
		}
		String userId = str(user, "id");
		JsonArray favs = favorites.computeIfAbsent(userId, k -> new JsonArray());
		switch (name) {
		case "addActivityV2Favorite.action": {
			String activityId = str(req, "activityId");
			if (findActivity(activityId) == null) {
				return result("303001", "活动不存在");
			}
			if (favoriteIndex(favs, activityId) < 0) {
				favs.add(idTime(activityId, now()));
			}
			return ok;
		}
		case "deleteActivityV2Favorite.action": {
			int index = favoriteIndex(favs, str(req, "activityId"));
			if (index < 0) {
				return result("303001", "未收藏该活动");
			}
			favs.remove(index);
			return ok;
		}
		case "queryActivityV2FavoriteLastUpdateTimeList.action":
			ok.add("activityList", favs.deepCopy());
			return ok;
		case "addActivityV2Order.action": {
			String activityId = str(req, "activityId");
			JsonArray people = req.has("enterPeople") ? req.getAsJsonArray("enterPeople") : new JsonArray();
			if (findActivity(activityId) == null || people.isEmpty()) {
				return result("200001", "订单信息不完整");
			}
			JsonObject total = req.has("totalPrice") ? req.getAsJsonObject("totalPrice") : new JsonObject();
			JsonObject order = new JsonObject();
			order.addProperty("id", String.valueOf(nextOrderId++));
			order.addProperty("status", cost(total) <= 0 ? 1 : 0);
			order.add("totalPrice", total);
			order.addProperty("createTime", now());
			JsonObject activityOrder = new JsonObject();
			activityOrder.addProperty("activiyId", activityId);
			activityOrder.add("enterPeople", people);
			activityOrder.add("order", order);
			activityOrder.addProperty("description", "");
			activityOrder.addProperty("createTime", now());
			activityOrder.addProperty("lastUpdateTime", now());
			activityOrder.addProperty("ownerId", userId);
			orders.add(activityOrder);
			ok.add("order", activityOrder);
			return ok;
		}
		case "queryActivityV2OrderList.action": {
			JsonArray list = new JsonArray();
			for (int i = orders.size() - 1; i >= 0; i--) {
				if (userId.equals(str(orders.get(i), "ownerId"))) {
					list.add(orders.get(i));
				}
			}
			ok.add("orderList", list);
			return ok;
		}
		case "updateUser.action": {
			String field = UPDATE_FIELDS.get(str(req, "updateType"));
			if (field == null || !req.has(field)) {
				return result("200001", "参数错误");
			}
			user.add(field, req.get(field));
			user.addProperty("lastUpdateTime", now());
			return withUser(ok, user);
		}
		case "uploadPortrait.action": {
			String type = headers.getFirst("Content-Type");
			byte[] data = type == null ? null : filePart(type, body);
			if (data == null || data.length == 0) {
				return result("200001", "没有收到图片");
			}
			String portrait = "/portrait/" + userId + "_" + System.currentTimeMillis() + ".png";
			files.put("/lv" + portrait, data);
			user.addProperty("portrait", portrait);
			ok.addProperty("url", portrait);
			return ok;
		}
		default:
			break;
		}

		// Order actions: the order must be the user's.
		JsonObject activityOrder = findOrder(str(req, "orderId"), userId);
		if (activityOrder == null) {
			return result("303001", "订单不存在");
		}
		int status = activityOrder.getAsJsonObject("order").get("status").getAsInt();
		switch (name) {
		case "queryActivityV2OrderDetail.action":
			ok.add("order", activityOrder);
			return ok;
		case "payActivityV2Order.action": {
			if (status != 0 && status != 6 && status != 7) {
				return result("200001", "订单无需支付");
			}
			setStatus(activityOrder, 6);
			JsonObject pay = new JsonObject();
			pay.addProperty("orderId", str(req, "orderId"));
			pay.addProperty("activiyId", str(activityOrder, "activiyId"));
			pay.addProperty("prepayId", "wx" + now() + String.format("%08x", random.nextInt()));
			pay.addProperty("timeStamp", System.currentTimeMillis() / 1000);
			pay.addProperty("nonceStr", String.format("%016x", random.nextLong()));
			pay.addProperty("respSign", sign(str(pay, "prepayId") + str(pay, "nonceStr")
					+ pay.get("timeStamp").getAsLong()));
			pay.addProperty("status", 0);
			pay.addProperty("statusDesc", "预支付单已生成");
			ok.add("orderPay", pay);
			return ok;
		}
		case "refundActivityV2Order.action":
			if (status == 1) {
				setStatus(activityOrder, 2);
			} else if (status == 0 || status == 6 || status == 7) {
				setStatus(activityOrder, 5);
			} else {
				return result("200001", "订单不能退订");
			}
			return ok;
		default:
			return result("200001", "未知接口");
		}
	}

	private static JsonObject result(String code, String desc) {
		JsonObject o = new JsonObject();
		o.addProperty("resultCode", code);
		o.addProperty("desc", desc);
		return o;
	}

	private static JsonObject parse(byte[] body) {
		try {
			JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
			return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
		} catch (RuntimeException e) {
			return new JsonObject();
		}
	}

	private static String str(JsonObject o, String key) {
		JsonElement e = o.get(key);
		return e == null || e.isJsonNull() ? "" : e.getAsString();
	}

	private static long cost(JsonObject price) {
		return price.has("cost") ? price.get("cost").getAsLong() : 0;
	}

	private static String now() {
		return TIME.format(LocalDateTime.now());
	}

	private static JsonObject idTime(String id, String time) {
		JsonObject o = new JsonObject();
		o.addProperty("id", id);
		o.addProperty("lastupdateTime", time);
		return o;
	}

	private static int favoriteIndex(JsonArray favs, String activityId) {
		for (int i = 0; i < favs.size(); i++) {
			if (str(favs.get(i).getAsJsonObject(), "id").equals(activityId)) {
				return i;
			}
		}
		return -1;
	}

	private JsonObject findActivity(String id) {
		for (JsonObject a : activities) {
			if (str(a, "id").equals(id)) {
				return a;
			}
		}
		return null;
	}

	/** An activity as the client reads it: picture URLs on this server, introductions joined. */
	private static JsonObject activityOut(JsonObject a, String base) {
		JsonObject out = a.deepCopy();
		JsonObject picture = out.getAsJsonObject("picture");
		List<String> urls = new ArrayList<>();
		for (JsonElement p : picture.getAsJsonArray("pictures")) {
			urls.add(base + str(p.getAsJsonObject(), "pictureUrl"));
		}
		picture.addProperty("picUrlBase", base);
		picture.addProperty("pictureString", String.join("|", urls));
		List<String> titles = new ArrayList<>();
		List<String> htmls = new ArrayList<>();
		for (JsonElement e : out.getAsJsonArray("introductionList")) {
			titles.add(str(e.getAsJsonObject(), "title"));
			htmls.add(str(e.getAsJsonObject().getAsJsonObject("description"), "htmlDescription"));
		}
		out.addProperty("introductionTitleString", String.join("|", titles));
		out.addProperty("introductionHtmlString", String.join("|", htmls));
		return out;
	}

	private JsonObject findUser(String key, String value) {
		for (JsonObject u : users) {
			if (!value.isEmpty() && str(u, key).equals(value)) {
				return u;
			}
		}
		return null;
	}

	/** The user named by the x-s-loginName / x-s-password headers, null without a match. */
	private JsonObject headerUser(Headers headers) {
		JsonObject u = findUser("loginName", String.valueOf(headers.getFirst("x-s-loginName")));
		return u != null && str(u, "password").equals(headers.getFirst("x-s-password")) ? u : null;
	}

	private JsonObject newUser(String loginName, String nickName) {
		JsonObject u = new JsonObject();
		u.addProperty("id", String.valueOf(nextUserId++));
		u.addProperty("loginName", loginName);
		u.addProperty("nickName", nickName);
		u.addProperty("role", 1);
		u.addProperty("status", 1);
		u.addProperty("createTime", now());
		users.add(u);
		return u;
	}

	/** The password the client chose at this login, or a new one when it sent none. */
	private void setPassword(JsonObject user, String password) {
		user.addProperty("password", password.isEmpty() ? String.format("%016x", random.nextLong()) : password);
		user.addProperty("lastLoginTime", now());
	}

	private static JsonObject withUser(JsonObject ok, JsonObject user) {
		ok.add("user", user.deepCopy());
		return ok;
	}

	private JsonObject findOrder(String orderId, String userId) {
		for (JsonObject o : orders) {
			if (str(o.getAsJsonObject("order"), "id").equals(orderId)
					&& (userId == null || userId.equals(str(o, "ownerId")))) {
				return o;
			}
		}
		return null;
	}

	private static void setStatus(JsonObject activityOrder, int status) {
		activityOrder.getAsJsonObject("order").addProperty("status", status);
		activityOrder.addProperty("lastUpdateTime", now());
	}

	private static String sign(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				hex.append(String.format("%02X", b));
			}
			return hex.toString();
		} catch (java.security.NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The bytes of the multipart part named "file", null when there is none. */
	private static byte[] filePart(String contentType, byte[] body) {
		int at = contentType.indexOf("boundary=");
		if (at < 0) {
			return null;
		}
		String boundary = contentType.substring(at + 9).split(";")[0].replace("\"", "").trim();
		byte[] delimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
		int start = indexOf(body, Arrays.copyOfRange(delimiter, 2, delimiter.length), 0);
		while (start >= 0) {
			int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
			int end = headEnd < 0 ? -1 : indexOf(body, delimiter, headEnd + 4);
			if (end < 0) {
				return null;
			}
			String head = new String(body, start, headEnd - start, StandardCharsets.ISO_8859_1);
			if (head.contains("name=\"file\"")) {
				return Arrays.copyOfRange(body, headEnd + 4, end);
			}
			start = end + 2;
		}
		return null;
	}

	private static int indexOf(byte[] data, byte[] pattern, int from) {
		outer:
		for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
			for (int j = 0; j < pattern.length; j++) {
				if (data[i + j] != pattern[j]) {
					continue outer;
				}
			}
			return i;
		}
		return -1;
	}

	/**
	 * A solid-colour placeholder PNG; the colour follows the file name without its thumb_ or
	 * mobile_ prefix, so every size of one picture has the same colour. Thumbnails are smaller.
	 */
	private static byte[] picture(String path) throws IOException {
		String name = path.substring(path.lastIndexOf('/') + 1);
		boolean thumb = name.startsWith("thumb_");
		name = name.replaceFirst("^(thumb_|mobile_)", "");
		BufferedImage image = thumb ? new BufferedImage(160, 100, BufferedImage.TYPE_INT_RGB)
				: new BufferedImage(640, 400, BufferedImage.TYPE_INT_RGB);
		int rgb = Color.HSBtoRGB((name.hashCode() & 0xffff) / 65536f, 0.45f, 0.85f);
		for (int y = 0; y < image.getHeight(); y++) {
			for (int x = 0; x < image.getWidth(); x++) {
				image.setRGB(x, y, rgb);
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "png", out);
		return out.toByteArray();
	}
}
