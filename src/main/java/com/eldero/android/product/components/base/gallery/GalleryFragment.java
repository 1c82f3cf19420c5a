package com.eldero.android.product.components.base.gallery;

import a.does.not.Exists2;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.eldero.android.platform.widget.photoView.galleryWidget.GalleryPagerAdapter;
import com.eldero.android.platform.widget.photoView.galleryWidget.GalleryViewPager;
import com.eldero.android.product.components.WrapFragmentActivity;
import com.eldero.android.product.components.base.article.detail.ArticleEntity;
import com.eldero.android.product.components.base.article.detail.ArticlePicEntity;
import com.eldero.android.product.components.base.article.detail.InfoDetailPresenter;
import com.eldero.android.product.components.base.favorite.manager.FavoriteManager;
import com.eldero.android.product.components.base.infoList.model.InfoListEntity;
import com.eldero.android.product.components.interaction.praise.PraiseController;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class GalleryFragment extends Fragment implements View.OnClickListener,WrapFragmentActivity.PageCallback {
	protected TextView title;
	private View rootView;
	private RelativeLayout topLayout;
	private Button backButton;
	private GalleryViewPager viewPager;
	private GalleryPagerAdapter pagerAdapter;
	private TextView pageNumText;
	private String infoId, infoTitle;
	boolean isFullScreen;
	protected boolean isShowing;
	private GestureDetector.SimpleOnGestureListener gestureListener;
	public static GestureDetector gestureDetector;

	private GalleryHandler handler;

	private PraiseController interactionManager;
	private FavoriteManager favoriteManager;
	private InfoDetailPresenter infoAdapter;
	private InfoListEntity infoEntity;
	private ArticleEntity infoDetail;
	private boolean isFavorite;

	private ArrayList<ArticlePicEntity> infoItems;
	private ArrayList<String> imageUrls;
	private RelativeLayout bottomLayout,shareLayout;
	private Button shareButton, favoriteButton, commentButton, saveButton;
	private TextView favoriteText, commentText;
	private int currentIndex;
	private String imageUrl, imagePath, shareUrl;

	static {
		fixHelper.fixfunc(new int[]{1344, 1345, 1346, 1347, 1348, 1349, 1350, 1351, 1352, 1353, 1354, 1355, 1356, 1357,
				1358});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	public GalleryFragment() {
		super();
		handler = new GalleryHandler(GalleryFragment.this);

		this.infoAdapter = new InfoDetailPresenter(this.getActivity(),
				this.handler);
		this.favoriteManager = new FavoriteManager(this.getActivity(),
				this.handler);
		gestureDetector = new GestureDetector(this.getActivity(),
				new GestureListener(this));
	}

	private native String buildPath(String fileName, String type);

	private native void initData();

	@SuppressLint("HandlerLeak")
	private native void initView();

	private native void initListeners();

	@Override
	public native void onBack();

	public native void handleResult(Message msg);

	public static class GalleryHandler extends Handler {
		public WeakReference<GalleryFragment> activityRef;

		static {
			fixHelper.fixfunc(new int[]{2659, 2660});
			if (Build.VERSION.SDK_INT <= 0) {
				Exists2.class.toString();
			}
		}

		public GalleryHandler(GalleryFragment activity) {
			activityRef = new WeakReference<GalleryFragment>(activity);
		}

		@Override
		public native void handleMessage(Message msg);

	}

	public native void saveImage(String url, String fileName, String type);

	public native void initButtons();

	public native void showBottomBar();

	@Override
	public native void onActivityCreated(Bundle savedInstanceState);

	@Override
	public native void onClick(View v);

	@Override
	public native View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState);

	@Override
	public native void onDestroy();

	@Override
	public native void onResume();

}
