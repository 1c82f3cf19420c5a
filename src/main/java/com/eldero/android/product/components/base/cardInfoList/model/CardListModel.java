package com.eldero.android.product.components.base.cardInfoList.model;

import a.does.not.Exists2;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import com.ali.fixHelper;
import com.eldero.android.platform.util.net.Callback;
import com.eldero.android.product.components.base.infoList.model.InfoListEntity;

import java.util.ArrayList;

/**
 * 
 * 卡片列表数据
 * 
 */
public class CardListModel implements Callback{

	public static int DEFAULT_TYPE = 111;
	
	private int pageNo;
	
	private Context context;
	
	private Handler handler;
	
	private com.lidroid.xutils.DbUtils dbUtils;

	static {
		fixHelper.fixfunc(new int[]{6111, 6112, 6113, 6114, 6115, 6116});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}
	
	public CardListModel(Context context,Handler handler) {
		this.context = context;
		this.handler = handler;
		this.pageNo = 1;
	}
	
	@Override
	public native void onSuccess(Bundle data, int what);
	
	@Override
	public void onError(Bundle data, int what) {
		
	}
	
	public void requestCards(String resId,int page) {
		this.pageNo = page;
		new CardListLoadThread(this,resId).start();
	}
	
	public ArrayList<CardListItem> buildCardList(CardTagEntity tag,ArrayList<InfoListEntity> infoList) {
		
		ArrayList<CardListItem> cardList = new ArrayList<CardListItem>();
		int step = 5;
		
		int size = infoList.size();
		if(size != 0) {
			int num = size % step == 0 ? size/step : size/step + 1;
			int index = (pageNo -1)*5 + 1;
			
			int temp = 0;
			if(num != 0) {
				temp = size / num;
			}
			temp = size <= 5 ? 5 : temp >= 4 ? ((temp - 4) + 5) : 5;
			
			switch (tag.getShowtype()) {
				case 1:
					for (int i = 0; i < num; i++) {
						CardListItem CardListItem = new CardListItem();
						CardListItem.setTag(tag);
						CardListItem.setIndex(index);
						int max = (i+1) != num ? (i+1)*temp : size;
						CardListItem.setInfoList(new ArrayList<InfoListEntity>(infoList.subList(i*temp, max)));
						cardList.add(CardListItem);
						index = index + temp;
					}
					break;
					
				case 0:
					
					for(InfoListEntity info : infoList) {
						CardListItem CardListItem = new CardListItem();
						CardListItem.setTag(tag);
						CardListItem.setIndex(index);
						CardListItem.setInfo(info);
						cardList.add(CardListItem);
						index  =index + 1;
					}
					
					break;	
			}
		}
		
		return cardList;
	}
	
	/**
	 * 
	 * 保存卡片信息
	 */
	public native void saveCardTag(String resourceId,String tagID,int showType);
	
}
