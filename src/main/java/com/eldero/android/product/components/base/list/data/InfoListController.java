/*
 * Sends search requests and turns each JSON reply into a list of InfoListEntity posted to the
 * fragment's Handler. openInfo issues the GET, and HttpExecutor answers through onSuccess or
 * onError. Only a fully parsed "infolist" produces a message whose what is the caller's request
 * code. A server error message, a parse failure or a network error each toast and post
 * ApiCallback.REQUEST_FAIL instead. Each call to onSuccess or onError sends exactly one message,
 * which is what the handler relies on to clear its loading state.
 */
package com.eldero.android.product.components.base.list.data;

import a.does.not.Exists2;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.ali.fixHelper;
import com.eldero.android.R;
import com.eldero.android.platform.mydefinedview.MessageToast;
import com.eldero.android.platform.util.AppConfig;
import com.eldero.android.platform.util.net.Callback;
import com.eldero.android.platform.util.net.HttpExecutor;
import com.eldero.android.product.components.base.infoList.model.InfoListEntity;
import com.eldero.android.product.jni.ApiCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public class InfoListController implements Callback {
    private Activity activity;
    private Handler handler;
    /**
     * Set to 111 in __clinit__. InfoListFragment sends it as the request code, and ListHandler
     * compares message.what with it to recognise a successful search.
     */
    public static int requestCode;

    static {
        // 方法实现由热修复框架注册
        fixHelper.fixfunc(new int[]{1835, 1836, 1837, 1838});
        __clinit__();
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    static void __clinit__() {
        requestCode = 111;
    }

    public InfoListController(Activity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }


    /**
     * 请求信息列表（搜索结果）
     */
    public void openInfo(String detailurl, String keyword, int requestcode) {
        Log.i("fpp123", "搜索" + keyword + ":" + detailurl);
        // The request code is handed back unchanged as the second argument of onSuccess or
        // onError.
        HttpExecutor.get(detailurl, requestcode, this);
    }

    @Override
    public void onError(Bundle error, int requestCode) {
        String errorTag = error.getString(AppConfig.jsonBackTag);
        if (AppConfig.badNetworkTag.equals(errorTag)) {
            MessageToast.getInstance().show(activity.getString(R.string.bad_net), activity);
        } else {
            MessageToast.getInstance().show(activity.getString(R.string.server_error), activity);
        }
        // The failure message is sent after the toast, so the fragment clears its in-flight flag
        // even when the network is down.
        handler.sendEmptyMessage(ApiCallback.REQUEST_FAIL);
    }

    /**
     * 解析列表：{"infolist":[{信息}]}；出错时 {"modecode","message"}
     */
    @Override
    public void onSuccess(Bundle result, int resquestCode) {
        // Starts as a failure message, so the modecode branch and the JSONException catch need no
        // extra code. Only a complete parse overwrites what and obj.
        Message msg = handler.obtainMessage(ApiCallback.REQUEST_FAIL);
        try {
            JSONObject json = new JSONObject(result.getString(AppConfig.jsonBackTag));
            if (!json.isNull("modecode")) {
                MessageToast.getInstance().show(json.optString("message"), activity);
            } else {
                // getJSONArray throws if "infolist" is missing or not an array, which lands in the
                // catch and sends failure. Per item, absent string keys become "" and absent int
                // keys become 0.
                JSONArray items = json.getJSONArray("infolist");
                ArrayList<InfoListEntity> list = new ArrayList<InfoListEntity>();
                for (int i = 0; i < items.length(); i++) {
                    JSONObject item = items.getJSONObject(i);
                    InfoListEntity entity = new InfoListEntity();
                    entity.setInfoId(item.optString("infoid"));
                    entity.setResourceId(item.optString("resourceid"));
                    entity.setResName(item.optString("resourcename"));
                    entity.setTagid(item.optString("tagid"));
                    entity.setInfotitle(item.optString("infotitle"));
                    entity.setTitleSubtext(item.optString("titlesubtext"));
                    entity.setSubTilte(item.optString("subtitle"));
                    entity.setImageurl(item.optString("imageurl"));
                    entity.setSource(item.optString("source"));
                    entity.setSendtime(item.optString("sendtime"));
                    entity.setTime(item.optString("time"));
                    entity.setContentUrl(item.optString("contenturl"));
                    entity.setDownUrl(item.optString("downurl"));
                    entity.setOrderId(item.optInt("orderid"));
                    entity.setTopId(item.optInt("topid"));
                    entity.setPoitype(item.optString("poitype"));
                    entity.setPoiLocation(item.optString("poiLocation"));
                    entity.setAddress(item.optString("address"));
                    entity.setInfoType(item.optString("infotype"));
                    entity.setListType(item.optString("listtype"));
                    entity.setZtid(item.optString("ztid"));
                    entity.setZname(item.optString("zname"));
                    entity.setUrl(item.optString("url"));
                    entity.setCommentcount(item.optInt("commentcount"));
                    entity.setIscomment(item.optInt("iscomment"));
                    entity.setMack(item.optString("mack"));
                    list.add(entity);
                }
                // For example, openInfo(url, kw, 111) leads to what == 111, which ListHandler
                // treats as results.
                msg.what = resquestCode;
                msg.obj = list;
            }
        } catch (JSONException e) {
            MessageToast.getInstance().show(activity.getString(R.string.server_error), activity);
        }
        // Reached after both success and handled parse failure, so the handler gets one message in
        // either case.
        handler.sendMessage(msg);
    }

}
