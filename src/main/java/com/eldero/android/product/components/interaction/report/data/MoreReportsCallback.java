/*
 * Handles the load-more reply for request code 234. It parses the body with ReportListParser,
 * stores the page as the manager's reportList and posts it to the handler as message 456, the same
 * code the first-page callback uses. A network error posts message 0.
 */
package com.eldero.android.product.components.interaction.report.data;

import android.os.Bundle;
import android.os.Message;

import com.eldero.android.platform.util.AppConfig;
import com.eldero.android.platform.util.net.Callback;

class MoreReportsCallback implements Callback{
    final ReportDataManager owner;

    MoreReportsCallback(ReportDataManager manager){
        this.owner = manager;
    }

    @Override
    public void onSuccess(Bundle result, int requestCode){
        String jsonString = result.getString(AppConfig.jsonBackTag);

        if (requestCode == 234) {
            ReportListParser parser = new ReportListParser(owner.activity);
            owner.reportList = parser.parse(jsonString);
            Message msg = new Message();
            msg.what = 456;

            msg.obj = owner.reportList;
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
