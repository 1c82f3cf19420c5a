package com.eldero.android.product.application.control.activity;

import com.eldero.android.platform.BaseActivity;

/**
 * 意见反馈界面（由 Opinion* 监听器与 SplashHandler 操作）
 */
public class Opinion extends BaseActivity {
}
