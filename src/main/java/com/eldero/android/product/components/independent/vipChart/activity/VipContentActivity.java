/*
 * Live-room screen with a header for the room's newest info item above a three-tab pager. The tabs
 * hold info, live messages and message search, and a send bar shows only on the message tab.
 * onCreate reads the channel id and title, builds the ContentHandler and VipChatManager pair,
 * binds views and listeners, then sets up the tabs. Each onResume starts a ContentLoadThread that
 * requests the newest item, and the handler later binds it into the header. A sent message goes
 * through the model, and the handler's done message clears the input and refreshes the message
 * tab.
 */
package com.eldero.android.product.components.independent.vipChart.activity;

import a.does.not.Exists2;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.astuetz.PagerSlidingTabStrip;
import com.eldero.android.R;
import com.eldero.android.platform.mydefinedview.MessageToast;
import com.eldero.android.platform.util.ImageLoaderHelper;
import com.eldero.android.platform.widget.dragtoplayout.DragTopLayout;
import com.eldero.android.product.components.base.user.model.UserInfoEntity;
import com.eldero.android.product.components.base.user.model.UserModel;
import com.eldero.android.product.components.independent.vipChart.model.VipChatManager;
import com.eldero.android.product.components.independent.vipChart.model.VipInfoListEntity;
import com.eldero.android.product.components.independent.vipChart.ui.VipInfoFragment;
import com.eldero.android.product.components.independent.vipChart.ui.VipMessageFragment;
import com.eldero.android.product.components.independent.vipChart.ui.VipMessageSearchFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class VipContentActivity extends FragmentActivity implements View.OnClickListener,
		VipMessageFragment.Listener, VipMessageSearchFragment.SearchListener {
	private RelativeLayout headerLayout;
	private TextView titleView, nameView, dateView, sourceView, countView;
	private TextView commentCountView;
	private LinearLayout leftTabLayout, centerTabLayout, rightTabLayout;
	private EditText commentInput;
	private ViewPager viewPager;
	private PagerSlidingTabStrip tabStrip;
	private ImageView favoriteButton, shareButton, commentButton;
	/**
	 * contentId and titleText come from the intent; the share fields and imageUrl are set by
	 * bindData.
	 */
	private String contentId, articleId, titleText, subtitleText, dateText, sourceText, shareUrl, shareTitle, shareContent, imageUrl;
	/**
	 * tabIndex mirrors the pager's current item and is updated by refreshView; it is 0 when
	 * setupTabs first runs.
	 */
	private int pageIndex, pageSize, commentTotal, tabIndex, fontSize;
	/**
	 * Created by initHandler and given to VipChatManager; ContentHandler handles the modeFirst,
	 * requestDone, FAILURE and modeNone messages.
	 */
	public Handler handler;
	private boolean isCollected;
	private DragTopLayout dragLayout;
	private UserInfoEntity userInfo; // 用户信息
	protected Bundle savedState;
	protected VipChatManager model;
	protected PagerAdapter pageAdapter;
	/**
	 * Newest info item, stored by ContentHandler through setVipInfoOf; null until the first load
	 * returns.
	 */
	private VipInfoListEntity vipInfo;
	private RelativeLayout topLayout;
	private RelativeLayout bottomLayout;

	// 注册由 fixHelper 提供实现的 native 方法
	static {
		fixHelper.fixfunc(new int[]{1014, 1015, 1016, 1017, 1018, 1019, 1020, 1021, 1022, 1023, 1024, 1025, 1026, 1027,
				1028, 1029, 1030, 1031});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	// 供监听器类访问私有成员
	static int tabIndexOf(VipContentActivity activity) {
		return activity.tabIndex;
	}

	static VipInfoListEntity setVipInfoOf(VipContentActivity activity, VipInfoListEntity entity) {
		activity.vipInfo = entity;
		return entity;
	}

	static boolean setIsCollectedOf(VipContentActivity activity, boolean collected) {
		activity.isCollected = collected;
		return collected;
	}

	static int fontSizeOf(VipContentActivity activity) {
		return activity.fontSize;
	}

	/**
	 * Lets ContentHandler fill the header from outside the class, since bindData is private.
	 */
	static void bindInfo(VipContentActivity activity, VipInfoListEntity entity) {
		activity.bindData(entity);
	}

	static DragTopLayout dragLayoutOf(VipContentActivity activity) {
		return activity.dragLayout;
	}

	static RelativeLayout headerLayoutOf(VipContentActivity activity) {
		return activity.headerLayout;
	}

	static VipInfoListEntity vipInfoOf(VipContentActivity activity) {
		return activity.vipInfo;
	}

	static EditText commentInputOf(VipContentActivity activity) {
		return activity.commentInput;
	}

	static String shareContentOf(VipContentActivity activity) {
		return activity.shareContent;
	}

	static String shareTitleOf(VipContentActivity activity) {
		return activity.shareTitle;
	}

	@SuppressLint("HandlerLeak")
	public void initHandler() {
		// The handler must exist before the model that receives it. contentId and titleText must
		// already be read from the intent, as onCreate does before calling this.
		handler = new ContentHandler(this);
		model = new VipChatManager(this, handler);
		model.setRoomInfo(contentId, titleText);
	}

	@TargetApi(Build.VERSION_CODES.KITKAT_WATCH)
	private void initViews() {
		topLayout = (RelativeLayout) findViewById(R.id.vip_top);
		titleView = (TextView) findViewById(R.id.vip_title);
		dragLayout = (DragTopLayout) findViewById(R.id.vip_drag);
		headerLayout = (RelativeLayout) findViewById(R.id.vip_header);
		nameView = (TextView) findViewById(R.id.vip_name);
		dateView = (TextView) findViewById(R.id.vip_date);
		sourceView = (TextView) findViewById(R.id.vip_source);
		countView = (TextView) findViewById(R.id.vip_count);
		leftTabLayout = (LinearLayout) findViewById(R.id.vip_tab_left);
		centerTabLayout = (LinearLayout) findViewById(R.id.vip_tab_center);
		rightTabLayout = (LinearLayout) findViewById(R.id.vip_tab_right);
		viewPager = (ViewPager) findViewById(R.id.vip_pager);
		bottomLayout = (RelativeLayout) findViewById(R.id.vip_bottom);
		commentInput = (EditText) findViewById(R.id.vip_comment_input);
		commentButton = (ImageView) findViewById(R.id.vip_send);
		titleView.setText(titleText);
	}

	private void initListeners() {
		topLayout.setOnClickListener(this);
		leftTabLayout.setOnClickListener(this);
		centerTabLayout.setOnClickListener(this);
		rightTabLayout.setOnClickListener(this);
		commentButton.setOnClickListener(this);
		// Page changes and touches on the pager go to the helper listener classes, which keep the
		// tab bar in sync and hide the keyboard.
		viewPager.setOnPageChangeListener(new ContentPageChangeListener(this));
		viewPager.setOnTouchListener(new ContentTouchListener(this));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return false;
	}

	// 直播间即频道：频道编号和名称；发消息用登录的用户
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.vip_content);
		savedState = savedInstanceState;
		// 登录后打开时，频道的参数在 tragetBundle 里：放回界面和各页读的地方
		if (getIntent().getBundleExtra("tragetBundle") != null) {
			getIntent().putExtras(getIntent().getBundleExtra("tragetBundle"));
		}
		// channelId identifies the room for every model request and send; the title fills the
		// title bar and goes to the model as well.
		contentId = getIntent().getStringExtra("channelId");
		titleText = getIntent().getStringExtra("title");
		userInfo = new UserModel(this).getUserself();
		initHandler();
		initViews();
		initListeners();
		// setupTabs runs last because it and refreshView use the pager and the tab layouts bound
		// by initViews.
		setupTabs();
	}

	private List<String> getTabTitles() {
		// Titles come from the vip_tabs array in order; setupTabs reads the first three, so the
		// array needs at least three entries.
		return Arrays.asList(getResources().getStringArray(R.array.vip_tabs));
	}

	// 资讯、直播消息、消息搜索
	private List<Fragment> createFragments() {
		List<Fragment> fragments = new ArrayList<Fragment>();
		fragments.add(new VipInfoFragment());
		fragments.add(new VipMessageFragment());
		fragments.add(new VipMessageSearchFragment());
		return fragments;
	}

	private void setupTabs() {
		final List<Fragment> fragments = createFragments();
		final List<String> titles = getTabTitles();
		// getItem returns the prebuilt fragment at that position, so a position always yields the
		// same object, which loadComments relies on.
		pageAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
			@Override
			public Fragment getItem(int position) {
				return fragments.get(position);
			}

			@Override
			public int getCount() {
				return fragments.size();
			}

			@Override
			public CharSequence getPageTitle(int position) {
				return titles.get(position);
			}
		};
		viewPager.setAdapter(pageAdapter);
		LinearLayout[] tabs = {leftTabLayout, centerTabLayout, rightTabLayout};
		// Each tab layout's first child must be a TextView; it gets the title at the same index.
		for (int i = 0; i < tabs.length; i++) {
			((TextView) tabs[i].getChildAt(0)).setText(titles.get(i));
		}
		// tabIndex is 0 on first creation, so the info tab opens first; refreshView then syncs the
		// highlights and the send bar.
		viewPager.setCurrentItem(tabIndex);
		refreshView();
	}

	// 顶部显示直播最新的一条资讯
	public void loadData() {
		// The result reaches ContentHandler as a modeFirst message, and its first element is bound
		// into the header. ContentLoadThread calls this off the main thread.
		model.requestInfoList(contentId, 1, 0, 1);
	}

	// 刷新直播消息
	public void loadComments() {
		((VipMessageFragment) ((FragmentPagerAdapter) pageAdapter).getItem(1)).refresh();
	}

	private void bindData(final VipInfoListEntity infoEntity) {
		nameView.setText(infoEntity.getInfotitle());
		dateView.setText(infoEntity.getTime());
		sourceView.setText(infoEntity.getSource());
		// Example: an item with three image entries shows "3图"; a null image list gives empty
		// text.
		countView.setText(infoEntity.getImgurls() == null ? "" : infoEntity.getImgurls().size() + "图");
		shareTitle = infoEntity.getInfotitle();
		shareContent = infoEntity.getTitleSubtext();
		shareUrl = buildUrl(infoEntity.getUrl(), infoEntity.getInfoId());
		imageUrl = infoEntity.getImageurl();
		loadImage((ImageView) headerLayout.findViewById(R.id.vip_header_img), imageUrl, "");
	}

	private String buildUrl(String urlPart, String idPart) {
		// Example: "a/b" with id 7 gives "a/b?id=7", and "a/b?x=1" gives "a/b?x=1&id=7".
		return urlPart + (urlPart.contains("?") ? "&" : "?") + "id=" + idPart;
	}

	private void loadImage(ImageView imageView, String imagePath, String cachePath) {
		ImageLoaderHelper.displayImage(imagePath, imageView, new ContentImageLoadListener(this));
	}

	// 当前标签；只有直播标签可以发消息
	public void refreshView() {
		// Reads the pager position rather than the stored tabIndex, so it also works when called
		// from onPageSelected after a swipe.
		tabIndex = viewPager.getCurrentItem();
		leftTabLayout.setSelected(tabIndex == 0);
		centerTabLayout.setSelected(tabIndex == 1);
		rightTabLayout.setSelected(tabIndex == 2);
		// GONE rather than INVISIBLE, so the other tabs get the bar's space.
		bottomLayout.setVisibility(tabIndex == 1 ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onClick(View v) {
		// Tapping the top bar closes the screen. The three tab layouts move the pager, whose page
		// change then triggers refreshView.
		if (v == topLayout) {
			finish();
		} else if (v == leftTabLayout) {
			viewPager.setCurrentItem(0);
		} else if (v == centerTabLayout) {
			viewPager.setCurrentItem(1);
		} else if (v == rightTabLayout) {
			viewPager.setCurrentItem(2);
		} else if (v == commentButton) {
			// 以登录用户的名字和头像发消息
			String content = commentInput.getText().toString().trim();
			// Input that is only whitespace trims to empty and is rejected with a toast before any
			// request.
			if (content.length() == 0) {
				MessageToast.getInstance().show(getString(R.string.vip_input_empty), this);
				return;
			}
			// The input is cleared only when ContentHandler receives requestDone, so a failed send
			// keeps the text for another try.
			model.sendMessage(contentId, userInfo.getUserName(), userInfo.getHeadUrl(), content);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	// 回到直播间时刷新顶部的资讯
	@Override
	protected void onResume() {
		super.onResume();
		// onResume also follows onCreate, so the header is loaded on first open as well as on
		// return.
		new ContentLoadThread(this).start();
	}
}
