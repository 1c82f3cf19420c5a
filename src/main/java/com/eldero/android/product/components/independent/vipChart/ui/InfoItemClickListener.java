package com.eldero.android.product.components.independent.vipChart.ui;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;
import android.widget.AdapterView;

import com.ali.fixHelper;

class InfoItemClickListener implements AdapterView.OnItemClickListener {
	VipInfoFragment fragment;

	// Registers the hot-patched method bodies; the SDK check never passes.
	static {
		fixHelper.fixfunc(new int[]{5048, 5049});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}
	
	InfoItemClickListener(VipInfoFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public native void onItemClick(AdapterView<?> parent, View view, int position,
			long id);

}
