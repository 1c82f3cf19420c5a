/*
 * Connects the subscription screens to the local database and the server. Request methods build
 * URLs through NativeApi and send them with HttpExecutor, using this object as the callback except
 * for toggles, which get their own SubscribeToggleCallback. onSuccess hands the JSON to a
 * SubscribeParser that shares the same DbUtils; the parser writes the tables and then reports to
 * the screen's Handler with the request code as message.what. The load methods read the tables
 * synchronously, so fresh server data becomes visible to them only after the matching handler
 * message.
 */
package com.eldero.android.product.components.base.subscribe.model;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.eldero.android.R;
import com.eldero.android.platform.mydefinedview.MessageToast;
import com.eldero.android.platform.util.AppConfig;
import com.eldero.android.platform.util.net.Callback;
import com.eldero.android.platform.util.net.HttpExecutor;
import com.eldero.android.product.jni.ApiCallback;
import com.eldero.android.product.jni.NativeApi;
import com.eldero.android.product.components.ChannelUpdateChecker;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.table.DbModel;
import com.lidroid.xutils.exception.DbException;

import java.util.ArrayList;
import java.util.List;

/**
 * 模块交互
 *
 */
public class SubscribeManager implements Callback {
	
	/**
	 * Used both as HttpExecutor request codes and as Handler message.what values sent after a
	 * successful parse.
	 */
	public static final int CLASSIFY_REQUEST = 111;
	public static final int RESOURCE_REQUEST = 222;
	public static final int MY_SUBSCRIBE_REQUEST = 333;
	public static final int TOGGLE_REQUEST = 444; //启用和停用都执行这个请求码
	
	Context context;
	Handler handler;
	DbUtils dbManager;
	
	/**
	 * Opens jmportal.db at schema version 3 with no upgrade listener; every parser and toggle
	 * callback this manager creates reuses this DbUtils.
	 */
	public SubscribeManager(Context context, Handler handler){
		this.context = context;
		this.handler = handler;
		dbManager = DbUtils.create(context, "jmportal.db", 3, null);
		dbManager.configDebug(true);
		dbManager.configAllowTransaction(true);
	}
	
	//查询本地分类
	public ArrayList<SubscribeClassifyEntity> loadClassifies(){
		ArrayList<SubscribeClassifyEntity> classes = new ArrayList<SubscribeClassifyEntity>();
		try {
			List<SubscribeClassifyEntity> list = dbManager
					.findAll(Selector.from(SubscribeClassifyEntity.class)
							.orderBy("orderid"));
			// A null or empty result keeps the new empty list, so callers never get null.
			if (list != null && list.size() > 0) {
				classes = (ArrayList<SubscribeClassifyEntity>) list;
			}
		} catch (DbException e) {
			e.printStackTrace();
		}
		return classes;
	}
	
	/**
	 * 查询本地可订阅资源（初始资源）
	 * 传递一个分类ID，查询当前分类中的订阅资源
	 */
	public ArrayList<SubscribeEntity> loadResources(String classid){
		ArrayList<SubscribeEntity> classes = new ArrayList<SubscribeEntity>();
		try {
			List<SubscribeEntity> list = dbManager
					.findAll(Selector.from(SubscribeEntity.class)
							.where("classid", "=", classid)
							.orderBy("orderid"));
			if (list != null && list.size() > 0) {
				// Each resource costs one extra lookup by id in my_subscribelist to set its
				// subscribed flag.
				for (SubscribeEntity entity : list) {
					String resourceid = entity.getResourceId();
					boolean isSubscribed = isSubscribed(resourceid);
					entity.setSubscribed(isSubscribed);
					classes.add(entity);
				}
			}
		} catch (DbException e) {
			e.printStackTrace();
		}
		return classes;
	}
	
	/**
	 * 判断当前资源ID是否已订阅
	 */
	public boolean isSubscribed(String resourceid){
		try {
			// A resource counts as subscribed exactly when a my_subscribelist row with that id
			// exists; a database error is treated as not subscribed.
			SubscribeMyEntity myentity = dbManager.findById(SubscribeMyEntity.class, resourceid);
			if (myentity != null) {
				return true;
			}
		} catch (DbException e) {
			e.printStackTrace();
		}
		return false;
	}
	
