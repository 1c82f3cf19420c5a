/*
 * Data holder for one comment, filled field by field by CommentLoader from a commentlist entry and
 * read by CommentAdapter when drawing a row. Every field starts as null, or 0 for status, until
 * its setter runs.
 */
package com.eldero.android.product.components.interaction.comment.model;

import a.does.not.Exists2;

import android.os.Build;

import com.ali.fixHelper;

/**
 * 评论Item
 */
public class CommentItem
{
	private String commentId;
	private String userName;
	private String content;
	/**
	 * Creation time as text; when it is not empty, CommentAdapter parses it as a long for
	 * DateUtils.getRelativeTime.
	 */
	private String createTime;
	private String userId;
	private String avatarUrl;
	private String replyTo;
	/**
	 * Status 1 is read as already praised by CommentAdapter and set by CommentHandler after a
	 * praise; CommentLoader copies it from the status field, giving 0 when that field is absent.
	 */
	private int status;
	private String location;

	static {
		fixHelper.fixfunc(new int[]{6071, 6072, 6073, 6074, 6075, 6076, 6077, 6078, 6079, 6080, 6081, 6082, 6083, 6084,
				6085, 6086, 6087, 6088, 6089});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	public CommentItem() {
	}

	public String getCommentId() {
		return commentId;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setCommentId(String commentId) {
		this.commentId = commentId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getAvatarUrl() {
		return avatarUrl;
	}

	public void setAvatarUrl(String avatarUrl) {
		this.avatarUrl = avatarUrl;
	}

	public String getReplyTo() {
		return replyTo;
	}

	public void setReplyTo(String replyTo) {
		this.replyTo = replyTo;
	}

	public int getStatus() {
		return status;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public String getLocation() {
		return location;
	}
}
