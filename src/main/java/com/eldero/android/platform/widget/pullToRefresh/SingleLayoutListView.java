package com.eldero.android.platform.widget.pullToRefresh;

import a.does.not.Exists2;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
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

public class SingleLayoutListView extends ListView implements AbsListView.OnScrollListener{
    private int itemCount;
    private boolean enoughCount;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private String label;
    private int headerState;
    private int footerState;
    private boolean canLoadMore;
    private boolean canRefresh;
    private boolean autoLoadMore;
    private boolean doRefreshOnUIChanged;
    private boolean moveToFirstItemAfterRefresh;
    private boolean loadFailed;
    private LayoutInflater inflater;
    private LinearLayout headerLayout;
    private TextView tipsTextView;
    private TextView lastUpdatedTextView;
    private ImageView arrowImageView;
    private ProgressBar headerProgressBar;
    private View footerView;
    private ProgressBar footerProgressBar;
    private TextView footerTextView;
    private RotateAnimation arrowAnimation;
    private RotateAnimation reverseAnimation;
    private boolean isRecord;
    private int headerWidth;
    private int headerHeight;
    private int startY;
    private boolean isBack;
    private int firstItemIndex;
    private int lastItemIndex;

    //注册本地实现的方法
    static {
        fixHelper.fixfunc(new int[]{441, 442, 443, 444, 445, 446, 447, 448, 449, 450, 451, 452, 453, 454, 455, 456, 457,
                458, 459, 460, 461, 462, 463, 464, 465, 466, 467, 468, 469, 470, 471, 472});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    //静态访问私有成员的方法
    static int setFooterState(SingleLayoutListView view, int state) {
        view.footerState = state;
        return state;
    }

    static boolean getCanLoadMore(SingleLayoutListView view) {
        return view.canLoadMore;
    }

    static boolean getCanRefresh(SingleLayoutListView view) {
        return view.canRefresh;
    }

    static int getFooterState(SingleLayoutListView view) {
        return view.footerState;
    }

    static int getHeaderState(SingleLayoutListView view) {
        return view.headerState;
    }

    static void triggerFooterAction(SingleLayoutListView view) {
        view.k();
    }

    public SingleLayoutListView(Context context) {
        super(context);
        a(context);
    }
    //构造函数
    public SingleLayoutListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        a(context);
    }
    //构造函数
    public SingleLayoutListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        a(context);
    }
    //屏幕滚动的监视
    @Override
    public native void onScroll(AbsListView view, int firstVisibleItem,int visibleItemCount, int totalItemCount);
    //onScrollStateChanged方法是回调你当前滚动的状态
    @Override
    public native void onScrollStateChanged(AbsListView view, int scrollState);
    //屏幕触摸的监听
    @Override
    public native boolean onTouchEvent(MotionEvent event);

    @Override
    public native void onWindowFocusChanged(boolean hasWindowFocus);


    private native void a(int pullHeight);

    private native void a(Context context);

    private native void a(View view);

    private native void e();

    private native void f();

    private native void g();

    private native void h();

    private native void i();

    private native void j();

    private native void k();

    public native void onRefreshComplete();

    public native void onLoadMoreComplete();

    public native void onRefresh();

    public native void onRefreshWait();

    //开始刷新：同 onRefreshWait，只显示正在刷新
    public void startRefresh() {
        onRefreshWait();
    }

    //滚动到当前页对应的一项
    public void setCurrentPage(int page) {
        setSelection(page);
    }

    //label的setting and getting
    public native void setLabel(String label);

    public native String getLabel();

    public native void setOnRefreshListener(OnRefreshListener refreshListener);
    //将你的adapter设计成为listview的适配器
    public native void setAdapter(BaseAdapter adapter);
    //设置是否可以刷新
    public native void setCanRefresh(boolean isCanRefresh);
    //设置是否自动加载更多
    public native void setAutoLoadMore(boolean isAutoLoadMore);
    //设置UI变化时是否刷新
    public native void setDoRefreshOnUIChanged(boolean doRefreshOnUIChanged);
    //设置刷新完成回到第一条
    public native void setMoveToFirstItemAfterRefresh(boolean moveToFirstItemAfterRefresh);
    //设置是否可以加载更多
    public native void setCanLoadMore(boolean isCanLoadMore);
    //设置加载是否失败
    public native void setLoadFailed(boolean isFailed);
    //设置加载更多的监听
    public native void setOnLoadListener(OnLoadMoreListener onLoadMoreListener);

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        setOnLoadListener(onLoadMoreListener);
    }



    //这里主要是用于刷新
    public interface OnRefreshListener {
        //刷新时回调
        public void onRefresh();
    }

    //加载更多的监听
    public interface OnLoadMoreListener {
        public void onLoadMore();
    }

}
