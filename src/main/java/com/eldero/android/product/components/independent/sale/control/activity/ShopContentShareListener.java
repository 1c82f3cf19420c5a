/*
 * Builds a plain-text share intent from the ArticleInfo loaded on a ShopContent screen and opens
 * the system chooser, titled with the sale_share string.
 */
package com.eldero.android.product.components.independent.sale.control.activity;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;

import com.ali.fixHelper;
import android.content.Intent;
import com.eldero.android.R;
import com.eldero.android.product.components.independent.sale.data.entity.ArticleInfo;

class ShopContentShareListener implements View.OnClickListener{

	ShopContent content;

	static {
		// Hands this class's members to the hotfix helper
		fixHelper.fixfunc(new int[]{4575, 4576});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}
	
	ShopContentShareListener(ShopContent content){
		this.content = content;
	}
	
	@Override
	public void onClick(View v) {
		ArticleInfo info = ShopContent.shopDetailOf(content);
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("text/plain");
		share.putExtra(Intent.EXTRA_SUBJECT, info.getTitle());
		// For example, title "Tea", price 12.5 and subject "Green" give "Tea 12.5元 Green". The 元
		// suffix is fixed and does not depend on the locale.
		share.putExtra(Intent.EXTRA_TEXT, info.getTitle() + " " + info.getSalePrice() + "元 " + info.getSubject());
		// createChooser makes the system show the app picker every time instead of going straight
		// to a default app.
		content.startActivity(Intent.createChooser(share, content.getString(R.string.sale_share)));
	}

}
