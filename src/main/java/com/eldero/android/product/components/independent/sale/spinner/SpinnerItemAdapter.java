/*
 * Fixes ItemListAdapter's element type to SpinnerItem without changing any behaviour.
 */
package com.eldero.android.product.components.independent.sale.spinner;

import android.content.Context;

public class SpinnerItemAdapter extends ItemListAdapter<SpinnerItem> {

	public SpinnerItemAdapter(Context context) {
		super(context);
	}
}
