/*
 * Shows the comments on one piece of information, identified by intent extras, in a
 * pull-to-refresh list, and lets the user write a comment or a reply. setupViews reads the extras
 * and builds the list, setupData creates the CommentApi and starts the first load, and
 * setupListeners wires the clicks, refresh, load-more and touch handling. CommentLoader and
 * CommentApi report back through the handler, and dispatchMessage merges each page into the shared
 * comments list that CommentAdapter draws. The package helper classes reach the private state
 * through the static accessors. The loading flag decides whether a page replaces or extends the
 * list.
 */
package com.eldero.android.product.components.interaction.comment.activity;

import a.does.not.Exists2;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.os.Build;
import android.os.Message;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.eldero.android.R;
import com.eldero.android.platform.BaseActivity;
import com.eldero.android.platform.mydefinedview.MessageToast;
import com.eldero.android.platform.widget.pullToRefresh.SingleLayoutListView;
import com.eldero.android.product.components.interaction.comment.adapter.CommentAdapter;
import com.eldero.android.product.components.interaction.comment.model.CommentApi;
import com.eldero.android.product.components.interaction.comment.model.CommentItem;
import com.eldero.android.product.components.interaction.comment.model.CommentLoader;
import com.eldero.android.product.jni.ApiCallback;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;

@SuppressLint("HandlerLeak")
@ContentView(R.layout.comment_infolist)
public class CommentListActivity extends BaseActivity implements
        GestureDetector.OnGestureListener, View.OnClickListener, View.OnTouchListener
{
    /** 评论最多字数 */
    static final int MAX_LENGTH = 140;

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

    /**
     * The list the adapter holds; it is cleared and refilled in place, never replaced, so the
     * adapter keeps seeing the same object.
     */
    private ArrayList<CommentItem> comments;
    /**
     * The page from the latest requestDone message, kept so its size can decide hasMore.
     */
    private ArrayList<CommentItem> pendingComments;
    private CommentAdapter adapter;
    private int scrollPosition;
    /**
     * Count of pages held; reset to 0 before a replacing page and then incremented, so a first
     * load leaves it at 1.
     */
    private int pageNumber;
    /**
     * Id of the last comment in the list, which LoadMoreListener passes on to fetch the following
     * page.
     */
    private String lastCommentId;

    private String infoId;
    private String infoTitle;
    private String infoUrl;
    private String infoType;
    private String commentType;

    private CommentApi commentApi;
    /**
     * True while a load-more request runs; dispatchMessage appends instead of replacing only when
     * it is set, and finishLoading clears it.
     */
    private boolean loading;
    private AlertDialog dialog;
    private GestureDetector gestureDetector;
    private boolean refreshing;
    /**
     * Whether the last page was full, so another page may exist; LoadMoreListener does nothing
     * while it is false, including before the first page arrives.
     */
    private boolean hasMore;
    /**
     * Expected page size, copied from ApiCallback.pageSize in setupViews.
     */
    private int pageSize;
    /**
     * Result of the latest onFling check.
     */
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

    /**
     * Static accessors let the listener classes in this package read and write the private fields;
     * each setter returns the value it stores.
     */
    static String setLastCommentIdOf(CommentListActivity activity, String value) {
        activity.lastCommentId = value;
        return value;
    }

    static void reloadComments(CommentListActivity activity) {
        activity.loadFirstPage();
    }

    static boolean setRefreshingOf(CommentListActivity activity, boolean value) {
        activity.refreshing = value;
        return value;
    }

    static String infoIdOf(CommentListActivity activity) {
        return activity.infoId;
    }

    static boolean setLoadingOf(CommentListActivity activity, boolean value) {
        activity.loading = value;
        return value;
    }

    static String infoTitleOf(CommentListActivity activity) {
        return activity.infoTitle;
    }

    static boolean setHasMoreOf(CommentListActivity activity, boolean value) {
        activity.hasMore = value;
        return value;
    }

    static String commentTypeOf(CommentListActivity activity) {
        return activity.commentType;
    }

    static String infoUrlOf(CommentListActivity activity) {
        return activity.infoUrl;
    }

    static CommentApi commentApiOf(CommentListActivity activity) {
        return activity.commentApi;
    }

    static AlertDialog dialogOf(CommentListActivity activity) {
        return activity.dialog;
    }

    static boolean hasMoreOf(CommentListActivity activity) {
        return activity.hasMore;
    }

    static String lastCommentIdOf(CommentListActivity activity) {
        return activity.lastCommentId;
    }

    /**
     * The listeners are built here, before setupListeners registers them with the list view.
     */
    public CommentListActivity() {
        refreshListener = new RefreshListener(this);
        loadMoreListener = new LoadMoreListener(this);
    }

    // 重新加载第一页评论
    private void loadFirstPage() {
        // A fresh CommentLoader per call; the page arrives later as a message on the handler.
        new CommentLoader(this).loadComments(infoId, handler);
    }

    // 底部弹出写评论的对话框：提交、取消、字数
    private void showCommentDialog() {
        // A new dialog is made on each opening and stored in dialog, which the cancel button and
        // the post-success branch of dispatchMessage dismiss.
        dialog = new AlertDialog.Builder(this).create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // The layout is set on the window after show(), and the widgets below are looked up from
        // that window.
        Window window = dialog.getWindow();
        window.setContentView(R.layout.comment_dialog);
        window.setGravity(Gravity.BOTTOM);
        // Clearing FLAG_ALT_FOCUSABLE_IM and asking for a visible soft input lets the keyboard
        // come up for the EditText inside the AlertDialog window.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        EditText edit = (EditText) window.findViewById(R.id.comment_edit);
        TextView count = (TextView) window.findViewById(R.id.change_text_num);
        // The counter starts at 0 of MAX_LENGTH; InputTextWatcher updates it as the user types.
        count.setText(getString(R.string.comment_count, 0, MAX_LENGTH));
        // Submit and the text watcher share this EditText, so a reply target put on its tag in
        // onClick reaches SubmitClickListener.
        window.findViewById(R.id.submit).setOnClickListener(new SubmitClickListener(this, edit));
        window.findViewById(R.id.cancle).setOnClickListener(new CommentClickListener(this));
        edit.addTextChangedListener(new InputTextWatcher(this, edit, count));
    }

    // 加载结束：收起刷新和加载更多，没有评论时显示暂无评论
    private void finishLoading() {
        // Runs after success and failure alike; resetting both flags makes the next page replace
        // the list unless LoadMoreListener sets loading again.
        loading = false;
        refreshing = false;
        listView.onRefreshComplete();
        listView.onLoadMoreComplete();
        progressBar.setVisibility(View.GONE);
        // The no-data view shows only while the list is empty, so a failed refresh keeps existing
        // comments visible.
        noDataLayout.setVisibility(comments.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void dispatchMessage(Message msg) {
        // Handles the what codes CommentLoader and CommentApi send: requestDone with a list of
        // CommentItem, requestFailed with a message String, and COMMENT_TYPE or REPLY_TYPE after a
        // successful post.
        if (msg.what == ApiCallback.requestDone) {
            // 加载更多时接在后面，否则替换列表；不满一页时没有更多
            pendingComments = (ArrayList<CommentItem>) msg.obj;
            // With loading false, on the first load or a pull to refresh, the page replaces the
            // list; with loading true it is appended after the current comments.
            if (!loading) {
                comments.clear();
                pageNumber = 0;
            }
            comments.addAll(pendingComments);
            pageNumber++;
            // An empty list leaves lastCommentId as it was.
            if (!comments.isEmpty()) {
                lastCommentId = comments.get(comments.size() - 1).getCommentId();
            }
            // A short page ends paging: with a page size of 20, a page of 20 keeps load-more on,
            // while a page of 7 or an empty page turns it off.
            hasMore = pendingComments.size() >= pageSize;
            // Clears a failure mark left by an earlier request before the list is redrawn.
            listView.setLoadFailed(false);
            listView.setCanLoadMore(hasMore);
            adapter.notifyDataSetChanged();
            finishLoading();
        } else if (msg.what == ApiCallback.requestFailed) {
            listView.setLoadFailed(true);
            MessageToast.getInstance().show((String) msg.obj, this);
            finishLoading();
        } else if (msg.what == CommentApi.COMMENT_TYPE || msg.what == CommentApi.REPLY_TYPE) {
            // 发表或回复成功：关掉对话框，刷新列表
            dialog.dismiss();
            MessageToast.getInstance().show(getString(R.string.comment_success), this);
            // Puts the list into its refresh state and reloads the first page so the posted
            // comment shows up.
            listView.onRefreshWait();
            loadFirstPage();
        }
    }

    @Override
    public void setupViews() {
        infoId = getIntent().getStringExtra("infoid");
        infoTitle = getIntent().getStringExtra("infotitle");
        infoUrl = getIntent().getStringExtra("infourl");
        infoType = getIntent().getStringExtra("infotype");
        commentType = getIntent().getStringExtra("commenttype");
        // A missing or empty commenttype extra becomes "0", because SubmitClickListener parses
        // this value with Integer.parseInt.
        if (commentType == null || commentType.length() == 0) {
            commentType = "0";
        }
        backImage.setVisibility(View.VISIBLE);
        titleText.setText(R.string.comment_title);
        pageSize = ApiCallback.pageSize;
        // The adapter gets this same list object, so dispatchMessage only calls
        // notifyDataSetChanged after changing it.
        comments = new ArrayList<CommentItem>();
        adapter = new CommentAdapter(this, comments);
        listView.setAdapter(adapter);
        // The activity is its own gesture listener; of its callbacks only onFling acts.
        gestureDetector = new GestureDetector(this, this);
    }

    @Override
    public void setupData() {
        commentApi = new CommentApi(this, handler);
        loadFirstPage();
    }

    @Override
    public void setupListeners() {
        backLayout.setOnClickListener(this);
        writeLayout.setOnClickListener(this);
        listView.setOnRefreshListener(refreshListener);
        listView.setOnLoadMoreListener(loadMoreListener);
        // Touches on the list go through the gesture detector so a right fling can close the
        // screen.
        listView.setOnTouchListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_back_rl:
                finish();
                break;
            case R.id.comment_write_linear:
                showCommentDialog();
                break;
            // ReplyClickListener in the adapter calls onClick with its own view, tagged with a
            // String array of comment id and user name.
            case R.id.comment_reply:
                // 回复：对话框的输入框记下被回复的评论（编号、用户名）
                showCommentDialog();
                String[] target = (String[]) v.getTag();
                // The tag moves to the dialog's EditText, where SubmitClickListener finds it
                // non-null and sends a reply instead of a new comment; target[1] fills the hint.
                EditText edit = (EditText) dialog.findViewById(R.id.comment_edit);
                edit.setTag(target);
                edit.setHint(getString(R.string.comment_reply_hint, target[1]));
                break;
        }
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    // 向右滑动返回
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2,
            float velocityX, float velocityY) {
        // A right fling closes the screen when it moves over 150 pixels rightward and further
        // horizontally than vertically. From x 100 to x 300 with 40 pixels of vertical travel, 200
        // is over 150 and 40 is under 200, so finish() runs; a leftward or mostly vertical fling
        // does not.
        gestureHandled = e1 != null && e2.getX() - e1.getX() > 150
                && Math.abs(e2.getY() - e1.getY()) < Math.abs(e2.getX() - e1.getX());
        if (gestureHandled) {
            finish();
        }
        return gestureHandled;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2,
            float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning the detector's result lets the list handle ordinary touches itself; the
        // listener consumes an event only when the detector reports it handled.
        return gestureDetector.onTouchEvent(event);
    }
}
