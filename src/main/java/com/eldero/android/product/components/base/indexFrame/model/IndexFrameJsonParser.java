/*
 * Turns the channel list reply into IndexFrameEntity rows, stores them in the database and tells a
 * Handler how it went. An error reply, marked by a non-null "modecode", is shown as a toast and
 * reported as refreshFailed. Otherwise ChannelUpdateChecker compares the reply's "flag". If the
 * flag is unchanged, nothing is written and refreshFailed is sent; if it changed, the table is
 * emptied and refilled, and SUCCESS_CODE is sent.
 */
package com.eldero.android.product.components.base.indexFrame.model;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.eldero.android.platform.mydefinedview.MessageToast;
import com.eldero.android.product.components.ChannelUpdateChecker;
import com.eldero.android.platform.util.ImageLoaderHelper;
import com.eldero.android.product.jni.ApiCallback;
import com.lidroid.xutils.DbUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 频道数据解析
 **/
public class IndexFrameJsonParser {
	private Context context;
	private DbUtils dbManager;
	
	public IndexFrameJsonParser(Context context, DbUtils dbManager) {
		this.context = context;
		this.dbManager = dbManager;
	}

	/**
	 * 解析频道数据
	 **/
	public void parseChannels(String jsonBack, Handler handler) {
		ArrayList<IndexFrameEntity> channelList = new ArrayList<>();
		ChannelUpdateChecker channelUpdateManager = new ChannelUpdateChecker(context, dbManager);
		Message msg = new Message();
		try {
			JSONObject jsonObject = new JSONObject(jsonBack);
			// isNull is true both when "modecode" is absent and when it holds JSON null, so either
			// case counts as a normal reply.
			if (!jsonObject.isNull("modecode")) {
				// 提示返回的错误信息
				String errorMsg = jsonObject.optString("message", "");
				if (errorMsg != null && !"".equals(errorMsg)) {
					MessageToast.getInstance().showMessage(errorMsg, context);
				}
				// 表示刷新失败
				msg.what = ApiCallback.refreshFailed;
				handler.sendMessage(msg);
			} else {
				// The two "1" arguments are passed to ChannelUpdateChecker as they stand; the
				// third is the reply's flag, or "" if it is absent.
				boolean tempFlag = channelUpdateManager.isFlagUnchanged("1", "1", jsonObject.optString("flag", ""));
				if (!tempFlag) {
					// 清除旧的频道数据
					dbManager.deleteAll(IndexFrameEntity.class);
					JSONArray channelsJson = jsonObject.optJSONArray("channels");
					if (channelsJson != null && channelsJson.length() > 0) {
						for (int i = 0; i < channelsJson.length(); i++) {
							IndexFrameEntity channelEntity = new IndexFrameEntity();
							JSONObject channelItem = channelsJson.optJSONObject(i);
							channelEntity.setId(channelItem.optString("id", ""));
							channelEntity.setName(channelItem.optString("name", ""));
							channelEntity.setType(channelItem.optString("type", ""));
							channelEntity.setChanneltype(channelItem.optInt("channeltype", 2));
							channelEntity.setColtype(channelItem.optString("coltype", ""));
							channelEntity.setCommontype(channelItem.optString("commontype", ""));
							channelEntity.setHudongType(channelItem.optString("hudongtype", ""));
							channelEntity.setHudongUrl(channelItem.optString("hudongurl", ""));
							String firstpic = channelItem.optString("firstpic", "");
							// Drops any cached copy of the image at this URL so that a changed
							// picture is fetched again.
							ImageLoaderHelper.removeDiskCache(firstpic);  //及时清除之前的diskCache
							channelEntity.setFirstPic(firstpic);
							channelEntity.setBannerid(channelItem.optString("bannerid", ""));
							channelEntity.setIslogin(channelItem.optString("islogin", ""));
							channelEntity.setOrderid(channelItem.optInt("orderid", 0));
							channelEntity.setHavenew(channelItem.optString("havenew", ""));
							channelEntity.setWeibotype(channelItem.optString("weibotype", ""));
							// 是否支持搜索
							channelEntity.setIssearch(channelItem.optInt("issearch", 0));
							channelList.add(channelEntity);

						}
						// Saved in one call after the loop, so the table is written only after
						// every entry has been built.
						dbManager.saveAll(channelList);
					}
					msg.what = IndexFrameModel.SUCCESS_CODE;
				} else {
					msg.what = ApiCallback.refreshFailed;
				}
				handler.sendMessage(msg);
			}
		} catch (Exception e) {
			e.printStackTrace();
			msg.what = IndexFrameModel.SUCCESS_CODE;
			handler.sendMessage(msg);
		}
	}
}
