/*
 * Anonymous checkbox handler on ReportSendActivity. When checked, it sets remark to an empty
 * string, which is sent as the signer name; when unchecked, it sets remark to null, so submission
 * falls back to the user's name.
 */
package com.eldero.android.product.components.interaction.report.activity;

import a.does.not.Exists2;

import android.os.Build;
import android.widget.CompoundButton;

import com.ali.fixHelper;

class ReportSendCheckedListener implements CompoundButton.OnCheckedChangeListener {
	ReportSendActivity activity;

	static {
		// Registers the natively implemented method bodies
		fixHelper.fixfunc(new int[]{4932, 4933});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	ReportSendCheckedListener(ReportSendActivity activity) {
		this.activity = activity;
	}

	// 匿名爆料：署名为空（列表里显示为游客），否则署登录用户的名字
	@Override
	public void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		activity.remark = isChecked ? "" : null;
	}
}
