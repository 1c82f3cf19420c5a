package com.eldero.android.product.components.interaction.comment.activity;

import a.does.not.Exists2;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.os.Build;
import android.os.Message;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.eldero.android.R;
import com.eldero.android.platform.BaseActivity;
import com.eldero.android.platform.widget.pullToRefresh.SingleLayoutListView;
import com.eldero.android.product.components.interaction.comment.adapter.CommentAdapter;
import com.eldero.android.product.components.interaction.comment.model.CommentApi;
import com.eldero.android.product.components.interaction.comment.model.CommentItem;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;

@SuppressLint("HandlerLeak")
@ContentView(R.layout.comment_infolist)
public class CommentListActivity extends BaseActivity implements
        GestureDetector.OnGestureListener, View.OnClickListener, View.OnTouchListener
{

    @ViewInject(R.id.top_back_rl)
    private RelativeLayout backLayout;
    @ViewInject(R.id.top_arrow_back_img)
    private ImageView backImage;
    @ViewInject(R.id.top_title_txt)
    private TextView titleText;
    @ViewInject(R.id.comment_list)
    private SingleLayoutListView listView;
    @ViewInject(R.id.comment_nodata)
    private LinearLayout noDataLayout;
    @ViewInject(R.id.comment_write_linear)
    private LinearLayout writeLayout;
    @ViewInject(R.id.comment_progressbar)
    private ProgressBar progressBar;

    private ArrayList<CommentItem> comments;
    private ArrayList<CommentItem> pendingComments;
    private CommentAdapter adapter;
    private int scrollPosition;
    private int pageNumber;
    private String lastCommentId;

    private String infoId;
    private String infoTitle;
    private String infoUrl;
    private String infoType;
    private String commentType;

    private CommentApi commentApi;
    private boolean loading;
    private AlertDialog dialog;
    private GestureDetector gestureDetector;
    private boolean refreshing;
    private boolean hasMore;
    private int pageSize;
    boolean gestureHandled;
    public SingleLayoutListView.OnRefreshListener refreshListener;
    public SingleLayoutListView.OnLoadMoreListener loadMoreListener;

    static {
        fixHelper.fixfunc(new int[]{4766, 4767, 4768, 4769, 4770, 4771, 4772, 4773, 4774, 4775, 4776, 4777, 4778, 4779,
                4780, 4781});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    static String access$2100(CommentListActivity activity, String value) {
        activity.lastCommentId = value;
        return value;
    }

    static void access$2300(CommentListActivity activity) {
        activity.k();
    }

    static boolean access$2400(CommentListActivity activity, boolean value) {
        activity.refreshing = value;
        return value;
    }

    static String access$2500(CommentListActivity activity) {
        return activity.infoId;
    }

    static boolean access$2600(CommentListActivity activity, boolean value) {
        activity.loading = value;
        return value;
    }

    static String access$2700(CommentListActivity activity) {
        return activity.infoTitle;
    }

    static boolean access$2800(CommentListActivity activity, boolean value) {
        activity.hasMore = value;
        return value;
    }

    static String access$2900(CommentListActivity activity) {
        return activity.commentType;
    }

    static String access$3000(CommentListActivity activity) {
        return activity.infoUrl;
    }

    static CommentApi access$3100(CommentListActivity activity) {
        return activity.commentApi;
    }

    static AlertDialog access$3200(CommentListActivity activity) {
        return activity.dialog;
    }

    static boolean access$3300(CommentListActivity activity) {
        return activity.hasMore;
    }

    static String access$3400(CommentListActivity activity) {
        return activity.lastCommentId;
    }

    public CommentListActivity() {
        refreshListener = new RefreshListener(this);
        loadMoreListener = new LoadMoreListener(this);
    }

    private native void k();

    private native void l();

    private native void m();

    @Override
    public native void dispatchMessage(Message msg);

    @Override
    public native void setupViews();

    @Override
    public native void setupData();

    @Override
    public native void setupListeners();

    @Override
    public native void onClick(View v);

    @Override
    public native boolean onDown(MotionEvent e);

    @Override
    public native boolean onFling(MotionEvent e1, MotionEvent e2,
            float velocityX, float velocityY);

    @Override
    public native void onLongPress(MotionEvent e);

    @Override
    public native boolean onScroll(MotionEvent e1, MotionEvent e2,
            float distanceX, float distanceY);

    @Override
    public native void onShowPress(MotionEvent e);

    @Override
    public native boolean onSingleTapUp(MotionEvent e);

    @Override
    public native boolean onTouch(View v, MotionEvent event);
}
