/*
 * Stores favorites as rows of InfoListEntity in a local database, where a row counts as a favorite
 * only when its collection time is non-null. The constructor opens the database and keeps the UI
 * handler. Adding, removing and checking run on the caller's thread. queryFavorites passes the
 * read to a FavoriteWorker thread, which reaches the private database and handler through
 * dbUtilsOf and handlerOf and posts its result to that handler.
 */
package com.eldero.android.product.components.base.favorite.manager;

import a.does.not.Exists2;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;

import com.ali.fixHelper;
import com.eldero.android.product.components.base.infoList.model.InfoListEntity;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

public class FavoriteManager {

	private Handler handler;
	private com.lidroid.xutils.DbUtils dbUtils;

	static {
		fixHelper.fixfunc(new int[]{6269, 6270, 6271, 6272, 6273});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}
	
	// 供同包的回调类访问私有字段
	static DbUtils dbUtilsOf(FavoriteManager manager) {
		return manager.dbUtils;
	}

	static Handler handlerOf(FavoriteManager manager) {
		return manager.handler;
	}

	public FavoriteManager(Activity activity, Handler h) {
		this.handler = h;
		// Each manager creates its own DbUtils on this database file at version 3.
		this.dbUtils = DbUtils.create(activity, "jmportal.db", 3, null);
	}
	
	/**
	 * 数据库 sync
	 */
	public void queryFavorites() {
		new FavoriteWorker(this).start();
	}

	/**
	 * 加收藏
	 */
	public void addFavorite(InfoListEntity infoEntity) {
		// A non-null millisecond timestamp string is what later marks the row as a favorite for
		// removeFavorite, isFavorite and FavoriteWorker.
		infoEntity.setCollectionTime(String.valueOf(System.currentTimeMillis()));
		infoEntity.setCollection(true);
		infoEntity.setId(0); // 另存一条，不改动栏目缓存中的同一条信息
		// A failed save is only printed, so the caller cannot tell that the favorite was not
		// stored.
		try {
			dbUtils.save(infoEntity);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 减收藏
	 */
	public void removeFavorite(String resourceId) {
		// Deletes every favorite row for this infoid, so duplicates from repeated adds all go at
		// once, while non-favorite rows with the same infoid stay.
		try {
			// 收藏是 info 表中有收藏时间的信息
			dbUtils.delete(InfoListEntity.class, WhereBuilder.b("infoid", "=", resourceId).and("collectiontime", "!=", null));
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 是否包含在收藏夹里
	 */
	public boolean isFavorite(String resourceId) {
		// Any DbException is reported as "not a favorite" rather than being passed on.
		try {
			return dbUtils.findFirst(Selector.from(InfoListEntity.class).where("infoid", "=", resourceId)
					.and("collectiontime", "!=", null)) != null;
		} catch (DbException e) {
			return false;
		}
	}

	
}
