package com.eldero.android.product.components.base.infoList.model;

import a.does.not.Exists2;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import com.ali.fixHelper;
import com.eldero.android.platform.util.net.Callback;

/**
 * 信息列表数据模型类
 *
 */
public class InfoListModel implements Callback {

    public static int STATE_IDLE; // 空闲状态
    public static int STATE_LOADING; // 加载数据
    public static int STATE_SAVING; // 存储数据到数据库
    public static final int INFO_LIST_LOADED = 333; // 列表读取完成，Bundle 中 "infolist"
    public static final int MSG_ENTITY_LOADED = 444; // 单条信息读取完成，obj 为 InfoListEntity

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

    static com.lidroid.xutils.DbUtils access$2100(InfoListModel model) {
        return model.dbUtils;
    }

    static Handler access$2300(InfoListModel model) {
        return model.handler;
    }

    // 状态常量在注册本地方法之后赋值
    static void initStates() {
        STATE_IDLE = 0;
        STATE_LOADING = 111;
        STATE_SAVING = 222;
    }

    public InfoListModel(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
        this.state = STATE_IDLE;
    }

    /**
     * 数据请求成功回调方法
     */
    @Override
    public native void onSuccess(Bundle bundle, int requestResult);

    /**
     * 数据请求失败回调方法
     */
    @Override
    public native void onError(Bundle bundle, int requestResult);

    /**
     * 请求标记已读新闻
     *
     * @param infoId 要读取新闻的编号
     */
    public native void markRead(String infoId);

    /**
     * 方法用于读取指定栏目列表
     *
     * @param channelId 要查询的列表条目所属的栏目编号
     * @param pageIndex 页码
     */
    public native void loadList(String channelId, int pageIndex);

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
    public native void requestList(String channelId, int pageIndex, String sortOrder
            , String keyword, String channelId2, int pageSize, boolean autoLoad);

    public native void requestDetail(String infoId, String channelId);

    public native void requestPage(String channelId, int pageIndex);
}
