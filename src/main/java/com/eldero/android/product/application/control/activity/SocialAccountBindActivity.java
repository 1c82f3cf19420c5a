package com.eldero.android.product.application.control.activity;

import com.eldero.android.platform.BaseActivity;

/**
 * 社会化平台账户绑定界面（由 SocialAccount* 监听器与回调操作）
 */
public class SocialAccountBindActivity extends BaseActivity {
}
