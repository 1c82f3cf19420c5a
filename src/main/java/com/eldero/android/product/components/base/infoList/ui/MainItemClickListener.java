/*
 * Handles a tap on a row of InfoListFragment's list: marks the entity read locally and in the data
 * model, redraws the list, then opens the screen InfoListRouter builds for it.
 */
package com.eldero.android.product.components.base.infoList.ui;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;
import android.widget.AdapterView;
import android.content.Intent;

import com.ali.fixHelper;
import com.eldero.android.product.components.InfoListRouter;
import com.eldero.android.product.components.base.infoList.model.InfoListEntity;

class MainItemClickListener implements AdapterView.OnItemClickListener {
	InfoListFragment owner;

	static {
		fixHelper.fixfunc(new int[]{1492, 1493});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	MainItemClickListener(InfoListFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
		InfoListEntity entity = (InfoListEntity) parent.getItemAtPosition(position);
		// The read check keeps markRead and the redraw from repeating for an item already read.
		if (!entity.isRead()) {
			entity.setRead(true);
			owner.dataModel.markRead(entity.getInfoId());
			owner.listAdapter.notifyDataSetChanged();
		}
		Intent intent = InfoListRouter.buildIntent(owner.getActivity(), entity, "", "");
		// buildIntent may return null, and then nothing opens; request code 3 tags the result in
		// the fragment's onActivityResult.
		if (intent != null) {
			owner.startActivityForResult(intent, 3);
		}
	}
}
