/*
 * Handles the reply to one solicitation-detail request started by SuggestionService.loadContent.
 * It parses the JSON body and stores the returned state in the local suggestion table through
 * SuggestionDao. It then wraps a heading and the returned content in an HTML page. The page, or a
 * failure, goes to the service's Handler with the request position as arg1, so the receiver knows
 * which page to fill.
 */
package com.eldero.android.product.components.interaction.suggestion.data;

import a.does.not.Exists2;

import android.os.Build;
import android.os.Bundle;

import com.ali.fixHelper;
import com.eldero.android.platform.util.AppConfig;
import com.eldero.android.platform.util.net.Callback;

import org.json.JSONException;
import org.json.JSONObject;

class SuggestionCallback implements Callback {

    /**
     * Position given by loadContent, which also passes it as the request tag; the callbacks post
     * this stored copy as arg1.
     */
    int index;
    /**
     * Solicitation id used as the database key for both setState and findEntry.
     */
    String label;
    SuggestionService service;

    static {
        fixHelper.fixfunc(new int[]{7454, 7455, 7456});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

     SuggestionCallback(SuggestionService service, String record, int index) {
        this.service = service;
        this.label = record;
        this.index = index;
    }

    // 一条征集的内容到达：更新它的状态，和标题、征集时间一起做成网页交给第 index 页
    @Override
    public void onSuccess(Bundle data, int index) {
        try {
            // A body that is not valid JSON raises JSONException, which is routed to onError, so
            // the page gets STATE_FAILED instead of content.
            JSONObject json = new JSONObject(data.getString(AppConfig.jsonBackTag));
            SuggestionDao dao = new SuggestionDao(SuggestionService.activityOf(service), SuggestionService.dbUtilsOf(service));
            // optInt yields 0 when "state" is missing, so such a reply still writes 0 to a stored
            // row; when the id is not stored, setState does nothing.
            dao.setState(label, json.optInt("state"));
            TextPair entry = dao.findEntry(label);
            // When the solicitation was never saved locally, the heading falls back to the reply's
            // "titlestr" and the date line stays empty.
            if (entry == null) {
                entry = new TextPair();
                entry.setName(json.optString("titlestr"));
            }
            String html = "<html><head><meta charset='utf-8'></head><body>" + SuggestionService.formatEntryHtml(service, entry)
                    + json.optString("content") + "</body></html>";
            SuggestionService.handlerOf(service).obtainMessage(SuggestionService.STATE_DONE, this.index, 0, html).sendToTarget();
        } catch (JSONException e) {
            onError(data, index);
        }
    }

    @Override
    public void onError(Bundle data, int index) {
        // A failure carries no text, only the STATE_FAILED code and the page position in arg1.
        SuggestionService.handlerOf(service).obtainMessage(SuggestionService.STATE_FAILED, this.index, 0).sendToTarget();
    }
}
