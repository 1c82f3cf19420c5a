/*
 * Converts a server JSON string into an ArticleEntity. Both methods first check "modecode": a
 * present, non-null value marks an error reply. For that reply a non-empty "message" is shown as a
 * toast, and the entity comes back with every field still null. Otherwise fields are copied with
 * optString and a "" default. Any exception is printed and swallowed, so callers always get an
 * entity, never null.
 */
package com.eldero.android.product.components.base.article.detail;

import android.content.Context;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import com.eldero.android.platform.mydefinedview.MessageToast;

public class ArticleParser {
	
	private Context context;
    
	public ArticleParser(Context context){
		this.context = context;
	}
	
	/**
	 * Fills the text fields but never pics. Example: {"titletext":"A"} gives titleText "A", every
	 * other string "" and pics null.
	 */
	public ArticleEntity parse(String jsonStr){
		ArticleEntity entity = new ArticleEntity();
		try {
			JSONObject json = new JSONObject(jsonStr);
			// isNull is true for both a missing key and a JSON null, so {"modecode":null} is
			// treated as success.
			if(!json.isNull("modecode")){
				String message = json.optString("message", "");
				if(message != null && !"".equals(message)){
					MessageToast.getInstance().show(message, context);
				}
			}else{
				entity.setTitleId(json.optString("titleid", ""));
				entity.setTitleText(json.optString("titletext", ""));
				entity.setSubTitle(json.optString("subtitle", ""));
				entity.setTime(json.optString("time", ""));
				entity.setSource(json.optString("source", ""));
				entity.setTitleContent(json.optString("titlecontent", ""));
				entity.setTitleSubText(json.optString("titlesubtext", ""));
				entity.setUrl(json.optString("url", ""));
				entity.setDownUrl(json.optString("downurl", ""));
				entity.setCommentNum(json.optString("commentnum", ""));
				entity.setReadNum(json.optString("readnum", ""));
				entity.setPoiType(json.optString("poitype", ""));
				entity.setPoiLocation(json.optString("poilocation", ""));
				entity.setAddress(json.optString("address", ""));
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return entity;
	}
	
	/**
	 * Reads only titletext, time, source, url and downurl, plus the pics array.
	 */
	public ArticleEntity parseWithPics(String jsonStr){
		ArticleEntity entity = new ArticleEntity();
		try {
			JSONObject json = new JSONObject(jsonStr);
			
			if(!json.isNull("modecode")){
				String message = json.optString("message", "");
				if(message != null && !"".equals(message)){
					MessageToast.getInstance().show(message, context);
				}
			}else{
				entity.setTitleText(json.optString("titletext", ""));
				entity.setTime(json.optString("time", ""));
				entity.setSource(json.optString("source", ""));
				entity.setUrl(json.optString("url", ""));
				entity.setDownUrl(json.optString("downurl", ""));
				JSONArray picsArr = json.optJSONArray("pics");
				// A missing or empty array leaves pics null rather than an empty list.
				if(picsArr != null && picsArr.length() > 0){
					ArrayList<ArticlePicEntity> pics = new ArrayList<ArticlePicEntity>();
					for(int i = 0; i < picsArr.length(); i ++){
						// If an element is not an object, getJSONObject throws into the catch. The
						// text fields set above remain, but the pictures gathered so far are
						// dropped, since setPics is never reached.
						JSONObject picJSON = picsArr.getJSONObject(i);
						ArticlePicEntity pic = new ArticlePicEntity();
						pic.setPicUrl(picJSON.optString("picurl", ""));
						pic.setSource(picJSON.optString("source", ""));
						pic.setTime(picJSON.optString("time", ""));
						pic.setTitleId(picJSON.optString("titleid", ""));
						pic.setTitleSubText(picJSON.optString("titlesubtext", ""));
						pic.setTitleText(picJSON.optString("titletext", ""));
						pics.add(pic);
					}
					entity.setPics(pics);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return entity;
	}
}
