/*
 * Fetches one page of comments, either the first page for an information id or the page after a
 * given comment id, and posts the parsed list to a handler. Both public methods only build the URL
 * through NativeApi and hand it to load. load does the HTTP call and the parsing on a new thread,
 * so the caller returns at once.
 */
package com.eldero.android.product.components.interaction.comment.model;

import a.does.not.Exists2;

import android.content.Context;
import android.os.Build;
import android.os.Handler;

import com.ali.fixHelper;
import com.eldero.android.R;
import com.eldero.android.platform.util.net.HttpUtils;
import com.eldero.android.product.jni.ApiCallback;
import com.eldero.android.product.jni.NativeApi;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

public class CommentLoader
{
	private Context context;

	static {
		fixHelper.fixfunc(new int[]{6141, 6142, 6143});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	public CommentLoader(Context context) {
		this.context = context;
	}

	// 一条信息的第一页评论
	public void loadComments(String infoId, Handler handler) {
		load(NativeApi.getInstance().getCommentListUrl(infoId), handler);
	}
	
	// 某条评论之后的一页评论
	public void loadMoreComments(String commentId, Handler handler) {
		load(NativeApi.getInstance().getMoreCommentListUrl(commentId), handler);
	}

	// 在后台线程请求：成功时 requestDone 带评论列表，失败时 requestFailed 带提示
	private void load(final String url, final Handler handler) {
		// A new thread per request; results go back only as Message objects sent to the handler,
		// so the UI work happens on the handler's thread.
		new Thread() {
			@Override
			public void run() {
				String json = HttpUtils.get(url);
				try {
					JSONObject object = new JSONObject(json);
					// An error object is recognised by both modecode and message being present and
					// non-null; its message becomes the failure text.
					if (!object.isNull("modecode") && !object.isNull("message")) {
						handler.obtainMessage(ApiCallback.requestFailed, object.getString("message")).sendToTarget();
						return;
					}
					JSONArray list = object.getJSONArray("commentlist");
					ArrayList<CommentItem> comments = new ArrayList<CommentItem>();
					for (int i = 0; i < list.length(); i++) {
						JSONObject item = list.getJSONObject(i);
						CommentItem comment = new CommentItem();
						// optString and optInt fill missing fields with an empty string or 0
						// instead of throwing.
						comment.setCommentId(item.optString("commentid"));
						comment.setUserName(item.optString("username"));
						comment.setContent(item.optString("content"));
						comment.setCreateTime(item.optString("createtime"));
						comment.setUserId(item.optString("userid"));
						comment.setAvatarUrl(item.optString("headurl"));
						comment.setReplyTo(item.optString("replyto"));
						comment.setStatus(item.optInt("status"));
						comment.setLocation(item.optString("location"));
						comments.add(comment);
					}
					handler.obtainMessage(ApiCallback.requestDone, comments).sendToTarget();
				} catch (Exception e) {
					// A null response, a malformed body or a missing commentlist array all land
					// here; a null response maps to the bad network text, and anything else to the
					// server error.
					handler.obtainMessage(ApiCallback.requestFailed,
							context.getString(json == null ? R.string.bad_net : R.string.server_error)).sendToTarget();
				}
			}
		}.start();
	}
}
