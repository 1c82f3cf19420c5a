/*
 * Holds one splash record as a row of the "splash" table, mapped by the xUtils database
 * annotations. The text fields start as empty strings, so their getters return non-null values
 * until a setter stores null.
 */
package com.eldero.android.product.components.base.splash.model;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

/**
 * 启动图数据
 **/
@Table(name = "splash")
public class SplashEntity {
	/**
	 * The integer primary key of the table. It has no getter or setter here, so only the database
	 * mapping reads or writes it.
	 */
	@Id(column = "id")
	private int id;
	@Column(column = "infoImg")
	private String infoImg = "";
	@Column(column = "text")
	private String text = "";
	@Column(column = "link")
	private String link = "";

	public String getInfoImg() {
		return infoImg;
	}

	public void setInfoImg(String infoImg) {
		this.infoImg = infoImg;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}
}
