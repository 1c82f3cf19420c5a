package com.eldero.android.product.components.interaction.suggestion.activity;

import a.does.not.Exists2;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.eldero.android.R;
import com.eldero.android.platform.BaseActivity;
import com.eldero.android.platform.widget.pullToRefresh.SingleLayoutListView;
import com.eldero.android.product.components.interaction.suggestion.adapter.IdeaListAdapter;
import com.eldero.android.product.components.interaction.suggestion.data.SuggestionRecord;
import com.eldero.android.product.components.interaction.suggestion.data.SuggestionService;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;

@ContentView(R.layout.suggestion_list)
@SuppressLint("HandlerLeak")
public class SuggestionListActivity extends BaseActivity implements
		View.OnClickListener, SingleLayoutListView.OnLoadMoreListener,
		SingleLayoutListView.OnRefreshListener {
	@ViewInject(R.id.idealevy_listview)
	private SingleLayoutListView listView;
	@ViewInject(R.id.top_title_txt)
	private TextView titleText;
	@ViewInject(R.id.top_back_rl)
	private RelativeLayout backLayout;
	@ViewInject(R.id.top_arrow_back_img)
	private ImageView backImg;
	private Handler handler;
	private SuggestionService presenter;
	private String solicitationId ;

	private ArrayList<SuggestionRecord> suggestions ;
	private ArrayList<SuggestionRecord> cachedSuggestions ;
	private IdeaListAdapter adapter;

	private String categoryId;
	private String title;
	private String startTime;
	private String endTime;
	private int startPosition ;

	private int page;

	private boolean loading;
	private boolean refreshing;

	static {
		fixHelper.fixfunc(new int[]{7876, 7877, 7878, 7879, 7880, 7881, 7882, 7883});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	private native void k();

	private native void l();
 
	@Override
	public native void setupData();

	@Override
	public native void setupListeners();

	@Override
	public native void onLoadMore();

	@Override
	public native void onRefresh();

	@Override
	public native void onClick(View v);
  
}
