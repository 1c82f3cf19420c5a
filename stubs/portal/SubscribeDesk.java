package portal;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Part of the portal stand-in: the subscription market (subscribe/classes, subscribe/resources: "{flag}" alone when
 * the app's flag is current), a user's subscriptions (subscribe/my) and subscribing or cancelling (subscribe/toggle),
 * kept per user for each running stand-in. Data: "article"'s "subscribe" (flag, classes, resource, mine).
 */
final class SubscribeDesk {
	/** each stand-in's subscriptions: login id → resource id → time */
	private static final Map<PortalServer, Map<String, Map<String, String>>> subscribed = new WeakHashMap<>();

	static String answer(PortalServer portal, String path, Map<String, String> params, String base) throws JSONException {
		if (!path.startsWith("subscribe/")) {
			return null;
		}
		JSONObject data = portal.data.getJSONObject("article").getJSONObject("subscribe");
		if ("subscribe/classes".equals(path) || "subscribe/resources".equals(path)) {
			String key = path.endsWith("classes") ? "classes" : "resource";
			JSONObject answer = new JSONObject().put("flag", data.getString("flag"));
			if (data.getString("flag").equals(params.get("flag"))) {
				return answer.toString();
			}
			JSONArray list = new JSONArray(data.getJSONArray(key).toString());
			for (int i = 0; i < list.length(); i++) {
				PortalServer.absolute(list.getJSONObject(i), "cateimgurl", base);
			}
			return answer.put(key, list).toString();
		}
		String user = path.equals("subscribe/my") ? params.get("classid") : params.get("classflag");
		if (user == null || user.isEmpty()) {
			return new JSONObject().put("result", "fail").put("message", "请先登录").toString();
		}
		Map<String, String> mine = mine(portal, data, user);
		if ("subscribe/toggle".equals(path)) {
			if ("1".equals(params.get("type"))) {
				mine.put(params.get("resourceid"), String.valueOf(System.currentTimeMillis()));
			} else {
				mine.remove(params.get("resourceid"));
			}
			return new JSONObject().put("result", "success").toString();
		}
		JSONArray list = new JSONArray();
		for (Map.Entry<String, String> entry : mine.entrySet()) {
			list.put(new JSONObject().put("resourceid", entry.getKey()).put("oprtime", entry.getValue()));
		}
		return new JSONObject().put("result", "success").put("resource", list).toString();
	}

	/** the user's subscriptions, first those of the data file */
	private static synchronized Map<String, String> mine(PortalServer portal, JSONObject data, String user) throws JSONException {
		Map<String, Map<String, String>> users = subscribed.computeIfAbsent(portal, p -> new LinkedHashMap<>());
		if (!users.containsKey(user)) {
			Map<String, String> mine = new LinkedHashMap<>();
			JSONArray initial = data.getJSONObject("mine").optJSONArray(user);
			for (int i = 0; initial != null && i < initial.length(); i++) {
				mine.put(initial.getString(i), String.valueOf(1767000000000L + i));
			}
			users.put(user, mine);
		}
		return users.get(user);
	}
}
