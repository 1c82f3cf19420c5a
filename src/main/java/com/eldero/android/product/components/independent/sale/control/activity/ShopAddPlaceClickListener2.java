/*
 * Checks the address form on a ShopAddPlace screen and, once it is filled in, hands the entries to
 * that screen's presenter to add the address. Each field is read from the views when the button is
 * clicked, so the listener keeps no form state of its own. The screen supplies the presenter, the
 * data handler, the user id and the place id through its static accessors.
 */
package com.eldero.android.product.components.independent.sale.control.activity;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;

import com.ali.fixHelper;
import android.widget.EditText;
import android.widget.Spinner;
import com.eldero.android.R;
import com.eldero.android.platform.mydefinedview.MessageToast;
import com.eldero.android.product.components.independent.sale.data.entity.Goods;

class ShopAddPlaceClickListener2 implements View.OnClickListener {

	ShopAddPlace place;

	static {
		// Hands this class's members to the hotfix helper
		fixHelper.fixfunc(new int[]{4397, 4398});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}
	
	ShopAddPlaceClickListener2(ShopAddPlace place){
		this.place = place;
	}
	
	@Override
	public void onClick(View v) {
		// 保存地址：收货人、电话、地区和详细地址都要填
		String name = ((EditText) place.findViewById(R.id.et_person)).getText().toString().trim();
		String phone = ((EditText) place.findViewById(R.id.et_phoness)).getText().toString().trim();
		String address = ((EditText) place.findViewById(R.id.address)).getText().toString().trim();
		Goods province = (Goods) ((Spinner) place.findViewById(R.id.province)).getSelectedItem();
		Goods city = (Goods) ((Spinner) place.findViewById(R.id.city)).getSelectedItem();
		Goods district = (Goods) ((Spinner) place.findViewById(R.id.district)).getSelectedItem();
		// Trimming means an entry of only spaces counts as empty. A district with no selection
		// also stops the save, and the toast is shown instead.
		if (name.length() == 0 || phone.length() == 0 || address.length() == 0 || district == null) {
			MessageToast.getInstance().show(place.getString(R.string.sale_need_place), place);
			return;
		}
		// The place id is parsed with Integer.parseInt, so it must be a decimal number string or
		// the click throws NumberFormatException. The empty-string arguments fill slots that this
		// form does not collect.
		ShopAddPlace.presenterOf(place).addAddress(ShopAddPlace.dataHandlerOf(place), ShopAddPlace.userIdOf(place), name, phone,
				province.getArea(), city.getArea(), district.getArea(), "", address,
				((EditText) place.findViewById(R.id.postcode)).getText().toString().trim(), "", "", "",
				Integer.parseInt(ShopAddPlace.placeIdOf(place)));
	}

}
