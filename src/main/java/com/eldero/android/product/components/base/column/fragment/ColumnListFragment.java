/*
 * Lets the user walk two levels of columns in a single list. Tapping an item at the top level
 * saves the current list on the columnGroups stack, pushes its name onto names, switches columnId
 * to that item and requests its children. At the second level a tap opens WrapFragmentActivity
 * instead. The back button pops one level from the saved copy. Replies from ColumnManager go to
 * ColumnListHandler, which refills allColumns and calls refreshView. The listeners and the handler
 * are separate classes and reach private state through the static accessors.
 */
package com.eldero.android.product.components.base.column.fragment;

import a.does.not.Exists2;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.eldero.android.R;
import com.eldero.android.product.components.base.column.adapter.ColumnListAdapter;
import com.eldero.android.product.components.base.column.model.ColumnEntity;
import com.eldero.android.product.components.base.column.model.ColumnManager;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import com.eldero.android.product.components.base.indexFrame.slidingMenu.SlideMenuActivity;
import com.lidroid.xutils.ViewUtils;

/**
 * 由一个listview显示栏目
 */
public class ColumnListFragment extends Fragment {

	@ViewInject(R.id.top_rl)
	public RelativeLayout topLayout;
	@ViewInject(R.id.top_btn_rl)
	public RelativeLayout topButtonLayout;
	@ViewInject(R.id.top_back_rl)
	private RelativeLayout topBackLayout;
	@ViewInject(R.id.top_back_img)
	private ImageView topBackImage;
	@ViewInject(R.id.top_arrow_back_img)
	private ImageView topArrowBackImage;
	@ViewInject(R.id.top_setting_btn)
	private ImageView topSettingButton;
	@ViewInject(R.id.top_title_txt)
	private TextView topTitleText;

	@ViewInject(R.id.classify_mult_list)
	private ListView multiListView;
	@ViewInject(R.id.classify_progressbar)
	private ProgressBar progressBar;
	@ViewInject(R.id.classify_nodata)
	private LinearLayout noDataLayout;

	private Handler handler;
	private ColumnListAdapter listAdapter;

	private String columnId;
	private String columnName;
	private ColumnManager model;

	/**
	 * Stack of saved parent lists, one per level entered; an empty stack means the top level is
	 * shown. It is public because the listeners read and change it directly.
	 */
	public ArrayList<ArrayList<ColumnEntity>> columnGroups;
	/**
	 * The list on screen. It stays the same object across requests and is cleared and refilled in
	 * place.
	 */
	private ArrayList<ColumnEntity> allColumns;
	/**
	 * Titles of the levels entered, kept in step with columnGroups: every push or pop touches both
	 * stacks.
	 */
	private ArrayList<String> names;

	protected boolean loaded;
	/**
	 * Set once initView has run.
	 */
	protected boolean initialized;
	private View rootView;

