package com.eldero.android.platform.widget.pullToRefresh;

import a.does.not.Exists2;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ali.fixHelper;

public class PushRefreshListView extends ListView implements AbsListView.OnScrollListener{
    public TextView lastUpdatedTextView;
    private GestureDetector gestureDetector;
    private LayoutInflater inflater;
    private LinearLayout header;
    private ImageView arrowImageView;
    private ProgressBar progressBar;
    private RotateAnimation rotateUp;
    private RotateAnimation rotateDown;
    private boolean isRecord;
    private int headerWidth;
    private int headerHeight;
    private int startY;
    private int state;
    private boolean isBack;
    private OnRefreshListener refreshListener;
    private boolean isRefreshable;
    private OnScrollListener pullListener;

    //注册本地实现的方法
    static {
        fixHelper.fixfunc(new int[]{3677, 3678, 3679, 3680, 3681, 3682, 3683, 3684, 3685, 3686, 3687, 3688, 3689, 3690});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    public PushRefreshListView(Context context) {
        super(context);
        a(context);
    }

    public PushRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        a(context);
    }

    private native void b();

    private native void a(Context context);

    private native void c();

    private native void a(View child);

    //刷新的监听
    public native void setonRefreshListener(OnRefreshListener refreshListener);
    //触摸的监听
    public native void setTouchListener(OnScrollListener onPullListener);

    //adapter的设置
    public native void setAdapter(BaseAdapter adapter);

    @Override
    public native boolean onInterceptTouchEvent(MotionEvent ev);
    //屏幕手触动的监听
    @Override
    public native boolean onTouchEvent(MotionEvent event);
    //滚动监听
    @Override
    public native void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount);
    //滚动的改变
    @Override
    public native void onScrollStateChanged(AbsListView view, int scrollState);

    public native void a();
    //刷新的接口
    public interface OnRefreshListener {
        public void onRefresh();
    }
    //触摸的监听接口
    public interface OnScrollListener {
        public void onScrollChanged(int firstVisibleItem, int visibleItemCount, int totalItemCount);
    }

}
