package portal;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Part of the portal stand-in: the solicitation ("意见征集") interfaces — suggestion/list (a page of the data file's
 * "suggestion" solicitations, newest first, each with its place as "orderid"), suggestion/detail (one with its page
 * content), suggestion/ideas (a page of the opinions one has received, newest first), suggestion/submit (keeps an
 * opinion on an open solicitation: title, name, e-mail and content must be given).
 */
final class SuggestionDesk {
	private static PortalServer owner;
	private static final List<JSONObject> ideas = new ArrayList<JSONObject>();

	static String answer(PortalServer portal, String path, Map<String, String> params, String base) throws JSONException {
		if (!path.startsWith("suggestion/")) {
			return null;
		}
		JSONObject data = portal.data.getJSONObject("suggestion");
		if (owner != portal) {
			owner = portal;
			ideas.clear();
			JSONArray seeds = data.getJSONArray("ideas");
			for (int i = 0; i < seeds.length(); i++) {
				ideas.add(0, seeds.getJSONObject(i));
			}
		}
		JSONArray all = data.getJSONArray("solicitations");
		int page = Integer.parseInt(params.getOrDefault("page", "1")), count = Integer.parseInt(params.getOrDefault("count", "20"));
		JSONArray list = new JSONArray();
		if ("suggestion/list".equals(path)) {
			for (int i = (page - 1) * count; i < all.length() && i < page * count; i++) {
				JSONObject item = new JSONObject(all.getJSONObject(i).toString()).put("orderid", i + 1);
				item.remove("content");
				list.put(item);
			}
			return new JSONObject().put("list", list).toString();
		}
		String id = params.getOrDefault("suggestion/submit".equals(path) ? "solicitationid" : "id", "");
		JSONObject solicitation = null;
		for (int i = 0; i < all.length(); i++) {
			if (all.getJSONObject(i).getString("solicitationid").equals(id)) {
				solicitation = all.getJSONObject(i);
			}
		}
		if (solicitation == null) {
			return new JSONObject().put("result", "false").put("message", "没有这个征集").toString();
		}
		if ("suggestion/detail".equals(path)) {
			return solicitation.toString();
		}
		if ("suggestion/ideas".equals(path)) {
			int skip = (page - 1) * count;
			for (JSONObject idea : ideas) {
				if (idea.getString("solicitationid").equals(id) && skip-- <= 0 && list.length() < count) {
					list.put(new JSONObject().put("name", idea.getString("name")).put("content", idea.getString("content"))
							.put("time", idea.getString("time")));
				}
			}
			return new JSONObject().put("list", list).toString();
		}
		if ("suggestion/submit".equals(path)) {
			if (solicitation.getInt("state") != 1) {
				return new JSONObject().put("result", "false").put("message", "征集已结束").toString();
			}
			JSONObject idea = new JSONObject().put("solicitationid", id).put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
			for (String key : new String[]{"title", "name", "email", "content"}) {
				if (params.getOrDefault(key, "").trim().isEmpty()) {
					return new JSONObject().put("result", "false").put("message", "请填写完整").toString();
				}
				idea.put(key, params.get(key).trim());
			}
			ideas.add(0, idea);
			return new JSONObject().put("result", "true").put("message", "提交成功，感谢您的意见").toString();
		}
		return null;
	}
}
