package com.eldero.android.platform.widget.pullToRefresh;

/**
 * 列表顶部提示条的约定值
 */
public class PromptConstants {
    /** 加载更多时提示条显示的文字，点击提示条即加载 */
    public static final String LOADSTATE = "点击加载更多";
    /** 提示条被点击时回调给 OnPromptClickListener 的结果 */
    public static final String PROMPTVIEWCLICK = "promptViewClick";
}
