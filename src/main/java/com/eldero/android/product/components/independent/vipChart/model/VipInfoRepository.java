/*
 * Reads cached info entities through a DbUtils supplied by the caller; the two methods serve
 * VipChatStatusListener. queryInfo finds an earlier copy of one info so its row can be updated.
 * loadInfoList replaces a failed request with the cached rows for a room. The DbUtils passed in
 * comes from VipChatManager, which sets it only in requestInfoList.
 */
package com.eldero.android.product.components.independent.vipChart.model;

import a.does.not.Exists2;

import android.content.Context;
import android.os.Build;
import android.os.Handler;

import com.ali.fixHelper;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;

import java.util.ArrayList;
import java.util.List;

public class VipInfoRepository{

	private Context context;
	private com.lidroid.xutils.DbUtils dbManager;

	static {
		fixHelper.fixfunc(new int[]{2541, 2542, 2543});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	public VipInfoRepository(Context context,com.lidroid.xutils.DbUtils dbManager){
		this.context=context;
		this.dbManager=dbManager;
	}
	
	// 本地保存的一条资讯，没有时为null
	public VipInfoListEntity queryInfo(String infoId) {
		try {
			// A database error is logged and returns null, the same as not found, so the caller
			// then saves the info as a new row.
			return dbManager.findFirst(Selector.from(VipInfoListEntity.class).where("infoid", "=", infoId));
		} catch (DbException e) {
			e.printStackTrace();
			return null;
		}
	}


	// 本地保存的频道资讯（只有第一页）交给handler，没有时为modeNone
	public void loadInfoList(String channelId,Handler handler,int mode,int pageIndex) {
		List<VipInfoListEntity> infos = null;
		try {
			// For later pages the query is skipped, infos stays null, and modeNone is posted.
			if (pageIndex == 1) {
				infos = dbManager.findAll(Selector.from(VipInfoListEntity.class).where("resourceid", "=", channelId));
			}
		} catch (DbException e) {
			e.printStackTrace();
		}
		if (infos == null || infos.isEmpty()) {
			handler.sendEmptyMessage(VipChatManager.modeNone);
		} else {
			// Copied into an ArrayList so the receiver gets the same list type as on the network
			// path.
			handler.obtainMessage(mode, new ArrayList<VipInfoListEntity>(infos)).sendToTarget();
		}
	}

}
