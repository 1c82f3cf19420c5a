package com.eldero.android.product.components.base.list.data;

import a.does.not.Exists2;

import android.content.Context;
import android.os.Build;

import com.ali.fixHelper;
import com.eldero.android.product.components.base.infoList.model.InfoListEntity;

import java.util.ArrayList;

public class InfoListDao {

    private Context context;

    static {
        // 方法实现由热修复框架注册
        fixHelper.fixfunc(new int[]{1747, 1748});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    public InfoListDao(Context context) {
        this.context = context;
    }


    public native ArrayList<InfoListEntity> queryInfoList(String channel_id);

}
