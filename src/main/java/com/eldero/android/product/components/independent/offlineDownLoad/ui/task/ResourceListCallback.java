/*
 * Handles the server's offline channel list: for request tag 123 it parses the "resource" array
 * into DownloadRecords and hands them to the owner's ResourceDao, which inserts new channels and
 * refreshes known ones. An empty or null response, a JSON error or a failed request each send
 * message 0 to the owner's handler; a successful save sends no message.
 */
package com.eldero.android.product.components.independent.offlineDownLoad.ui.task;

import android.os.Bundle;
import android.os.Message;

import com.eldero.android.platform.util.AppConfig;
import com.eldero.android.platform.util.net.Callback;
import com.eldero.android.product.components.independent.offlineDownLoad.model.DownloadRecord;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ResourceListCallback implements Callback {
    final ResourceListLoader owner;

    ResourceListCallback(ResourceListLoader owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Bundle bundle, int requestTag) {
        String value = bundle.getString(AppConfig.jsonBackTag);
        // Other request tags are ignored without any message.
        if (requestTag == 123) {
            // "".equals runs first but cannot throw on null, and the null check then excludes a
            // null value.
            if (!"".equals(value) && value != null) {
                try {
                    ArrayList<DownloadRecord> resouceList = new ArrayList<>();
                    JSONObject json = new JSONObject(value);
                    // 获得资源的JSONArray
                    JSONArray array = json.getJSONArray("resource");
                    // 构建下载对象
                    for (int i = 0; i < array.length(); i++) {
                        // Each element is turned back into text and parsed again, so a non-object
                        // element raises JSONException and ends the whole parse.
                        JSONObject obj = new JSONObject(array.get(i).toString());
                        // 构建本地请求对象
                        DownloadRecord downloadResourceInfo = new DownloadRecord();

                        // Only non-null keys are copied; other fields keep whatever a new
                        // DownloadRecord starts with, and those values go into new rows as they
                        // are.
                        if (obj.isNull("resourceid") == false) {
                            downloadResourceInfo.setStartTime(obj.getString("resourceid"));
                        }
                        if (obj.isNull("cateimgurl") == false) {
                            downloadResourceInfo.setEndTime(obj.getString("cateimgurl"));
                        }
                        if (obj.isNull("resourcename") == false) {
                            downloadResourceInfo.setSpeed(obj.getString("resourcename"));
                        }
                        if (obj.isNull("resourcetype") == false) {
                            downloadResourceInfo.setTotalSize(obj.getString("resourcetype"));
                        }
                        if (obj.isNull("ziptime") == false) {
                            downloadResourceInfo.setParentName(obj.getString("ziptime"));
                        }
                        resouceList.add(downloadResourceInfo);
                    }
                    // Saving happens only after the whole array is parsed, so a JSON error stores
                    // none of the channels.
                    owner.resourceDao.saveResources(resouceList);

                } catch (JSONException e) {
                    e.printStackTrace();
                    Message msg = new Message();
                    msg.what = 0;
                    owner.handler.sendMessage(msg);
                }
            } else {
                Message msg = new Message();
                msg.what = 0;
                owner.handler.sendMessage(msg);
            }

        }

    }

    @Override
    public void onError(Bundle bundle, int requestTag) {
        Message msg = new Message();
        msg.what = 0;
        owner.handler.sendMessage(msg);
    }
}
