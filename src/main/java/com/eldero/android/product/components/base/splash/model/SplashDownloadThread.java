/*
 * Refreshes the cached splash images on a background thread, then signals the UI through the given
 * Handler. Images live in cache folder 1 or 2, chosen by the "index" preference; fresh downloads
 * go to the other folder and the index flips, while an empty parse only tops up the current folder
 * from the stored entities. The message is sent on every path, so the splash screen starts even
 * without network.
 */
package com.eldero.android.product.components.base.splash.model;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.eldero.android.platform.util.AppConfig;
import com.eldero.android.platform.util.BitmapSaver;
import com.eldero.android.platform.util.FileUtils;
import com.eldero.android.platform.util.SharedPrefs;
import com.eldero.android.platform.util.net.HttpUtils;
import com.eldero.android.platform.util.net.NetworkUtils;
import com.eldero.android.product.jni.NativeApi;
import com.eldero.android.product.components.ChannelUpdateChecker;

import java.io.File;
import java.util.ArrayList;

class SplashDownloadThread extends Thread {
	final SplashModel model;
	final Handler handler;

	SplashDownloadThread(SplashModel model, Handler handler) {
		this.model = model;
		this.handler = handler;
	}

	@Override
	public void run() {
		int pathIndex = (Integer) SharedPrefs.get(model.context, "index", 1);
		String[] imagePathsTemp = new String[0];
		// Read before parsing, since the parser may delete and replace the stored rows.
		ArrayList<SplashEntity> entitiesListTemp = model.getSplashEntities();
		File imagePathsDir = new File(AppConfig.splashCacheDir + pathIndex + "/");
		if (!imagePathsDir.exists()) {
			imagePathsDir.mkdirs();
		} else {
			// Stays an empty array when the folder had to be created, so the count check below
			// sees zero files.
			imagePathsTemp = imagePathsDir.list();
		}
		ChannelUpdateChecker mCheckChannel = new ChannelUpdateChecker(model.context, model.dbUtils);
		String strUrl = mCheckChannel.buildUrl("1", "5");
		String imageUrl = NativeApi.getInstance().getUrl(strUrl);
		// Without network, responseJson keeps its earlier value, empty on a new model, and the
		// parser then returns nothing.
		if (NetworkUtils.isNetworkAvailable(AppConfig.appContext)) {
			Log.i("dbg123", "splash接口strUrl" + imageUrl);
			model.responseJson = HttpUtils.get(imageUrl);
		}
		ArrayList<SplashEntity> entitiesList = new ArrayList<SplashEntity>();

		SplashDataParser splashDataParser = new SplashDataParser(model.context, model.dbUtils);
		entitiesList = splashDataParser.parseSplashEntities(model.responseJson);

		if (entitiesList == null || entitiesList.size() == 0) {
			// Re-downloads the stored entities when the file count disagrees; for example, 3
			// stored entities but 2 files gives splash0 to splash2 again in the current folder.
			if (entitiesListTemp != null && (imagePathsTemp == null || (imagePathsTemp.length != entitiesListTemp.size()))) {
				for (int i = 0; i < entitiesListTemp.size(); i++) {
					BitmapSaver.downloadAndSave(entitiesListTemp.get(i).getInfoImg(), AppConfig.splashCacheDir + pathIndex + "/", "splash" + i);
				}
			}
		} else {
			// New images go into the other of the two cache folders
			pathIndex = pathIndex == 1 ? 2 : 1;
			// For example, index 1 becomes 2, and folder 2 is emptied and refilled while folder 1
			// is left untouched.
			SharedPrefs.put(model.context, "index", pathIndex);
			FileUtils.deleteRecursively(AppConfig.splashCacheDir + pathIndex + "/");
			for (int i = 0; i < entitiesList.size(); i++) {
				BitmapSaver.downloadAndSave(entitiesList.get(i).getInfoImg(), AppConfig.splashCacheDir + pathIndex + "/", "splash" + i);
			}
		}
		Message msg = new Message();
		// Same code that SplashHandler checks before starting the countdown.
		msg.what = 123;
		handler.sendMessage(msg);
	}
}