	/**
	 * 保存本地的置顶资源编号
	 */
	public void saveTopSubscribe(String resourceid, int topid){
		SubscribeMyEntity myentity = new SubscribeMyEntity();
		myentity.setResourceId(resourceid);
		myentity.setTopid(topid);
		try {
			dbManager.findDbModelFirst(Selector.from(SubscribeMyEntity.class)
					.select(new String[] { "MAX(topid)" }));
			// Writes only the topid column of the row with this resourceid; an update inserts
			// nothing when no such row exists.
			dbManager.update(myentity, "topid");
		} catch (DbException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 查询最大的置顶编号
	 */
	public int getMaxTopid(){
		int maxid = 0;
		try {
			// Returns 0 when the query yields no row or throws.
			DbModel item = dbManager
					.findDbModelFirst(Selector.from(SubscribeMyEntity.class)
							.select(new String[] { "MAX(topid) as topid" }));
			if (item != null) {
				maxid = item.getInt("topid");
			}
		} catch (DbException e) {
			e.printStackTrace();
		}
		return maxid;
	}
	
	/**
	 * 清除本地所有已订阅数据
	 */
	public void clearMySubscribe(){
		try {
			dbManager.deleteAll(SubscribeMyEntity.class);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 查询所有本地已订阅资源详细
	 * 排序：先按置顶编号，再按订阅时间
	 */
	public ArrayList<SubscribeEntity> loadMySubscribe(){
		ArrayList<SubscribeEntity> classes = new ArrayList<SubscribeEntity>();
		try {
			// The second argument appends DESC to the last key, so rows sort by topid and then
			// oprtime, both highest first; for example (topid 2, oprtime 100), (0, 300), (0, 200)
			// come out in that order.
			List<SubscribeMyEntity> list = dbManager
					.findAll(Selector.from(SubscribeMyEntity.class)
							.orderBy("topid desc, oprtime", true));
			if (list != null && list.size() > 0) {
				for (SubscribeMyEntity myentity : list) {
					SubscribeEntity entity = dbManager.findById(SubscribeEntity.class, myentity.getResourceId());
					// Subscriptions whose resource is no longer in subscribeinfo are skipped.
					if (entity != null) {
						entity.setTopid(myentity.getTopid());
						classes.add(entity);
					}
				}
			}
		} catch (DbException e) {
			e.printStackTrace();
		}
		return classes;
	}
	
	/**
	 * 请求订阅分类（类别标示 8）
	 */
	public void requestClassifies(){
		String classflag = "8";
		ChannelUpdateChecker checker = new ChannelUpdateChecker(context, dbManager);
		// The stored flag for category type 8 travels with the URL, and the parser later checks
		// the server's returned flag to decide whether to rebuild the table.
		String flag = checker.getFlag("1", classflag);
		String url = NativeApi.getInstance().getSubscribeClassifyUrl(flag);
		HttpExecutor.get(url, CLASSIFY_REQUEST, this);
	}
	
	/**
	 * 请求订阅资源（类别标示 9）
	 */
	public void requestResources(){
		String classflag = "9";
		ChannelUpdateChecker checker = new ChannelUpdateChecker(context, dbManager);
		// Same scheme as requestClassifies, using type 9 for the resource table.
		String flag = checker.getFlag("1", classflag);
		String url = NativeApi.getInstance().getSubscribeResourceUrl(flag);
		HttpExecutor.get(url, RESOURCE_REQUEST, this);
	}
	
	/**
	 * 请求已订阅资源
	 */
	private String currentClassId = ""; //执行当前请求的分类ID
	public void requestMySubscribe(String classId){
		// Only the latest class id is kept, so overlapping requests both parse their responses
		// with the id of the later call.
		this.currentClassId = classId;
		String url = NativeApi.getInstance().getMySubscribeUrl(classId);
		HttpExecutor.get(url, MY_SUBSCRIBE_REQUEST, this);
	}
	
	/**
	 * 订阅或取消订阅
	 */
	public void toggleSubscribe(String resourceid, String classflag, int subscribeType, int position, ImageView imageView, ProgressBar progressBar){
		String url = NativeApi.getInstance().getSubscribeToggleUrl(resourceid, classflag, subscribeType);
		// A fresh callback per call carries its own widgets and position, so several toggles can
		// be in flight without sharing state.
		HttpExecutor.get(url, TOGGLE_REQUEST, 
				new SubscribeToggleCallback(this, progressBar, imageView, subscribeType, resourceid, position));
	}
	
	/**
	 * 请求回调
	 */
	@Override
	public void onSuccess(Bundle bundle, int requestCode) {
		String json = bundle.getString(AppConfig.jsonBackTag);
		
		SubscribeParser parser = new SubscribeParser(context, dbManager);
		// TOGGLE_REQUEST never arrives here because toggles use their own callback; any other
		// unmatched code is ignored.
		if (requestCode == CLASSIFY_REQUEST) {
			parser.parseClassifies(json, handler);
		} else if (requestCode == RESOURCE_REQUEST) {
			parser.parseResources(json, handler);
		} else if (requestCode == MY_SUBSCRIBE_REQUEST) {
			parser.parseMySubscribe(json, currentClassId, handler);
		}
	}
	
	/**
	 * 请求异常
	 */
	@Override
	public void onError(Bundle bundle, int requestCode) {
		String errorCode = bundle.getString(AppConfig.jsonBackTag);
		// A toast appears only for the two known error tags, but the handler receives REQUEST_FAIL
		// in every case.
		if (AppConfig.badNetworkTag.equals(errorCode)) {
			MessageToast.getInstance().show(context.getString(R.string.bad_net), context);
		} else if (AppConfig.serverErrorTag.equals(errorCode)) {
			MessageToast.getInstance().show(context.getString(R.string.server_error), context);
		}
		Message message = new Message();
		message.what = ApiCallback.REQUEST_FAIL;
		handler.sendMessage(message);
	}
	
}
