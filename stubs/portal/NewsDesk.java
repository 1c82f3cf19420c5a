package portal;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * Part of the portal stand-in: the news desk. Answers the channel lists (news/list: paged, newest
 * first, the channel's top items apart for the banner; no channel = the site's headlines), single
 * items (news/detail) and the card tags of a card channel (news/cards), from "news" and "cards"
 * in portal.json.
 */
final class NewsDesk {
	/** card tags a page */
	private static final int CARD_PAGE = 2;

	static String answer(PortalServer portal, String path, Map<String, String> params, String base) throws JSONException {
		if ("news/list".equals(path)) {
			String resId = params.getOrDefault("resid", "");
			int page = Integer.parseInt(params.getOrDefault("page", "1")), count = Integer.parseInt(params.getOrDefault("count", "20"));
			JSONArray list = new JSONArray(), tops = new JSONArray(), all = items(portal, resId, resId.isEmpty(), base);
			for (int i = (page - 1) * count; i < all.length() && i < page * count; i++) {
				list.put(all.get(i));
			}
			if (page == 1 && !resId.isEmpty()) {
				tops = items(portal, resId, true, base);
			}
			return new JSONObject().put("resourceid", resId).put("page", page).put("total", all.length())
					.put("infolist", list).put("toplist", tops).toString();
		}
		if ("news/detail".equals(path)) {
			JSONArray news = portal.data.getJSONArray("news");
			for (int i = 0; i < news.length(); i++) {
				if (news.getJSONObject(i).getString("infoid").equals(params.get("id"))) {
					return item(news.getJSONObject(i), base).toString();
				}
			}
			return new JSONObject().put("modecode", "1").put("message", "信息不存在").toString();
		}
		if ("news/cards".equals(path)) {
			JSONArray cards = portal.data.getJSONArray("cards"), tags = new JSONArray();
			int page = Integer.parseInt(params.getOrDefault("page", "1")), found = 0;
			for (int i = 0; i < cards.length(); i++) {
				JSONObject tag = new JSONObject(cards.getJSONObject(i).toString());
				if (tag.getString("resourceid").equals(params.get("resid")) && found++ >= (page - 1) * CARD_PAGE && tags.length() < CARD_PAGE) {
					JSONArray ids = (JSONArray) tag.remove("infoids"), infos = new JSONArray();
					for (int j = 0; j < ids.length(); j++) {
						infos.put(new JSONObject(answer(portal, "news/detail", Map.of("id", ids.getString(j)), base)));
					}
					tags.put(tag.put("infolist", infos));
				}
			}
			return new JSONObject().put("page", page).put("tags", tags).toString();
		}
		return null;
	}

	/** the channel's items (top: its top items), newest first as the data holds them; no channel: the top items of all */
	private static JSONArray items(PortalServer portal, String resId, boolean top, String base) throws JSONException {
		JSONArray news = portal.data.getJSONArray("news"), found = new JSONArray();
		for (int i = 0; i < news.length(); i++) {
			JSONObject item = news.getJSONObject(i);
			if ((resId.isEmpty() || item.getString("resourceid").equals(resId)) && item.optInt("topid") > 0 == top) {
				found.put(item(item, base));
			}
		}
		return found;
	}

	/** a copy of an item with its addresses (a comma list for pictures) made absolute */
	private static JSONObject item(JSONObject data, String base) throws JSONException {
		JSONObject item = new JSONObject(data.toString());
		PortalServer.absolute(item, "url", base);
		String[] pics = item.optString("imageurl").split(",");
		for (int i = 0; i < pics.length; i++) {
			pics[i] = pics[i].isEmpty() || pics[i].startsWith("http") ? pics[i] : base + pics[i];
		}
		item.put("imageurl", String.join(",", pics));
		return item;
	}
}
