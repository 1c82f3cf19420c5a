package com.eldero.android.platform.util;

/**
 * 后台任务助手（天气请求持有它，用到的成员在其尚未写出的方法里）
 */
public class TaskHelper {
}
