/*
 * A ListView combining pull-down refresh with a load-more footer. The header from initHeader is
 * hidden by negative top padding and driven by onTouchEvent through pull states, calling
 * OnRefreshListener when released past its height. The footer is built in code by initFooter,
 * exists only while load-more is enabled, and is drawn from footerState. Loading more starts from
 * onScrollStateChanged when the list stops with its last row visible, or through package-level
 * static helpers such as triggerFooterAction. Callers end each cycle with onRefreshComplete or
 * onLoadMoreComplete, and loadFailed changes both the footer text and whether auto loading runs.
 */
package com.eldero.android.platform.widget.pullToRefresh;

import a.does.not.Exists2;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ali.fixHelper;
import com.eldero.android.platform.util.DateUtils;
import com.eldero.platform.R;

public class SingleLayoutListView extends ListView implements AbsListView.OnScrollListener{
    private int itemCount;
    /**
     * True when there are more rows, header and footer included, than fit on screen; auto loading
     * needs it.
     */
    private boolean enoughCount;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private String label;
    /**
     * One of the four header constants; the header starts in DONE.
     */
    private int headerState;
    /**
     * One of the three footer constants, meaningful only while a footer exists.
     */
    private int footerState;
    private boolean canLoadMore;
    private boolean canRefresh;
    private boolean autoLoadMore;
    private boolean doRefreshOnUIChanged;
    private boolean moveToFirstItemAfterRefresh;
    /**
     * Shared by both flows: it blocks auto loading, switches the footer text, and skips the
     * last-updated time in onRefreshComplete.
     */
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

