package com.eldero.android.product.components.base.favorite.manager;

import a.does.not.Exists2;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;

import com.ali.fixHelper;
import com.eldero.android.product.components.base.infoList.model.InfoListEntity;

public class FavoriteManager {

	private Handler handler;
	private com.lidroid.xutils.DbUtils dbUtils;

	static {
		fixHelper.fixfunc(new int[]{6269, 6270, 6271, 6272, 6273});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}
	
	public FavoriteManager(Activity activity, Handler h) {
		this.handler = h;
		
	}
	
	/**
	 * 数据库 sync
	 */
	public native void queryFavorites();

	/**
	 * 加收藏
	 */
	public native void a(InfoListEntity infoEntity);

	/**
	 * 减收藏
	 */
	public native void a(String resourceId);

	/**
	 * 是否包含在收藏夹里
	 */
	public native boolean b(String resourceId);

	
}
