/*
 * Turns the server's JSON reply text into the shapes the user screens read: a Bundle with result
 * and message, that Bundle plus a serialized UserInfoEntity, or the bare result string for code
 * requests. Each method copies a key only when it is present and not JSON null, so absent fields
 * stay unset rather than becoming the text "null".
 */
package com.eldero.android.product.components.base.user.model;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import org.json.JSONObject;

public class UserResponseParser {
	private Context context;

	public UserResponseParser(Context context) {
		this.context = context;
	}
	
	public Bundle parseResult(String jsonStr) {
		Bundle resultBundle = new Bundle();
		try {
			JSONObject jobj = new JSONObject(jsonStr);
			// For malformed JSON the exception is only printed and an empty Bundle is returned,
			// never null.
			if(!jobj.isNull("result")){
				resultBundle.putString("result", jobj.getString("result"));
			}
			if(!jobj.isNull("message")){
				resultBundle.putString("message", jobj.getString("message"));
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return resultBundle;
	}

	public Bundle parseUserInfo(String jsonStr) {

		UserInfoEntity loginRegisterEntity = new UserInfoEntity();
		Bundle resultBundle = null;
		try {
			resultBundle = new Bundle();
			JSONObject jobj = new JSONObject(jsonStr);
			if (!jobj.isNull("result")) {
				resultBundle.putString("result", jobj.getString("result"));
			}
			if(!jobj.isNull("message")){
				resultBundle.putString("message", jobj.getString("message"));
			}
			if(!jobj.isNull("type")){
				loginRegisterEntity.setType(jobj.getString("type"));
			}
			if (!jobj.isNull("loginid")) {
				loginRegisterEntity.setUserId(jobj.getString("loginid"));
			}
			if (!jobj.isNull("name")) {
				loginRegisterEntity.setUserName(jobj.getString("name"));
			}
			if (!jobj.isNull("headurl")) {
				loginRegisterEntity.setHeadUrl(jobj.getString("headurl"));
			}
			if (!jobj.isNull("phone")) {
				loginRegisterEntity.setPhone(jobj.getString("phone"));
			}
			if (!jobj.isNull("email")) {
				loginRegisterEntity.setEmail(jobj.getString("email"));
			}
			// Stored whenever parsing succeeds, even if every user field was missing; any
			// exception makes the whole result null instead.
			resultBundle.putSerializable("userInfoEntity", loginRegisterEntity);

		} catch (Exception e) {
			e.printStackTrace();
			resultBundle = null;
		}
		return resultBundle;
	}
	
	
	public String parseAndShowCode(String jsonStr) {
		// Stays "" when result is missing or parsing fails; callers that compare with "true" treat
		// that as failure.
		String resultFlag = "";
		try {
			JSONObject jobj = new JSONObject(jsonStr);
			if (!jobj.isNull("result")) {
				resultFlag = jobj.getString("result");
			}
			if (!jobj.isNull("code")) {
				String code = jobj.getString("code");
				// Any returned code is shown as a long toast on the context given at construction.
				Toast.makeText(context, code, Toast.LENGTH_LONG).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return resultFlag;
	}

}
