package com.eldero.android.product.components.base.infolist.ui;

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
import com.eldero.android.product.components.base.infoList.adapter.InfoListAdapter;
import com.eldero.android.product.components.base.infoList.model.InfoListEntity;
import com.eldero.android.product.components.base.infolist.data.InfoListLoader;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;

@SuppressLint("NewApi")
public class InfoListFragment extends Fragment implements View.OnClickListener {
	public Handler handler;
	protected View rootView;
	protected String infoId;
	@ViewInject(R.id.top_rl)
	public RelativeLayout topLayout; // 标题栏
	@ViewInject(R.id.top_back_rl)
	private RelativeLayout topBackLayout; // 顶部返回布局
	@ViewInject(R.id.top_back_img)
	private ImageView topBackImage; // 返回按钮
	@ViewInject(R.id.top_arrow_back_img)
	private ImageView topArrowBackImage; // 返回按钮
	@ViewInject(R.id.top_title_txt)
	public TextView titleText;
	@ViewInject(R.id.list)
	public SingleLayoutListView listView;
	@ViewInject(R.id.message_nodata_layout)
	public LinearLayout noDataLayout;
	/** 数据加载 */
	protected InfoListLoader loader;
	/** 数据源 */
	protected ArrayList<InfoListEntity> dataList;
	protected ArrayList<InfoListEntity> tempList;
	/** 数据适配器 */
	protected InfoListAdapter adapter;
	/** 是否正在刷新 */
	protected boolean isRefreshing;
	/** 是否正在加载更多 */
	protected boolean isLoadingMore;
	/** 当前页码 */
	protected int pageIndex;
	/** 分页大小 */
	protected int pageSize;
	/** 信息总数 */
	protected int totalCount;
	/** 是否显示加载更多 */
	protected boolean hasMore;
	/** 标记是否空页面 */
	protected boolean isEmpty;
	/** 列表点击响应接口 */
	protected AdapterView.OnItemClickListener itemClickListener;
	private boolean isLoaded = false;

	static {
		fixHelper.fixfunc(new int[]{7022, 7023, 7024, 7025, 7026, 7027, 7028, 7029, 7030, 7031});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	@Override
	public native void onActivityResult(int requestCode, int resultCode, Intent data);

	/** 刷新信息 */
	private native void refreshList();

	/** 初始化消息处理句柄 */
	@SuppressLint("HandlerLeak")
	public native void initHandler();

	public native void initViews();

	/** 初始化监听器 */
	public native void initListeners();

	@Override
	public native void onClick(View view);

	/** 加载数据 */
	protected native void loadData();

	@Override
	public native void onActivityCreated(Bundle savedInstanceState);

	public InfoListFragment() {
		super();
		loader = new InfoListLoader(this.getActivity(), handler);
	}

	@Override
	public native View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState);

}
