/*
 * A long press on an address records it as the manager's current selection and opens the shared
 * action dialog. The set-default, edit and delete listeners, and the handlers that process their
 * replies, read the stored place and id later, so these setters must run before any dialog button
 * works. The dialog shows the name and address and binds four buttons: default, edit, delete and
 * cancel.
 */
package com.eldero.android.product.components.independent.sale.control.activity;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;
import android.widget.AdapterView;

import com.ali.fixHelper;
import android.app.AlertDialog;
import android.view.Window;
import android.widget.TextView;
import com.eldero.android.R;
import com.eldero.android.product.components.independent.sale.data.entity.AddressItem;

class PlaceManageItemLongClickListener implements AdapterView.OnItemLongClickListener{

	ShopPlacemanage placeManage;

	// Registers the native method bodies of this class
	static {
		fixHelper.fixfunc(new int[]{2977, 2978});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}
	
	PlaceManageItemLongClickListener(ShopPlacemanage placeManage) {
		super();
		this.placeManage = placeManage;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position,
			long id) {
		// 地址的操作：设为默认、编辑、删除
		AddressItem place = (AddressItem) parent.getAdapter().getItem(position);
		// A later long press overwrites this selection, so replies that arrive afterwards act on
		// the newer address.
		ShopPlacemanage.setSelectedPlaceOf(placeManage, place);
		ShopPlacemanage.setPlaceIdOf(placeManage, place.getId());
		ShopPlacemanage.setPlaceNameOf(placeManage, place.getName());
		AlertDialog dialog = ShopPlacemanage.deleteDialogOf(placeManage);
		// Shown before setContentView so the custom layout replaces content that already exists.
		dialog.show();
		Window window = dialog.getWindow();
		window.setContentView(R.layout.sale_place_dialog);
		((TextView) window.findViewById(R.id.dialog_context)).setText(place.getName() + " " + place.getAddress());
		window.findViewById(R.id.place_default).setOnClickListener(new PlaceManageSaveClickListener(placeManage));
		window.findViewById(R.id.place_edit).setOnClickListener(new PlaceManageEditClickListener(placeManage));
		window.findViewById(R.id.place_delete).setOnClickListener(new PlaceManageDeleteClickListener(placeManage));
		window.findViewById(R.id.dialog_cancle).setOnClickListener(new PlaceManageLinkClickListener(placeManage));
		// Returning true consumes the long press. When the item click listener calls this method,
		// the value is ignored.
		return true;
	}
}
