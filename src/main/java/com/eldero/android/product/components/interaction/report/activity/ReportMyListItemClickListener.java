package com.eldero.android.product.components.interaction.report.activity;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;
import android.widget.AdapterView;

import com.ali.fixHelper;

class ReportMyListItemClickListener implements
		AdapterView.OnItemClickListener {
	ReportMyListActivity activity;

	static {
		// Registers the natively implemented method bodies
		fixHelper.fixfunc(new int[]{4071, 4072});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	ReportMyListItemClickListener(ReportMyListActivity activity) {
		this.activity = activity;
	}

	@Override
	public native void onItemClick(AdapterView<?> parent, View view, int position,
			long id);
}
