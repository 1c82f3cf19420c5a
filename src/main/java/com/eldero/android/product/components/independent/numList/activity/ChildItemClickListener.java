/*
 * Opens the next screen for a tapped child-category row. A row of type "1" opens another
 * ContactsChildListActivity one level down, and any other type opens ContactsListActivity. The
 * row's id and title go along as extras.
 */
package com.eldero.android.product.components.independent.numList.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class ChildItemClickListener implements AdapterView.OnItemClickListener{
	final ContactsChildListActivity activity;
	ChildItemClickListener(ContactsChildListActivity activity){
		this.activity = activity;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// The list position is shifted down by one before indexing items, so position 1 reads
		// items.get(0).
		String type = activity.items.get(position-1).getType();
		String cateId = activity.items.get(position-1).getId();
		String title = activity.items.get(position-1).getTitle();
		Intent intent = new Intent();
		/**
		 * 如果是目录，再进入下一级目录
		 * 否则跳转到联系人列表
		 */
		if("1".equals(type)){
			intent.setClass(activity, ContactsChildListActivity.class);
		}else{
			intent.setClass(activity, ContactsListActivity.class);
		}
		
		// Both target screens read the "cateid" and "title" extras in initViews, so these keys
		// must match those reads.
		intent.putExtra("cateid", cateId);
		intent.putExtra("title", title);
		activity.startActivity(intent);
		
	}
}
