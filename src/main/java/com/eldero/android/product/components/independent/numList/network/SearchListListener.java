/*
 * Parses one page of search results into ContactsSingleEntity objects and adds them to the owner's
 * entityList, then posts that list to the handler with what 888.
 */
package com.eldero.android.product.components.independent.numList.network;

import com.android.volley.Response;
import com.eldero.android.product.components.independent.numList.model.ContactsSingleEntity;

import org.json.JSONArray;
import org.json.JSONObject;

class SearchListListener implements Response.Listener<JSONArray> {
	final ContactsNetwork owner;

	SearchListListener(ContactsNetwork owner) {
		this.owner = owner;
	}
	@Override
	public void onResponse(JSONArray response) {
		// A null or empty array sends what 0 with no obj. SearchHandler then steps pageNo back.
		if (response != null && response.length() > 0) {
			for (int i = 0; i < response.length(); i++) {
				JSONObject r = response.optJSONObject(i);
				ContactsSingleEntity entity = new ContactsSingleEntity();
				// Only id, phones, class name, location and picture are read here. Missing fields
				// become empty strings.
				entity.setId(r.optString("classid",""));
				entity.setFixedphone(r.optString("fixedphone", ""));
				entity.setClassname(r.optString("classname", ""));
				entity.setLocation(r.optString("location", ""));
				entity.setClasspic(r.optString("classpic", ""));
				entity.setMobilephone(r.optString("mobilephone", ""));
				owner.entityList.add(entity);
			}
			owner.message.what = 888;
			// obj is the owner's entityList object itself, so SearchHandler reads the same list
			// that was filled here.
			owner.message.obj = owner.entityList;
			owner.handler.sendMessage(owner.message);
		}else{
			owner.message.what = 0;
			owner.handler.sendMessage(owner.message);
		}
	}
}
