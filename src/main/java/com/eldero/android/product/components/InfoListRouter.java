/*
 * Routes an InfoListEntity by its info type string. buildIntent wraps the arguments in an Intent
 * for WrapFragmentActivity, adding an integer under "type"; buildFragment builds the destination
 * fragment directly. Both branch on the same type strings and share bundle keys, including the key
 * spelled "tragetName", so a change to one branch usually needs the matching change in the other.
 * They differ on edge cases. Video is handled by the system player in both. Unknown types fall
 * back to an article-style intent in buildIntent but to null in buildFragment. Only buildIntent
 * toasts on a missing map location.
 */
package com.eldero.android.product.components;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.eldero.android.platform.mydefinedview.MessageToast;
import com.eldero.android.product.components.base.content.view.ArticleFragment;
import com.eldero.android.product.components.base.content.view.ToolbarWebFragment;
import com.eldero.android.product.components.base.column.fragment.ColumnTabFragment;
import com.eldero.android.product.components.base.gallery.GalleryFragment;
import com.eldero.android.product.components.base.infoList.model.InfoListEntity;
import com.eldero.android.product.components.base.infoList.ui.InfoListAltFragment;
import com.eldero.android.product.components.lbs.streetview.StreetViewFragment;
import com.eldero.android.product.components.lbs.map.DirectionMapFragment;

/**
 * InfoListEntity构造Intent的类
 */
public class InfoListRouter {

