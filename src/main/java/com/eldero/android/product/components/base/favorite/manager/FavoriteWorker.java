/*
 * Background thread that loads all favorite rows, flags each as collected and posts the list to
 * the manager's handler as message 123. It does this without touching the database itself or the
 * UI thread.
 */
package com.eldero.android.product.components.base.favorite.manager;

import a.does.not.Exists2;

import android.os.Build;
import android.os.Message;

import com.ali.fixHelper;
import com.eldero.android.product.components.base.infoList.model.InfoListEntity;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;

import java.util.ArrayList;
import java.util.List;

class FavoriteWorker extends Thread {
	
	FavoriteManager manager;

	static {
		fixHelper.fixfunc(new int[]{6305, 6306});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}
	
	FavoriteWorker(FavoriteManager manager) {
		this.manager = manager;
	}

	/**
	 * 读出收藏，最近收藏的在前，发给界面（123）
	 */
	@Override
	public void run() {
		ArrayList<InfoListEntity> favorites = new ArrayList<InfoListEntity>();
		try {
			// Selects only rows with a collection time, which is what separates favorites from
			// other cached rows, sorted by that time.
			List<InfoListEntity> list = FavoriteManager.dbUtilsOf(manager).findAll(Selector.from(InfoListEntity.class)
					.where("collectiontime", "!=", null).orderBy("collectiontime", true));
			// A null result leaves the list empty instead of failing.
			if (list != null) {
				favorites.addAll(list);
			}
		} catch (DbException e) {
			// After a DbException the empty list is still posted below, so the receiver always
			// gets exactly one message per run.
			e.printStackTrace();
		}
		for (InfoListEntity entity : favorites) {
			// Sets the in-memory flag on each entry before handing the list to the UI.
			entity.setCollection(true);
		}
		Message msg = new Message();
		msg.what = 123;
		msg.obj = favorites;
		FavoriteManager.handlerOf(manager).sendMessage(msg);
	}
	
}
