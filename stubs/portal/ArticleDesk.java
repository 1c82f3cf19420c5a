package portal;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Part of the portal stand-in: an item's article and pictures (content, pics), its praise and counts
 * (praise, commentcount), the columns under a column (columns) and the web pages of channels and links (pages/<name>). Items are the data
 * file's "news"; their text, pictures and the pages are under "article". Visits and praise are counted here.
 */
final class ArticleDesk {
	static final Map<String, Integer> visits = new HashMap<String, Integer>(), praises = new HashMap<String, Integer>();

	static String answer(PortalServer portal, String path, Map<String, String> params, String base) throws JSONException {
		if ("columns".equals(path)) {
			// 某个栏目的下级栏目
			JSONArray all = portal.data.getJSONObject("article").getJSONArray("columns"), list = new JSONArray();
			for (int i = 0; i < all.length(); i++) {
				if (all.getJSONObject(i).getString("parid").equals(params.get("parid"))) {
					JSONObject column = new JSONObject(all.getJSONObject(i).toString());
					PortalServer.absolute(column, "cateimgurl", base);
					PortalServer.absolute(column, "hudongurl", base);
					list.put(column);
				}
			}
			return new JSONObject().put("resource", list).toString();
		}
		if (!"content".equals(path) && !"pics".equals(path) && !"praise".equals(path) && !"commentcount".equals(path)) {
			return null;
		}
		JSONObject item = item(portal, params.get("id"));
		if (item == null) {
			return "praise".equals(path) ? new JSONObject().put("result", "false").put("message", "信息不存在").toString()
					: new JSONObject().put("modecode", "1").put("message", "信息不存在或已删除").toString();
		}
		String id = item.getString("infoid");
		JSONObject article = portal.data.getJSONObject("article"), text = article.getJSONObject("contents").optJSONObject(id);
		if (text != null && text.has("modecode")) {
			// 撤稿的信息
			return "praise".equals(path) ? new JSONObject().put("result", "false").put("message", text.getString("message") + "，不能点赞").toString()
					: text.toString();
		}
		if ("praise".equals(path)) {
			praises.put(id, praises.getOrDefault(id, 0) + 1);
			return new JSONObject().put("result", "true").toString();
		}
		if ("commentcount".equals(path)) {
			// 每次打开正文都取一次计数：算作一次访问
			visits.put(id, visits.getOrDefault(id, 0) + 1);
			return new JSONObject().put("visitnum", String.valueOf(visits.getOrDefault(id, 0)))
					.put("commentnum", String.valueOf(item.optInt("commentcount"))).put("isgood", praises.containsKey(id) ? "1" : "0").toString();
		}
		JSONObject answer = new JSONObject().put("titleid", id).put("titletext", item.getString("infotitle"))
				.put("titlesubtext", item.optString("titlesubtext")).put("time", item.optString("time"))
				.put("source", item.optString("source")).put("url", base + "pages/info" + id + ".html")
				.put("commentnum", String.valueOf(item.optInt("commentcount"))).put("readnum", String.valueOf(visits.getOrDefault(id, 0)));
		if ("content".equals(path)) {
			return answer.put("titlecontent", text != null ? text.getString("titlecontent") : "<p>" + item.optString("titlesubtext") + "</p>").toString();
		}
		JSONArray pics = new JSONArray(), list = article.getJSONObject("pics").optJSONArray(id);
		for (int i = 0; list != null && i < list.length(); i++) {
			JSONObject pic = new JSONObject(list.getJSONObject(i).toString()).put("titleid", id)
					.put("time", item.optString("time")).put("source", item.optString("source"));
			PortalServer.absolute(pic, "picurl", base);
			pics.put(pic);
		}
		return answer.put("pics", pics).toString();
	}

	/** a web page of the data file, "pages/info<id>.html" being an item's own page */
	static String page(PortalServer portal, String name) throws JSONException {
		JSONObject pages = portal.data.getJSONObject("article").getJSONObject("pages");
		if (pages.has(name)) {
			return pages.getString(name);
		}
		JSONObject item = name.matches("info\\w+\\.html") ? item(portal, name.substring(4, name.length() - 5)) : null;
		return item == null ? null : "<html><body><h3>" + item.getString("infotitle") + "</h3><p>" + item.optString("titlesubtext") + "</p></body></html>";
	}

	private static JSONObject item(PortalServer portal, String id) throws JSONException {
		JSONArray news = portal.data.getJSONArray("news");
		for (int i = 0; i < news.length(); i++) {
			if (news.getJSONObject(i).getString("infoid").equals(id)) {
				return news.getJSONObject(i);
			}
		}
		return null;
	}
}
