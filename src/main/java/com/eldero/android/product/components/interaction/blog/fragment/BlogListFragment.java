/*
 * Shows a pull-to-refresh list of posts for the resource id passed in the arguments, first from
 * the local cache and then from the server. onCreateView injects the views. onActivityCreated then
 * sets up the title bar, the backing list and adapter, and the handler and model, and asks the
 * model for cached rows. Results come back as messages to BlogListHandler, which reads and writes
 * this fragment's list, page counter and loading flags through the static accessors below. Refresh
 * restarts at page 0, load-more asks for the next page bounded by the first and last loaded ids,
 * and tapping a row opens its detail screen.
 */
package com.eldero.android.product.components.interaction.blog.fragment;

import a.does.not.Exists2;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.eldero.android.R;
import com.eldero.android.platform.widget.pullToRefresh.SingleLayoutListView;
import com.eldero.android.product.components.base.indexFrame.slidingMenu.SlideMenuActivity;
import com.eldero.android.product.components.interaction.blog.activity.BlogDetailActivity;
import com.eldero.android.product.components.interaction.blog.adapter.BlogAdapter;
import com.eldero.android.product.components.interaction.blog.model.BlogEntity;
import com.eldero.android.product.components.interaction.blog.model.BlogModel;
import com.eldero.android.product.jni.ApiCallback;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;

/**
 * 微博列表Fragment
 * 
 */
