/*
 * Holds the splash data: a DbUtils store of SplashEntity rows, the image files in the active cache
 * folder, and the last response text, which SplashDownloadThread reads and writes through package
 * access.
 */
package com.eldero.android.product.components.base.splash.model;

import android.content.Context;
import android.os.Handler;

import com.eldero.android.platform.util.AppConfig;
import com.eldero.android.platform.util.SharedPrefs;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;

import java.io.File;
import java.util.ArrayList;

public class SplashModel {
	Context context;
	DbUtils dbUtils;
	String responseJson = "";

	public SplashModel(Context context) {
		this.context = context;
		// Database version 3 with no upgrade listener.
		dbUtils = DbUtils.create(context, "jmportal.db", 3,null);
		dbUtils.configAllowTransaction(true);
		dbUtils.configDebug(true);
	}

	/**
	 * Returns full paths of the files in the folder named by the "index" preference, default 1; a
	 * missing folder is created and yields an empty list.
	 */
	public ArrayList<String> getImagePaths() {
		ArrayList<String> imagePathsList = new ArrayList<String>();
		int pathIndex = (Integer) SharedPrefs.get(context, "index", 1);
		File imagePathsDir = new File(AppConfig.splashCacheDir + pathIndex + "/");
		if (!imagePathsDir.exists()) {
			imagePathsDir.mkdirs();
		} else {
			String[] imagePathsTemp = imagePathsDir.list();
			if (imagePathsTemp != null && imagePathsTemp.length > 0) {
				for (int i = 0; i < imagePathsTemp.length; i++) {
					imagePathsList.add(AppConfig.splashCacheDir + pathIndex + "/" + imagePathsTemp[i]);
				}
			}
		}

		return imagePathsList;
	}

	public ArrayList<SplashEntity> getSplashEntities() {
		ArrayList<SplashEntity> entitiesList = new ArrayList<SplashEntity>();

		try {
			// On a DbException the empty list is returned instead.
			entitiesList = (ArrayList<SplashEntity>) dbUtils.findAll(SplashEntity.class);
		} catch (DbException e) {
			e.printStackTrace();
		}
		return entitiesList;
	}

	/**
	 * Returns at once; the handler later receives the finished message from the thread.
	 */
	public void loadSplashData(final Handler handler) {
		new SplashDownloadThread(this, handler).start();	
	}
}
