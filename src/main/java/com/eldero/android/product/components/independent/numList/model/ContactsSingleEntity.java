/*
 * Holds one contact as a row of the "contacts" table, mapped by the xUtils annotations. All nine
 * columns are strings that start empty, so getters give non-null values unless a setter stored
 * null. The classname and classpic columns have the same names as the fields of the category
 * entity.
 */
package com.eldero.android.product.components.independent.numList.model;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

/**
 * 联系人（加星标后存入本地数据库）
 **/
@Table(name = "contacts")
public class ContactsSingleEntity {
	/**
	 * The string id is the primary key, so two saved contacts with the same id refer to one row.
	 */
	@Id(column = "id")
	private String id = "";
	@Column(column = "url")
	private String url = "";
	/**
	 * The fixed-line number and the mobile number are separate columns. Either may be empty on its
	 * own.
	 */
	@Column(column = "fixedphone")
	private String fixedphone = "";
	@Column(column = "classname")
	private String classname = "";
	@Column(column = "email")
	private String email = "";
	@Column(column = "location")
	private String location = "";
	@Column(column = "classpic")
	private String classpic = "";
	@Column(column = "detail")
	private String detail = "";
	@Column(column = "mobilephone")
	private String mobilephone = "";

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getFixedphone() {
		return fixedphone;
	}

	public void setFixedphone(String fixedphone) {
		this.fixedphone = fixedphone;
	}

	public String getClassname() {
		return classname;
	}

	public void setClassname(String classname) {
		this.classname = classname;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public String getClasspic() {
		return classpic;
	}

	public void setClasspic(String classpic) {
		this.classpic = classpic;
	}

	public String getDetail() {
		return detail;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}

	public String getMobilephone() {
		return mobilephone;
	}

	public void setMobilephone(String mobilephone) {
		this.mobilephone = mobilephone;
	}
}
