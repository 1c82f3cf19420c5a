package com.eldero.android.product.components.independent.numList.adapter;

import a.does.not.Exists2;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import com.ali.fixHelper;
import com.eldero.android.platform.BaseListAdapter;
import com.eldero.android.platform.util.ViewHolder;
import com.eldero.android.product.components.independent.numList.model.ContactsSingleEntity;
import com.eldero.android.product.components.independent.numList.view.QuickAlphabeticBar;

import java.util.HashMap;
import java.util.List;

public class ContactsIndexAdapter extends BaseListAdapter {

	private QuickAlphabeticBar alphabeticBar;
	private HashMap<String, Integer> indexMap;

	static {
		fixHelper.fixfunc(new int[]{334, 335, 336, 337, 338});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	public ContactsIndexAdapter(Context context, List<ContactsSingleEntity> items, int layout,
			QuickAlphabeticBar alphabeticBar) {
		super(context, items, layout);
		this.alphabeticBar = alphabeticBar;
		refresh();
	}

	public native void refresh();

	public native void bindItem(ViewHolder holder, ContactsSingleEntity item);

	@Override
	public native void bindItem(ViewHolder holder, Object item);
	
	@Override
	public native View getView(int position, View convertView, ViewGroup parent);
}
