/*
 * Receives load replies for ContactsChildListActivity on the main thread. Codes 0 and 404 only
 * reset the spinner, the empty layout and the refresh header through updateView. Code 888 carries
 * a category list, which replaces or extends the activity's items depending on its refreshing
 * flag.
 */
package com.eldero.android.product.components.independent.numList.activity;

import android.os.Handler;
import android.os.Message;

import com.eldero.android.product.components.independent.numList.model.ContactsCategoryEntity;

import java.util.List;

class ChildListHandler extends Handler{
	final ContactsChildListActivity activity;
	ChildListHandler(ContactsChildListActivity activity){
		this.activity = activity;
	}
	@SuppressWarnings("unchecked")
	@Override
	public void handleMessage(Message msg) {
		switch(msg.what){
		case 0:
			activity.updateView();
			break;
		case 404:
			activity.updateView();
			break;
		case 888:
			List<ContactsCategoryEntity> childList = (List<ContactsCategoryEntity>)msg.obj;
			activity.updateView();
			// refreshing is set by DelayedRefreshTask and is cleared here, so the next reply
			// appends again.
			if (activity.refreshing) {
				activity.refreshing = false;
				// An empty or null refresh result leaves the current rows in place instead of
				// clearing them.
				if(childList!=null&&childList.size()>0){
					/**
					 * 清空之前的内容
					 */
					activity.items.clear();
					activity.items.addAll(childList);
					activity.adapter.notifyDataSetChanged();
				}
			} else {
				activity.items.addAll(childList);
				activity.adapter.notifyDataSetChanged();
			}
			break;
		}
	}
	
}
