package com.eldero.android.platform.config;

/**
 * 消息码常量（用作 switch 的 case，须是编译期常量）
 */
public class Constants {
    /** 订阅分类请求成功，等于 SubscribeManager.CLASSIFY_REQUEST */
    public static final int MESSAGE_SUBSCRIBE_1 = 111;
    /** 订阅资源请求成功，等于 SubscribeManager.RESOURCE_REQUEST */
    public static final int MESSAGE_SUBSCRIBE_2 = 222;
}
