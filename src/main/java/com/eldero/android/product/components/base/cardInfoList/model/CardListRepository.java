/*
 * Thin entry point that builds a new CardListModel on every call. requestCards gives the model the
 * caller's handler and starts a load, so each request has its own page state. buildCardList passes
 * no context or handler, which works because the model's buildCardList uses neither.
 */
package com.eldero.android.product.components.base.cardInfoList.model;

import a.does.not.Exists2;

import android.content.Context;
import android.os.Build;
import android.os.Handler;

import com.ali.fixHelper;
import com.eldero.android.product.components.base.infoList.model.InfoListEntity;

import java.util.ArrayList;

public class CardListRepository {

	private Context context;
	
	private com.lidroid.xutils.DbUtils dbUtils;

	static {
		fixHelper.fixfunc(new int[]{6064, 6065, 6066});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}
	
	public CardListRepository(Context context,com.lidroid.xutils.DbUtils dbUtils) {
		this.context = context;
		this.dbUtils = dbUtils;
	}
	
	/**
	 * 
	 * 请求卡片列表
	 * @param resId
	 * @param handler
	 * @param page
	 */
	public void requestCards(String resId,Handler handler,int page) {
		// The model is not kept here. Its load thread holds a reference to it until the result has
		// been posted.
		CardListModel cModel = new CardListModel(context,handler);
		cModel.requestCards(resId, page);
	}
	
	/**
	 * 
	 * 构造卡片列表
	 * @param tag
	 * @param infoList
	 * @return
	 */
	public ArrayList<CardListItem> buildCardList(CardTagEntity tag,ArrayList<InfoListEntity> infoList) {
		CardListModel model = new CardListModel(null, null);
		return  model.buildCardList(tag,infoList);
	}
}