	static {
		// 方法实现由 fixHelper 在运行时注册
		fixHelper.fixfunc(new int[]{4366, 4367, 4368, 4369, 4370, 4371, 4372, 4373, 4374, 4375});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	/**
	 * Accessors used by the handler and listener classes in this package.
	 */
	static ProgressBar progressBarOf(ColumnListFragment fragment) {
		return fragment.progressBar;
	}

	static ColumnListAdapter setListAdapterOf(ColumnListFragment fragment, ColumnListAdapter listAdapter) {
		fragment.listAdapter = listAdapter;
		return listAdapter;
	}

	static String setColumnIdOf(ColumnListFragment fragment, String columnId) {
		fragment.columnId = columnId;
		return columnId;
	}

	static void refreshView(ColumnListFragment fragment) {
		fragment.refreshView();
	}

	static ArrayList allColumnsOf(ColumnListFragment fragment) {
		return fragment.allColumns;
	}

	static LinearLayout noDataLayoutOf(ColumnListFragment fragment) {
		return fragment.noDataLayout;
	}

	static String columnIdOf(ColumnListFragment fragment) {
		return fragment.columnId;
	}

	static ColumnManager modelOf(ColumnListFragment fragment) {
		return fragment.model;
	}

	static ImageView topBackImageOf(ColumnListFragment fragment) {
		return fragment.topBackImage;
	}

	static ImageView topArrowBackImageOf(ColumnListFragment fragment) {
		return fragment.topArrowBackImage;
	}

	static ArrayList namesOf(ColumnListFragment fragment) {
		return fragment.names;
	}

	static ColumnListAdapter listAdapterOf(ColumnListFragment fragment) {
		return fragment.listAdapter;
	}

	static ListView multiListViewOf(ColumnListFragment fragment) {
		return fragment.multiListView;
	}

	public ColumnListFragment() {
		loaded = false;
		initialized = false;
		model = new ColumnManager(getActivity(), handler);
	}

	private void initView() {
		// 在主界面中：菜单按钮；单独打开时：返回箭头
		boolean inMain = getActivity() instanceof SlideMenuActivity;
		topBackImage.setVisibility(inMain ? View.VISIBLE : View.GONE);
		topArrowBackImage.setVisibility(inMain ? View.GONE : View.VISIBLE);
		topButtonLayout.setVisibility(inMain ? View.VISIBLE : View.GONE);
		initialized = true;
	}

	@SuppressLint("HandlerLeak")
	private void initHandler() {
		handler = new ColumnListHandler(this);
		model = new ColumnManager(getActivity(), handler);
	}

	private void loadColumns() {
		progressBar.setVisibility(View.VISIBLE);
		noDataLayout.setVisibility(View.GONE);
		// The spinner stays visible until refreshView hides it after the reply.
		model.requestColumns(columnId);
	}

	private void refreshView() {
		// 第二级时标题是上一级栏目的名称，返回箭头回到上一级
		progressBar.setVisibility(View.GONE);
		// A new adapter is set on every refresh, always over the same allColumns object.
		listAdapter = new ColumnListAdapter(getActivity(), allColumns);
		multiListView.setAdapter(listAdapter);
		noDataLayout.setVisibility(allColumns.size() > 0 ? View.GONE : View.VISIBLE);
		// Example: after entering item "A", names is ["A"] and the title becomes "A". After going
		// back, names is empty and the title is columnName again.
		topTitleText.setText(names.isEmpty() ? columnName : names.get(names.size() - 1));
		// The menu icon shows only at the top level inside SlideMenuActivity. Every other case
		// shows the back arrow.
		boolean top = columnGroups.isEmpty() && getActivity() instanceof SlideMenuActivity;
		topBackImage.setVisibility(top ? View.VISIBLE : View.GONE);
		topArrowBackImage.setVisibility(top ? View.GONE : View.VISIBLE);
		loaded = true;
	}

	/**
	 * Each control gets its own listener class, and each listener holds this fragment.
	 */
	private void bindListeners() {
		multiListView.setOnItemClickListener(new ColumnListItemListener(this));
		topBackLayout.setOnClickListener(new ColumnListBackListener(this));
		topButtonLayout.setOnClickListener(new ColumnListTopListener(this));
	}

	public void loadData() {
		columnId = getArguments().getString("channelId");
		columnName = getArguments().getString("title");
		// Every call resets navigation to the top level with empty stacks.
		columnGroups = new ArrayList<ArrayList<ColumnEntity>>();
		names = new ArrayList<String>();
		allColumns = new ArrayList<ColumnEntity>();
		loadColumns();
	}

	/**
	 * Requests the current columnId again. ColumnListItemListener calls this after changing
	 * columnId, which is how it moves down a level.
	 */
	public void refresh() {
		loadColumns();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Order matters here. The handler and model come first so that requests have somewhere to
		// reply. The views are set up before listeners are bound. loadData then creates the lists
		// that the handler fills.
		initHandler();
		initView();
		bindListeners();
		loadData();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.column_list, container, false);
		ViewUtils.inject(this, rootView);
		return rootView;
	}

}
