/*
 * Holds one contacts category in plain fields with no database annotations, so it is not stored
 * locally. Its getters use different names from its setters and fields.
 */
package com.eldero.android.product.components.independent.numList.model;

/**
 * 通讯录分类：haschild 为 "1" 时是目录，否则是联系人列表
 **/
public class ContactsCategoryEntity {
	private String classid = "";
	private String classname = "";
	private String classpic = "";
	private String haschild = "";

	public String getId() {
		return classid;
	}

	public void setClassid(String classid) {
		this.classid = classid;
	}

	/**
	 * getName and getTitle both return the same classname value.
	 */
	public String getName() {
		return classname;
	}

	public String getTitle() {
		return classname;
	}

	public void setClassname(String classname) {
		this.classname = classname;
	}

	public String getClasspic() {
		return classpic;
	}

	public void setClasspic(String classpic) {
		this.classpic = classpic;
	}

	/**
	 * The type the callers read is the haschild flag itself.
	 */
	public String getType() {
		return haschild;
	}

	public void setHaschild(String haschild) {
		this.haschild = haschild;
	}
}
