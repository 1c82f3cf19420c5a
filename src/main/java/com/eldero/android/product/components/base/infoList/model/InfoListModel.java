/*
 * Fetches info lists and single items over HTTP, turns the JSON replies into InfoListEntity
 * objects, keeps page 1 of each channel as a local cache, records read items, and reports the
 * result of each request to the caller's Handler as a Message. Requests go through HttpExecutor
 * with this object as the Callback. The int passed as the request code comes back as requestResult
 * and is either a page number or MSG_ENTITY_LOADED, which is how onSuccess tells list replies from
 * detail replies. Cache reads and read marks run on InfoListLoadThread and InfoListSaveThread.
 */
package com.eldero.android.product.components.base.infoList.model;

import a.does.not.Exists2;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;
import com.eldero.android.R;
import com.eldero.android.platform.util.AppConfig;
import com.eldero.android.platform.util.net.Callback;
import com.eldero.android.platform.util.net.HttpExecutor;
import com.eldero.android.product.jni.ApiCallback;
import com.eldero.android.product.jni.NativeApi;
import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.sqlite.WhereBuilder;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * 信息列表数据模型类
 *
 */
public class InfoListModel implements Callback {

    /**
     * Assigned in initStates from the static block rather than at declaration, so they are not
     * compile-time constants and cannot be used as switch case labels.
     */
    public static int STATE_IDLE; // 空闲状态
    public static int STATE_LOADING; // 加载数据
    public static int STATE_SAVING; // 存储数据到数据库
    public static final int INFO_LIST_LOADED = 333; // 列表读取完成，Bundle 中 "infolist"
    /**
     * Also used as the request code for detail requests, so a list request for page 444 would come
     * back in onSuccess as a detail reply.
     */
    public static final int MSG_ENTITY_LOADED = 444; // 单条信息读取完成，obj 为 InfoListEntity
    public static final int INFO_CACHE_LOADED = 456; // 数据库中缓存的列表读取完成，obj 为列表

    private int state; // 目前数据模型处于什么状态
    private Context context;
    private Handler handler; // 消息处理
    private com.lidroid.xutils.DbUtils dbUtils; // 数据库操作对象

