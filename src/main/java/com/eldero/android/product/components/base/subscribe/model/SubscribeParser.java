/*
 * Turns server JSON for the subscription module into database rows and Handler messages.
 * parseClassifies and parseResources follow the same path: an error object ends in REQUEST_FAIL,
 * an empty flag or one the checker reports unchanged leaves the table alone, and otherwise the
 * table is cleared and every array entry saved before the matching SubscribeManager code is sent.
 * parseMySubscribe adds or refreshes subscription rows without deleting any. parseResult only
 * extracts result and message for the toggle callback. An exception raised while parsing or saving
 * is reported as REQUEST_FAIL.
 */
package com.eldero.android.product.components.base.subscribe.model;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.eldero.android.platform.mydefinedview.MessageToast;
import com.eldero.android.product.jni.ApiCallback;
import com.eldero.android.product.components.ChannelUpdateChecker;
import com.lidroid.xutils.DbUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class SubscribeParser {
	
	private Context context;
	private DbUtils dbManager;
	
	/**
	 * Works on the DbUtils passed in, so writes land in the same database that the manager's load
	 * methods read.
	 */
	public SubscribeParser(Context context, DbUtils dbManager){
		this.context = context;
		this.dbManager = dbManager;
	}
	
	/**
	 * 更新订阅栏目标签
	 */
	public void parseClassifies(String json, Handler handler) {
		ChannelUpdateChecker checker = new ChannelUpdateChecker(context, dbManager);
		try {
			JSONObject jsonbject = new JSONObject(json);
			// A present, non-null modecode marks a server-side error; its message is toasted when
			// non-empty.
			if (!jsonbject.isNull("modecode")) {
				String message = jsonbject.optString("message", "");
				if(message!=null&&!"".equals(message)){
					MessageToast.getInstance().show(message, context);
				}
				Message msg = new Message();
				msg.what = ApiCallback.REQUEST_FAIL;
				handler.sendMessage(msg);
			} else {
				String flag = jsonbject.optString("flag", "");
				// An empty flag counts as failure, and a flag the checker reports unchanged skips
				// all database work.
				if ("".equals(flag) || checker.isFlagUnchanged("1", "8", flag)) {
					Message msg = new Message();
					msg.what = "".equals(flag) ? ApiCallback.REQUEST_FAIL : SubscribeManager.CLASSIFY_REQUEST; // 标志未变：本地的分类仍可用
					handler.sendMessage(msg);
				} else {
					// Old rows are deleted before the array is read, so after a successful save
					// the table holds exactly the server's list.
					dbManager.deleteAll(SubscribeClassifyEntity.class);
					ArrayList<SubscribeClassifyEntity> list = new ArrayList<SubscribeClassifyEntity>();
					JSONArray jsonArray = jsonbject.optJSONArray("classes");
					for (int i = 0; i < jsonArray.length(); i++) {
						// Each element is re-parsed from its string form; a missing classes array
						// raises an exception that ends in REQUEST_FAIL.
						JSONObject item = new JSONObject(jsonArray.get(i).toString());
						SubscribeClassifyEntity entity = new SubscribeClassifyEntity();
						entity.setClassid(item.optString("classid", ""));
						entity.setClassname(item.optString("classname", ""));
						// Missing keys fall back to empty strings and order 0.
						entity.setOrderid(item.optInt("orderid", 0));
						entity.setClassbgcolor(item.optString("classbgcolor", ""));
						list.add(entity);
					}
					dbManager.saveAll(list);
					Message msg = new Message();
					msg.what = SubscribeManager.CLASSIFY_REQUEST;
					handler.sendMessage(msg);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			Message msg = new Message();
			msg.what = ApiCallback.REQUEST_FAIL;
			handler.sendMessage(msg);
		}
	}
	
	/**
	 * 更新订阅资源列表
	 */
	public void parseResources(String json, Handler handler) {
		ChannelUpdateChecker checker = new ChannelUpdateChecker(context, dbManager);
		try {
			JSONObject jsonbject = new JSONObject(json);
			if (!jsonbject.isNull("modecode")) {
				String message = jsonbject.optString("message", "");
				if(message!=null&&!"".equals(message)){
					MessageToast.getInstance().show(message, context);
				}
				Message msg = new Message();
				msg.what = ApiCallback.REQUEST_FAIL;
				handler.sendMessage(msg);
			} else {
				String flag = jsonbject.optString("flag", "");
				if ("".equals(flag) || checker.isFlagUnchanged("1", "9", flag)) {
					Message msg = new Message();
					msg.what = "".equals(flag) ? ApiCallback.REQUEST_FAIL : SubscribeManager.RESOURCE_REQUEST; // 标志未变：本地的资源仍可用
					handler.sendMessage(msg);
				} else {
					// Only subscribeinfo is cleared; my_subscribelist rows keep their ids, and
					// loadMySubscribe drops any whose resource is absent from the new list.
					dbManager.deleteAll(SubscribeEntity.class);
					ArrayList<SubscribeEntity> list = new ArrayList<SubscribeEntity>();
					JSONArray jsonArray = jsonbject.optJSONArray("resource");
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject item = new JSONObject(jsonArray.get(i).toString());
						SubscribeEntity entity = new SubscribeEntity();
						entity.setResourceId(item.optString("resourceid", ""));
						entity.setResourceName(item.optString("resourcename", ""));
						entity.setCommonType(item.optString("commontype", ""));
						entity.setHudongType(item.optString("hudongtype", ""));
						entity.setHudongUrl(item.optString("hudongurl", ""));
						entity.setResourceType(item.optString("resourcetype", ""));
						entity.setCateimgUrl(item.optString("cateimgurl", ""));
						entity.setIslogin(item.optString("islogin", ""));
						entity.setOrderid(item.optInt("orderid", 0));
						entity.setWeibotype(item.optString("weibotype", ""));
						
						entity.setParid(item.optString("parid", ""));
						// The server's classid key goes into channelid, which is the classid
						// column that loadResources filters on.
						entity.setChannelid(item.optString("classid", ""));
						entity.setBannerid(item.optString("bannerid", ""));
						entity.setIssearch(item.optInt("issearch", 0));
						
						list.add(entity);
					}
					dbManager.saveAll(list);
					Message msg = new Message();
					msg.what = SubscribeManager.RESOURCE_REQUEST;
					handler.sendMessage(msg);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			Message msg = new Message();
			msg.what = ApiCallback.REQUEST_FAIL;
			handler.sendMessage(msg);
		}
	}
	
	/**
	 * 解析置顶订阅资源
	 */
	public void parseMySubscribe(String json, String currentClassId, Handler handler) {
		try {
			JSONObject jsonbject = new JSONObject(json);
			String result = jsonbject.optString("result", "");
			// Any result other than "success", including a missing one, shows the server message
			// and ends in REQUEST_FAIL.
			if ("success".equals(result)) {
				JSONArray jsonArray = jsonbject.optJSONArray("resource");
				if (jsonArray != null && jsonArray.length() > 0) {
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject item = jsonArray.getJSONObject(i);
						SubscribeMyEntity entity = new SubscribeMyEntity();
						String resourceid = item.optString("resourceid", "");
						String oprtime = item.optString("oprtime", "");
						// Existing rows get only their oprtime refreshed, so a locally set topid
						// survives; unknown ids are inserted with topid 0.
						SubscribeMyEntity myentity = dbManager.findById(SubscribeMyEntity.class, resourceid);	// 是否已订阅
						if (myentity != null) {
							myentity.setOprtime(oprtime);
							dbManager.update(myentity, "oprtime");
						} else {
							entity.setResourceId(resourceid);
							entity.setOprtime(oprtime);
							dbManager.save(entity);
						}
					}
				}
				
				// Success is reported even when the array is empty or absent.
				Message msg = new Message();
				msg.what = SubscribeManager.MY_SUBSCRIBE_REQUEST;
				handler.sendMessage(msg);
			} else {
				String message = jsonbject.optString("message", "");
				if(message!=null&&!"".equals(message)){
					MessageToast.getInstance().show(message, context);
				}
				Message msg = new Message();
				msg.what = ApiCallback.REQUEST_FAIL;
				handler.sendMessage(msg);
			}
		} catch (Exception e) {
			e.printStackTrace();
			Message msg = new Message();
			msg.what = ApiCallback.REQUEST_FAIL;
			handler.sendMessage(msg);
		}
	}
	

	/**
	 * On invalid JSON the bundle is empty, so getString("result") is null and the toggle callback
	 * takes its failure branch without a toast.
	 */
	public Bundle parseResult(String json) {
		Bundle b = new Bundle();
		try {
			JSONObject jsonbject = new JSONObject(json);
			b.putString("result", jsonbject.optString("result", ""));
			b.putString("message", jsonbject.optString("message", ""));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return b;
	}

	
}
