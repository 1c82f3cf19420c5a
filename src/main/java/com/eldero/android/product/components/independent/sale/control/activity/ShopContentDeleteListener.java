/*
 * Closes the ShopContent screen on click by finishing the activity given to the constructor, and
 * does nothing else.
 */
package com.eldero.android.product.components.independent.sale.control.activity;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;

import com.ali.fixHelper;

class ShopContentDeleteListener implements View.OnClickListener{

	ShopContent content;

	static {
		// Hands this class's members to the hotfix helper
		fixHelper.fixfunc(new int[]{4795, 4796});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}
	
	ShopContentDeleteListener(ShopContent content){
		this.content = content;
	}
	
	@Override
	public void onClick(View v) {
		content.finish();
	}

}
