/*
 * Click handler for the card page's order summary: it shows a tip titled with the data's "title"
 * and listing "orderno" and "amount" in 元, read from the JSON given at construction. Missing keys
 * appear as empty text.
 */
package com.unionpay.mobile.android.nocard.view;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;

import com.ali.fixHelper;

import org.json.JSONObject;
import com.unionpay.mobile.android.util.JsonUtils;

final class OrderClickListener implements View.OnClickListener {
	JSONObject data;
	BaseNoCardView owner;

	static {
		fixHelper.fixfunc(new int[] { 7296, 7297 });
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	OrderClickListener(BaseNoCardView owner, JSONObject data) {
		this.owner = owner;
		this.data = data;
	}

	@Override
	public final void onClick(View v) {
		owner.showTip(JsonUtils.optString(data, "title"),
				"订单号：" + JsonUtils.optString(data, "orderno") + "\n金额：" + JsonUtils.optString(data, "amount") + "元");
	}
}
