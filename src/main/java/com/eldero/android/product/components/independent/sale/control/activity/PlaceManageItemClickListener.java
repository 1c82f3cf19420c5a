/*
 * A tap on an address behaves in two ways, depending on whether the manager has a gid. With a gid,
 * the tapped AddressItem goes back to the caller under "shopplaceentity" with RESULT_OK, and the
 * manager closes. Without one, the tap opens the same action dialog as a long press.
 */
package com.eldero.android.product.components.independent.sale.control.activity;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;
import android.widget.AdapterView;

import com.ali.fixHelper;
import android.app.Activity;
import android.content.Intent;
import com.eldero.android.product.components.independent.sale.data.entity.AddressItem;

class PlaceManageItemClickListener implements AdapterView.OnItemClickListener {

	ShopPlacemanage placeManage;

	// Registers the native method bodies of this class
	static {
		fixHelper.fixfunc(new int[]{2962, 2963});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}
	
	PlaceManageItemClickListener(ShopPlacemanage placeManage) {
		super();
		this.placeManage = placeManage;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (ShopPlacemanage.gidOf(placeManage) != null) {
			// 提交订单时选的收货地址
			Intent data = new Intent();
			data.putExtra("shopplaceentity", (AddressItem) parent.getAdapter().getItem(position));
			// setResult must come before finish for the caller's onActivityResult to receive the
			// data.
			placeManage.setResult(Activity.RESULT_OK, data);
			placeManage.finish();
		} else {
			// A throwaway instance is enough, because the listener keeps no state besides the
			// manager.
			new PlaceManageItemLongClickListener(placeManage).onItemLongClick(parent, view, position, id);
		}
	}
}
