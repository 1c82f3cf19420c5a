/*
 * Serializable holder for one article inside an offline package; every string field starts as an
 * empty string rather than null, and finished starts false.
 */
package com.eldero.android.product.components.independent.offlineDownLoad.model;

import java.io.Serializable;

/**
 * 离线资源包里的一篇文章
 */
public class DownloadItem implements Serializable {
	private String id = "";	// 文章编号
	private String progress = "";	// 所属资源编号
	private String title = "";
	private String mirror = "";	// 作者
	/**
	 * Kept as a string, so any arithmetic on the millisecond value needs parsing by the caller.
	 */
	private String version = "";	// 发布时间（毫秒）
	/**
	 * Has no trailing key comment, unlike the others, and defaults to empty.
	 */
	private String fileName = "";
	private boolean finished;	// 已读

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getProgress() {
		return progress;
	}

	public void setProgress(String progress) {
		this.progress = progress;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getMirror() {
		return mirror;
	}

	public void setMirror(String mirror) {
		this.mirror = mirror;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public boolean isFinished() {
		return finished;
	}

	public void setFinished(boolean finished) {
		this.finished = finished;
	}
}
