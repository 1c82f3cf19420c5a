package com.eldero.android.product.components.independent.vipChart.activity;

import a.does.not.Exists2;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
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
import com.eldero.android.platform.widget.dragtoplayout.DragTopLayout;
import com.eldero.android.product.components.base.user.model.UserInfoEntity;
import com.eldero.android.product.components.independent.vipChart.model.VipChatManager;
import com.eldero.android.product.components.independent.vipChart.model.VipInfoListEntity;
import com.eldero.android.product.components.independent.vipChart.ui.VipMessageFragment;
import com.eldero.android.product.components.independent.vipChart.ui.VipMessageSearchFragment;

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
	private String contentId, articleId, titleText, subtitleText, dateText, sourceText, shareUrl, shareTitle, shareContent, imageUrl;
	private int pageIndex, pageSize, commentTotal, tabIndex, fontSize;
	public Handler handler;
	private boolean isCollected;
	private DragTopLayout dragLayout;
	private UserInfoEntity userInfo; // 用户信息
	protected Bundle savedState;
	protected VipChatManager model;
	protected PagerAdapter pageAdapter;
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
	static int access$2100(VipContentActivity activity) {
		return activity.tabIndex;
	}

	static VipInfoListEntity access$2300(VipContentActivity activity, VipInfoListEntity entity) {
		activity.vipInfo = entity;
		return entity;
	}

	static boolean access$2400(VipContentActivity activity, boolean collected) {
		activity.isCollected = collected;
		return collected;
	}

	static int access$2500(VipContentActivity activity) {
		return activity.fontSize;
	}

	static void access$2600(VipContentActivity activity, VipInfoListEntity entity) {
		activity.bindData(entity);
	}

	static DragTopLayout access$2700(VipContentActivity activity) {
		return activity.dragLayout;
	}

	static RelativeLayout access$2800(VipContentActivity activity) {
		return activity.headerLayout;
	}

	static VipInfoListEntity access$2900(VipContentActivity activity) {
		return activity.vipInfo;
	}

	static EditText access$3000(VipContentActivity activity) {
		return activity.commentInput;
	}

	static String access$3100(VipContentActivity activity) {
		return activity.shareContent;
	}

	static String access$3200(VipContentActivity activity) {
		return activity.shareTitle;
	}

	@SuppressLint("HandlerLeak")
	public native void initHandler();

	@TargetApi(Build.VERSION_CODES.KITKAT_WATCH)
	private native void initViews();

	private native void initListeners();

	@Override
	public native boolean onCreateOptionsMenu(Menu menu);

	@Override
	protected native void onCreate(Bundle savedInstanceState);

	private native List<String> getTabTitles();

	private native List<Fragment> createFragments();

	private native void setupTabs();

	public native void loadData();

	public native void loadComments();

	private native void bindData(final VipInfoListEntity infoEntity);

	private native String buildUrl(String urlPart, String idPart);

	private native void loadImage(ImageView imageView, String imagePath, String cachePath);

	public native void refreshView();

	@Override
	public native void onClick(View v);

	@Override
	protected native void onPause();

	@Override
	protected native void onResume();
}
