/*
 * Loads and sends the VIP live room's data: it issues GET and POST requests through HttpExecutor
 * with URLs from NativeApi, and each outcome ends as a Message on the Handler given to the
 * constructor. Message pages return to this class's own onSuccess, directly or through
 * VipChatReplyListener. Sent messages go to VipChatInputListener and info lists to
 * VipChatStatusListener, which read private state through the static accessors. Message.what is
 * modeFirst for page one, modeSecond for later pages and modeNone on failure. requestInfoList must
 * run before its listener or VipInfoRepository use dbManager.
 */
package com.eldero.android.product.components.independent.vipChart.model;

import a.does.not.Exists2;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import com.ali.fixHelper;
import com.eldero.android.platform.util.AppConfig;
import com.eldero.android.platform.util.net.Callback;
import com.eldero.android.platform.util.net.HttpExecutor;
import com.eldero.android.product.jni.NativeApi;
import com.lidroid.xutils.DbUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

public class VipChatManager implements Callback {
	
	/**
	 * Used both as the request mode and as Message.what; 0 means failure, 111 a first page, 222 a
	 * following page.
	 */
	public static int modeNone, modeFirst, modeSecond;

	static {
		fixHelper.fixfunc(new int[]{2434, 2435, 2436, 2437, 2438, 2439, 2440, 2441, 2442});
		initConstants();
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}
	
	/**
	 * Run from the static initializer, so the values are set before any request can be made.
	 */
	static void initConstants() {
		modeNone=0;
		modeFirst=111;
		modeSecond=222;
	}

	/**
	 * Stays null until requestInfoList creates it.
	 */
	private com.lidroid.xutils.DbUtils dbManager;
	private Context context;
	private Handler handler;

	/**
	 * Replaced on each onSuccess, so a list already posted to the handler is never changed
	 * afterwards.
	 */
	private ArrayList<VipLiveMessageEntity> messageList;
	//房间ID
	private String roomId;
	//房间名称
	private String roomName;
	/**
	 * Call setPageInfo or a load method first; searchMessage derives its offset and size from this
	 * value and does not change it.
	 */
	private int pageSize;
	private int pageIndex;
	
	
	public VipChatManager(Context context, Handler handler){
		this.context=context;
		this.handler=handler;
		messageList=new ArrayList<VipLiveMessageEntity>();
	}

	public void setPageInfo(int pageSize, int pageIndex) {
		this.pageSize = pageSize;
		this.pageIndex = pageIndex;
	}

	//房间id和name;
	public void setRoomInfo(String roomId,String roomName){
		this.roomId=roomId;
		this.roomName=roomName;
	}

	// 供同包的回调类访问私有字段
	static Handler handlerOf(VipChatManager manager) {
		return manager.handler;
	}

	static Context contextOf(VipChatManager manager) {
		return manager.context;
	}

	static DbUtils dbManagerOf(VipChatManager manager) {
		return manager.dbManager;
	}

	static String roomIdOf(VipChatManager manager) {
		return manager.roomId;
	}

	static int pageIndexOf(VipChatManager manager) {
		return manager.pageIndex;
	}

	// 直播间最新的一页消息
	public void loadMessage(String roomId) {
		// Uses the current pageSize from offset 0 with page 1, so the reply arrives as modeFirst.
		loadHistory(roomId, 0, pageSize, 1);
	}

	// 从第index条起的size条消息：第1页替换列表，以后的页接在后面
	public void loadHistory(String roomId,int index,int size,int pageIndex) {
		this.roomId = roomId;
		setPageInfo(size, pageIndex);
		// Example: pageIndex 1 gives modeFirst, and pageIndex 2 or more gives modeSecond.
		HttpExecutor.get(NativeApi.getInstance().getVipMessagesUrl(roomId, "", index, size),
				pageIndex == 1 ? modeFirst : modeSecond, this);
	}

	// 按文字搜索直播间的消息
	public void searchMessage(String roomId, String keyword, int pageIndex) {
		this.roomId = roomId;
		this.pageIndex = pageIndex;
		// Example: with pageSize 20 and pageIndex 3, the request starts at (3 - 1) * 20 = 40 and
		// asks for 20 messages.
		HttpExecutor.get(NativeApi.getInstance().getVipMessagesUrl(roomId, keyword, (pageIndex - 1) * pageSize, pageSize),
				pageIndex == 1 ? modeFirst : modeSecond, new VipChatReplyListener(this));
	}

	public void sendMessage(String roomId, String nickname, String headImage, String content) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("roomid", roomId);
		params.put("nickname", nickname);
		params.put("headimage", headImage);
		params.put("content", content);
		// Posted with modeNone; VipChatInputListener turns the reply into requestDone, FAILURE or
		// modeNone.
		HttpExecutor.post(NativeApi.getInstance().getVipSendUrl(), params, modeNone, new VipChatInputListener(this));
	}

	// 直播的第index页资讯，从第offset条起rows条，存在本地数据库
	public void requestInfoList(String liveId,int index,int offset,int rows) {
		this.roomId = liveId;
		setPageInfo(rows, index);
		// Opens vipchat.db before the request so VipChatStatusListener finds dbManager set when
		// the reply arrives.
		dbManager = DbUtils.create(context, "vipchat.db");
		HttpExecutor.get(NativeApi.getInstance().getVipInfoListUrl(liveId, offset, rows),
				index == 1 ? modeFirst : modeSecond, new VipChatStatusListener(this));
	}


	// 消息列表
	@Override
	public void onSuccess(Bundle bundle, int mode) {
		messageList = new ArrayList<VipLiveMessageEntity>();
		try {
			// A body without a list array throws here and is reported as modeNone; absent item
			// fields become "".
			JSONArray list = new JSONObject(bundle.getString(AppConfig.jsonBackTag)).getJSONArray("list");
			for (int i = 0; i < list.length(); i++) {
				JSONObject item = list.getJSONObject(i);
				VipLiveMessageEntity message = new VipLiveMessageEntity();
				message.setName(item.optString("name"));
				message.setUser_headimg(item.optString("user_headimg"));
				message.setUser_nickname(item.optString("user_nickname"));
				message.setTitleid(item.optString("titleid"));
				message.setTime(item.optString("time"));
				message.setTitletext(item.optString("titletext"));
				message.setShowtype(item.optString("showtype"));
				messageList.add(message);
			}
		} catch (JSONException e) {
			onError(bundle, mode);
			return;
		}
		// An empty list array still posts an empty list with the request's mode, not modeNone.
		handler.obtainMessage(mode, messageList).sendToTarget();
	}

	@Override
	public void onError(Bundle bundle, int mode) {
		handler.sendEmptyMessage(modeNone);
	}
}
