/*
 * Handles the reply to the class-list request. It parses a JSON array of objects with classid and
 * classname into ReportClass items and appends them to the manager's shared classList. It then
 * posts that same list to the manager's handler as message 123. A network error posts message 0
 * instead.
 */
package com.eldero.android.product.components.interaction.report.data;

import android.os.Bundle;
import android.os.Message;

import com.eldero.android.platform.util.AppConfig;
import com.eldero.android.platform.util.net.Callback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ClassListCallback implements Callback{
    final ReportDataManager owner;

    ClassListCallback(ReportDataManager manager){
        this.owner = manager;
    }

    @Override
    public void onSuccess(Bundle result, int requestCode){
        String jsonString = result.getString(AppConfig.jsonBackTag);
        // Only request code 111, the code loadClassList sends, is handled; any other code is
        // ignored and no message is posted.
        if (requestCode == 111) {
            try {
                if (jsonString != null) {
                    JSONArray jsonArray = new JSONArray(jsonString);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        ReportClass reportClass = new ReportClass();
                        if (!jsonObject.isNull("classid")) {
                            reportClass.setClassId(jsonObject
                                    .getString("classid"));
                        }
                        if (!jsonObject.isNull("classname")) {
                            reportClass.setClassName(jsonObject
                                    .getString("classname"));
                        }
                        owner.classList.add(reportClass);
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The message is still sent when the body was null or failed to parse, and then
            // carries whatever items were added before the failure.
            Message msg = new Message();
            msg.what = 123;
            msg.obj = owner.classList;
            owner.handler.sendMessage(msg);
        }
    }

    @Override
    public void onError(Bundle arg0, int arg1){
        Message msg = new Message();
        msg.what = 0;
        owner.handler.sendMessage(msg);
    }
}
