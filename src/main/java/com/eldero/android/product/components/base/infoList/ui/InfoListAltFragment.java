package com.eldero.android.product.components.base.infoList.ui;

import a.does.not.Exists2;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.ServiceConnection;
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
import com.eldero.android.platform.mydefinedview.TopPromptMessage;
import com.eldero.android.platform.widget.pullToRefresh.SingleLayoutListView;
import com.eldero.android.product.application.control.receiver.NetworkStateService;
import com.eldero.android.product.components.base.infoList.adapter.InfoListAdapter;
import com.eldero.android.product.components.base.infoList.model.InfoListEntity;
import com.eldero.android.product.components.base.infoList.model.InfoListModel;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;

@SuppressLint("NewApi")
public class InfoListAltFragment extends Fragment implements View.OnClickListener,
		TopPromptMessage.TypefaceHolder {
	@ViewInject(R.id.top_rl)
	public RelativeLayout topLayout; // 导航条
	@ViewInject(R.id.top_title_txt)
	public TextView titleText;
	@ViewInject(R.id.top_btn_rl)
	public RelativeLayout topButtonLayout; // 按钮
	@ViewInject(R.id.top_setting_btn)
	public ImageView settingButton; // 按钮图片
	
	@ViewInject(R.id.top_back_rl)
	private RelativeLayout topBackLayout; // 后退按钮
	@ViewInject(R.id.top_back_img)
	private ImageView topBackImage; // 后退按钮
	@ViewInject(R.id.top_arrow_back_img)
	private ImageView topArrowBackImage; // 后退按钮箭头
	
	@ViewInject(R.id.list_nodata_layout)
	public LinearLayout noDataLayout; // 无数据部分
	@ViewInject(R.id.list)
	public SingleLayoutListView listView; // 列表组件
	@ViewInject(R.id.list_topmessage)
	public TopPromptMessage topPromptMessage;
	@ViewInject(R.id.list_search)
	protected View searchView; // 查询部分布局

	protected View rootView; // 本Fragment的根视图

	protected InfoListAdapter listAdapter; // 列表正文的适配器
	protected ArrayList<InfoListEntity> items; // 列表正文的数据
	protected ArrayList<InfoListEntity> topItems;
	protected String channelId; // 频道ID（参数值）
	protected String categoryId; // 类别ID（参数值）
	protected int columnIndex;
	protected boolean showSearch; // 是否显示查询部分的布局
	protected boolean autoLoad; // 是否自动加载数据
	protected int pageIndex; // 当前页码
	protected int pageSize; // 每页数据量
	protected boolean isLoading; // 正在进行上拉加载更多
	protected boolean hasMore; // 是否有更多数据
	protected String sortOrder; // 排序方式
	protected String keyword; // 关键字（查询部分使用）
	protected String emptyText; // 空视图的文字提示
	protected AdapterView.OnItemClickListener itemClickListener;

	/**
	 * 网络状态监听服务
	 */
	private NetworkStateService networkService;
	private int backType;
	private boolean networkConnected;
	private ServiceConnection serviceConnection;

	public Handler handler;
	protected InfoListModel dataModel;

	static {
		fixHelper.fixfunc(new int[]{1435, 1436, 1437, 1438, 1439, 1440, 1441, 1442, 1443, 1444, 1445, 1446, 1447, 1448,
				1449});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	// 供同包的回调类访问私有字段
	static NetworkStateService access$2100(InfoListAltFragment fragment) {
		return fragment.networkService;
	}

	static NetworkStateService access$2300(InfoListAltFragment fragment, NetworkStateService service) {
		fragment.networkService = service;
		return service;
	}

	static boolean access$2400(InfoListAltFragment fragment, boolean connected) {
		fragment.networkConnected = connected;
		return connected;
	}

	public InfoListAltFragment() {
	}

	/**
	 * @see android.support.v4.app.Fragment#onCreateView(android.view.LayoutInflater,
	 *      android.view.ViewGroup, android.os.Bundle)
	 */
	@Override
	public native View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState);

	/**
	 * @see android.support.v4.app.Fragment#onActivityCreated(android.os.Bundle)
	 */
	@Override
	public native void  onActivityCreated(Bundle savedInstanceState);

	/**
	 * @see android.support.v4.app.Fragment#onActivityResult(int, int,
	 *      android.content.Intent)
	 */
	@Override
	public native void  onActivityResult(int requestCode, int resultCode,Intent data) ;

	/**
	 * @see android.support.v4.app.Fragment#onDestroy()
	 */
	@Override
	public native void  onDestroy();
		

	/**
	 * 查找视图
	 */
	private native void bindViews();

	/**
	 * 初始化视图及相关参数
	 */
	@SuppressLint("HandlerLeak")
	public native void  setupViews() ;		

	/**
	 * 根据页面显示不同的样式(标题，特殊布局等)
	 * 
	 * @param intent
	 *            用于获取参数
	 */
	public native void handleIntent(Intent intent);
		

	/**
	 * 开启网络状态监听服务
	 */
	public native void  startNetworkService() ;
		

	/**
	 * 停止网络状态监听服务
	 */
	public native void  stopNetworkService();
		

	/**
	 * @see com.eldero.android.platform.mydefinedview.TopPromptMessage.TypefaceHolder#showPrompt(java.lang.String)
	 */
	@Override
	public native void  showPrompt(String message) ;
		

	/**
	 * 加载第一页数据
	 */
	public native void  loadFirstPage() ;
		

	/**
	 * 加载下一页数据
	 */
	public native void loadNextPage();
		

	/**
	 * 读取到页面所需数据后的重新填充列表
	 * 
	 */
	protected native void showItems();
		

	/**
	 * 处理控件被点击事件
	 */
	@Override
	public native void  onClick(View v);
}
