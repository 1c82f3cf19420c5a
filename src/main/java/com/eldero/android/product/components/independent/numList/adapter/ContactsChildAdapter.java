package com.eldero.android.product.components.independent.numList.adapter;

import a.does.not.Exists2;

import android.content.Context;
import android.os.Build;

import com.ali.fixHelper;
import com.eldero.android.platform.BaseListAdapter;
import com.eldero.android.platform.util.ViewHolder;
import com.eldero.android.product.components.independent.numList.model.ContactsCategoryEntity;

import java.util.List;

public class ContactsChildAdapter extends BaseListAdapter{
	static {
		fixHelper.fixfunc(new int[]{307, 308, 309});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	public ContactsChildAdapter(Context context, List items, int layout) {
		super(context, items, layout);
	}

	public native void bindItem(ViewHolder holder,ContactsCategoryEntity item);

	@Override
	public native void bindItem(ViewHolder holder,Object item);
}
