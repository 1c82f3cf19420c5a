package com.eldero.android.product.application.control.activity;

import a.does.not.Exists2;

import android.os.Build;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.ali.fixHelper;

import java.util.HashMap;

/**
 * 社会化平台登录监听器
  */
class SocialAccountPlatformListener implements PlatformActionListener {
    
    /**
     * 账户绑定界面
     */
    SocialAccountBindActivity activity;

    static {
        fixHelper.fixfunc(new int[]{2470, 2471, 2472, 2473});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }
    
    /** 
     * 初始化社会化平台登录监听器
     * @param activity 账户绑定界面
     */
    SocialAccountPlatformListener(SocialAccountBindActivity activity) {
        this.activity = activity;
    }

    /**
     * 登录成功响应
     * @param plat 平台对象
     * @param action 操作类型
     * @param data 用户资料
     */
    @Override
    public void onComplete(Platform plat, int action, HashMap<String, Object> data) {
        // Every outcome posts only the action code as message.what, so the handler cannot tell
        // success, error and cancel apart from the message.
        activity.handler.sendEmptyMessage(action);
    }

    /**
     * 登录失败响应
     * @param plat 平台对象
     * @param action 操作类型
     * @param t 失败原因
     */
    @Override
    public void onError(Platform plat, int action, Throwable t) {
        // The error is only printed; the handler gets the same message as on success.
        t.printStackTrace();
        activity.handler.sendEmptyMessage(action);
    }

    /**
     * 登录取消响应
     * @param plat 平台对象
     * @param action 操作类型
     */
    @Override
    public void onCancel(Platform plat, int action) {
        activity.handler.sendEmptyMessage(action);
    }

}
