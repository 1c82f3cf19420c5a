package com.eldero.android.product.components.interaction.suggestion.activity;

import a.does.not.Exists2;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.eldero.android.R;
import com.eldero.android.platform.widget.pullToRefresh.SingleLayoutListView;
import com.eldero.android.product.components.interaction.suggestion.adapter.MainListAdapter;
import com.eldero.android.product.components.interaction.suggestion.data.SuggestionRecord;
import com.eldero.android.product.components.interaction.suggestion.data.SuggestionService;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;

@SuppressLint("HandlerLeak")
public class SuggestionFragment extends Fragment implements View.OnClickListener,
		AdapterView.OnItemClickListener, SingleLayoutListView.OnLoadMoreListener,
		SingleLayoutListView.OnRefreshListener {
	private View rootView;
	private  SuggestionService presenter;
	private Handler handler;
	private ArrayList<SuggestionRecord> suggestions;
	private ArrayList<SuggestionRecord> pendingSuggestions;
	private MainListAdapter adapter;
	private boolean loading;
	boolean refreshing;
	private int  page ;
	private String categoryId;
	private String title;
	private String startTime;
	private String endTime;
	private int pageSize ;
	private int totalCount;
	private boolean hasMore;
	private SharedPreferences preferences;
	private View emptyView;
	private boolean isFirstLoad;
	@ViewInject(R.id.top_rl) public RelativeLayout topLayout;
	@ViewInject(R.id.top_btn_rl) public RelativeLayout titleLayout;

	@ViewInject(R.id.top_back_rl)
	private RelativeLayout backLayout;
	@ViewInject(R.id.top_back_img)
	private ImageView backImg;
	@ViewInject(R.id.top_arrow_back_img)
	private ImageView arrowBackImg;
	@ViewInject(R.id.top_setting_btn)
	private ImageView settingBtn;
	@ViewInject(R.id.top_title_txt)
	private TextView titleText;
	@ViewInject(R.id.idealevy_listview)
	SingleLayoutListView listView;

	static {
		fixHelper.fixfunc(new int[]{7712, 7713, 7714, 7715, 7716, 7717, 7718, 7719, 7720, 7721, 7722});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}
 
 
 
	@Override
	public native View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState);
	private native void c();

 
	private native void d();

  
	private native void e();
 
	private native void f();

 
	final native void g() ;
 

	@Override
	public native void onLoadMore();
 

	@Override
	public native void onRefresh();

 
	@Override
	public native void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
			long arg3) ;


 
	@Override
	public native void onClick(View v);
}
