/*
 * Drives the solicitation feature: it fetches solicitation lists, opinion lists and details over
 * HTTP, stores solicitations in a local database, and reports results to the caller's Handler as
 * Messages. The request tag given to HttpExecutor picks how onSuccess reads a reply. STATE_DONE
 * means a submission and 0 means a solicitation list; any other tag is read as an opinion list.
 * Detail replies go to a separate SuggestionCallback. The package-level static accessors let that
 * callback reach the private Activity, database and Handler.
 */
package com.eldero.android.product.components.interaction.suggestion.data;

import a.does.not.Exists2;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import com.ali.fixHelper;
import com.eldero.android.R;
import com.eldero.android.platform.util.AppConfig;
import com.eldero.android.platform.util.net.Callback;
import com.eldero.android.platform.util.net.HttpExecutor;
import com.eldero.android.product.jni.ApiCallback;
import com.eldero.android.product.jni.NativeApi;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

public class SuggestionService implements Callback {

    /**
     * Message codes sent to the Handler; STATE_DONE is also the request tag that marks a
     * submission.
     */
    public static int STATE_IDLE = 0;
    public static int STATE_LOADING = 111;
    public static int STATE_DONE = 222;
    public static int STATE_FAILED = 333;

    private DbUtils dbUtils;
    private Handler handler;
    private Activity activity;
    /**
     * Copied once at construction from ApiCallback.pageSize; loadSuggestions uses this copy.
     */
    private int pageSize;

    static {
        fixHelper.fixfunc(new int[]{7473, 7474, 7475, 7476, 7477, 7478, 7479, 7480, 7481});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    public SuggestionService(Activity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
        // Opens or creates the database with version 3 and a null upgrade listener.
        this.dbUtils = DbUtils.create(activity, "jmportal.db", 3, null);
        this.pageSize = ApiCallback.pageSize;
    }

    // 供同包的回调类访问私有字段
    static Activity activityOf(SuggestionService service) {
        return service.activity;
    }

    static DbUtils dbUtilsOf(SuggestionService service) {
        return service.dbUtils;
    }

    static Handler handlerOf(SuggestionService service) {
        return service.handler;
    }

    /**
     * Lets SuggestionCallback build the same heading markup as formatEntry without making that
     * method visible.
     */
    static String formatEntryHtml(SuggestionService service, TextPair entry) {
        return service.formatEntry(entry);
    }

    //提交意见
    public void commitSuggestion(String solicitationId, String title, String name, String email, String content) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("solicitationid", solicitationId);
        params.put("title", title);
        params.put("name", name);
        params.put("email", email);
        params.put("content", content);
        // Every submission also carries the site id from ApiCallback.
        params.put("siteid", ApiCallback.siteId);
        // Tag STATE_DONE sends the reply into the submission branch of onSuccess.
        HttpExecutor.post(NativeApi.getInstance().getSuggestionSubmitUrl(), params, STATE_DONE, this);
    }

    //上传意见信息：请求一页，tag 为0时是征集（content 不用），为1时是征集 content 收到的意见；index 为页码，从1起
    public void uploadSuggestion(String content, int index, String starttimestr, String endtimestr, String orderid, String topid, int tag) {
        // Tag 0 asks for page index of the solicitation list; any other tag asks for page index of
        // the opinions on the solicitation given as content.
        String url = tag == 0 ? NativeApi.getInstance().getSuggestionListUrl(index)
                : NativeApi.getInstance().getSuggestionIdeasUrl(content, index);
        // The tag comes back as the index argument of onSuccess or onError.
        HttpExecutor.get(url, tag, this);
    }

    //获取已下载的意见征集：征集中的，从第 left 条起一页
    public ArrayList<SuggestionRecord> loadSuggestions(int left) {
        // Loads every stored solicitation with state "1", then cuts one page out of it.
        ArrayList<SuggestionRecord> records = new SuggestionDao(activity, dbUtils).queryRecords("1");
        // Both ends are clamped to the size: with 25 rows, pageSize 10 and left 20 the page is
        // rows 20 to 24; left 30 gives an empty list. The copy keeps the result apart from the
        // subList view.
        return new ArrayList<SuggestionRecord>(records.subList(Math.min(left, records.size()), Math.min(left + pageSize, records.size())));
    }

