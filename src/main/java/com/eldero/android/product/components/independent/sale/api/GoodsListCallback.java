/*
 * HTTP callback for SaleApi.loadGoodsList that parses the goods-list JSON into the SaleApi's
 * shared fields and forwards it to the caller's handler. onSuccess replaces goodsList,
 * classifyList, areaList and sortList with new lists and fills each from its optional JSON array.
 * It then wraps the four lists in a GoodsListResult and sends it as message 1234. onError shows a
 * toast for a bad-network or server-error tag and sends message 333 with no payload.
 */
package com.eldero.android.product.components.independent.sale.api;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.eldero.android.R;
import com.eldero.android.platform.util.AppConfig;
import com.eldero.android.platform.util.net.Callback;
import com.eldero.android.product.components.independent.sale.data.entity.AreaItem;
import com.eldero.android.product.components.independent.sale.data.entity.ClassifyItem;
import com.eldero.android.product.components.independent.sale.data.entity.GoodsItem;
import com.eldero.android.product.components.independent.sale.data.entity.GoodsListResult;
import com.eldero.android.product.components.independent.sale.data.entity.OrderItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class GoodsListCallback implements Callback {
    /**
     * Parsed items and lists are written into this SaleApi's package fields rather than kept
     * locally.
     */
    final SaleApi saleApi;
    /**
     * Receives 1234 with a GoodsListResult on success, or 333 on error.
     */
    final Handler handler;

    GoodsListCallback(SaleApi saleApi, Handler handler) {
        this.saleApi = saleApi;
        this.handler = handler;
    }

    @Override
    public void onSuccess(Bundle bundle, int what) {
        String jsonString = bundle.getString(AppConfig.jsonBackTag);
        GoodsListResult gListResult = new GoodsListResult();

        // New lists on every reply, so a GoodsListResult sent earlier keeps its own lists and is
        // not changed by this parse.
        saleApi.goodsList = new ArrayList<GoodsItem>();
        saleApi.classifyList = new ArrayList<ClassifyItem>();
        saleApi.areaList = new ArrayList<AreaItem>();
        saleApi.sortList = new ArrayList<OrderItem>();
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            // Each top-level array is optional; a missing or JSON-null key leaves its list empty.
            if (!jsonObject.isNull("goodslist")) {
                JSONArray goodslistArray = jsonObject.getJSONArray("goodslist");
                for (int i = 0; i < goodslistArray.length(); i++) {
                    // saleApi.goodsItem is reused as a working slot, but each pass creates a new
                    // object, so the list entries are distinct.
                    saleApi.goodsItem = new GoodsItem();
                    JSONObject goodsObject = goodslistArray.getJSONObject(i);
                    // Every field is optional; a missing or JSON-null key skips that setter and
                    // leaves the item's default value.
                    if (!goodsObject.isNull("gid")) {
                        saleApi.goodsItem.setGoodsId(goodsObject.getString("gid"));
                    }
                    if (!goodsObject.isNull("name")) {
                        saleApi.goodsItem.setName(goodsObject.getString("name"));
                    }
                    if (!goodsObject.isNull("qyname")) {
                        saleApi.goodsItem.setCompanyName(goodsObject.getString("qyname"));
                    }
                    if (!goodsObject.isNull("subject")) {
                        saleApi.goodsItem.setSubject(goodsObject.getString("subject"));
                    }
                    if (!goodsObject.isNull("thumb")) {
                        saleApi.goodsItem.setThumb(goodsObject.getString("thumb"));
                    }
                    if (!goodsObject.isNull("marketprice")) {
                        saleApi.goodsItem.setMarketPrice(goodsObject.getString("marketprice"));
                    }
                    if (!goodsObject.isNull("saleprice")) {
                        saleApi.goodsItem.setSalePrice(goodsObject.getString("saleprice"));

                    }
                    // saleprice fills both salePrice and price.
                    if (!goodsObject.isNull("saleprice")) {
                        saleApi.goodsItem.setPrice(goodsObject.getString("saleprice"));
                    }
                    if (!goodsObject.isNull("enddate")) {
                        saleApi.goodsItem.setEndDate(goodsObject.getString("enddate"));
                    }
                    if (!goodsObject.isNull("standard")) {
                        saleApi.goodsItem.setStandard(goodsObject.getString("standard"));
                    }
                    saleApi.goodsList.add(saleApi.goodsItem);
                }

            }
            if (!jsonObject.isNull("classify")) {
                JSONArray classifyArray = jsonObject.getJSONArray("classify");
                for (int i = 0; i < classifyArray.length(); i++) {
                    // Same pattern as goods: a new item per entry, each key optional.
                    saleApi.classifyItem = new ClassifyItem();
                    JSONObject classifyObject = classifyArray.getJSONObject(i);
                    if (!classifyObject.isNull("classifyid")) {
                        Log.i("fpp123", "classifyid" + classifyObject.getString("classifyid"));
                        saleApi.classifyItem.setClassifyId(classifyObject.getString("classifyid"));
                    }
                    if (!classifyObject.isNull("classifyname")) {
                        saleApi.classifyItem.setClassifyName(classifyObject.getString("classifyname"));
                    }
                    saleApi.classifyList.add(saleApi.classifyItem);
                }
            }
            if (!jsonObject.isNull("area")) {
                JSONArray areaArray = jsonObject.getJSONArray("area");
                for (int i = 0; i < areaArray.length(); i++) {
                    // Area entries take areaid and areaname only.
                    saleApi.areaItem = new AreaItem();
                    JSONObject areaObject = areaArray.getJSONObject(i);
                    if (!areaObject.isNull("areaid")) {
                        saleApi.areaItem.setAreaId(areaObject.getString("areaid"));
                    }
                    if (!areaObject.isNull("areaname")) {
                        saleApi.areaItem.setAreaName(areaObject.getString("areaname"));
                    }
                    saleApi.areaList.add(saleApi.areaItem);
                }
            }
            if (!jsonObject.isNull("sort")) {
                JSONArray sortArray = jsonObject.getJSONArray("sort");
                for (int i = 0; i < sortArray.length(); i++) {
                    // Sort entries go into OrderItem objects through sortItem.
                    saleApi.sortItem = new OrderItem();
                    JSONObject sortObject = sortArray.getJSONObject(i);
                    if (!sortObject.isNull("sortid")) {
                        saleApi.sortItem.setSortId(sortObject.getString("sortid"));
                    }
                    if (!sortObject.isNull("sortname")) {
                        saleApi.sortItem.setSortName(sortObject.getString("sortname"));
                    }
                    saleApi.sortList.add(saleApi.sortItem);
                }
            }
        } catch (JSONException e) {
            // A malformed reply stops parsing at the bad entry. The lists keep the entries parsed
            // before it and are still sent below, so the handler gets a partial or empty result
            // instead of an error.
            e.printStackTrace();
        }
        // The result holds the same list objects that are stored on saleApi.
        gListResult.setClassifyList(saleApi.classifyList);
        gListResult.setAreaList(saleApi.areaList);
        gListResult.setSortList(saleApi.sortList);
        gListResult.setGoodsList(saleApi.goodsList);

        Message msg = new Message();
        msg.obj = gListResult;
        // 1234 marks a goods-list result whose payload is in msg.obj.
        msg.what = 1234;
        handler.sendMessage(msg);
    }

    @Override
    public void onError(Bundle bundle, int code) {
        String back = bundle.getString(AppConfig.jsonBackTag);
        // Only the bad-network and server-error tags show a toast; any other string shows nothing.
        if (AppConfig.badNetworkTag.equals(back)) {
            Toast.makeText(saleApi.activity, saleApi.activity.getString(R.string.bad_net), Toast.LENGTH_SHORT).show();
        } else if (AppConfig.serverErrorTag.equals(back)) {
            Toast.makeText(saleApi.activity, saleApi.activity.getString(R.string.server_error), Toast.LENGTH_SHORT).show();
        }

        Message message = new Message();
        // Sent for every error, with no obj, so the handler is told of each failure whether or not
        // a toast appeared.
        message.what = 333;
        handler.sendMessage(message);
    }
}
