/*
 * Handles the reply to VipChatManager.requestInfoList. Each item of the list array becomes a
 * VipInfoListEntity tagged with the owner's room id, with its gallery images gathered, and is
 * written to the owner's dbManager before the collected list is posted with the request's mode.
 * When the network fails or the body cannot be parsed, onError hands the same handler, mode and
 * page to VipInfoRepository.loadInfoList, which posts the cached rows instead. The owner's
 * dbManager must already be open, which requestInfoList ensures.
 */
package com.eldero.android.product.components.independent.vipChart.model;

import a.does.not.Exists2;

import android.os.Build;
import android.os.Bundle;

import com.ali.fixHelper;
import com.eldero.android.platform.util.AppConfig;
import com.eldero.android.platform.util.net.Callback;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

class VipChatStatusListener implements Callback{

    //当前VipChatManager所有者
    VipChatManager owner;

    static {
        fixHelper.fixfunc(new int[]{2500, 2501, 2502});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    VipChatStatusListener (VipChatManager owner){
        this.owner=owner;
    }

    // 直播的资讯列表：存入本地数据库，再交给界面
    @Override
    public void onSuccess(Bundle bundle, int mode) {
        DbUtils db = VipChatManager.dbManagerOf(owner);
        VipInfoRepository repository = new VipInfoRepository(VipChatManager.contextOf(owner), db);
        ArrayList<VipInfoListEntity> infos = new ArrayList<VipInfoListEntity>();
        try {
            JSONArray list = new JSONObject(bundle.getString(AppConfig.jsonBackTag)).getJSONArray("list");
            for (int i = 0; i < list.length(); i++) {
                JSONObject item = list.getJSONObject(i);
                VipInfoListEntity info = new VipInfoListEntity();
                info.setInfoId(item.optString("infoid"));
                // Stores the room the list was requested for; loadInfoList selects cached rows by
                // resourceid.
                info.setResourceId(VipChatManager.roomIdOf(owner));
                info.setInfotitle(item.optString("infotitle"));
                info.setTitleSubtext(item.optString("titlesubtext"));
                info.setImageurl(item.optString("imageurl"));
                info.setSource(item.optString("source"));
                info.setTime(item.optString("time"));
                info.setUrl(item.optString("url"));
                // 图集：地址、标题、说明
                ArrayList<String[]> imgurls = new ArrayList<String[]>();
                JSONArray pics = item.optJSONArray("imgurls");
                // An absent imgurls key gives null and no images. Each entry becomes {url, title,
                // text}, and an entry that is not an object throws and sends the whole reply to
                // onError.
                for (int j = 0; pics != null && j < pics.length(); j++) {
                    JSONObject pic = pics.getJSONObject(j);
                    imgurls.add(new String[]{pic.optString("url"), pic.optString("title"), pic.optString("text")});
                }
                info.setImgurls(imgurls);
                // Reusing the stored id of a row with the same infoid makes saveOrUpdate update
                // that row rather than add a second copy.
                VipInfoListEntity saved = repository.queryInfo(info.getInfoId());
                if (saved != null) {
                    info.setId(saved.getId());
                }
                db.saveOrUpdate(info);
                infos.add(info);
            }
        } catch (JSONException e) {
            // Returning here keeps a second message from being posted after onError has posted the
            // cached list.
            onError(bundle, mode);
            return;
        } catch (DbException e) {
            e.printStackTrace();
        }
        VipChatManager.handlerOf(owner).obtainMessage(mode, infos).sendToTarget();
    }

    // 没有网络时显示本地保存的资讯
    @Override
    public void onError(Bundle bundle, int mode) {
        // Only page 1 reads the cache, so a failed later page posts modeNone.
        new VipInfoRepository(VipChatManager.contextOf(owner), VipChatManager.dbManagerOf(owner)).loadInfoList(
                VipChatManager.roomIdOf(owner), VipChatManager.handlerOf(owner), mode, VipChatManager.pageIndexOf(owner));
    }
}
