/*
 * Click handler that ends the payment by passing the "result" of its construction-time JSON to the
 * engine's finish call. Examples are "cancel" from onBack and "success" or "fail" from the SMS
 * page's done button; a missing key passes "".
 */
package com.unionpay.mobile.android.nocard.view;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;

import com.ali.fixHelper;

import org.json.JSONObject;
import com.unionpay.mobile.android.util.JsonUtils;

final class CardClickListener implements View.OnClickListener {
	JSONObject data;
	BaseNoCardView owner;

	static {
		fixHelper.fixfunc(new int[] { 7262, 7263 });
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	CardClickListener(BaseNoCardView owner, JSONObject data) {
		this.owner = owner;
		this.data = data;
	}

	@Override
	public final void onClick(View v) {
		// 结束支付：完成（成功或未支付）或放弃
		owner.payEngine.finish(JsonUtils.optString(data, "result"));
	}
}
