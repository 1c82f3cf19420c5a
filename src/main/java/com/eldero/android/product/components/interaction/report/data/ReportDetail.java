/*
 * Serializable record of one report. The list parser fills the summary fields: id, title,
 * classify, time, media paths, head url, name, reply flag, audit tag and client type. The detail
 * callback fills content, reply content, create time, reply time and title. Every value is kept as
 * the string the server sent, and any key that is absent or null in the JSON stays null here.
 */
package com.eldero.android.product.components.interaction.report.data;

import java.io.Serializable;

public class ReportDetail implements Serializable {

	private String id;

	private String title;
	private String classify;
	/**
	 * time comes with list items, while createTime and replyTime come only from the detail reply.
	 */
	private String time;
	private String clientType;
	/**
	 * The media paths are stored exactly as the server returned them, with no checking or
	 * resolving.
	 */
	private String picPath;
	private String audioPath;
	private String videoPath;
	private String headUrl;
	/**
	 * Kept as the raw server string; nothing in this class turns it into a boolean.
	 */
	private String isReply;
	private String auditTag;

	// 提问详情信息
	private String content;  // 提问内容
	private String replyContent;  // 回复内容
	private String createTime;  // 提问时间
	private String replyTime;  // 回复时间
	private String name;

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getReplyTime() {
		return replyTime;
	}

	public void setReplyTime(String replyTime) {
		this.replyTime = replyTime;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getReplyContent() {
		return replyContent;
	}

	public void setReplyContent(String replyContent) {
		this.replyContent = replyContent;
	}


	public String getId() {
		return id;
	}

	public void setAuditTag(String auditTag) {
		this.auditTag = auditTag;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getClassify() {
		return classify;
	}

	public void setClassify(String classify) {
		this.classify = classify;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setClientType(String clientType) {
		this.clientType = clientType;
	}

	public String getPicPath() {
		return picPath;
	}

	public void setPicPath(String picPath) {
		this.picPath = picPath;
	}

	public String getAudioPath() {
		return audioPath;
	}

	public void setAudioPath(String audioPath) {
		this.audioPath = audioPath;
	}

	public String getVideoPath() {
		return videoPath;
	}

	public void setVideoPath(String videoPath) {
		this.videoPath = videoPath;
	}

	public String getHeadUrl() {
		return headUrl;
	}

	public void setHeadUrl(String headUrl) {
		this.headUrl = headUrl;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getIsReply() {
		return isReply;
	}

	public void setIsReply(String isReply) {
		this.isReply = isReply;
	}

}
