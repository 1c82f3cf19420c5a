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
 * Part of the portal stand-in: the interaction interfaces — comments (comment/list, comment/submit,
 * and praise with no catid: a comment's praise, counted on the comment),
 * micro-blog (blog, blog/detail). It keeps the comments of each item (the data file's "interaction"
 * comments to start with) and the comments and replies the app sends, newest first; it serves the
 * data file's blog posts of a blog channel, the first page in the Sina answer shape ("statuses"), the
 * pages after a post ("maxid") in the Tencent shape ("data.info"); and surveys (survey, survey/page,
 * survey/submit, survey/result): the data file's questions and options, a page to answer them in, and
 * the counts of the options, to which each submitted answer adds.
 */
final class InteractionDesk {
	private static PortalServer owner;
	private static final List<JSONObject> comments = new ArrayList<JSONObject>();
	private static int lastCommentId;
	private static JSONObject surveys;

	static String answer(PortalServer portal, String path, Map<String, String> params, String base) throws JSONException {
		if (owner != portal) {
			owner = portal;
			comments.clear();
			lastCommentId = 0;
			JSONArray seeds = portal.data.getJSONObject("interaction").getJSONArray("comments");
			for (int i = 0; i < seeds.length(); i++) {
				comments.add(0, seeds.getJSONObject(i));
				lastCommentId = Math.max(lastCommentId, seeds.getJSONObject(i).getInt("commentid"));
			}
			surveys = new JSONObject(portal.data.getJSONObject("interaction").getJSONObject("surveys").toString());
		}
		if ("survey".equals(path) || path.startsWith("survey/")) {
			return survey(path, params);
		}
		if ("blog".equals(path)) {
			return blogList(portal, params, base);
		}
		if ("blog/detail".equals(path)) {
			return blogDetail(portal, params.get("id"), base);
		}
		if ("comment/list".equals(path)) {
			return commentList(params, base);
		}
		if ("comment/submit".equals(path)) {
			return submitComment(params);
		}
		for (int i = 0; "praise".equals(path) && value(params, "catid").isEmpty() && i < comments.size(); i++) {
			if (comments.get(i).getString("commentid").equals(value(params, "id"))) {
				comments.get(i).put("praisenum", comments.get(i).optInt("praisenum") + 1);
				return new JSONObject().put("result", "true").toString();
			}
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

	/** a survey's questions with the counts so far, its page, or a submitted answer {"question":"value,value"} counted */
	private static String survey(String path, Map<String, String> params) throws JSONException {
		String id = value(params, "survey/submit".equals(path) ? "surveyid" : "id");
		JSONObject survey = surveys.optJSONObject(id);
		if (survey == null) {
			return new JSONObject().put("modecode", "1").put("message", "没有这个调查").toString();
		}
		JSONArray questions = survey.getJSONArray("questions");
		if ("survey/page".equals(path)) {
			StringBuilder page = new StringBuilder("<html><head><meta charset='utf-8'><script>function answers(){var a={},"
					+ "inputs=document.getElementsByTagName('input');for(var i=0;i<inputs.length;i++){var q=inputs[i].name;"
					+ "if(inputs[i].checked){a[q]=a[q]?a[q]+','+inputs[i].value:inputs[i].value;}}return JSON.stringify(a);}"
					+ "</script></head><body><h3>" + survey.getString("title") + "</h3>");
			for (int i = 0; i < questions.length(); i++) {
				JSONObject question = questions.getJSONObject(i);
				page.append("<p>").append(question.getString("name")).append("</p>");
				JSONArray options = question.getJSONArray("options");
				for (int j = 0; j < options.length(); j++) {
					page.append("<label><input type='").append(question.getInt("type") == 1 ? "checkbox" : "radio")
							.append("' name='").append(question.getString("id")).append("' value='")
							.append(options.getJSONObject(j).getString("value")).append("'>")
							.append(options.getJSONObject(j).getString("text")).append("</label><br>");
				}
			}
			return page.append("</body></html>").toString();
		}
		if ("survey/submit".equals(path)) {
			JSONObject answers = new JSONObject(params.getOrDefault("answers", "{}"));
			for (int i = 0; i < questions.length(); i++) {
				JSONArray options = questions.getJSONObject(i).getJSONArray("options");
				String chosen = "," + answers.optString(questions.getJSONObject(i).getString("id")) + ",";
				for (int j = 0; j < options.length(); j++) {
					if (chosen.contains("," + options.getJSONObject(j).getString("value") + ",")) {
						options.getJSONObject(j).put("count", options.getJSONObject(j).getInt("count") + 1);
					}
				}
			}
			return new JSONObject().put("result", "true").put("surveyid", id).toString();
		}
		return new JSONObject(survey.toString()).put("surveyid", id).toString();
	}
}
