/*
 * Volley error callback for the search request. It logs the error and sends the owner's current
 * message to its handler with what 404.
 */
package com.eldero.android.product.components.independent.numList.network;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SearchErrorListener implements Response.ErrorListener {
	final ContactsNetwork owner;

	SearchErrorListener(ContactsNetwork owner) {
		this.owner = owner;
	}
	@Override
	public void onErrorResponse(VolleyError error) {
		Log.i("ContactsLog", "", error);
		owner.message.what = 404;
		owner.handler.sendMessage(owner.message);
	}
}
