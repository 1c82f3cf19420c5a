package portal;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Part of the portal stand-in: the interaction interfaces — comments (comment/list, comment/submit).
 * It keeps the comments of each item (the data file's "interaction" comments to start with) and
 * the comments and replies the app sends, newest first.
 */
final class InteractionDesk {
	private static PortalServer owner;
	private static final List<JSONObject> comments = new ArrayList<JSONObject>();
	private static int lastCommentId;

	static String answer(PortalServer portal, String path, Map<String, String> params, String base) throws JSONException {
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
}
