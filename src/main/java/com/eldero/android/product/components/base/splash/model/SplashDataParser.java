/*
 * Turns the splash endpoint's JSON reply into SplashEntity items and stores them. The stored
 * SplashEntity rows are replaced only when the reply has a "pics" array and a "flag" that
 * ChannelUpdateChecker reports as changed; otherwise an empty list comes back. A "logintype"
 * value, if present, is copied into the "config_info" preferences.
 */
package com.eldero.android.product.components.base.splash.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.eldero.android.product.components.ChannelUpdateChecker;
import com.lidroid.xutils.DbUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class SplashDataParser {
	private Context context;
	private DbUtils dbUtils;
	public static SharedPreferences prefs;
	public static int lastResult = 0;
	public static int lastStatus = 0;

	public SplashDataParser(Context context, DbUtils dbUtils) {
		this.context = context;
		this.dbUtils = dbUtils;
	}

	/**
	 * The result is non-empty only when the stored entities were replaced in this call, and
	 * SplashDownloadThread uses that to decide whether to download fresh images. Any exception is
	 * printed and the list built so far is returned.
	 */
	public ArrayList<SplashEntity> parseSplashEntities(String responseJson) {

		ArrayList<SplashEntity> splashEntities = new ArrayList<SplashEntity>();

		if (responseJson == null || "".equals(responseJson) || "{}".equals(responseJson))
			return splashEntities;
		try {
			JSONObject jSonObject = new JSONObject(responseJson);
			if (jSonObject.isNull("pics"))
				return splashEntities;

			ChannelUpdateChecker mCheckChannel = new ChannelUpdateChecker(context, dbUtils);
			if (!jSonObject.isNull("flag") && !mCheckChannel.isFlagUnchanged("1", "5", jSonObject.getString("flag"))) {
		
				dbUtils.deleteAll(SplashEntity.class);
				final JSONArray jsonArray = jSonObject.getJSONArray("pics");

				for (int i = 0; i < jsonArray.length(); i++) {
					final JSONObject jsonObject = jsonArray.getJSONObject(i);
					SplashEntity splashEntity = new SplashEntity();
					String pic = jsonObject.optString("pic", "");
					String text = jsonObject.optString("text", "");
					String link = jsonObject.optString("link", "");
					// Entries without a picture are dropped, so list positions can differ from
					// positions in "pics".
					if (pic == null || "".equals(pic))
						continue;
					splashEntity.setInfoImg(pic);
					splashEntity.setText(text);
					splashEntity.setLink(link);
					splashEntities.add(splashEntity);
				}
				dbUtils.saveAll(splashEntities);
			}
			if (!jSonObject.isNull("logintype")) {
				String logintype = jSonObject.optString("logintype", "4");
				prefs = context.getSharedPreferences("config_info", 0);
				String sharepre_logintype = prefs.getString("login_type", "4");

				Log.i("dbg123", "sharepre_logintype====" + sharepre_logintype + "====logintype" + logintype);

				// The preference is rewritten only when it differs; both sides default to "4" when
				// absent.
				if (!sharepre_logintype.equals(logintype)) {
					prefs.edit().putString("login_type", logintype).commit();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return splashEntities;
	}
}
