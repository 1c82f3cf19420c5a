package com.eldero.android.product.components;

/**
 * 频道与组件的对应：由频道的类型决定在内容区显示的页面或打开的界面
 */
public class ComponentBridge {
}