    private final static int RATIO = 3;  // 实际用户拉动的距离是看到移动距离的3倍左右
    // 头部：松开刷新、下拉刷新、正在刷新、刷新完了
    private final static int RELEASE_TO_REFRESH = 0;
    private final static int PULL_TO_REFRESH = 1;
    /**
     * REFRESHING and FOOTER_LOADING are package-visible, so package classes can compare them with
     * getHeaderState and getFooterState results.
     */
    final static int REFRESHING = 2;
    private final static int DONE = 3;
    // 底部：正在加载、点击加载更多、滚到底自动加载
    final static int FOOTER_LOADING = 1;
    private final static int FOOTER_MANUAL_DONE = 2;
    private final static int FOOTER_AUTO_DONE = 3;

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
        // Package-level static accessors expose private state to other classes in this package;
        // setFooterState returns the value it stored.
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
        // fireLoadMore draws the footer from the current footerState, so a caller should set
        // FOOTER_LOADING first, as onScrollStateChanged does.
        view.fireLoadMore();
    }

    public SingleLayoutListView(Context context) {
        super(context);
        init(context);
    }
    //构造函数
    public SingleLayoutListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
    //构造函数
    public SingleLayoutListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }
    //屏幕滚动的监视
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,int visibleItemCount, int totalItemCount) {
        firstItemIndex = firstVisibleItem;
        // First 5 with 8 visible gives last index 12; itemCount counts the header and footer rows
        // too.
        lastItemIndex = firstVisibleItem + visibleItemCount - 1;
        itemCount = totalItemCount;
        enoughCount = totalItemCount > visibleItemCount;
    }
    //onScrollStateChanged方法是回调你当前滚动的状态
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // 滚到底停下时自动加载更多；列表不满一屏、加载失败过、正在加载或正在刷新时不自动加载
        if (canLoadMore && autoLoadMore && !loadFailed && enoughCount && scrollState == SCROLL_STATE_IDLE
                && lastItemIndex == itemCount - 1 && footerState != FOOTER_LOADING && headerState != REFRESHING) {
            // lastItemIndex == itemCount - 1 means the bottom row, the footer when load-more is
            // on, is on screen. footerState is set before fireLoadMore so the footer shows loading
            // and a later idle event does not load again.
            footerState = FOOTER_LOADING;
            fireLoadMore();
        }
    }
    //屏幕触摸的监听
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 正在加载更多时不能下拉刷新
        if (canRefresh && !(canLoadMore && footerState == FOOTER_LOADING)) {
            int tmpY = (int) event.getY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:  //按下
                    // Only a down while the header row is the first visible item records a start
                    // point.
                    if (firstItemIndex == 0 && !isRecord) {
                        isRecord = true;
                        startY = tmpY;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:  //移动
                    if (!isRecord && firstItemIndex == 0) {
                        isRecord = true;
                        startY = tmpY;
                    }
                    if (isRecord && headerState != REFRESHING) {
                        int pullHeight = (tmpY - startY) / RATIO;
                        // Same mapping as a third of the drag: with headerHeight 60, a 90 px drag
                        // gives 30 (PULL_TO_REFRESH) and 180 px gives 60 (RELEASE_TO_REFRESH).
                        int state = pullHeight <= 0 ? DONE : pullHeight >= headerHeight ? RELEASE_TO_REFRESH : PULL_TO_REFRESH;
                        if (state != headerState) {
                            // 是由松开刷新退回下拉刷新
                            isBack = headerState == RELEASE_TO_REFRESH;
                            headerState = state;
                            updateHeaderState();
                        }
                        if (state != DONE) {
                            // Pinning position 0 keeps the header in view while it grows.
                            setSelection(0);
                            updateHeaderPadding(pullHeight);
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // A partial pull collapses; a full pull opens the header and calls the refresh
                    // listener.
                    if (headerState == PULL_TO_REFRESH) {
                        headerState = DONE;
                        updateHeaderState();
                    } else if (headerState == RELEASE_TO_REFRESH) {
                        headerState = REFRESHING;
                        updateHeaderState();
                        fireRefresh();
                    }
                    isRecord = false;
                    isBack = false;
                    break;
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // 界面重新显示时刷新
        if (hasWindowFocus && doRefreshOnUIChanged) {
            // Runs each time the window regains focus while the flag is on, showing the refreshing
            // header and calling the listener.
            onRefresh();
        }
    }

    //头部随拉动的距离露出
    private void updateHeaderPadding(int pullHeight) {
        // pullHeight 0 hides the header fully; pullHeight equal to headerHeight shows all of it.
        headerLayout.setPadding(0, pullHeight - headerHeight, 0, 0);
    }

    private void init(Context context) {
        inflater = LayoutInflater.from(context);
        //作一个逆时针旋转的和一个顺时针的
        arrowAnimation = new RotateAnimation(0.0F, -180.f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        arrowAnimation.setInterpolator(new LinearInterpolator());
        arrowAnimation.setDuration(250L);
        arrowAnimation.setFillAfter(true);
        reverseAnimation = new RotateAnimation(-180.f, 0.f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        reverseAnimation.setInterpolator(new LinearInterpolator());
        reverseAnimation.setDuration(200L);
        reverseAnimation.setFillAfter(true);
        // Defaults to true, so a new footer starts in FOOTER_AUTO_DONE.
        autoLoadMore = true;
        initHeader();
        setOnScrollListener(this);
    }

    //测量view的尺寸
    private void measureView(View view) {
        ViewGroup.LayoutParams p = view.getLayoutParams();
        if (p == null) {
            p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        int width = ViewGroup.getChildMeasureSpec(0, 0, p.width);
        int height = p.height > 0 ? MeasureSpec.makeMeasureSpec(p.height, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        view.measure(width, height);
    }

    //头部：箭头、进度圈、提示和最近更新时间，平时藏在列表上方
    private void initHeader() {
        headerLayout = (LinearLayout) inflater.inflate(R.layout.pull_refresh_header, null);
        arrowImageView = (ImageView) headerLayout.findViewById(R.id.head_arrowImageView);
        headerProgressBar = (ProgressBar) headerLayout.findViewById(R.id.head_progressBar);
        tipsTextView = (TextView) headerLayout.findViewById(R.id.head_tipsTextView);
        lastUpdatedTextView = (TextView) headerLayout.findViewById(R.id.head_lastUpdatedTextView);
        measureView(headerLayout);
        headerHeight = headerLayout.getMeasuredHeight();
        headerWidth = headerLayout.getMeasuredWidth();
        // Added not selectable, so it is list position 0 but cannot be clicked.
        addHeaderView(headerLayout, null, false);
        headerState = DONE;
        // Starting in DONE applies the hiding padding and the pull tip text.
        updateHeaderState();
    }

    //底部在代码中建：进度圈和提示文字，点击加载更多
    private void initFooter() {
        LinearLayout footer = new LinearLayout(getContext());
        footer.setGravity(Gravity.CENTER);
        // 10 dp in pixels; at density 2.0 that is 20 px, used above and below the footer and left
        // of its text.
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        footer.setPadding(0, padding, 0, padding);
        footerProgressBar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleSmall);
        footerTextView = new TextView(getContext());
        footerTextView.setPadding(padding, 0, 0, 0);
        footer.addView(footerProgressBar);
        footer.addView(footerTextView);
        // Footer taps go to a TypefaceHolder built with this view.
        footer.setOnClickListener(new TypefaceHolder(this));
        footerView = footer;
        addFooterView(footerView, null, false);
        footerState = autoLoadMore ? FOOTER_AUTO_DONE : FOOTER_MANUAL_DONE;
        updateFooterState();
    }

    //刷新：回调监听
    private void fireRefresh() {
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    //按头部的状态改变头部
    private void updateHeaderState() {
        arrowImageView.clearAnimation();
        arrowImageView.setVisibility(headerState == REFRESHING ? View.GONE : View.VISIBLE);
        headerProgressBar.setVisibility(headerState == REFRESHING ? View.VISIBLE : View.GONE);
        switch (headerState) {
            case RELEASE_TO_REFRESH:
                arrowImageView.startAnimation(arrowAnimation);
                tipsTextView.setText(R.string.pull_refresh_release);
                break;
            case PULL_TO_REFRESH:
                if (isBack) {
                    isBack = false;
                    arrowImageView.startAnimation(reverseAnimation);
                }
                tipsTextView.setText(R.string.pull_refresh_pull);
                break;
            case REFRESHING:
                headerLayout.setPadding(0, 0, 0, 0);
                tipsTextView.setText(R.string.pull_refresh_refreshing);
                break;
            case DONE:
                headerLayout.setPadding(0, -1 * headerHeight, 0, 0);
                tipsTextView.setText(R.string.pull_refresh_pull);
                break;
        }
    }

    //按底部的状态改变底部
    private void updateFooterState() {
        // No footer exists while load-more is off, so footer updates are skipped then.
        if (footerView == null) {
            return;
        }
        footerProgressBar.setVisibility(footerState == FOOTER_LOADING ? View.VISIBLE : View.GONE);
        // Priority is loading, then failed, then the auto or manual hint; a failed load in
        // FOOTER_AUTO_DONE shows the failed text.
        footerTextView.setText(footerState == FOOTER_LOADING ? R.string.pull_refresh_loading
                : loadFailed ? R.string.pull_refresh_load_failed
                : footerState == FOOTER_AUTO_DONE ? R.string.pull_refresh_load_more : R.string.pull_refresh_click_load_more);
    }

    //最近更新的时间
    private void updateLastRefreshTime() {
        setLabel(getResources().getString(R.string.pull_refresh_last_time) + DateUtils.formatDate(System.currentTimeMillis()));
    }

    //加载更多：底部显示正在加载，回调监听
    private void fireLoadMore() {
        updateFooterState();
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore();
        }
    }

    //刷新完成：收起头部，刷新成功时记下更新时间
    public void onRefreshComplete() {
        headerState = DONE;
        // A failed refresh keeps the previous last-updated label.
        if (!loadFailed) {
            updateLastRefreshTime();
        }
        updateHeaderState();
        if (moveToFirstItemAfterRefresh) {
            // Position 0 is the header row, so this returns to the very top.
            setSelection(0);
        }
    }

    //加载更多完成：底部回到等待加载
    public void onLoadMoreComplete() {
        // Does not clear loadFailed; auto loading stays blocked until setLoadFailed(false).
        footerState = autoLoadMore ? FOOTER_AUTO_DONE : FOOTER_MANUAL_DONE;
        updateFooterState();
    }

    //从代码开始刷新：头部显示正在刷新，并回调监听
    public void onRefresh() {
        // The header shows REFRESHING before the listener runs, so a listener that finishes at
        // once and calls onRefreshComplete closes it again.
        onRefreshWait();
        fireRefresh();
    }

    //头部显示正在刷新，不回调监听（调用者自己加载）
    public void onRefreshWait() {
        headerState = REFRESHING;
        updateHeaderState();
    }

    //开始刷新：同 onRefreshWait，只显示正在刷新
    public void startRefresh() {
        onRefreshWait();
    }

    //滚动到当前页对应的一项（列表的第0行是头部）
    public void setCurrentPage(int page) {
        // With only this header added, page 0 selects position 1, the first adapter row.
        setSelection(page + getHeaderViewsCount());
    }

    //label的setting and getting
    public void setLabel(String label) {
        this.label = label;
        lastUpdatedTextView.setText(label);
    }

    public String getLabel() {
        return label;
    }

    public void setOnRefreshListener(OnRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
        // Registering a listener turns pull handling on; setCanRefresh can switch it off again.
        canRefresh = true;
    }
    //将你的adapter设计成为listview的适配器
    public void setAdapter(BaseAdapter adapter) {
        // Sets the last-updated label to now before the adapter is attached.
        updateLastRefreshTime();
        super.setAdapter(adapter);
    }
    //设置是否可以刷新
    public void setCanRefresh(boolean isCanRefresh) {
        canRefresh = isCanRefresh;
    }
    //设置是否自动加载更多
    public void setAutoLoadMore(boolean isAutoLoadMore) {
        autoLoadMore = isAutoLoadMore;
        // While a load is running, the new mode takes effect at onLoadMoreComplete.
        if (footerState != FOOTER_LOADING) {
            onLoadMoreComplete();
        }
    }
    //设置UI变化时是否刷新
    public void setDoRefreshOnUIChanged(boolean doRefreshOnUIChanged) {
        this.doRefreshOnUIChanged = doRefreshOnUIChanged;
    }
    //设置刷新完成回到第一条
    public void setMoveToFirstItemAfterRefresh(boolean moveToFirstItemAfterRefresh) {
        this.moveToFirstItemAfterRefresh = moveToFirstItemAfterRefresh;
    }
    //设置是否可以加载更多：可以时加上底部，不可以时去掉
    public void setCanLoadMore(boolean isCanLoadMore) {
        canLoadMore = isCanLoadMore;
        // Repeating the same value changes nothing, so at most one footer is added.
        if (canLoadMore && footerView == null) {
            initFooter();
        } else if (!canLoadMore && footerView != null) {
            removeFooterView(footerView);
            // Nulling footerView makes updateFooterState a no-op and lets a later enable build a
            // new footer.
            footerView = null;
        }
    }
    //设置加载是否失败：失败时底部提示点击重试
    public void setLoadFailed(boolean isFailed) {
        loadFailed = isFailed;
        updateFooterState();
    }
    //设置加载更多的监听
    public void setOnLoadListener(OnLoadMoreListener onLoadMoreListener) {
        loadMoreListener = onLoadMoreListener;
        // Setting a listener also enables load-more, which adds the footer.
        setCanLoadMore(true);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        // Same as setOnLoadListener.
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
