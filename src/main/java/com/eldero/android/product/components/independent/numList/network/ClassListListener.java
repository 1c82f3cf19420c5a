/*
 * Parses the category-list reply into ContactsCategoryEntity objects and adds them to the owner's
 * classList, then posts that list to the owner's handler with what 888.
 */
package com.eldero.android.product.components.independent.numList.network;

import com.android.volley.Response;
import com.eldero.android.product.components.independent.numList.model.ContactsCategoryEntity;

import org.json.JSONArray;
import org.json.JSONObject;

class ClassListListener implements Response.Listener<JSONArray> {
	final ContactsNetwork owner;

	ClassListListener(ContactsNetwork owner) {
		this.owner = owner;
	}
	@Override
	public void onResponse(JSONArray response) {
		// A null or empty array sends what 0 instead, with no obj.
		if (response != null && response.length() > 0) {
			for (int i = 0; i < response.length(); i++) {
				JSONObject r = response.optJSONObject(i);
				ContactsCategoryEntity entity = new ContactsCategoryEntity();
				// optString turns a missing field into an empty string.
				entity.setClassid(r.optString("classid", ""));
				entity.setClassname(r.optString("classname", ""));
				entity.setClasspic(r.optString("classpic", ""));
				entity.setHaschild(r.optString("haschild", ""));
				owner.classList.add(entity);
			}
			owner.message.what = 888;
			// obj is the owner's classList object itself, so the receiver shares it with the
			// network object.
			owner.message.obj = owner.classList;
			owner.handler.sendMessage(owner.message);
		}else {
			owner.message.what = 0;
			owner.handler.sendMessage(owner.message);
		}

	}
}
