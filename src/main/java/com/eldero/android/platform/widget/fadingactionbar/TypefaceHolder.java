package com.eldero.android.platform.widget.fadingactionbar;

/**
 * 联系人详情页标题栏（随滚动淡入淡出）的持有者；调用方目前只把它声明为字段
 */
public class TypefaceHolder {
}
