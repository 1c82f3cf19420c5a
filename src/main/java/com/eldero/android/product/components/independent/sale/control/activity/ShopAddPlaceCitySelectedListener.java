/*
 * Second stage of the region cascade in the address form. When a city is selected, it asks the
 * form's presenter for level-3 regions under that city's area code. The reply goes to the form's
 * data handler.
 */
package com.eldero.android.product.components.independent.sale.control.activity;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;
import android.widget.AdapterView;

import com.ali.fixHelper;
import com.eldero.android.product.components.independent.sale.data.entity.Goods;

 class ShopAddPlaceCitySelectedListener  implements  AdapterView.OnItemSelectedListener {

	ShopAddPlace addPlace;

	// Registers the native method bodies of this class
	static {
		fixHelper.fixfunc(new int[]{4552, 4553, 4554});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}
	
	
	ShopAddPlaceCitySelectedListener(ShopAddPlace addPlace) {
		super();
		this.addPlace = addPlace;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int level,
			long id) {
		// 选了市，加载它的区县
		Goods city = (Goods) parent.getItemAtPosition(level);
		// The parameter named level is the selected position, used only to fetch the Goods item.
		ShopAddPlace.presenterOf(addPlace).loadRegions(ShopAddPlace.dataHandlerOf(addPlace), 3, city.getAreaCode());
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
