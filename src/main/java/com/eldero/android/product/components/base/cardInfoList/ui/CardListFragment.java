/*
 * Screen showing one card list, with pull-to-refresh, load-more and a tappable prompt bar.
 * onCreateView inflates and injects the views and reads the title and resource id from the
 * arguments. onActivityCreated then builds the handler, model and adapter, wires up the listeners,
 * binds NetworkStateService and schedules the first loadData 50 ms later. Results return through
 * CardListHandler to showCards on the main thread, which replaces or extends cardList and
 * recomputes totalCount. pageNo, isRefresh and totalCount carry state between these steps.
 */
package com.eldero.android.product.components.base.cardInfoList.ui;

import a.does.not.Exists2;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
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
import com.eldero.android.platform.widget.pullToRefresh.PromptConstants;
import com.eldero.android.platform.widget.pullToRefresh.SingleLayoutListView;
import com.eldero.android.product.application.control.receiver.NetworkStateService;
import com.eldero.android.product.components.base.cardInfoList.adapter.CardInfoAdapter;
import com.eldero.android.product.components.base.cardInfoList.model.CardListItem;
import com.eldero.android.product.components.base.cardInfoList.model.CardListModel;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.ViewUtils;

import java.util.ArrayList;

public class CardListFragment extends Fragment implements TopPromptMessage.OnPromptClickListener {

	static {
		fixHelper.fixfunc(new int[]{3294, 3295, 3296, 3297, 3298, 3299, 3300, 3301, 3302, 3303, 3304, 3305, 3306});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	@ViewInject(R.id.top_rl)
	public RelativeLayout topLayout;

	@ViewInject(R.id.top_btn_rl)
	public RelativeLayout topBtnLayout;

	@ViewInject(R.id.top_back_rl)
	private RelativeLayout backLayout;

	@ViewInject(R.id.top_back_img)
	private ImageView backImage;

	@ViewInject(R.id.top_arrow_back_img)
	private ImageView arrowBackImage;

	@ViewInject(R.id.top_setting_btn)
	public ImageView settingButton;

	@ViewInject(R.id.top_title_txt)
	public TextView titleText;

	@ViewInject(R.id.list_topmessage)
	public TopPromptMessage promptMessage;

	@ViewInject(R.id.card_list_nodata)
	private LinearLayout noDataLayout;

	@ViewInject(R.id.card_list)
	private SingleLayoutListView cardListView;
	
	/**
	 * When true, loadData resets pageNo to 1. showCards clears it after every result.
	 */
	protected boolean isRefresh;

	protected boolean isLoadMore;

	private CardInfoAdapter cardAdapter;

	private View contentView;

	protected String resName;

	protected String tagName;

	/**
	 * Load-more limit. showCards sets it to the list size plus one after a non-empty page and to
	 * the list size after an empty page.
	 */
	protected int totalCount;

	protected String tagId;

	/**
	 * Page to request next. loadMore raises it, loadData resets it to 1 on refresh, and showCards
	 * clears the list only when it is 1.
	 */
	protected int pageNo;

	/**
	 * Recorded so onDestroy unbinds only a service that was bound.
	 */
	private boolean isNetworkBound;

	private NetworkStateService networkService;

	private ServiceConnection serviceConnection;

	private Handler handler;

	private ArrayList<CardListItem> cardList;

	private CardListModel cardListModel;

	private int currentPage;

	public CardListFragment() {
		
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			setHasOptionsMenu(true);
		}
		
		// Created before any view exists, so the adapter and showCards always share this one list
		// instance.
		cardList = new ArrayList<CardListItem>();
	}

