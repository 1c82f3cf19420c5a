package com.eldero.android.product.components;

import android.support.v4.app.FragmentActivity;

/**
 * 承载栏目页面的界面（ColumnPagerAdapter 持有）
 */
public class HostActivity extends FragmentActivity {
}
