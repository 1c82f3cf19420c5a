package com.eldero.android.platform.widget.pullToRefresh;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;

import com.ali.fixHelper;

// 只添加了点击事件
class TypefaceHolder implements View.OnClickListener {
    //注册本地实现的方法
    static {
        fixHelper.fixfunc(new int[]{7425, 7426});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    //SingeLayoutListView 中点击事件
    @Override
    public void onClick(View v) {
        // 可以加载更多、底部不在加载中、也不在下拉刷新中时，点击即加载（加载失败后点击即重试）
        if (SingleLayoutListView.getCanLoadMore(listView)
                && SingleLayoutListView.getFooterState(listView) != SingleLayoutListView.FOOTER_LOADING
                && !(SingleLayoutListView.getCanRefresh(listView)
                && SingleLayoutListView.getHeaderState(listView) == SingleLayoutListView.REFRESHING)) {
            // The state is set to loading before the load is triggered, so a second tap during the
            // load fails the check above.
            SingleLayoutListView.setFooterState(listView, SingleLayoutListView.FOOTER_LOADING);
            SingleLayoutListView.triggerFooterAction(listView);
        }
    }
    //field
    SingleLayoutListView listView;
    //construct function
    TypefaceHolder(SingleLayoutListView listView){
        // The list whose footer this listener is attached to. It is set once, by initFooter.
        this.listView = listView;
    }
}
