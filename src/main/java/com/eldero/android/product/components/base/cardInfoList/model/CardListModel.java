/*
 * Loads, parses and saves card lists, and turns each tag's info entries into CardListItem rows.
 * requestCards stores the page number and starts a CardListLoadThread. On that thread, onSuccess
 * or onError posts a DEFAULT_TYPE message to the handler given at construction, so the result
 * arrives on that handler's thread. onSuccess also writes each tag's showtype to a local database
 * through saveCardTag, which opens the database on first use.
 */
package com.eldero.android.product.components.base.cardInfoList.model;

import a.does.not.Exists2;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import com.ali.fixHelper;
import com.eldero.android.platform.util.net.Callback;
import com.eldero.android.product.components.base.infoList.model.InfoListEntity;
import com.eldero.android.platform.util.AppConfig;
import com.eldero.android.product.components.base.infoList.model.InfoListModel;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import org.json.JSONObject;
import org.json.JSONArray;

import java.util.ArrayList;

/**
 * 
 * 卡片列表数据
 * 
 */
public class CardListModel implements Callback{

	/**
	 * The what code on every result message; CardListHandler and RefreshTimerTask both match on
	 * it. It is a non-final static, so reassigning it changes the code for all of them.
	 */
	public static int DEFAULT_TYPE = 111;
	
	/**
	 * Page to load, starting at 1. requestCards sets it, and the load thread reads it through
	 * pageNoOf to build the URL.
	 */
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
	
	// 供同包的读取线程访问私有字段
	static int pageNoOf(CardListModel model) {
		return model.pageNo;
	}

	public CardListModel(Context context,Handler handler) {
		this.context = context;
		this.handler = handler;
		this.pageNo = 1;
	}
	
	/**
	 * 解析卡片：{"tags":[{卡片的栏目、名称、时间、showtype,"infolist":[信息]}]}
	 */
	@Override
	public void onSuccess(Bundle data, int what) {
		ArrayList<CardListItem> cards = new ArrayList<CardListItem>();
		try {
			// A missing tags or infolist array, or malformed JSON, lands in the catch below. Cards
			// from tags parsed before the failure are still sent, and their tags are already
			// saved.
			JSONArray tags = new JSONObject(data.getString(AppConfig.jsonBackTag)).getJSONArray("tags");
			for (int i = 0; i < tags.length(); i++) {
				JSONObject json = tags.getJSONObject(i);
				CardTagEntity tag = new CardTagEntity();
				tag.setResourceid(json.optString("resourceid"));
				tag.setResname(json.optString("resname"));
				tag.setTagid(json.optString("tagid"));
				tag.setTagname(json.optString("tagname"));
				tag.setTime(json.optString("time"));
				// optString and optInt return an empty string and 0 for missing keys. A tag with
				// no showtype therefore gets one card per info entry.
				tag.setOrderid(json.optInt("orderid"));
				tag.setShowtype(json.optInt("showtype"));
				ArrayList<InfoListEntity> infos = new ArrayList<InfoListEntity>();
				JSONArray items = json.getJSONArray("infolist");
				for (int j = 0; j < items.length(); j++) {
					infos.add(InfoListModel.parseEntity(items.getJSONObject(j)));
				}
				saveCardTag(tag.getResourceid(), tag.getTagid(), tag.getShowtype());
				cards.addAll(buildCardList(tag, infos));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The list is sent even when empty, so a successful load always gives the fragment a
		// non-null list.
		handler.sendMessage(handler.obtainMessage(what, cards));
	}
	
	@Override
	public void onError(Bundle data, int what) {
		// 没有卡片：界面提示读取失败
		handler.sendEmptyMessage(what);
	}
	
	public void requestCards(String resId,int page) {
		this.pageNo = page;
		new CardListLoadThread(this,resId).start();
	}
	
	/**
	 * Showtype 1 groups entries into picture cards, and showtype 0 makes one card per entry. Any
	 * other showtype, or an empty infoList, returns an empty list.
	 */
	public ArrayList<CardListItem> buildCardList(CardTagEntity tag,ArrayList<InfoListEntity> infoList) {
		
		ArrayList<CardListItem> cardList = new ArrayList<CardListItem>();
		int step = 5;
		
		int size = infoList.size();
		if(size != 0) {
			// Number of groups of five, rounded up. For example, 12 entries give num 3.
			int num = size % step == 0 ? size/step : size/step + 1;
			int index = (pageNo -1)*5 + 1;
			
			int temp = 0;
			if(num != 0) {
				temp = size / num;
			}
			// Every branch yields 5. size/num is at most 5 because num is at least size/5, so
			// min(temp+1, 5) is 5 when temp is 4 or 5. For example, size 12 gives num 3 and temp
			// 4, and the result is min(5, 5) = 5.
			temp = size <= 5 ? 5 : temp >= 4 ? Math.min((temp - 4) + 5, step) : 5;
			// index 是卡片在界面上的结构：1 图片组，3 首条（大图），2 中间，4 末条
			
			switch (tag.getShowtype()) {
				case 1:
					for (int i = 0; i < num; i++) {
						CardListItem CardListItem = new CardListItem();
						CardListItem.setTag(tag);
						CardListItem.setIndex(1);
						// The last group takes whatever is left. With 12 entries the groups are
						// 0–5, 5–10 and 10–12.
						int max = (i+1) != num ? (i+1)*temp : size;
						// Copied into a new list so the card does not hold a subList view backed
						// by infoList.
						CardListItem.setInfoList(new ArrayList<InfoListEntity>(infoList.subList(i*temp, max)));
						cardList.add(CardListItem);
						index = index + temp;
					}
					break;
					
				case 0:
					
					for(InfoListEntity info : infoList) {
						CardListItem CardListItem = new CardListItem();
						CardListItem.setTag(tag);
						// Entries are compared by reference. With a single entry the first test
						// wins and it gets 3. If the first entry's object appears again in the
						// list, that copy also gets 3.
						CardListItem.setIndex(info == infoList.get(0) ? 3 : info == infoList.get(size - 1) ? 4 : 2);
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
	public void saveCardTag(String resourceId,String tagID,int showType) {
		try {
			if (dbUtils == null) {
				// Created on the first save and reused for later tags handled by this model.
				dbUtils = com.lidroid.xutils.DbUtils.create(context, "jmportal.db", 3, null);
			}
			// Looks up the existing row for this resource id and tag id pair, so each pair keeps
			// one row. A new row stores only the two ids and the showtype.
			CardTagEntity tag = dbUtils.findFirst(Selector.from(CardTagEntity.class).where("resourceid", "=", resourceId).and("tagid", "=", tagID));
			if (tag == null) {
				tag = new CardTagEntity();
				tag.setResourceid(resourceId);
				tag.setTagid(tagID);
			}
			tag.setShowtype(showType);
			dbUtils.saveOrUpdate(tag);
		} catch (DbException e) {
			// A database error is printed and skipped, and parsing of the remaining tags
			// continues.
			e.printStackTrace();
		}
	}
	
}
