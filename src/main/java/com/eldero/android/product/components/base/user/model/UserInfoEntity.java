/*
 * Describes one signed-in user as a row of the "userinfo" table, mapped by the xUtils annotations.
 * It is also Serializable, so the whole object can go through Java serialization. Every field is a
 * String that starts empty, so getters give non-null values unless a setter was passed null.
 */
package com.eldero.android.product.components.base.user.model;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

import java.io.Serializable;

/**
 * 登录用户；type 0 邮箱，1 手机，2 QQ，3 新浪微博，4 腾讯微博，5 微信
 */
@Table(name = "userinfo")
public class UserInfoEntity implements Serializable {
	/**
	 * The primary key is the string user id, so the table holds at most one row for each id.
	 */
	@Id(column = "userId")
	private String userId = "";
	/**
	 * The login kind is kept as text, so checks must compare with strings such as "1", not with
	 * ints.
	 */
	@Column(column = "type")
	private String type = "";
	@Column(column = "userName")
	private String userName = "";
	@Column(column = "password")
	private String password = "";
	@Column(column = "headUrl")
	private String headUrl = "";
	@Column(column = "phone")
	private String phone = "";
	@Column(column = "email")
	private String email = "";
	/**
	 * A free string column with no meaning fixed by this class.
	 */
	@Column(column = "code")
	private String code = "";

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getHeadUrl() {
		return headUrl;
	}

	public void setHeadUrl(String headUrl) {
		this.headUrl = headUrl;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}
}
