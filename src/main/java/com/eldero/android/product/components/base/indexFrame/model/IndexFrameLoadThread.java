/*
 * Reads every saved channel on a background thread and posts the list to the model's handler as
 * message 123.
 */
package com.eldero.android.product.components.base.indexFrame.model;

import android.os.Message;

import com.lidroid.xutils.exception.DbException;

import java.util.ArrayList;

/** 从数据库加载栏目数据 **/
class IndexFrameLoadThread extends Thread{
	
	final IndexFrameModel model;
	
	IndexFrameLoadThread(IndexFrameModel model) {
		this.model = model;
	}
	
	@Override
	public void run() {
		ArrayList<IndexFrameEntity> channels = new ArrayList<IndexFrameEntity>();
		try {
			// If the read throws, the empty list made above is sent instead.
			channels = (ArrayList<IndexFrameEntity>) model.dbManager.findAll(IndexFrameEntity.class);
		} catch (DbException e) {
			e.printStackTrace();
		}
		Message msg = new Message();
		msg.what = 123;
		msg.obj = channels;
		model.handler.sendMessage(msg);
	}
}
