/*
 * Closes the line screen when its back control is clicked, by finishing the activity given to the
 * constructor.
 */
package com.eldero.android.product.components.independent.smartbus.control.activity;

import android.view.View;

// 返回按钮的单击监听类
class BackClickListener implements View.OnClickListener {

	final SmartBusLineActivity activity;

	BackClickListener(SmartBusLineActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