public class BlogListFragment extends Fragment implements View.OnClickListener,
        AdapterView.OnItemClickListener, SingleLayoutListView.OnLoadMoreListener,
        SingleLayoutListView.OnRefreshListener {
    private View contentView;
    @ViewInject(R.id.top_back_rl)
    private RelativeLayout backLayout;
    @ViewInject(R.id.top_back_img)
    private ImageView backImg;
    @ViewInject(R.id.top_arrow_back_img)
    private ImageView arrowBackImg;
    @ViewInject(R.id.top_btn_rl)
    public RelativeLayout topBtnLayout;
    @ViewInject(R.id.top_setting_btn)
    public ImageView settingBtn;
    @ViewInject(R.id.top_rl)
    public RelativeLayout topLayout;
    @ViewInject(R.id.top_title_txt)
    public TextView titleText;
    // / 微博ListView
    @ViewInject(R.id.micro_listview)
    private SingleLayoutListView blogListView;
    // / 微博无数据显示
    @ViewInject(R.id.microblog_nodata)
    private LinearLayout noDataLayout;
    // / 微博Model
    private BlogModel blogModel;
    // / 微博ModelHandler
    private Handler handler;
    // / 微博数据集合
    private ArrayList<BlogEntity> blogs;
    /** 分页的微博数据集 */
    private ArrayList<BlogEntity> pageBlogs;
    /** 微博适配器 */
    private BlogAdapter blogAdapter;
    // / 微博服务项资源ID
    private String resId;// 微博资源ID
    // / 微博服务项lastResId
    private String lastResId;
    /**
     * Zero-based page of the latest request. Refresh resets it to 0, load-more raises it, and the
     * handler lowers it again when a load-more fails.
     */
    private int currentPage;// 当前页面第几页
    private int pageCount;
    private int pageSize;
    private String firstWeiboId;// 微博第一条的id
    private String lastWeiboId;// 微博最后一条id
    // / 正在加载中
    private boolean isLoading;
    // / 正在下拉加载
    protected boolean isLoadingMore = false;
    // / 正在上拉刷新
    protected boolean isRefreshing = false;
    // / 判断是否还有更多
    private boolean hasMore;
    //判断返回数据是否为空
    private boolean isEmptyResult;

    // 以下 native 方法的实现由 fixHelper 在运行时注册
    static {
        fixHelper.fixfunc(new int[]{7810, 7811, 7812, 7813, 7814, 7815, 7816, 7817, 7818, 7819, 7820, 7821, 7822});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    /**
     * These static accessors let BlogListHandler, in the same package, reach private state.
     * setPageBlogsOf stores the latest server page and returns it.
     */
    static ArrayList setPageBlogsOf(BlogListFragment fragment, ArrayList pageBlogs) {
        fragment.pageBlogs = pageBlogs;
        return pageBlogs;
    }

    static boolean hasMoreOf(BlogListFragment fragment) {
        return fragment.hasMore;
    }

    static boolean setIsLoadingOf(BlogListFragment fragment, boolean loading) {
        fragment.isLoading = loading;
        return loading;
    }

    static SingleLayoutListView blogListViewOf(BlogListFragment fragment) {
        return fragment.blogListView;
    }

    static boolean isEmptyResultOf(BlogListFragment fragment) {
        return fragment.isEmptyResult;
    }

    /**
     * The handler calls this only after the cached rows have arrived, so refresh, load-more and
     * item clicks are not wired before the list has its first data.
     */
    static void attachListeners(BlogListFragment fragment) {
        fragment.initListeners();
    }

    /**
     * Post-decrement returns the page before lowering it. A failed load-more of page 1 leaves
     * currentPage at 0, so the next load-more asks for page 1 again.
     */
    static int decrementCurrentPage(BlogListFragment fragment) {
        return fragment.currentPage--;
    }

    static ArrayList blogsOf(BlogListFragment fragment) {
        return fragment.blogs;
    }

    static LinearLayout noDataLayoutOf(BlogListFragment fragment) {
        return fragment.noDataLayout;
    }

    @SuppressLint("HandlerLeak")
    private void initHandler() {
        // This must run before loadLocalBlogs, which calls the model created here. The model's
        // callbacks and query thread post their results to model.handler.
        handler = new BlogListHandler(this);
        blogModel = new BlogModel(getActivity(), handler);
    }

    // 缓存显示以后：下拉刷新、加载更多、点击，并从服务器刷新
    private void initListeners() {
        blogListView.setOnRefreshListener(this);
        blogListView.setOnLoadMoreListener(this);
        blogListView.setOnItemClickListener(this);
        blogListView.onRefresh();
    }

    private void initViews() {
        // With no arguments bundle the resource id is an empty string.
        resId = getArguments() == null ? "" : getArguments().getString("resourceid");
        pageSize = ApiCallback.pageSize;
        // This is the one list the adapter shows. The handler clears and fills it in place and
        // then notifies the adapter, so it must not be swapped for a new list.
        blogs = new ArrayList<BlogEntity>();
        blogAdapter = new BlogAdapter(getActivity(), blogs);
        blogListView.setAdapter(blogAdapter);
    }

    // 先读本地缓存
    private void loadLocalBlogs() {
        // The flag is set before the query, so a load-more gesture that comes first is refused by
        // onLoadMore.
        isLoading = true;
        blogModel.loadLocal(resId);
    }

    // 加载更多：接着最后一条微博加载下一页
    @Override
    public void onLoadMore() {
        // If a request is already running, or nothing is loaded to page from, the method only ends
        // the list view's load-more state.
        if (isLoading || blogs.isEmpty()) {
            blogListView.onLoadMoreComplete();
            return;
        }
        isLoading = true;
        isLoadingMore = true;
        // Example: with 20 rows loaded and currentPage 0, this asks for page 1 with the ids of
        // rows 0 and 19 as bounds.
        currentPage++;
        firstWeiboId = blogs.get(0).getWeiboid();
        lastWeiboId = blogs.get(blogs.size() - 1).getWeiboid();
        blogModel.loadMoreBlogs(resId, currentPage, firstWeiboId, lastWeiboId);
    }

    @Override
    public void onRefresh() {
        // The handler clears isRefreshing together with the other flags once any reply arrives.
        isRefreshing = true;
        loadBlogs();
    }

    @SuppressLint("ResourceAsColor")
    public void setupTitleBar() {
        titleText.setText(getArguments() == null ? "" : getArguments().getString("title"));
        arrowBackImg.setVisibility(View.GONE);
        backImg.setVisibility(View.VISIBLE);
        topBtnLayout.setVisibility(View.GONE);
        backLayout.setOnClickListener(this);
    }

    // 第一页
    public void loadBlogs() {
        // Page 0 restarts the list, because the handler replaces the list with a page that arrives
        // while isLoadingMore is false.
        isLoading = true;
        currentPage = 0;
        blogModel.loadBlogs(resId, currentPage);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Order matters: the injected views exist after onCreateView, the list and adapter must
        // exist before the handler can fill them, and the model must exist before the cache is
        // read.
        super.onActivityCreated(savedInstanceState);
        setupTitleBar();
        initViews();
        initHandler();
        loadLocalBlogs();
    }

    // 返回：在侧滑菜单里打开左菜单
    @Override
    public void onClick(View v) {
        // The back button opens the left menu only when the host is a SlideMenuActivity. Elsewhere
        // a tap does nothing.
        if (v.getId() == R.id.top_back_rl && getActivity() instanceof SlideMenuActivity) {
            ((SlideMenuActivity) getActivity()).showLeftMenu();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = inflater.inflate(R.layout.blog_list, container, false);
        // This fills the @ViewInject fields from the inflated layout, so every view field is null
        // until onCreateView has run.
        ViewUtils.inject(this, contentView);
        return contentView;
    }

    // 打开微博详情
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // Reading the item through the parent lets header rows keep their offset, and a null item
        // opens nothing.
        BlogEntity blog = (BlogEntity) parent.getItemAtPosition(position);
        if (blog != null) {
            startActivity(new Intent(getActivity(), BlogDetailActivity.class).putExtra("blogId", blog.getWeiboid()));
        }
    }
}
