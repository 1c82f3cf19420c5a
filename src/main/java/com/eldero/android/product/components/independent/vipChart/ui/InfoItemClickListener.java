/*
 * Opens the photo viewer when a news row with at least one image URL is tapped, passing the whole
 * row entity to VipChat_Photo.
 */
package com.eldero.android.product.components.independent.vipChart.ui;

import a.does.not.Exists2;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.AdapterView;

import com.eldero.android.product.components.independent.vipChart.activity.VipChat_Photo;
import com.eldero.android.product.components.independent.vipChart.model.VipInfoListEntity;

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
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// 有图集的资讯打开图片浏览
		VipInfoListEntity info = (VipInfoListEntity) parent.getItemAtPosition(position);
		// A null item, or a row whose image list is null or empty, does nothing.
		if (info != null && info.getImgurls() != null && !info.getImgurls().isEmpty()) {
			Intent intent = new Intent(fragment.getActivity(), VipChat_Photo.class);
			// The entity itself, not its URL list, goes into the extra, so VipInfoListEntity must
			// be a type that an Intent extra can hold.
			intent.putExtra("img_urls", info);
			fragment.startActivity(intent);
		}
	}

}
