package portal;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Part of the portal stand-in: the interaction interfaces — comments (comment/list, comment/submit),
 * micro-blog (blog, blog/detail). It keeps the comments of each item (the data file's "interaction"
 * comments to start with) and the comments and replies the app sends, newest first; it serves the
 * data file's blog posts of a blog channel, the first page in the Sina answer shape ("statuses"), the
 * pages after a post ("maxid") in the Tencent shape ("data.info").
 */
final class InteractionDesk {
	private static PortalServer owner;
	private static final List<JSONObject> comments = new ArrayList<JSONObject>();
	private static int lastCommentId;

	static String answer(PortalServer portal, String path, Map<String, String> params, String base) throws JSONException {
		if ("blog".equals(path)) {
			return blogList(portal, params, base);
		}
		if ("blog/detail".equals(path)) {
			return blogDetail(portal, params.get("id"), base);
		}
		if (!path.startsWith("comment/")) {
			return null;
		}
		if (owner != portal) {
			owner = portal;
			comments.clear();
			lastCommentId = 0;
			JSONArray seeds = portal.data.getJSONObject("interaction").getJSONArray("comments");
			for (int i = 0; i < seeds.length(); i++) {
				comments.add(0, seeds.getJSONObject(i));
				lastCommentId = Math.max(lastCommentId, seeds.getJSONObject(i).getInt("commentid"));
			}
		}
		if ("comment/list".equals(path)) {
			return commentList(params, base);
		}
		if ("comment/submit".equals(path)) {
			return submitComment(params);
		}
		return null;
	}

	private static String value(Map<String, String> params, String key) {
		return params.containsKey(key) ? params.get(key).trim() : "";
	}

	/** one page of an item's comments, newest first: the first page by "infoid", the next after "lastid" */
	private static String commentList(Map<String, String> params, String base) throws JSONException {
		String infoId = value(params, "infoid"), lastId = value(params, "lastid");
		int count = Integer.parseInt(params.getOrDefault("count", "20")), after = Integer.MAX_VALUE;
		for (JSONObject comment : comments) {
			if (comment.getString("commentid").equals(lastId)) {
				infoId = comment.getString("infoid");
				after = comment.getInt("commentid");
			}
		}
		if (infoId.isEmpty()) {
			return new JSONObject().put("modecode", "1").put("message", "没有这条信息").toString();
		}
		JSONArray list = new JSONArray();
		for (JSONObject comment : comments) {
			if (comment.getString("infoid").equals(infoId) && comment.getInt("commentid") < after && list.length() < count) {
				comment = new JSONObject(comment.toString());
				PortalServer.absolute(comment, "headurl", base);
				list.put(comment);
			}
		}
		return new JSONObject().put("commentlist", list).toString();
	}

	/** keeps a comment, or a reply ("commentid" of the comment, "replyto" its user), of an item */
	private static String submitComment(Map<String, String> params) throws JSONException {
		if (value(params, "infoid").isEmpty() || value(params, "content").isEmpty()) {
			return new JSONObject().put("result", "false").put("message", "评论内容不能为空").toString();
		}
		JSONObject comment = new JSONObject().put("commentid", String.valueOf(++lastCommentId))
				.put("infoid", value(params, "infoid")).put("content", value(params, "content"))
				.put("username", value(params, "username")).put("userid", value(params, "userid"))
				.put("headurl", value(params, "headurl")).put("replyto", value(params, "replyto"))
				.put("type", value(params, "type")).put("createtime", String.valueOf(System.currentTimeMillis()));
		comments.add(0, comment);
		return new JSONObject().put("result", "true").put("message", "评论成功").toString();
	}

	/** a page of a blog channel's posts: newest first, or those after the post "maxid" */
	private static String blogList(PortalServer portal, Map<String, String> params, String base) throws JSONException {
		JSONObject blog = portal.data.getJSONObject("interaction").getJSONObject("blogs").optJSONObject(value(params, "resid"));
		if (blog == null) {
			return new JSONObject().put("modecode", "1").put("message", "没有这个微博").toString();
		}
		String maxId = value(params, "maxid");
		JSONArray posts = blog.getJSONArray("posts"), page = new JSONArray();
		boolean after = maxId.isEmpty();
		for (int i = 0; i < posts.length() && page.length() < 20; i++) {
			JSONObject post = posts.getJSONObject(i);
			if (after) {
				page.put(maxId.isEmpty() ? sina(blog, post, base) : tencent(blog, post, base));
			}
			after = after || post.getString("id").equals(maxId);
		}
		if (maxId.isEmpty()) {
			return new JSONObject().put("statuses", page).toString();
		}
		return new JSONObject().put("data", new JSONObject().put("info", page)).toString();
	}

	/** one post in the Sina shape, from whichever blog has it */
	private static String blogDetail(PortalServer portal, String id, String base) throws JSONException {
		JSONObject blogs = portal.data.getJSONObject("interaction").getJSONObject("blogs");
		for (String resId : blogs.keySet()) {
			JSONArray posts = blogs.getJSONObject(resId).getJSONArray("posts");
			for (int i = 0; i < posts.length(); i++) {
				if (posts.getJSONObject(i).getString("id").equals(id)) {
					return sina(blogs.getJSONObject(resId), posts.getJSONObject(i), base).toString();
				}
			}
		}
		return new JSONObject().put("modecode", "1").put("message", "没有这条微博").toString();
	}

	private static JSONObject sina(JSONObject blog, JSONObject post, String base) throws JSONException {
		JSONObject status = new JSONObject().put("id", post.getString("id")).put("text", post.getString("text"))
				.put("source", post.getString("source"))
				.put("created_at", new SimpleDateFormat("EEE MMM dd HH:mm:ss Z yyyy", Locale.US).format(new Date(post.getLong("time") * 1000)))
				.put("user", new JSONObject().put("name", blog.getString("name")).put("profile_image_url", base + "pics/" + blog.getString("head")));
		JSONObject retweet = post.optJSONObject("retweet"), pictures = retweet == null ? status : new JSONObject().put("text", retweet.getString("text"));
		String pic = (retweet == null ? post : retweet).optString("pic");
		if (!pic.isEmpty()) {
			pictures.put("bmiddle_pic", base + "pics/" + pic).put("original_pic", base + "pics/" + pic);
		}
		return retweet == null ? status : status.put("retweeted_status", pictures);
	}

	/** one post in the Tencent shape: pictures and head without their size, which the app adds */
	private static JSONObject tencent(JSONObject blog, JSONObject post, String base) throws JSONException {
		JSONObject retweet = post.optJSONObject("retweet");
		String pic = (retweet == null ? post : retweet).optString("pic");
		return new JSONObject().put("id", post.getString("id")).put("origtext", post.getString("text"))
				.put("text", retweet == null ? "" : retweet.getString("text")).put("from", post.getString("source"))
				.put("nick", blog.getString("name")).put("head", base + "pics/" + blog.getString("head"))
				.put("timestamp", post.getLong("time")).put("image", pic.isEmpty() ? null : new JSONArray().put(base + "pics/" + pic));
	}
}
