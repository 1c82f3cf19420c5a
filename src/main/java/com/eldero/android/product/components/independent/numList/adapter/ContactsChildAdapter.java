/*
 * Binds ContactsCategoryEntity rows for the child-category list: each row gets the entity's name
 * and an image loaded from its classpic through ImageLoaderHelper, with ChildAdapterImageListener
 * setting the bitmap. The Object overload of bindItem overrides BaseListAdapter's hook, casts, and
 * forwards to the typed overload.
 */
package com.eldero.android.product.components.independent.numList.adapter;

import a.does.not.Exists2;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.eldero.android.R;
import com.eldero.android.platform.BaseListAdapter;
import com.eldero.android.platform.util.ImageLoaderHelper;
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

	public void bindItem(ViewHolder holder,ContactsCategoryEntity item){
		View root = holder.getRootView();
		((TextView) root.findViewById(R.id.contacts_item_name)).setText(item.getName());
		ImageView imageView = (ImageView) root.findViewById(R.id.contacts_item_img);
		ImageLoaderHelper.displayImage(item.getClasspic(), imageView, new ChildAdapterImageListener(this, imageView));
	}

	@Override
	public void bindItem(ViewHolder holder,Object item){
		// Any element of another type throws ClassCastException here, so the list given to the
		// constructor must hold only ContactsCategoryEntity.
		bindItem(holder, (ContactsCategoryEntity) item);
	}
}
