/*
 * Serializable pair of class id and class name read from the server; fillClassButtons later parses
 * the id string as an integer to use as a radio button's view id.
 */
package com.eldero.android.product.components.interaction.report.data;

import java.io.Serializable;

public class ReportClass implements Serializable {

	private String classId;
	private String className;
	public String getClassId() {
		return classId;
	}
	public void setClassId(String classId) {
		this.classId = classId;
	}
	public String getClassName() {
		return className;
	}
	public void setClassName(String className) {
		this.className = className;
	}

}
