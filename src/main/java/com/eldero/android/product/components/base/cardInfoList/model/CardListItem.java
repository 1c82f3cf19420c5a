/*
 * Serializable holder for one card row: the card's tag, plus either one info entry or a sublist of
 * entries, and an index code that picks the card's layout. CardListModel.buildCardList fills it,
 * and the fragment passes lists of these to its adapter.
 */
package com.eldero.android.product.components.base.cardInfoList.model;

import com.eldero.android.product.components.base.infoList.model.InfoListEntity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 
 * 卡片
 * 
 */
public class CardListItem implements Serializable{

	/**
	 * Layout code that buildCardList sets: 1 for a picture group, 3 for the first entry, 2 for a
	 * middle entry, 4 for the last entry.
	 */
	private int index;
	
	private CardTagEntity tag;
	
	private InfoListEntity info;
	
	/**
	 * Set only for picture-group cards (index 1). Single-entry cards use info instead.
	 */
	private ArrayList<InfoListEntity> infoList;

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public CardTagEntity getTag() {
		return tag;
	}

	public void setTag(CardTagEntity tag) {
		this.tag = tag;
	}

	public InfoListEntity getInfo() {
		return info;
	}

	public void setInfo(InfoListEntity info) {
		this.info = info;
	}

	public ArrayList<InfoListEntity> getInfoList() {
		return infoList;
	}

	public void setInfoList(ArrayList<InfoListEntity> infoList) {
		this.infoList = infoList;
	}
	
	
}