    /**
     * 根据InfoListEntity返回Intent
     */
    public static Intent buildIntent(Context context, InfoListEntity entity, String from, String targetName) {
        // The intent starts with no component. The map branch relies on this when it checks
        // getComponent to detect that no location was usable.
        Intent intent = new Intent();
        // Comparisons are written as "x".equals(type), so a null type matches no branch. In
        // buildIntent a null type ends in the fallback else.
        String type = entity.getInfoType();
        // 图库
        if ("4".equals(type)) {
            // Gallery stores the entity under "infoListEntity", while the other branches use
            // "listEntity".
            Bundle bundle = new Bundle();
            bundle.putString("resourceid", entity.getResourceId());
            bundle.putString("titleid", entity.getInfoId());
            bundle.putSerializable("infoListEntity", entity);
            bundle.putString("from", from);
            bundle.putString("tragetName", targetName);
            intent.putExtra("bundle", bundle);
            // Each branch pairs its bundle with its own integer under "type": 13, 9, 11, 10, 4, 1,
            // or 5 for the fallback.
            intent.putExtra("type", 13);
            intent.setClass(context, WrapFragmentActivity.class);
        }
        // 动态-互动问答
        else if ("5".equals(type)) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("listEntity", entity);
            // The question-and-answer page gets the entity's URL as "hudongurl" and its infotitle
            // as "title".
            bundle.putString("hudongurl", entity.getUrl());
            bundle.putString("title", entity.getInfotitle());
            bundle.putString("from", from);
            bundle.putString("tragetName", targetName);
            intent.putExtra("bundle", bundle);
            intent.putExtra("type", 9);
            intent.setClass(context, WrapFragmentActivity.class);
        }
        // 视频
        else if ("6".equals(type)) {
            // No component is set here. ACTION_VIEW with the "video/mp4" type lets the system
            // choose a player for the URL.
            intent.setAction("android.intent.action.VIEW");
            String url = entity.getUrl();
            // A null or empty URL shows a toast, and the method returns null, so callers must
            // check the result.
            if (url != null && !"".equals(url)) {
                Uri uri = Uri.parse(url);
                intent.setDataAndType(uri, "video/mp4");
            } else {
                MessageToast.getInstance().show("没有视频地址", context);
                intent = null;
            }
        }
        // 地图
        else if ("7".equals(type)) {
            // A poitype of "3" selects the panorama branch. Any other poitype, including null,
            // takes the general map branch.
            if ("3".equals(entity.getPoitype())) {
                // 全景地图
                String locationStr = entity.getPoiLocation();
                if (locationStr != null && !"".equals(locationStr)) {
                    // The location is expected as "latitude,longitude". The first part is latitude
                    // and the second is stored as longitude.
                    String[] location = locationStr.split(",");
                    double latitude = Double.parseDouble(location[0]);
                    double distance = Double.parseDouble(location[1]);

                    // The degrees are scaled to integers by multiplying by 1E6 and truncating
                    // toward zero. For example, "32.5,118.25" gives 32500000 and 118250000.
                    int intLatitude = (int) (latitude * 1E6);
                    int intDistance = (int) (distance * 1E6);
                    Bundle bundle = new Bundle();
                    bundle.putInt("latitude", intLatitude);
                    bundle.putInt("longitude", intDistance);
                    bundle.putSerializable("listEntity", entity);
                    bundle.putString("tragetName", targetName);
                    intent.putExtra("bundle", bundle);
                    intent.putExtra("type", 11);
                    intent.setClass(context, WrapFragmentActivity.class);
                }
            } else {
                // 一般地图
                String locationStr = entity.getPoiLocation();
                if (locationStr != null && !"".equals(locationStr)) {
                    String[] location = locationStr.split(",");
                    // Unlike the panorama branch, the general map keeps both parts as unparsed
                    // strings under the same keys and adds the entity's address.
                    String latitude = location[0];
                    String distance = location[1];
                    Bundle bundle = new Bundle();
                    bundle.putString("latitude", latitude);
                    bundle.putString("longitude", distance);
                    bundle.putString("address", entity.getAddress());
                    bundle.putSerializable("listEntity", entity);
                    bundle.putString("tragetName", targetName);
                    intent.putExtra("bundle", bundle);
                    intent.putExtra("type", 10);
                    intent.setClass(context, WrapFragmentActivity.class);
                }
            }
            // This catches a null or empty location in either map branch, since neither set a
            // component. It shows a toast and returns null.
            if (intent.getComponent() == null) {
                MessageToast.getInstance().show("没有位置信息", context);
                intent = null;
            }
        }
        // 专题
        else if ("8".equals(type)) {
            Bundle bundle = new Bundle();
            // A topic passes its ztid as "resourceid" and its zname as "title".
            bundle.putString("resourceid", entity.getZtid());
            bundle.putString("title", entity.getZname());
            bundle.putString("from", from);
            bundle.putString("tragetName", targetName);
            intent.putExtra("bundle", bundle);
            intent.putExtra("type", 4);
            intent.setClass(context, WrapFragmentActivity.class);
        }
        // 栏目
        else if ("9".equals(type)) {
            Bundle bundle = new Bundle();
            // A column uses the same ztid field, passed under "channelId" instead.
            bundle.putString("channelId", entity.getZtid());
            bundle.putString("title", entity.getZname());
            bundle.putString("from", from);
            bundle.putString("tragetName", targetName);
            intent.putExtra("bundle", bundle);
            intent.putExtra("type", 1);
            intent.setClass(context, WrapFragmentActivity.class);
        }
        else{
            // This is the fallback for every other type, null included. It sends the whole entity
            // plus from, with "type" set to 5.
            Bundle bundle = new Bundle();
            bundle.putSerializable("listEntity", entity);
            bundle.putString("from", from);
            bundle.putString("tragetName", targetName);
            intent.putExtra("bundle", bundle);
            intent.putExtra("type", 5);
            intent.setClass(context, WrapFragmentActivity.class);
        }
        // The result is null for a video without a URL or a map without a location. Otherwise it
        // targets WrapFragmentActivity or the system player.
        return intent;
    }

    /**
     * 根据InfoListEntity返回Fragment
     */
    public static Fragment buildFragment(Context context, InfoListEntity entity, String from, String targetName) {
        // This stays null when no branch assigns it, which is how callers learn that nothing
        // should be shown.
        Fragment fragment = null;
        String type = entity.getInfoType();
        // 图库
        if ("4".equals(type)) {
            // It uses the same arguments as the gallery intent but without "from".
            fragment = new GalleryFragment();
            Bundle bundle = new Bundle();
            bundle.putString("resourceid", entity.getResourceId());
            bundle.putString("titleid", entity.getInfoId());
            bundle.putSerializable("infoListEntity", entity);
            bundle.putString("tragetName", targetName);
            fragment.setArguments(bundle);
        }
        // 互动问答
        else if ("5".equals(type)) {
            fragment = new ToolbarWebFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("listEntity", entity);
            bundle.putString("hudongurl", entity.getUrl());
            bundle.putString("title", entity.getInfotitle());
            bundle.putString("tragetName", targetName);
            fragment.setArguments(bundle);
        }
        // 视频
        else if ("6".equals(type)) {
            // Video gets no fragment. The player is started at once from the given context, and
            // null is returned.
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            String url = entity.getUrl();
            if (url != null && !"".equals(url)) {
                Uri uri = Uri.parse(url);
                intent.setDataAndType(uri, "video/mp4");
                context.startActivity(intent);
            } else {
                // With no video URL, the only effect is the toast.
                MessageToast.getInstance().show("没有视频地址", context);
            }
        }
        // 地图
        else if ("7".equals(type)) {
            if ("3".equals(entity.getPoitype())) {
                // 全景地图
                String locationStr = entity.getPoiLocation();
                // A null or empty location leaves the fragment null with no toast, unlike
                // buildIntent.
                if (locationStr != null && !"".equals(locationStr)) {
                    String[] location = locationStr.split(",");
                    double latitude = Double.parseDouble(location[0]);
                    double distance = Double.parseDouble(location[1]);

                    // This uses the same micro-degree scaling as buildIntent.
                    int intLatitude = (int) (latitude * 1E6);
                    int intDistance = (int) (distance * 1E6);
                    Bundle bundle = new Bundle();
                    bundle.putInt("latitude", intLatitude);
                    bundle.putInt("longitude", intDistance);
                    bundle.putSerializable("listEntity", entity);
                    bundle.putString("tragetName", targetName);
                    fragment = new StreetViewFragment();
                    fragment.setArguments(bundle);
                }
            } else {
                // 导航地图
                String locationStr = entity.getPoiLocation();
                if (locationStr != null && !"".equals(locationStr)) {
                    String[] location = locationStr.split(",");
                    String latitude = location[0];
                    String distance = location[1];
                    Bundle bundle = new Bundle();
                    bundle.putString("latitude", latitude);
                    bundle.putString("longitude", distance);
                    bundle.putString("address", entity.getAddress());
                    bundle.putSerializable("listEntity", entity);
                    bundle.putString("tragetName", targetName);
                    // DirectionMapFragment.readArguments reads back exactly these keys: latitude,
                    // longitude, address, listEntity and tragetName.
                    fragment = new DirectionMapFragment();
                    fragment.setArguments(bundle);
                }
            }
        }
        // 专题
        else if ("8".equals(type)) {
            fragment = new InfoListAltFragment();
            Bundle bundle = new Bundle();
            bundle.putString("resourceid", entity.getZtid());
            bundle.putString("title", entity.getZname());
            bundle.putString("tragetName", targetName);
            fragment.setArguments(bundle);
        }
        // 栏目
        else if ("9".equals(type)) {
            fragment = new ColumnTabFragment();
            Bundle bundle = new Bundle();
            bundle.putString("channelId", entity.getZtid());
            bundle.putString("title", entity.getZname());
            bundle.putString("tragetName", targetName);
            fragment.setArguments(bundle);
        } else if ("1".equals(type) || "2".equals(type)|| "3".equals(type)) {
            fragment = new ArticleFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("listEntity", entity);
            bundle.putString("from", from);
            bundle.putString("tragetName", targetName);
            fragment.setArguments(bundle);
        }
        return fragment;
    }
}
