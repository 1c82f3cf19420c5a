/*
 * Keeps mediaType in step with the category chosen in ReportSendActivity's radio group.
 */
package com.eldero.android.product.components.interaction.report.activity;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;
import android.widget.RadioGroup;

import com.ali.fixHelper;

class ReportSendTabListener implements RadioGroup.OnCheckedChangeListener {
	ReportSendActivity activity;

	static {
		// Registers the natively implemented method bodies
		fixHelper.fixfunc(new int[]{4615, 4616});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	ReportSendTabListener(ReportSendActivity activity) {
		this.activity = activity;
	}

	// 选中的分类：分类按钮的 id 是分类编号，默认的“未分类”按钮没有编号
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		View button = group.findViewById(checkedId);
		// Only buttons with a tag count as categories. An untagged button, or an id with no view
		// (checkedId is -1 when the group is cleared), gives 0, which is sent as no category.
		activity.mediaType = button != null && button.getTag() != null ? checkedId : 0;
	}
}
