/*
 * Runs on the handler of a ShopContent screen. When a message carries an ArticleInfo, it passes
 * that object to ShopContent.showDetail for display.
 */
package com.eldero.android.product.components.independent.sale.control.activity;

import a.does.not.Exists2;

import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;
import com.eldero.android.product.components.independent.sale.data.entity.ArticleInfo;

class ShopContentHandler extends Handler{

	ShopContent content;

	static {
		// Hands this class's members to the hotfix helper
		fixHelper.fixfunc(new int[]{4591, 4592});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}
	
	ShopContentHandler(ShopContent content){
		this.content = content;
	}
	
	@Override
	public void handleMessage(Message msg) {
		// Any other obj is ignored without error. A null obj is ignored too, because instanceof is
		// false for null.
		if (msg.obj instanceof ArticleInfo) {
			ShopContent.showDetail(content, (ArticleInfo) msg.obj);
		}
	}

}
