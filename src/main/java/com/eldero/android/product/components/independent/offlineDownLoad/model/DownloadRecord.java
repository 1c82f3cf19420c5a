/*
 * Serializable record for one channel's offline package, where each trailing comment, not the
 * field name, gives the value stored. SettingAdapter reads speed as the label and groupId as the
 * check state, and OfflineMyListAdapter reads speed, downloadState and parentId. Every field
 * defaults to "", so getters return non-null until a setter stores null.
 */
package com.eldero.android.product.components.independent.offlineDownLoad.model;

import java.io.Serializable;

/**
 * 离线资源（一个频道的资源包）
 */
public class DownloadRecord implements Serializable {
	private String startTime = "";	// 资源编号 resourceid
	private String endTime = "";	// 频道图片 cateimgurl
	/**
	 * Used as the visible label by both list adapters.
	 */
	private String speed = "";	// 资源名称 resourcename
	private String totalSize = "";	// 资源类型 resourcetype
	private String parentName = "";	// 打包时间 ziptime
	/**
	 * Appended after 已下载 in OfflineMyListAdapter's state line.
	 */
	private String parentId = "";	// 下载日期 yyyy-MM-dd
	private String status = "";	// "1" 待下载
	/**
	 * Tested with TextUtils.isEmpty, so null counts as never downloaded as well.
	 */
	private String downloadState = "";	// 为空表示从未下载
	private String url = "";	// 资源包地址
	/**
	 * SettingAdapter compares against "1" only, so any other value, including the default "",
	 * renders unchecked.
	 */
	private String groupId = "";	// "1" 选中，"2" 未选中

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public String getSpeed() {
		return speed;
	}

	public void setSpeed(String speed) {
		this.speed = speed;
	}

	public String getTotalSize() {
		return totalSize;
	}

	public void setTotalSize(String totalSize) {
		this.totalSize = totalSize;
	}

	public String getParentName() {
		return parentName;
	}

	public void setParentName(String parentName) {
		this.parentName = parentName;
	}

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getDownloadState() {
		return downloadState;
	}

	public void setDownloadState(String downloadState) {
		this.downloadState = downloadState;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}
}
