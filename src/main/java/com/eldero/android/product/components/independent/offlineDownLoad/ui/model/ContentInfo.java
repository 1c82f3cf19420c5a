/*
 * Holds one offline article body read from info<id>/json.txt. Every field starts as an empty
 * string, and each trailing comment names the JSON key whose value is stored there, which usually
 * differs from the field name. Reading code must go by that mapping; for example, the HTML body
 * sits in localPath.
 */
package com.eldero.android.product.components.independent.offlineDownLoad.ui.model;

/**
 * 离线文章正文（info<id>/json.txt）
 */
public class ContentInfo {
	private String id = "";	// address
	private String name = "";	// author
	private String url = "";	// downurl
	private String path = "";	// iscomment
	private String size = "";	// orderid
	private String state = "";	// poilocation
	private String md5 = "";	// poitype
	private String version = "";	// source
	/**
	 * The time field stores subtitle while the type field stores the time key, so the publish time
	 * comes from getType.
	 */
	private String time = "";	// subtitle
	private String type = "";	// time
	private String localPath = "";	// titlecontent，正文 HTML
	private String fileDir = "";	// titleid
	private String remark = "";	// titlesubtext
	private String icon = "";	// titletext
	private String flag = "";	// topid
	private String extra = "";	// url

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * Returns the iscomment value, not a path.
	 */
	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	/**
	 * Returns the orderid value.
	 */
	public String getSize() {
		return size;
	}

	public void setSize(String size) {
		this.size = size;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getMd5() {
		return md5;
	}

	public void setMd5(String md5) {
		this.md5 = md5;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	/**
	 * Returns the subtitle value, not a time.
	 */
	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	/**
	 * Returns the time value.
	 */
	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	/**
	 * Returns the article's HTML body (titlecontent), not a file path.
	 */
	public String getLocalPath() {
		return localPath;
	}

	public void setLocalPath(String localPath) {
		this.localPath = localPath;
	}

	/**
	 * Returns the titleid value.
	 */
	public String getFileDir() {
		return fileDir;
	}

	public void setFileDir(String fileDir) {
		this.fileDir = fileDir;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	/**
	 * Returns the url key, while getUrl returns downurl.
	 */
	public String getExtra() {
		return extra;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}
}
