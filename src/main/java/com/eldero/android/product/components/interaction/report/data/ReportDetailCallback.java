/*
 * Handles the detail reply for request code 345. It replaces the manager's currentDetail with a
 * fresh ReportDetail and copies content, replycontent, createtime, title and replytime from the
 * JSON object. It then posts the detail to the handler as message 456. An empty or null body posts
 * message 111 with no object, and a network error posts message 0.
 */
package com.eldero.android.product.components.interaction.report.data;

import android.os.Bundle;
import android.os.Message;

import com.eldero.android.platform.util.AppConfig;
import com.eldero.android.platform.util.net.Callback;

import org.json.JSONException;
import org.json.JSONObject;

class ReportDetailCallback implements Callback{
    final ReportDataManager owner;

    ReportDetailCallback(ReportDataManager manager){
        this.owner = manager;
    }

    @Override
    public void onSuccess(Bundle result, int requestCode){
        String jsonString = result.getString(AppConfig.jsonBackTag);
        if (requestCode == 345) {
            // The new object is created before the body is checked, so even an empty reply clears
            // the previous detail.
            owner.currentDetail = new ReportDetail();
            // The equals test is called on the literal, so a null body gives false here instead of
            // throwing before the null check.
            if (!"".equals(jsonString) && jsonString != null) {
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(jsonString);
                    if (!jsonObject.isNull("content")) {
                        owner.currentDetail.setContent(jsonObject
                                .getString("content"));
                    }
                    if (!jsonObject.isNull("replycontent")) {
                        owner.currentDetail.setReplyContent(jsonObject
                                .getString("replycontent"));
                    }
                    if (!jsonObject.isNull("createtime")) {
                        owner.currentDetail.setCreateTime(jsonObject
                                .getString("createtime"));
                    }
                    if (!jsonObject.isNull("title")) {
                        owner.currentDetail.setTitle(jsonObject
                                .getString("title"));
                    }
                    if (!jsonObject.isNull("replytime")) {
                        String replyTime = jsonObject.getString("replytime");
                        owner.currentDetail.setReplyTime(replyTime);
                    }

                    Message msg = new Message();

                    msg.what = 456;
                    msg.obj = owner.currentDetail;
                    owner.handler.sendMessage(msg);

                } catch (JSONException e) {
                    // On malformed JSON only the stack trace is printed and no message is posted,
                    // so the handler receives neither 456 nor 111 for this request.
                    e.printStackTrace();
                }

            } else {
                Message msg = new Message();
                msg.what = 111;
                owner.handler.sendMessage(msg);
            }

        }
    }

    @Override
    public void onError(Bundle bundle, int requestCode){
        Message msg = new Message();

        msg.what = 0;
        owner.handler.sendMessage(msg);
    }
}
