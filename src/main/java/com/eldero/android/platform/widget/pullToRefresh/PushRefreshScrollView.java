/*
 * A ScrollView that adds a pull-down refresh header above its content. init builds a vertical
 * container whose first child is a header, hidden by a negative top padding equal to its measured
 * height. Once a listener is set, onTouchEvent tracks a drag that starts at the top of the scroll
 * and moves the header padding by a third of the drag distance, switching among DONE,
 * PULL_TO_REFRESH and RELEASE_TO_REFRESH, while updateHeaderState applies each state's arrow,
 * spinner and padding. Releasing past the header height enters REFRESHING and calls the listener;
 * drags are ignored until onRefreshComplete returns the state to DONE.
 */
package com.eldero.android.platform.widget.pullToRefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.eldero.platform.R;

public class PushRefreshScrollView extends ScrollView{

    //construct
    public PushRefreshScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // init runs only from this two-argument constructor, so each instance built any other way
        // would lack the header and animations.
        init(context);
    }
    //init
    private void init(Context context){
        LayoutInflater inflater = LayoutInflater.from(context);

        // The container becomes the ScrollView's single direct child, with the header as its first
        // row.
        container = new LinearLayout(context);
        container.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        container.setOrientation(LinearLayout.VERTICAL);
        //头部的
        header = (LinearLayout) inflater.inflate(R.layout.pull_refresh_header_two, null);
        arrowImageView = (ImageView) header.findViewById(R.id.head_arrowImageView);
        progressBar = (ProgressBar) header.findViewById(R.id.head_progressBar);
        lastUpdatedTextView = (TextView) header.findViewById(R.id.head_lastUpdatedTextView);

        // Measuring by hand before any layout pass is what lets headerHeight be known here, since
        // the header is not attached yet.
        measureView(header);
        headerHeight = header.getMeasuredHeight();
        // A top padding of minus the height pushes the header content fully above the visible
        // edge; for example, a 60 px header gets padding -60.
        header.setPadding(0, -1 * headerHeight, 0, 0);
        header.invalidate();

        container.addView(header);
        addView(container);
        //作一个rotateUp逆时针旋转的
        rotateUp = new RotateAnimation(0.0F, -180.f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateUp.setInterpolator(new LinearInterpolator());
        rotateUp.setDuration(250L);
        rotateUp.setFillAfter(true);
        //顺时针的
        rotateDown = new RotateAnimation(-180.f, 0.f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateDown.setInterpolator(new LinearInterpolator());
        rotateDown.setDuration(200L);
        rotateDown.setFillAfter(true);

        // Refresh stays disabled until setonRefreshListener is called, so touches go straight to
        // the ScrollView.
        state = DONE;
        isRefreshEnabled = false;
        isPulling = false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //是否开启了刷新
        if(isRefreshEnabled){
            switch (event.getAction()){
                case MotionEvent.ACTION_DOWN:  //按下
                    // The start point is recorded only when the content is scrolled to the top, so
                    // a drag in the middle of the content never pulls the header.
                    if(getScrollY() == 0 && !isRecord) {
                        isRecord = true;
                        startY = (int)event.getY();
                    }
                    break;
                case MotionEvent.ACTION_UP:

                    // On release, a partial pull collapses the header, and a pull past the
                    // threshold starts the refresh; REFRESHING and LOADING are left untouched.
                    if (state != REFRESHING && state != LOADING) {
                        if (state == DONE) {
                        }
                        if (state == PULL_TO_REFRESH) {
                            state = DONE;
                            updateHeaderState();
                        }
                        if (state == RELEASE_TO_REFRESH) {
                            state = REFRESHING;
                            updateHeaderState();
                            //这个firerefresh 这个方法在下面 会调用接口
                            fireRefresh();
                        }
                    }

                    isRecord = false;
                    isBack = false;
                    break;
                case MotionEvent.ACTION_MOVE:  //移动
                    int tmpY = (int)event.getY();
                    // If the press began while scrolled down, the start point is recorded on the
                    // first move that reaches the top instead.
                    if (!isRecord && getScrollY() == 0) {
                        isRecord = true;
                        startY = tmpY;
                    }
                    if (state != REFRESHING && isRecord && state != LOADING) {
                        if (state == RELEASE_TO_REFRESH) {
                            isPulling = true;
                            // The drag is divided by RATIO with integer division; with a 60 px
                            // header, a 150 px drag gives 50, which is below 60, so the state
                            // drops back to PULL_TO_REFRESH.
                            if (((tmpY - startY) / RATIO < headerHeight) && (tmpY - startY) > 0) {
                                state = PULL_TO_REFRESH;
                                updateHeaderState();
                            }
                            else if (tmpY - startY <= 0) {
                                state = DONE;
                                updateHeaderState();
                            }

                        }
                        if (state == PULL_TO_REFRESH) {
                            isPulling = true;
                            // With a 60 px header, a 180 px drag gives 60, which reaches the
                            // threshold; isBack marks that a later return to PULL_TO_REFRESH must
                            // rotate the arrow back.
                            if ((tmpY - startY) / RATIO >= headerHeight) {
                                state = RELEASE_TO_REFRESH;
                                isBack = true;
                                updateHeaderState();
                            }
                            else if (tmpY - startY <= 0) {
                                state = DONE;
                                updateHeaderState();
                            }
                        }

                        if (state == DONE) {
                            // Any downward move from DONE enters PULL_TO_REFRESH, and the padding
                            // code below then applies it in the same event.
                            if (tmpY - startY > 0) {
                                state = PULL_TO_REFRESH;
                                updateHeaderState();
                            }
                        }

                        if (state == PULL_TO_REFRESH) {
                            // For a 60 px header and a 90 px drag, the padding is -60 + 30 = -30,
                            // so half the header shows.
                            header.setPadding(0, -1 * headerHeight
                                    + (tmpY - startY) / RATIO, 0, 0);

                        }
                        if (state == RELEASE_TO_REFRESH) {

                            // This uses the same formula; once past the threshold the padding
                            // turns positive and adds space above the header.
                            header.setPadding(0, (tmpY - startY) / RATIO
                                    - headerHeight, 0, 0);
                        }

                        // Consuming the event keeps the ScrollView from scrolling its content
                        // while the header is being pulled.
                        if (isPulling) {
                            isPulling = false;
                            return true;
                        }
                    }
                    break;
            }
            // Presses, non-pull moves and releases still reach the ScrollView for normal
            // scrolling.
            return super.onTouchEvent(event);
        }
        boolean temp = super.onTouchEvent(event);
        return temp;
    }

    private void updateHeaderState(){
        switch (state){
            case RELEASE_TO_REFRESH:
                arrowImageView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                lastUpdatedTextView.setVisibility(View.VISIBLE);
                arrowImageView.clearAnimation();
                arrowImageView.startAnimation(rotateUp);

                break;
            case PULL_TO_REFRESH:
                progressBar.setVisibility(View.GONE);
                lastUpdatedTextView.setVisibility(View.VISIBLE);
                arrowImageView.clearAnimation();
                arrowImageView.setVisibility(View.VISIBLE);
                // 是由RELEASE_To_REFRESH状态转变来的
                if (isBack) {
                    isBack = false;
                    arrowImageView.clearAnimation();
                    arrowImageView.startAnimation(rotateDown);

                }

                break;
            case REFRESHING:

                // Zero padding shows the whole header while the spinner runs, whatever the finger
                // position was.
                header.setPadding(0, 0, 0, 0);
                progressBar.setVisibility(View.VISIBLE);
                arrowImageView.clearAnimation();
                arrowImageView.setVisibility(View.GONE);
                lastUpdatedTextView.setVisibility(View.VISIBLE);
                break;
            case DONE:
                // This hides the header again and restores the arrow image for the next pull.
                header.setPadding(0, -1 * headerHeight, 0, 0);
                progressBar.setVisibility(View.GONE);
                arrowImageView.clearAnimation();
                arrowImageView.setImageResource(R.drawable.pull_refresh_down);
                lastUpdatedTextView.setVisibility(View.VISIBLE);

                break;
        }

    }
    //测量view的尺寸
    private void measureView(View view){
        // A view inflated with a null parent has no layout params, so the default is full width
        // and wrapped height.
        ViewGroup.LayoutParams p = view.getLayoutParams();
        if(p == null){
            p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // A parent spec of 0 with no padding asks for the width from the child's own setting
        // without a real parent size.
        int width = ViewGroup.getChildMeasureSpec(0, 0, p.width);
        int height;
        int tempHeight = p.height;  // 先暂存p.height
        // A positive fixed height is measured exactly; wrap or match values (negative) are
        // measured unspecified, so the header reports its natural height.
        if (tempHeight > 0) {
            height = MeasureSpec.makeMeasureSpec(tempHeight,
                    MeasureSpec.EXACTLY);
        } else {
            // 使用子view指定的高度
            height = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }
        view.measure(width, height);
    }
    //refreshListener 设置刷新监听
    public void setonRefreshListener(OnRefreshListener refreshListener){
        this.refreshListener = refreshListener;
        // Setting a listener is the only way pull handling gets enabled; a null listener still
        // enables it, and fireRefresh then skips the call.
        isRefreshEnabled = true;
    }
    //刷新
    private void fireRefresh() {
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }
    //刷新完成：收起头部
    public void onRefreshComplete() {
        // After REFRESHING, touch handling no longer changes the state, so the header stays open
        // until this is called.
        state = DONE;
        updateHeaderState();
    }
    //field
    private int state;
    private boolean isRefreshEnabled;
    private boolean isPulling;
    private boolean isRecord;
    private boolean isBack;
    private LinearLayout container;
    private LinearLayout header;
    private RotateAnimation rotateUp;
    private RotateAnimation rotateDown;
    private OnRefreshListener refreshListener;
    private ImageView arrowImageView;
    private ProgressBar progressBar;
    /**
     * This is public; the class itself only toggles its visibility and never sets its text.
     */
    public TextView lastUpdatedTextView;
    private int startY;
    private int headerHeight;

    /**
     * Header movement is a third of the finger movement, in whole pixels.
     */
    private final static int RATIO = 3;  // 实际用户拉动的距离是看到移动距离的3倍左右
    // 松开刷新
    private final static int RELEASE_TO_REFRESH = 0;
    // 下拉刷新
    private final static int PULL_TO_REFRESH = 1;
    // 正在刷新
    private final static int REFRESHING = 2;
    // 刷新完了
    private final static int DONE = 3;
    // 加载更多
    private final static int LOADING = 4;

    /**
     * interface
     */
    public interface OnRefreshListener {
        /**
         * onRefresh is called from the release event, during touch dispatch, right after the
         * header switches to REFRESHING.
         */
        public void onRefresh();

    }
}
