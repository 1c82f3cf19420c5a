/*
 * Handles the detail reply for ContactsDetailActivity on the main thread. Code 404 and a null 888
 * payload both fall back to the starred copy in the local database. That copy is shown when found;
 * otherwise a retry toast appears. A non-null 888 payload becomes entity and is shown, and only
 * the 888 branch then calls loadData to set the star icon.
 */
package com.eldero.android.product.components.independent.numList.activity;

import android.os.Handler;
import android.os.Message;

import com.eldero.android.platform.BaseActivity;
import com.eldero.android.platform.mydefinedview.MessageToast;
import com.eldero.android.product.components.independent.numList.model.ContactsSingleEntity;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;

class DetailHandler extends Handler{
	final ContactsDetailActivity activity;
	DetailHandler(ContactsDetailActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch(msg.what){
		case 404:
			try {
				// A DbException here is only printed, so neither the entity nor the toast appears.
				activity.entityFromDb = activity.dbManager.findFirst(Selector.from(ContactsSingleEntity.class).where("id","=",activity.contactId));
				if(activity.entityFromDb!=null){
					activity.showEntity(activity.entityFromDb);
				}else{
					MessageToast.getInstance().show("数据获取失败，请稍后重试", BaseActivity.appContext);
				}
			} catch (DbException e) {
				e.printStackTrace();
			}
			break;
		case 888:
			activity.entity = (ContactsSingleEntity) msg.obj;
			// A non-null payload is shown even if a starred database copy exists, so the network
			// copy always wins.
			if(activity.entity!=null){
				activity.showEntity(activity.entity);
			}else{
				try {
					activity.entityFromDb = activity.dbManager.findFirst(Selector.from(ContactsSingleEntity.class).where("id","=",activity.contactId));
				} catch (DbException e) {
					e.printStackTrace();
				}
				if(activity.entityFromDb!=null){
					activity.showEntity(activity.entityFromDb);
				}else{
					MessageToast.getInstance().show("数据获取失败，请稍后重试", BaseActivity.appContext);
				}
			}
			
			activity.loadData();
			break;
		}
	}
}
