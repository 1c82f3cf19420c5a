/*
 * Serializable value object for one article's detail, filled by ArticleParser from a JSON reply
 * and passed to the screen inside a Bundle by InfoDetailPresenter. After a successful parse the
 * string fields hold the JSON text, or "" for missing keys; after an error reply they stay null.
 * Only some fields have getters, and pics is set only by parseWithPics.
 */
package com.eldero.android.product.components.base.article.detail;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializable so putSerializable can carry it in a Bundle; pics must then hold Serializable
 * elements, which ArticlePicEntity is.
 */
public class ArticleEntity implements Serializable{
	
	private String titleId;
	
	private String titleText;
	
	private String titleSubText;
	
	/**
	 * Read by InfoDetailPresenter.buildHtml through Long.parseLong, so a non-empty value must be a
	 * decimal long string.
	 */
	private String time;
	
	private String source;
	
	private String subTitle;
	
	/**
	 * HTML body of the article; when empty, the presenter builds no page and sends "" as the
	 * content.
	 */
	private String titleContent;
	
	private String url;
	
	private String downUrl;
	
	private String commentNum;
	
	private String readNum;
	
	private String poiType;
	
	private String poiLocation;
	
	private String address;
	
	private ArrayList<ArticlePicEntity> pics;

	public String getTitleText() {
		return titleText;
	}

	public void setTitleText(String titleText) {
		this.titleText = titleText;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public String getTitleContent() {
		return titleContent;
	}

	public void setTitleContent(String titleContent) {
		this.titleContent = titleContent;
	}

	public String getTitleSubText() {
		return titleSubText;
	}

	public void setTitleSubText(String titleSubText) {
		this.titleSubText = titleSubText;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getDownUrl() {
		return downUrl;
	}

	public void setDownUrl(String downUrl) {
		this.downUrl = downUrl;
	}

	public ArrayList<ArticlePicEntity> getPics() {
		return pics;
	}

	public void setPics(ArrayList<ArticlePicEntity> pics) {
		this.pics = pics;
	}

	
	/**
	 * @param titleId the titleId to set
	 */
	public void setTitleId(String titleId) {
		this.titleId = titleId;
	}

	/**
	 * @param subTitle the subTitle to set
	 */
	public void setSubTitle(String subTitle) {
		this.subTitle = subTitle;
	}

	/**
	 * @param commentNum the commentNum to set
	 */
	public void setCommentNum(String commentNum) {
		this.commentNum = commentNum;
	}

	/**
	 * @param readNum the readNum to set
	 */
	public void setReadNum(String readNum) {
		this.readNum = readNum;
	}

	/**
	 * @param poiType the poiType to set
	 */
	public void setPoiType(String poiType) {
		this.poiType = poiType;
	}

	/**
	 * @param poiLocation the poiLocation to set
	 */
	public void setPoiLocation(String poiLocation) {
		this.poiLocation = poiLocation;
	}

	/**
	 * @param address the address to set
	 */
	public void setAddress(String address) {
		this.address = address;
	}
	
}