	@SuppressLint("NewApi")
	public void initView() {
		contentView = LayoutInflater.from(getActivity()).inflate(R.layout.card_list, null);
		ViewUtils.inject(this, contentView);
		// Arguments must contain title and resourceid. The title becomes the top bar text, and
		// resourceid is the id passed to requestCards.
		resName = getArguments().getString("title");
		tagId = getArguments().getString("resourceid");
		pageNo = 1;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		// Created here on the main thread, so CardListHandler, and showCards with it, run on the
		// main thread.
		handler = new CardListHandler(this);
		
		cardListModel = new CardListModel(getActivity(), handler);

		titleText.setText(resName);
		promptMessage.setonPromptClickListener(this);
		promptMessage.setTopPromptViewFocusable();
		cardAdapter = new CardInfoAdapter(getActivity(), cardList);
		cardListView.setAdapter(cardAdapter);
		
		this.backLayout.setOnClickListener(backClickListener);
		this.settingButton.setOnClickListener(settingClickListener);
		// loadMoreListener is a LoadMoreListener, which calls refresh(). The load-more slot gets
		// refreshListener, which calls loadMore().
		this.cardListView.setOnRefreshListener(loadMoreListener);
		this.cardListView.setOnLoadMoreListener(refreshListener);
		this.cardListView.setOnItemClickListener(itemClickListener);
		
		serviceConnection = new CardServiceConnection(this);
		Intent intent = new Intent(this.getActivity(), NetworkStateService.class);
		this.getActivity().bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
		isNetworkBound = true;
		
		// The first load runs 50 ms after setup, with pageNo 1 and isRefresh false.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				loadData();
			}
		}, 50);
		
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		initView();
		return contentView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (isNetworkBound) {
			this.getActivity().unbindService(serviceConnection);
		}
	}

	@SuppressLint("HandlerLeak")
	public void loadData() {
		// 下拉刷新读第一页；点提示条读 loadMore 翻到的页
		if (isRefresh) {
			pageNo = 1;
		}
		// The load thread reads the page number from the model when it starts, after requestCards
		// has set it.
		cardListModel.requestCards(tagId, pageNo);
	}
	
	public void loadMore() {
		// Advances only while fewer cards are shown than totalCount. For example, a first page of
		// 3 cards sets totalCount to 4, so load-more moves pageNo to 2. After an empty page the
		// widget is only told that loading is done.
		if(cardList == null || cardList.size() < this.totalCount) {
			this.pageNo = ++this.pageNo;
			this.isLoadMore = true;
			// Nothing is requested here. isRefresh is left true, so the prompt path must clear it
			// before calling loadData or pageNo would drop back to 1; onPromptClick does this.
			this.isRefresh = true;

			promptMessage.setTopPromptViewMsg(PromptConstants.LOADSTATE);
		}else {
			cardListView.onLoadMoreComplete();
		}
	}
	
	public void refresh() {
		this.isRefresh = true;
		this.isLoadMore = true;
		// The list shows its waiting state before the page-1 request starts.
		this.cardListView.onRefreshWait();
		loadData();
	}
	
	public void updateCurrentPage() {
		if(this.cardList != null ) {
			// Scrolls only when currentPage is a valid index into the current card list.
			if(this.currentPage < this.cardList.size()) {
				this.cardListView.setCurrentPage(currentPage);
			}
		}
	}
	
	public void showCards(ArrayList<CardListItem> cards) {
		promptMessage.setVisibility(View.GONE);
		// A null list comes from onError or RefreshTimerTask. The list and totalCount are kept,
		// but the flags and list widgets are still reset below.
		if (cards == null) {
			// 读取失败，点提示条重试
			promptMessage.setTopPromptViewMsg(getString(R.string.bad_net));
		} else {
			// A page-1 result replaces the list, and later pages are appended.
			if (pageNo == 1) {
				cardList.clear();
			}
			cardList.addAll(cards);
			// 读到空页之后没有更多
			totalCount = cardList.size() + (cards.isEmpty() ? 0 : 1);
		}
		isRefresh = false;
		isLoadMore = false;
		cardAdapter.setItems(cardList);
		// For example, 10 cards after a non-empty page give totalCount 11, so load-more stays
		// enabled. An empty page gives 10 and disables it.
		cardListView.setCanLoadMore(cardList.size() < totalCount);
		cardListView.onRefreshComplete();
		cardListView.onLoadMoreComplete();
		// The empty view shows whenever no cards are held, including after a failed first load.
		noDataLayout.setVisibility(cardList.isEmpty() ? View.VISIBLE : View.GONE);
	}
	
	@Override
	public void onPromptClick(String result) {
		// Only a tap on the prompt view triggers a load. Clearing isRefresh keeps the pageNo that
		// loadMore advanced instead of going back to page 1.
		if(result.equals(PromptConstants.PROMPTVIEWCLICK)) {
			isRefresh = false;
			this.loadData();
		}
	}
	
	/**
	 * Slides the top bar left by 60% of the screen width over 500 ms and the arrow by the screen
	 * width minus 52 px. It also shows the arrow and makes the back area unclickable. On a 1080 px
	 * screen the bar moves 648 px.
	 */
	private void slideTopBarLeft() {
		float tx = topLayout.getTranslationX();
		arrowBackImage.setVisibility(View.VISIBLE);
		arrowBackImage.setEnabled(true);

		ObjectAnimator backAnimator = ObjectAnimator.ofFloat(backImage, "alpha", 1.0F, 0.0F);
		backAnimator.setDuration(1000);
		ObjectAnimator.ofFloat(backLayout, "TranslationX", tx, tx);

		ObjectAnimator topAnimatorLeft = ObjectAnimator.ofFloat(topLayout, "TranslationX", tx, tx- 0.6F * getResources().getDisplayMetrics().widthPixels);
		topAnimatorLeft.setDuration(500);
		topAnimatorLeft.start();

		ObjectAnimator arrowAnimatorLeft = ObjectAnimator.ofFloat(arrowBackImage, "TranslationX", tx, tx - (getResources().getDisplayMetrics().widthPixels - 52));
		arrowAnimatorLeft.setDuration(500);
		backLayout.setClickable(false);
		arrowAnimatorLeft.start();
	}
	
	/**
	 * Reverses slideTopBarLeft: the bar and arrow animate from the bar's current offset back to 0,
	 * and the back area becomes clickable again.
	 */
	private void slideTopBarRight() {
		float tx = topLayout.getTranslationX();

		ObjectAnimator backAnimator = ObjectAnimator.ofFloat(backImage, "alpha", 0.0F, 1.0F);
		backAnimator.setDuration(1000);
		ObjectAnimator.ofFloat(backLayout, "TranslationX", tx, tx);

		ObjectAnimator topAnimatorRight = ObjectAnimator.ofFloat(topLayout, "TranslationX", tx, 0F);
		topAnimatorRight.setDuration(500);
		topAnimatorRight.start();

		ObjectAnimator arrowAnimatorRight = ObjectAnimator.ofFloat(arrowBackImage, "TranslationX", tx, 0F);
		arrowAnimatorRight.setDuration(500);
		backLayout.setClickable(true);
		arrowAnimatorRight.start();
	}

	/**
	 * These field initialisers run before the constructor body, and each listener keeps a
	 * reference back to this fragment.
	 */
	public View.OnClickListener backClickListener = new BackClickListener(this);
	
	public View.OnClickListener settingClickListener = new SettingClickListener(this);
	
	public SingleLayoutListView.OnRefreshListener loadMoreListener = new LoadMoreListener(this);
	
	public SingleLayoutListView.OnLoadMoreListener refreshListener = new RefreshListener(this);
	
	public AdapterView.OnItemClickListener itemClickListener = new ItemClickListener(this);

}
