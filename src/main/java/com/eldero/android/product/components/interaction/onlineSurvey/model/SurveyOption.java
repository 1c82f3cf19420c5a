/*
 * Holds one answer option: display text, the value sent on submit, and a count that is either the
 * server's vote total or a 1/0 chosen mark from stored answers.
 */
package com.eldero.android.product.components.interaction.onlineSurvey.model;

import java.io.Serializable;

public class SurveyOption implements Serializable {
	private String text = "";
	private String value = "";
	private int count = 0;

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}
}
