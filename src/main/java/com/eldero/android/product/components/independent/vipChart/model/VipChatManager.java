package com.eldero.android.product.components.independent.vipChart.model;

import a.does.not.Exists2;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import com.ali.fixHelper;
import com.eldero.android.platform.util.net.Callback;

import java.util.ArrayList;

public class VipChatManager implements Callback {
	
	public static int modeNone, modeFirst, modeSecond;

	static {
		fixHelper.fixfunc(new int[]{2434, 2435, 2436, 2437, 2438, 2439, 2440, 2441, 2442});
		initConstants();
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}
	
	static void initConstants() {
		modeNone=0;
		modeFirst=111;
		modeSecond=222;
	}

	private com.lidroid.xutils.DbUtils dbManager;
	private Context context;
	private Handler handler;

	private ArrayList<VipLiveMessageEntity> messageList;
	//房间ID
	private String roomId;
	//房间名称
	private String roomName;
	private int pageSize;
	private int pageIndex;
	
	
	public VipChatManager(Context context, Handler handler){
		this.context=context;
		this.handler=handler;
		messageList=new ArrayList<VipLiveMessageEntity>();
	}

	public native void setPageInfo(int pageSize, int pageIndex);

	//房间id和name;
	public void setRoomInfo(String roomId,String roomName){
		this.roomId=roomId;
		this.roomName=roomName;
	}

	public native void loadMessage(String roomId);

	public native void loadHistory(String roomId,int index,int size,int pageIndex);

	public native void sendMessage(String roomId, String nickname, String headImage, String content);
	
	public native void requestInfoList(String liveId,int index,int offset,int rows);


	@Override
	public native void onSuccess(Bundle bundle, int mode);

	@Override
	public native void onError(Bundle bundle, int mode);
}
