/*
 * Shows the sub-columns of one column in a grid, under a title bar whose buttons depend on the
 * activity that hosts the fragment. The arguments supply the column id and title.
 * onActivityCreated wires a ColumnGridHandler to a ColumnManager, sets up the views and asks the
 * manager for the columns. The handler, created on the main thread, receives the reply, copies it
 * into the fragment's lists through the static accessors and calls refreshGrid, which installs a
 * new ColumnGridAdapter. Tapping a cell opens WrapFragmentActivity for that column.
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
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.eldero.android.R;
import com.eldero.android.product.components.base.column.adapter.ColumnGridAdapter;
import com.eldero.android.product.components.base.column.model.ColumnEntity;
import com.eldero.android.product.components.base.column.model.ColumnManager;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import android.content.Intent;
import com.eldero.android.product.components.WrapFragmentActivity;
import com.eldero.android.product.components.base.indexFrame.slidingMenu.SlideMenuActivity;
import com.lidroid.xutils.ViewUtils;

/**
 * 每个fragment由一个gridview来显示栏目内容
 */
public class ColumnGridFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener {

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

	@ViewInject(R.id.top_btn_rl)
	public RelativeLayout topButtonLayout;

	@ViewInject(R.id.classify_progressbar)
	private ProgressBar progressBar;
	@ViewInject(R.id.classify_nodata)
	private LinearLayout noDataLayout;
	@ViewInject(R.id.classify_level_grid)
	private GridView levelGrid;

	/**
	 * Created in initHandler. This is the handler that the ColumnManager is given for posting its
	 * results.
	 */
	private Handler handler;

	private ColumnGridAdapter gridAdapter;

	private String columnId;
	private String columnName;
	private ColumnManager model;
	/**
	 * True from the moment a request is sent until ColumnGridHandler handles the reply.
	 */
	private boolean refreshing;

	/**
	 * allColumns holds a copy of the last result. displayColumns is the received list itself, and
	 * it is the list that both the grid and item clicks use.
	 */
	private ArrayList<ColumnEntity> allColumns;
	private ArrayList<ColumnEntity> displayColumns;

	protected boolean loaded;

	private View rootView;

	static {
		// 方法实现由 fixHelper 在运行时注册
		fixHelper.fixfunc(new int[]{4603, 4604, 4605, 4606, 4607, 4608, 4609, 4610, 4611, 4612});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	/**
	 * Static accessors that let ColumnGridHandler, a separate class in this package, read and set
	 * this fragment's private state.
	 */
	static ProgressBar progressBarOf(ColumnGridFragment fragment) {
		return fragment.progressBar;
	}

	static ArrayList setDisplayColumnsOf(ColumnGridFragment fragment, ArrayList displayColumns) {
		fragment.displayColumns = displayColumns;
		return displayColumns;
	}

	static boolean setRefreshingOf(ColumnGridFragment fragment, boolean refreshing) {
		fragment.refreshing = refreshing;
		return refreshing;
	}

	static String columnIdOf(ColumnGridFragment fragment) {
		return fragment.columnId;
	}

	static ColumnManager modelOf(ColumnGridFragment fragment) {
		return fragment.model;
	}

	static ArrayList displayColumnsOf(ColumnGridFragment fragment) {
		return fragment.displayColumns;
	}

	static LinearLayout noDataLayoutOf(ColumnGridFragment fragment) {
		return fragment.noDataLayout;
	}

	static void refreshGrid(ColumnGridFragment fragment) {
		fragment.refreshGrid();
	}

	static ArrayList allColumnsOf(ColumnGridFragment fragment) {
		return fragment.allColumns;
	}

	public ColumnGridFragment() {
		loaded = false;
		// initHandler replaces this manager with one bound to the real handler once the activity
		// exists.
		model = new ColumnManager(getActivity(), handler);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The handler must exist before the model is built and before loadData sends a request.
		// allColumns must exist before any reply arrives, because the handler clears and fills it.
		initHandler();
		allColumns = new ArrayList<ColumnEntity>();
		// initView relies on the views injected in onCreateView, which runs before this callback.
		initView();
		loadData();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.column_grid, container, false);
		// Fills the @ViewInject fields from the inflated layout. All later access to those views
		// depends on this call.
		ViewUtils.inject(this, rootView);
		return rootView;
	}

	private void initView() {
		// 在主界面中：菜单按钮；单独打开时：返回箭头
		boolean inMain = getActivity() instanceof SlideMenuActivity;
		topBackImage.setVisibility(inMain ? View.VISIBLE : View.GONE);
		topArrowBackImage.setVisibility(inMain ? View.GONE : View.VISIBLE);
		// The right button is shown only inside SlideMenuActivity, which is what keeps the cast in
		// onClick valid.
		topButtonLayout.setVisibility(inMain ? View.VISIBLE : View.GONE);
		topBackLayout.setOnClickListener(this);
		topButtonLayout.setOnClickListener(this);
		levelGrid.setOnItemClickListener(this);
	}

	@SuppressLint("HandlerLeak")
	private void initHandler() {
		handler = new ColumnGridHandler(this);
		model = new ColumnManager(getActivity(), handler);
	}

	private void requestColumns() {
		// Shows the spinner and hides the no-data view. ColumnGridHandler hides the spinner again
		// when the reply comes.
		progressBar.setVisibility(View.VISIBLE);
		noDataLayout.setVisibility(View.GONE);
		refreshing = true;
		model.requestColumns(columnId);
	}

	private void refreshGrid() {
		// A new adapter is made for every result rather than updating the old one. An empty list
		// shows the no-data layout.
		gridAdapter = new ColumnGridAdapter(getActivity(), displayColumns);
		levelGrid.setAdapter(gridAdapter);
		noDataLayout.setVisibility(displayColumns.size() > 0 ? View.GONE : View.VISIBLE);
		loaded = true;
	}

	public void loadData() {
		// getArguments must not be null here. channelId selects which columns are requested, and
		// title fills the title bar.
		columnId = getArguments().getString("channelId");
		columnName = getArguments().getString("title");
		topTitleText.setText(columnName);
		requestColumns();
	}

	@Override
	public void onClick(View v) {
		// Back opens the left menu inside SlideMenuActivity and closes the hosting activity
		// anywhere else.
		if (v.getId() == R.id.top_back_rl) {
			if (getActivity() instanceof SlideMenuActivity) {
				((SlideMenuActivity) getActivity()).showLeftMenu();
			} else {
				getActivity().finish();
			}
		} else if (v.getId() == R.id.top_btn_rl) {
			((SlideMenuActivity) getActivity()).showRightMenu();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position, long id) {
		// 打开栏目的信息列表
		Intent intent = new Intent(getActivity(), WrapFragmentActivity.class);
		intent.putExtra("from", "classify");
		// The position indexes displayColumns, the list that the current adapter shows.
		intent.putExtra("classifyEntity", displayColumns.get(position));
		startActivity(intent);
	}
}
