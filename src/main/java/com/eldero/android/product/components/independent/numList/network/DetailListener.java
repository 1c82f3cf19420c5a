/*
 * Turns the detail reply into one ContactsSingleEntity and always sends it to the owner's handler
 * with what 888.
 */
package com.eldero.android.product.components.independent.numList.network;

import com.android.volley.Response;
import com.eldero.android.product.components.independent.numList.model.ContactsSingleEntity;

import org.json.JSONObject;

class DetailListener implements Response.Listener<JSONObject> {
	final ContactsNetwork owner;

	DetailListener(ContactsNetwork owner) {
		this.owner = owner;
	}
	@Override
	public void onResponse(JSONObject response) {
		ContactsSingleEntity entity = new ContactsSingleEntity();
		// When the result field equals "false", obj is null instead of an entity, so a receiver of
		// 888 has to allow for null.
		if("false".equals(response.optString("result", ""))) {
			entity = null;
		}else {
			// Each missing field becomes an empty string. The reply's classid is stored as the
			// entity's id.
			entity.setId(response.optString("classid", ""));
			entity.setUrl(response.optString("url", ""));
			entity.setFixedphone(response.optString("fixedphone", ""));
			entity.setClassname(response.optString("classname", ""));
			entity.setEmail(response.optString("email", ""));
			entity.setLocation(response.optString("location", ""));
			entity.setClasspic(response.optString("classpic", ""));
			entity.setDetail(response.optString("detail",""));
			entity.setMobilephone(response.optString("mobilephone", ""));
		}

		owner.message.what = 888;
		owner.message.obj = entity;
		owner.handler.sendMessage(owner.message);
	}
}
