/*
 * Helpers for building colored spans, stripping surrounding quotes and testing for empty strings.
 */
package com.unionpay.mobile.android.util;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

public final class SpanUtils {

	/**
	 * The non-empty parts are joined and the whole string is colored black, then text2's range is
	 * recolored. A listed color name is used as given; anything else gets a "#" prefix. For
	 * example, ("Pay ","ff0000","10","元") gives "Pay 10元" with characters 4 to 6 red. An
	 * unparsable color makes Color.parseColor throw.
	 */
	public static SpannableString buildColoredText(String text1,
			String color, String text2, String text3) {
		String text = "";
		if (!isEmpty(text1)) {
			text += text1;
		}
		if (!isEmpty(text2)) {
			text += text2;
		}
		if (!isEmpty(text3)) {
			text += text3;
		}
		SpannableString span = new SpannableString(text);
		int start = isEmpty(text1) ? 0 : text1.length();
		int end = start + (isEmpty(text2) ? 0 : text2.length());
		span.setSpan(new ForegroundColorSpan(Color.BLACK), 0, text.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		if (!isEmpty(color)) {
			String value = isNamedColor(color)
					? color : "#" + color;
			span.setSpan(new ForegroundColorSpan(Color.parseColor(value)),
					start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return span;
	}

	/**
	 * Drops the first and last characters, so "\"ab\"" becomes "ab". Null or strings of 2
	 * characters or fewer give "".
	 */
	public static final String stripQuotes(String text) {
		return ((text != null) && (text.length() > 2))
				? text.substring(1, text.length() - 1) : "";
	}

	public static final boolean isEmpty(String text) {
		return ((text == null) || (text.length() == 0));
	}

	/**
	 * A case-insensitive match against the fixed list of names; anything else is treated as hex
	 * digits by buildColoredText.
	 */
	private static final boolean isNamedColor(String color) {
		if (!isEmpty(color)) {
			String[] values = { "black", "darkgray", "gray", "lightgray",
					"white", "red", "green", "blue", "yellow", "cyan",
					"magenta" };
			for (String item : values) {
				if (item.equalsIgnoreCase(color)) {
					return true;
				}
			}
		}
		return false;
	}
}
