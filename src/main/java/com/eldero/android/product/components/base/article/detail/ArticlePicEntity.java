/*
 * Serializable holder for one picture of an article, built by ArticleParser.parseWithPics from one
 * element of the "pics" array, with each field "" when its key is missing. It travels inside
 * ArticleEntity's list, so it must stay Serializable for that entity to pass through a Bundle.
 */
package com.eldero.android.product.components.base.article.detail;

import java.io.Serializable;

public class ArticlePicEntity implements Serializable {
	
	private String picUrl;
	
	private String source;
	
	private String titleId;
	
	private String titleSubText;
	
	private String titleText;
	
	private String time;

	public String getPicUrl() {
		return picUrl;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}

	public String getTitleSubText() {
		return titleSubText;
	}

	public void setTitleSubText(String titleSubText) {
		this.titleSubText = titleSubText;
	}

	public String getTitleText() {
		return titleText;
	}

	public void setTitleText(String titleText) {
		this.titleText = titleText;
	}

	/**
	 * @param titleId the titleId to set
	 */
	public void setTitleId(String titleId) {
		this.titleId = titleId;
	}

	/**
	 * @param time the time to set
	 */
	public void setTime(String time) {
		this.time = time;
	}

	/**
	 * @param source the source to set
	 */
	public void setSource(String source) {
		this.source = source;
	}
	
	
	
	

}