    //保存意见信息：一条征集（顺序号，标题，编号，结束时间，开始时间，状态）
    public void saveSuggestion(int index, String title, String id, String unitId, String start, int type) {
        SuggestionRecord record = new SuggestionRecord();
        record.setOrderId(String.valueOf(index));
        record.setTitle(title);
        record.setSolicitationId(id);
        // onSuccess passes the item's endtime as unitId, so it lands in the end time column.
        record.setEndTime(unitId);
        record.setStartTime(start);
        record.setState(String.valueOf(type));
        // Records the save moment in milliseconds as text; saveOrUpdate replaces a row with the
        // same id, so a new fetch refreshes instead of duplicating.
        record.setTime(String.valueOf(System.currentTimeMillis()));
        try {
            dbUtils.saveOrUpdate(record);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    //加载意见征集详情
    public void loadContent(int position, String contentId) {
        // The position is both the request tag and the index the callback posts back as arg1.
        HttpExecutor.get(NativeApi.getInstance().getSuggestionDetailUrl(contentId), position, new SuggestionCallback(this, contentId, position));
    }

    //把消息实体体转换成字符串：标题和征集时间
    private String formatEntry(TextPair entry) {
        // For name "T" and content "a - b" this gives "<h3>T</h3>", then a grey paragraph holding
        // "a - b".
        return "<h3>" + entry.getName() + "</h3><p style='color:#999999'>" + entry.getContent() + "</p>";
    }


    // 征集存进本地后 STATE_IDLE；意见列表 STATE_IDLE 带着意见；提交意见 STATE_DONE 或 STATE_FAILED 带着服务器的消息
    @Override
    public void onSuccess(Bundle data, int index) {
        try {
            JSONObject json = new JSONObject(data.getString(AppConfig.jsonBackTag));
            // Submission reply: only a "result" of the exact string "true" yields STATE_DONE; the
            // server's "message" text goes along in either case.
            if (index == STATE_DONE) {
                handler.obtainMessage("true".equals(json.optString("result")) ? STATE_DONE : STATE_FAILED, json.optString("message")).sendToTarget();
                return;
            }
            // A reply without a "list" array throws here and is reported as STATE_FAILED with the
            // server error text.
            JSONArray list = json.getJSONArray("list");
            ArrayList<SuggestionRecord> ideas = new ArrayList<SuggestionRecord>();
            for (int i = 0; i < list.length(); i++) {
                JSONObject item = list.getJSONObject(i);
                // Rows are saved one at a time, so a failure part way through keeps the rows
                // already saved.
                if (index == 0) {
                    saveSuggestion(item.optInt("orderid"), item.optString("titlestr"), item.optString("solicitationid"),
                            item.optString("endtime"), item.optString("starttime"), item.optInt("state"));
                } else {
                    SuggestionRecord idea = new SuggestionRecord();
                    idea.setLocalTag(item.optString("content"));
                    idea.setLocalNote(item.optString("time"));
                    idea.setLocalLabel(item.optString("name"));
                    ideas.add(idea);
                }
            }
            // After a solicitation list the ideas list stays empty, so STATE_IDLE only signals
            // that rows are stored and can be read with loadSuggestions.
            handler.obtainMessage(STATE_IDLE, ideas).sendToTarget();
        } catch (JSONException e) {
            handler.obtainMessage(STATE_FAILED, activity.getString(R.string.server_error)).sendToTarget();
        }
    }

    @Override
    public void onError(Bundle data, int index) {
        String json = data.getString(AppConfig.jsonBackTag);
        // A body equal to AppConfig.badNetworkTag picks the bad-network text; any other failure
        // picks the server-error text.
        handler.obtainMessage(STATE_FAILED, activity.getString(AppConfig.badNetworkTag.equals(json) ? R.string.bad_net : R.string.server_error)).sendToTarget();
    }

}
