/*
 * Holds one live chat message as built in VipChatManager.onSuccess: seven strings filled from the
 * JSON keys of the same names. Each field carries an xUtils @Id annotation naming its column in
 * table info. The class is Serializable, so single messages and lists of them can be written with
 * Java serialization.
 */
package com.eldero.android.product.components.independent.vipChart.model;

import com.eldero.android.platform.PlatformStub;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

import java.io.Serializable;

@Table(name = "info")
public class VipLiveMessageEntity extends PlatformStub implements Serializable{
	/**
	 * Fixed, so serialized instances stay readable across builds as long as this value and the
	 * fields do not change.
	 */
	private static final long serialVersionUID = -5737070976028441031L;


	/**
	 * Every field is filled with optString, so a key missing from the reply leaves "" rather than
	 * null.
	 */
	@Id(column = "name")
	private String name;
	@Id(column = "user_headimg")
	private String user_headimg;
	@Id(column = "user_nickname")
	private String user_nickname;
	@Id(column = "titleid")
	private String titleid;
	@Id(column = "time")
	private String time;
	@Id(column = "titletext")
	private String titletext;
	/**
	 * Kept as the raw string from the reply; nothing here parses or checks it.
	 */
	@Id(column = "showtype")
	private String showtype;


	public String getShowtype() {
		return showtype;
	}

	public void setShowtype(String showtype) {
		this.showtype = showtype;
	}

	/**
	 * A static accessor that returns the serialization constant.
	 */
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

	public String getTitleid() {
		return titleid;
	}

	public void setTitleid(String titleid) {
		this.titleid = titleid;
	}

	public String getUser_headimg() {
		return user_headimg;
	}

	public void setUser_headimg(String user_headimg) {
		this.user_headimg = user_headimg;
	}

	public String getUser_nickname() {
		return user_nickname;
	}

	public void setUser_nickname(String user_nickname) {
		this.user_nickname = user_nickname;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getTitletext() {
		return titletext;
	}

	public void setTitletext(String titletext) {
		this.titletext = titletext;
	}
}
