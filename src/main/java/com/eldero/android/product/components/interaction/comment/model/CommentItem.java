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
	private String createTime;
	private String userId;
	private String avatarUrl;
	private String replyTo;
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

	public native String a();

	public native void a(int status);

	public native void a(String commentId);

	public native String b();

	public native void b(String userName);

	public native String getContent();

	public native void c(String content);

	public native String getCreateTime();

	public native void d(String createTime);

	public native String e();

	public native void e(String userId);

	public native String getAvatarUrl();

	public native void f(String avatarUrl);

	public native String getReplyTo();

	public native void g(String replyTo);

	public native int h();

	public native void h(String location);

	public native String i();
}
