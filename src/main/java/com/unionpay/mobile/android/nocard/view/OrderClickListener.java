package com.unionpay.mobile.android.nocard.view;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;

import com.ali.fixHelper;

import org.json.JSONObject;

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
	public final native void onClick(View v);
}
