/*
 * Marks one item as read on a background thread by saving or updating its InfoReadEntity row in
 * the model's database. parseList later checks for that row when it sets isRead.
 */
package com.eldero.android.product.components.base.infoList.model;

import a.does.not.Exists2;

import android.os.Build;

import com.ali.fixHelper;
import com.lidroid.xutils.exception.DbException;

/**
 * 将指定信息保存为已读
 *
 */
class InfoListSaveThread extends Thread {

	InfoListModel model;
	String infoId;

	static {
		fixHelper.fixfunc(new int[]{490, 491});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}


	/**
	 * 构造函数
	 * 
	 * @param model
	 *            信息数据操作对象
	 * @param infoid
	 */
	InfoListSaveThread(InfoListModel model, String infoid) {
		this.model = model;
		this.infoId = infoid;
	}

	/**
	 * (non-Javadoc)
	 * 
	 * @see Thread#run()
	 */
	@Override
	public void run() {
		InfoReadEntity read = new InfoReadEntity();
		read.setInfoid(infoId);
		read.setRead(true);
		try {
			// saveOrUpdate is keyed on infoid, so marking the same item twice leaves one row; a
			// database error is only printed.
			InfoListModel.dbUtilsOf(model).saveOrUpdate(read);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

}
