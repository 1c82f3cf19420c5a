/*
 * Opens the detail screen for a tapped list row. InfoListRouter builds an intent from the row's
 * entity, and the fragment starts it for a result with request code 3, so
 * InfoListFragment.onActivityResult refreshes the list on return.
 */
package com.eldero.android.product.components.base.infolist.ui;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;
import android.widget.AdapterView;
import android.content.Intent;

import com.ali.fixHelper;
import com.eldero.android.product.components.InfoListRouter;
import com.eldero.android.product.components.base.infoList.model.InfoListEntity;

class ItemClickListener implements AdapterView.OnItemClickListener {
	InfoListFragment owner;

	static {
		fixHelper.fixfunc(new int[]{7370, 7371});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	ItemClickListener(InfoListFragment fragment) {
		owner = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = InfoListRouter.buildIntent(owner.getActivity(), (InfoListEntity) parent.getItemAtPosition(position), "", "");
		// When the router returns null, the tap does nothing.
		if (intent != null) {
			owner.startActivityForResult(intent, 3);
		}
	}
}
