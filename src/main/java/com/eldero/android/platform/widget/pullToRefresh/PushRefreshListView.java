/*
 * A ListView with a pull-down header that starts a refresh. init inflates and measures the header,
 * adds it as a non-selectable list header, and hides it with a negative top padding equal to its
 * height. onTouchEvent turns downward finger travel from the top into a state and a padding that
 * reveals part of the header, and updateHeaderState redraws the arrow and progress bar for each
 * state. Releasing past the threshold enters REFRESHING and calls OnRefreshListener.onRefresh, and
 * the header stays open until the owner calls onRefreshComplete. A GestureDetector lets
 * onInterceptTouchEvent claim only mostly vertical drags, and scroll positions are forwarded to
 * the nested OnScrollListener.
 */
package com.eldero.android.platform.widget.pullToRefresh;

import a.does.not.Exists2;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.GestureDetector;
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
import com.eldero.platform.R;

public class PushRefreshListView extends ListView implements AbsListView.OnScrollListener{
    /**
     * Public so callers can set the last-updated text directly; it is the TextView found in the
     * inflated header.
     */
    public TextView lastUpdatedTextView;
    private GestureDetector gestureDetector;
    private LayoutInflater inflater;
    private LinearLayout header;
    private ImageView arrowImageView;
    private ProgressBar progressBar;
    private RotateAnimation rotateUp;
    private RotateAnimation rotateDown;
    /**
     * Set once a gesture's start Y is captured while the list is at its top; only then do moves
     * change the header. Cleared on up or cancel.
     */
    private boolean isRecord;
    private int headerWidth;
    private int headerHeight;
    private int startY;
    /**
     * Holds one of the four state constants below, starting at DONE; only onRefreshComplete leaves
     * REFRESHING.
     */
    private int state;
    /**
     * Marks a move down from RELEASE_TO_REFRESH, so updateHeaderState plays rotateDown when the
     * state lands in PULL_TO_REFRESH.
     */
    private boolean isBack;
    private OnRefreshListener refreshListener;
    private boolean isRefreshable;
    private OnScrollListener pullListener;

    private final static int RATIO = 3;  // 实际用户拉动的距离是看到移动距离的3倍左右
    // 松开刷新、下拉刷新、正在刷新、刷新完了
    private final static int RELEASE_TO_REFRESH = 0;
    private final static int PULL_TO_REFRESH = 1;
    private final static int REFRESHING = 2;
    private final static int DONE = 3;

