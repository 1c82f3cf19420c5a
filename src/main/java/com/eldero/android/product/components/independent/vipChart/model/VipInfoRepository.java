package com.eldero.android.product.components.independent.vipChart.model;

import a.does.not.Exists2;

import android.content.Context;
import android.os.Build;
import android.os.Handler;

import com.ali.fixHelper;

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
	
	public native VipInfoListEntity queryInfo(String infoId);


	public native void loadInfoList(String channelId,Handler handler,int mode,int pageIndex);

}
