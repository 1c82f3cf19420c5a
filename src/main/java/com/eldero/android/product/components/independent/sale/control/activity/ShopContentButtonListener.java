/*
 * Opens ShopWebView for the item shown on a ShopContent screen. It passes the item id, the detail
 * URL and the content text, all read from the screen's ArticleInfo at click time.
 */
package com.eldero.android.product.components.independent.sale.control.activity;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;

import com.ali.fixHelper;
import android.content.Intent;
import com.eldero.android.product.components.independent.sale.data.entity.ArticleInfo;

class ShopContentButtonListener implements View.OnClickListener{

	ShopContent content;

	static {
		// Hands this class's members to the hotfix helper
		fixHelper.fixfunc(new int[]{4628, 4629});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}
	
	ShopContentButtonListener(ShopContent content){
		this.content = content;
	}
	
	@Override
	public void onClick(View v) {
		// 图文详情
		ArticleInfo info = ShopContent.shopDetailOf(content);
		Intent intent = new Intent(content, ShopWebView.class);
		// The extra keys are plain string literals, so they must match the ones that ShopWebView
		// looks up.
		intent.putExtra("gid", ShopContent.shopIdOf(content));
		intent.putExtra("tuwenurl", info.getTuwenUrl());
		intent.putExtra("content", info.getContent());
		content.startActivity(intent);
	}

}
