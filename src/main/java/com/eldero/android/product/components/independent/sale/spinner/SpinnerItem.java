/*
 * Single text entry for the spinner list; toString returns the text, which is what ItemListAdapter
 * displays.
 */
package com.eldero.android.product.components.independent.sale.spinner;

public class SpinnerItem {

	public String text = "";

	@Override
	public String toString() {
		return text;
	}

}
