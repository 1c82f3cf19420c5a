/*
 * Starts checkout for the item on a ShopContent screen. A user with no id is sent to the login
 * screen first. Otherwise ShopSubmit opens with the item detail, the item id, the user id and a
 * "from" marker that names this screen.
 */
package com.eldero.android.product.components.independent.sale.control.activity;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;

import com.ali.fixHelper;
import android.content.Intent;
import com.eldero.android.R;
import com.eldero.android.platform.mydefinedview.MessageToast;
import com.eldero.android.product.components.base.user.model.UserModel;

class ShopContentSubmitListener implements View.OnClickListener{

	ShopContent content;

	static {
		// Hands this class's members to the hotfix helper
		fixHelper.fixfunc(new int[]{4565, 4566});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}
	
	ShopContentSubmitListener(ShopContent content){
		this.content = content;
	}
	
	@Override
	public void onClick(View v) {
		// 先登录再购买；登录界面关闭后回到本页
		if (ShopContent.userIdOf(content) == null) {
			MessageToast.getInstance().show(content.getString(R.string.shop_tishi_nologin), content);
			content.startActivity(new Intent(content, UserModel.loginScreen(content)));
			return;
		}
		Intent intent = new Intent(content, ShopSubmit.class);
		intent.putExtra("from", "shopcontent");
		// putExtra accepts the ArticleInfo only if it is Serializable or Parcelable, so the entity
		// type must stay one of these.
		intent.putExtra("entity", ShopContent.shopDetailOf(content));
		intent.putExtra("gid", ShopContent.shopIdOf(content));
		intent.putExtra("userid", ShopContent.userIdOf(content));
		content.startActivity(intent);
	}

}
