/*
 * Error callback for the detail request. It sends the owner's current message with what 404 and
 * logs nothing.
 */
package com.eldero.android.product.components.independent.numList.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class DetailErrorListener implements Response.ErrorListener {
	final ContactsNetwork owner;

	DetailErrorListener(ContactsNetwork owner) {
		this.owner = owner;
	}
	@Override
	public void onErrorResponse(VolleyError error) {
		owner.message.what = 404;
		owner.handler.sendMessage(owner.message);
	}
}