    //注册本地实现的方法
    static {
        fixHelper.fixfunc(new int[]{3677, 3678, 3679, 3680, 3681, 3682, 3683, 3684, 3685, 3686, 3687, 3688, 3689, 3690});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    public PushRefreshListView(Context context) {
        super(context);
        init(context);
    }

    public PushRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    //按状态改变头部
    private void updateHeaderState() {
        // Clearing first drops the held end pose of a fill-after rotation, so a state with no new
        // animation shows the arrow unrotated.
        arrowImageView.clearAnimation();
        arrowImageView.setVisibility(state == REFRESHING ? View.GONE : View.VISIBLE);
        progressBar.setVisibility(state == REFRESHING ? View.VISIBLE : View.GONE);
        switch (state) {
            case RELEASE_TO_REFRESH:
                arrowImageView.startAnimation(rotateUp);
                break;
            case PULL_TO_REFRESH:
                // 是由RELEASE_To_REFRESH状态转变来的
                if (isBack) {
                    isBack = false;
                    arrowImageView.startAnimation(rotateDown);
                }
                break;
            case REFRESHING:
                header.setPadding(0, 0, 0, 0);
                break;
            case DONE:
                // A top padding of minus the header height pushes the header fully above the list.
                header.setPadding(0, -1 * headerHeight, 0, 0);
                break;
        }
    }

    private void init(Context context) {
        inflater = LayoutInflater.from(context);
        gestureDetector = new GestureDetector(context, new ScrollGestureListener());
        //头部的
        header = (LinearLayout) inflater.inflate(R.layout.pull_refresh_header_two, null);
        arrowImageView = (ImageView) header.findViewById(R.id.head_arrowImageView);
        progressBar = (ProgressBar) header.findViewById(R.id.head_progressBar);
        lastUpdatedTextView = (TextView) header.findViewById(R.id.head_lastUpdatedTextView);
        // The header is not attached yet, so it is measured by hand to learn its natural height
        // before it is hidden.
        measureView(header);
        headerHeight = header.getMeasuredHeight();
        headerWidth = header.getMeasuredWidth();
        header.setPadding(0, -1 * headerHeight, 0, 0);
        // Added with no data and not selectable, so it is list position 0 but cannot be clicked.
        addHeaderView(header, null, false);
        setOnScrollListener(this);
        //作一个rotateUp逆时针旋转的和一个顺时针的
        rotateUp = new RotateAnimation(0.0F, -180.f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateUp.setInterpolator(new LinearInterpolator());
        rotateUp.setDuration(250L);
        rotateUp.setFillAfter(true);
        rotateDown = new RotateAnimation(-180.f, 0.f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateDown.setInterpolator(new LinearInterpolator());
        rotateDown.setDuration(200L);
        rotateDown.setFillAfter(true);
        state = DONE;
        isRefreshable = false;
    }

    //刷新：回调监听
    private void fireRefresh() {
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    //测量view的尺寸
    private void measureView(View child) {
        ViewGroup.LayoutParams p = child.getLayoutParams();
        if (p == null) {
            p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Width is measured against an unspecified parent spec; height is exact only for a fixed
        // positive layout height, otherwise unspecified so the header takes its content height.
        int width = ViewGroup.getChildMeasureSpec(0, 0, p.width);
        int height = p.height > 0 ? MeasureSpec.makeMeasureSpec(p.height, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        child.measure(width, height);
    }

    //刷新的监听
    public void setonRefreshListener(OnRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
        // Registering a listener is what turns pull handling on; before this, onTouchEvent passes
        // events straight to ListView.
        isRefreshable = true;
    }
    //触摸的监听
    public void setTouchListener(OnScrollListener onPullListener) {
        // OnScrollListener here is the nested interface declared at the end of this class, which
        // hides the inherited AbsListView.OnScrollListener name.
        pullListener = onPullListener;
    }

    //adapter的设置
    public void setAdapter(BaseAdapter adapter) {
        // An overload for BaseAdapter arguments that only delegates to ListView.setAdapter.
        super.setAdapter(adapter);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // 只拦截竖直方向的滑动，横向的留给外层（如ViewPager）
        boolean vertical = gestureDetector.onTouchEvent(ev);
        // The detector is fed every event before the && so it tracks the whole gesture even when
        // super declines; it returns true only for a scroll at least as vertical as horizontal,
        // and false on down events.
        return super.onInterceptTouchEvent(ev) && vertical;
    }
    //屏幕手触动的监听
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isRefreshable) {
            int tmpY = (int) event.getY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:  //按下
                    if (getFirstVisiblePosition() == 0 && !isRecord) {
                        isRecord = true;
                        startY = tmpY;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:  //移动
                    // A drag that began lower in the list starts recording once the list reaches
                    // its top, so the pull is measured from there.
                    if (!isRecord && getFirstVisiblePosition() == 0) {
                        isRecord = true;
                        startY = tmpY;
                    }
                    if (isRecord && state != REFRESHING) {
                        // The header follows a third of the finger travel: with headerHeight 60, a
                        // 120 px drag gives 40 (PULL_TO_REFRESH, padding -20, 40 px showing) and
                        // 180 px gives 60 (RELEASE_TO_REFRESH). Drags under 3 px give 0, which
                        // counts as DONE.
                        int pullHeight = (tmpY - startY) / RATIO;
                        int newState = pullHeight <= 0 ? DONE : pullHeight >= headerHeight ? RELEASE_TO_REFRESH : PULL_TO_REFRESH;
                        if (newState != state) {
                            // Computed from the old state before it is overwritten.
                            isBack = state == RELEASE_TO_REFRESH;
                            state = newState;
                            updateHeaderState();
                        }
                        if (state != DONE) {
                            // Pinning position 0 keeps the growing header in view instead of
                            // letting the list scroll under the finger.
                            setSelection(0);
                            header.setPadding(0, pullHeight - headerHeight, 0, 0);
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // A partial pull snaps closed; a full pull opens the header and notifies the
                    // listener. REFRESHING and DONE are left as they are.
                    if (state == PULL_TO_REFRESH) {
                        state = DONE;
                        updateHeaderState();
                    } else if (state == RELEASE_TO_REFRESH) {
                        state = REFRESHING;
                        updateHeaderState();
                        fireRefresh();
                    }
                    isRecord = false;
                    isBack = false;
                    break;
            }
        }
        // super always runs, so normal list scrolling continues during a pull.
        return super.onTouchEvent(event);
    }
    //滚动监听
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (pullListener != null) {
            pullListener.onScrollChanged(firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }
    //滚动的改变
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    //刷新完成：收起头部
    public void onRefreshComplete() {
        // Until the owner calls this, state stays REFRESHING and onTouchEvent ignores further
        // pulls.
        state = DONE;
        updateHeaderState();
    }
    //刷新的接口
    public interface OnRefreshListener {
        public void onRefresh();
    }
    //触摸的监听接口
    public interface OnScrollListener {
        public void onScrollChanged(int firstVisibleItem, int visibleItemCount, int totalItemCount);
    }

}