    static {
        fixHelper.fixfunc(new int[]{526, 527, 528, 529, 530, 531, 532, 533});
        initStates();
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    /**
     * Package-level accessors let the loader and saver threads use this model's database and
     * handler while the fields stay private.
     */
    static com.lidroid.xutils.DbUtils dbUtilsOf(InfoListModel model) {
        return model.dbUtils;
    }

    static Handler handlerOf(InfoListModel model) {
        return model.handler;
    }

    // 状态常量在注册本地方法之后赋值
    static void initStates() {
        STATE_IDLE = 0;
        STATE_LOADING = 111;
        STATE_SAVING = 222;
    }

    /**
     * Opens the jmportal.db database at version 3 with no upgrade listener; a new model starts in
     * the idle state.
     */
    public InfoListModel(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
        this.state = STATE_IDLE;
        this.dbUtils = com.lidroid.xutils.DbUtils.create(context, "jmportal.db", 3, null);
    }

    /**
     * 数据请求成功回调方法
     */
    @Override
    public void onSuccess(Bundle bundle, int requestResult) {
        state = STATE_SAVING;
        // The message starts as a failure carrying the server-error text, so a parse or database
        // exception below still delivers this failure to the handler.
        Message msg = handler.obtainMessage(ApiCallback.REQUEST_FAIL, requestResult, 0, context.getString(R.string.server_error));
        try {
            JSONObject json = new JSONObject(bundle.getString(AppConfig.jsonBackTag));
            // A reply with a non-null modecode is an error reply: the message stays REQUEST_FAIL,
            // but its text becomes the server's message field.
            if (!json.isNull("modecode")) {
                msg.obj = json.optString("message");
            } else if (requestResult == MSG_ENTITY_LOADED) {
                msg.what = MSG_ENTITY_LOADED;
                msg.obj = parseEntity(json);
            } else {
                // 请求码是页码：第一页存为栏目的缓存（收藏的信息不动）
                ArrayList<InfoListEntity> list = parseList(json.optJSONArray("infolist"));
                String channelId = json.optString("resourceid");
                // Only page 1 of a reply that names its channel replaces the cache. For example,
                // requestResult 1 with resourceid "12" deletes channel 12's rows matched on a null
                // collectiontime and saves the new list, while page 2 leaves the table untouched.
                if (requestResult == 1 && channelId.length() > 0) {
                    dbUtils.delete(InfoListEntity.class, WhereBuilder.b("resourceid", "=", channelId).and("collectiontime", "=", null));
                    dbUtils.saveAll(list);
                }
                Bundle data = new Bundle();
                data.putSerializable("infolist", list);
                data.putSerializable("toplist", parseList(json.optJSONArray("toplist")));
                msg.what = INFO_LIST_LOADED;
                // arg2 carries the reply's total, or 0 if it is absent, while arg1 still holds the
                // page number set by obtainMessage.
                msg.arg2 = json.optInt("total");
                msg.setData(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // State returns to idle and the message is sent whether parsing succeeded or not.
        state = STATE_IDLE;
        handler.sendMessage(msg);
    }

    /**
     * 一条信息：JSON 的键是 InfoListEntity 的列名
     */
    public static InfoListEntity parseEntity(JSONObject item) throws IllegalAccessException {
        // Expects every @Column field of InfoListEntity to be either int or String: int fields get
        // optInt, and every other field is given the optString value.
        InfoListEntity entity = new InfoListEntity();
        for (Field field : InfoListEntity.class.getDeclaredFields()) {
            Column column = field.getAnnotation(Column.class);
            // 收藏时间是本地的列（缓存的信息没有收藏时间）
            if (column != null && !"collectiontime".equals(column.column())) {
                field.setAccessible(true);
                field.set(entity, field.getType() == int.class ? (Object) item.optInt(column.column()) : item.optString(column.column()));
            }
        }
        return entity;
    }

    /**
     * 信息列表，标出已读的信息
     */
    private ArrayList<InfoListEntity> parseList(JSONArray items) throws Exception {
        ArrayList<InfoListEntity> list = new ArrayList<InfoListEntity>();
        // A null array, such as a reply with no toplist, yields an empty list.
        for (int i = 0; items != null && i < items.length(); i++) {
            InfoListEntity entity = parseEntity(items.getJSONObject(i));
            // Runs one findById per item on the calling thread; the item counts as read if any
            // inforead row exists for its infoId.
            entity.setRead(dbUtils.findById(InfoReadEntity.class, entity.getInfoId()) != null);
            list.add(entity);
        }
        return list;
    }

    /**
     * 数据请求失败回调方法
     */
    @Override
    public void onError(Bundle bundle, int requestResult) {
        state = STATE_IDLE;
        // Uses the bad-network text when the reply body equals AppConfig.badNetworkTag and the
        // server-error text otherwise; requestResult goes back in arg1.
        int message = AppConfig.badNetworkTag.equals(bundle.getString(AppConfig.jsonBackTag)) ? R.string.bad_net : R.string.server_error;
        handler.sendMessage(handler.obtainMessage(ApiCallback.REQUEST_FAIL, requestResult, 0, context.getString(message)));
    }

    /**
     * 请求标记已读新闻
     *
     * @param infoId 要读取新闻的编号
     */
    public void markRead(String infoId) {
        new InfoListSaveThread(this, infoId).start();
    }

    /**
     * 方法用于读取指定栏目列表
     *
     * @param channelId 要查询的列表条目所属的栏目编号
     * @param pageIndex 页码
     */
    public void loadList(String channelId, int pageIndex) {
        // pageIndex is not passed on, because the thread always reads page 1 from the cache.
        new InfoListLoadThread(this, channelId).start();
    }

    /**
     * 请求列表
     *
     * @param channelId
     * @param pageIndex
     * @param sortOrder
     * @param keyword
     * @param channelId2
     * @param pageSize
     * @param autoLoad
     */
    public void requestList(String channelId, int pageIndex, String sortOrder
            , String keyword, String channelId2, int pageSize, boolean autoLoad) {
        // The cached rows are shown first only for an auto-loaded page 1; the network request is
        // sent in every case.
        if (autoLoad && pageIndex == 1) {
            // 先显示数据库中的缓存
            loadList(channelId, pageIndex);
        }
        state = STATE_LOADING;
        HttpExecutor.get(NativeApi.getInstance().getInfoListUrl(channelId, pageIndex, pageSize, sortOrder, keyword), pageIndex, this);
    }

    public void requestDetail(String infoId, String channelId) {
        state = STATE_LOADING;
        // MSG_ENTITY_LOADED as the request code routes the reply into the single-entity branch of
        // onSuccess.
        HttpExecutor.get(NativeApi.getInstance().getInfoDetailUrl(infoId, channelId), MSG_ENTITY_LOADED, this);
    }

    public void requestPage(String channelId, int pageIndex) {
        // Sends no sort order and no keyword, and skips the cache preload; InfoListFragment2 uses
        // it for refresh and paging.
        requestList(channelId, pageIndex, null, null, null, ApiCallback.pageSize, false);
    }
}
