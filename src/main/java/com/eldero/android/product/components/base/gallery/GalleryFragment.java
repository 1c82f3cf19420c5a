/*
 * Shows a swipeable picture gallery for one article and lets the user save, share, favorite or
 * comment on the current picture. onCreateView binds the views, then onActivityCreated builds the
 * presenter and managers and requests the picture list. Results come back as messages on
 * GalleryHandler, which passes them to handleResult on the main thread. The listener and thread
 * classes in this package call back into this fragment: page changes update currentIndex and the
 * captions, single taps toggle the bars, and worker threads download files before posting a result
 * message or opening a share chooser.
 */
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
import android.content.ComponentName;
import android.content.Intent;
import android.view.MotionEvent;
import com.eldero.android.R;
import com.eldero.android.platform.mydefinedview.MessageToast;
import com.eldero.android.platform.util.AppConfig;
import com.eldero.android.platform.util.BitmapSaver;
import com.eldero.android.product.components.interaction.comment.activity.CommentListActivity;
import com.eldero.android.product.components.interaction.praise.CommentStats;
import com.eldero.android.product.jni.ApiCallback;
import java.io.File;

/**
 * Owns all gallery state; the listeners and threads in this package keep a reference to it and
 * read or change that state through package-level methods and fields.
 */
public class GalleryFragment extends Fragment implements View.OnClickListener,WrapFragmentActivity.PageCallback {
	protected TextView title;
	private View rootView;
	private RelativeLayout topLayout;
	private Button backButton;
	private GalleryViewPager viewPager;
	private GalleryPagerAdapter pagerAdapter;
	private TextView pageNumText;
	private String infoId, infoTitle;
	/**
	 * Starts false, so the first single tap enters full-screen mode; showBottomBar flips it on
	 * each call.
	 */
	boolean isFullScreen;
	protected boolean isShowing;
	private GestureDetector.SimpleOnGestureListener gestureListener;
	/**
	 * Static, so each new instance replaces the detector that the touch listener of every instance
	 * calls.
	 */
	public static GestureDetector gestureDetector;

	/**
	 * Every asynchronous result (picture list, comment statistics, save outcome) arrives as a
	 * message on this handler.
	 */
	private GalleryHandler handler;

	private PraiseController interactionManager;
	private FavoriteManager favoriteManager;
	private InfoDetailPresenter infoAdapter;
	private InfoListEntity infoEntity;
	private ArticleEntity infoDetail;
	private boolean isFavorite;

	/**
	 * Starts empty in initData and is replaced by the article's picture list only when that list
	 * is non-null; initButtons indexes it with currentIndex.
	 */
	private ArrayList<ArticlePicEntity> infoItems;
	/**
	 * Filled in the same order as infoItems, so a pager position maps to the same index in both
	 * lists.
	 */
	private ArrayList<String> imageUrls;
	private RelativeLayout bottomLayout,shareLayout;
	private Button shareButton, favoriteButton, commentButton, saveButton;
	private TextView favoriteText, commentText;
	/**
	 * Zero-based pager position, set by PageChangeListener; the page label shows it as
	 * currentIndex + 1.
	 */
	private int currentIndex;
	/**
	 * imageUrl holds the current picture's address and stays null until initButtons sees a
	 * picture, so the save and share buttons do nothing until then.
	 */
	private String imageUrl, imagePath, shareUrl;

	static {
		fixHelper.fixfunc(new int[]{1344, 1345, 1346, 1347, 1348, 1349, 1350, 1351, 1352, 1353, 1354, 1355, 1356, 1357,
				1358});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	// 供同包的回调类访问私有字段
	static int setCurrentIndexOf(GalleryFragment fragment, int index) {
		// Returns the index it stored so a caller can use it directly.
		fragment.currentIndex = index;
		return index;
	}

	public GalleryFragment() {
		super();
		handler = new GalleryHandler(GalleryFragment.this);

		this.infoAdapter = new InfoDetailPresenter(this.getActivity(),
				this.handler);
		gestureDetector = new GestureDetector(this.getActivity(),
				new GestureListener(this));
	}

	/**
	 * Example: fileName "42_2" with type "share" gives AppConfig.infoPicDir + "42_2.png"; any
	 * other type, such as "save", gives ApiCallback.baseDir + "pictures/42_2.png".
	 */
	private String buildPath(String fileName, String type) {
		// 保存的图片放在应用目录的 pictures 下，分享用的图片放在缓存目录
		String dir = "share".equals(type) ? AppConfig.infoPicDir : ApiCallback.baseDir + "pictures/";
		return dir + fileName + ".png";
	}

	/**
	 * The arguments must carry "titleid", "resourceid" and a serialized "infoListEntity"; the
	 * title is read from that entity, so it cannot be null.
	 */
	private void initData() {
		Bundle arguments = getArguments();
		infoId = arguments.getString("titleid");
		infoEntity = (InfoListEntity) arguments.getSerializable("infoListEntity");
		infoTitle = infoEntity.getInfotitle();
		// 构造时还没有Activity：在这里创建
		infoAdapter = new InfoDetailPresenter(getActivity(), handler);
		favoriteManager = new FavoriteManager(getActivity(), handler);
		interactionManager = new PraiseController(getActivity(), handler);
		infoItems = new ArrayList<ArticlePicEntity>();
		imageUrls = new ArrayList<String>();
		// Asynchronous: the answer comes back later as a picsRequestCode message handled by
		// handleResult.
		infoAdapter.requestPics(infoId, arguments.getString("resourceid"));
	}

	@SuppressLint("HandlerLeak")
	private void initView() {
		viewPager = (GalleryViewPager) rootView.findViewById(R.id.gallery_viewpager);
		topLayout = (RelativeLayout) rootView.findViewById(R.id.gallery_top);
		backButton = (Button) rootView.findViewById(R.id.gallery_back);
		pageNumText = (TextView) rootView.findViewById(R.id.gallery_pagenum);
		title = (TextView) rootView.findViewById(R.id.gallery_text);
		bottomLayout = (RelativeLayout) rootView.findViewById(R.id.gallery_bottom);
		shareLayout = (RelativeLayout) rootView.findViewById(R.id.gallery_share_rl);
		shareButton = (Button) rootView.findViewById(R.id.gallery_share);
		favoriteButton = (Button) rootView.findViewById(R.id.gallery_favorite);
		commentButton = (Button) rootView.findViewById(R.id.gallery_comment);
		saveButton = (Button) rootView.findViewById(R.id.gallery_save);
		favoriteText = (TextView) rootView.findViewById(R.id.gallery_favorite_txt);
		commentText = (TextView) rootView.findViewById(R.id.gallery_comment_txt);
	}

	private void initListeners() {
		backButton.setOnClickListener(this);
		shareButton.setOnClickListener(this);
		favoriteButton.setOnClickListener(this);
		commentButton.setOnClickListener(this);
		saveButton.setOnClickListener(this);
		// 单击图片切换全屏
		viewPager.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				gestureDetector.onTouchEvent(event);
				return false;
			}
		});
	}

	/**
	 * With a non-empty "tragetName" argument, opens that activity class in this package instead of
	 * returning a result; in both cases the host activity then finishes.
	 */
	@Override
	public void onBack() {
		String targetName = getArguments().getString("tragetName");
		if (targetName != null && !"".equals(targetName)) {
			startActivity(new Intent().setComponent(new ComponentName(getActivity().getPackageName(), targetName)));
		} else {
			// 返回已读和收藏状态
			infoEntity.setCollection(isFavorite);
			Intent intent = getActivity().getIntent();
			intent.putExtra("result", "readok");
			intent.putExtra("listEntity", infoEntity);
			// Result code 33 carries the entity, whose collection flag now matches the latest
			// favorite check, so the caller can update its list row.
			getActivity().setResult(33, intent);
		}
		getActivity().finish();
	}

	/**
	 * Runs on the main thread through GalleryHandler and dispatches on msg.what: the picture list,
	 * the comment statistics, or code 0 from saveImage.
	 */
	public void handleResult(Message msg) {
		if (msg.what == InfoDetailPresenter.picsRequestCode) {
			// 图集的图片和说明
			infoDetail = (ArticleEntity) msg.obj;
			// Without a picture list the existing empty list is kept, so the loop below adds
			// nothing and the pager gets no pages.
			if (infoDetail.getPics() != null) {
				infoItems = infoDetail.getPics();
			}
			for (ArticlePicEntity pic : infoItems) {
				imageUrls.add(pic.getPicUrl());
			}
			shareUrl = infoDetail.getUrl();
			// The adapter is built only after imageUrls is filled, because it receives the list
			// when it is created.
			pagerAdapter = new GalleryPagerAdapter(getActivity(), imageUrls);
			pagerAdapter.setPageChangeListener(new PageChangeListener(this));
			viewPager.setAdapter(pagerAdapter);
			// Draws the caption and page number for currentIndex, which is 0 unless a page change
			// has already happened.
			initButtons();
		} else if (msg.what == PraiseController.COMMENT_WHAT) {
			commentText.setText(((CommentStats) msg.obj).getCommentNum());
		} else if (msg.what == 0) {
			// 图片保存的结果
			MessageToast.getInstance().show(msg.obj != null ? getString(R.string.gallery_saved, msg.obj)
					: getString(R.string.gallery_save_failed), getActivity());
		}
	}

	/**
	 * Holds the fragment only weakly, so queued messages do not keep a destroyed fragment in
	 * memory.
	 */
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
		public void handleMessage(Message msg) {
			GalleryFragment fragment = activityRef.get();
			// Drops the message when the fragment is gone or no longer attached, because
			// handleResult needs the activity for strings, the adapter and toasts.
			if (fragment != null && fragment.getActivity() != null) {
				fragment.handleResult(msg);
			}
		}

	}

	/**
	 * Called from ImageSaveThread, so the download blocks that worker thread and not the UI; the
	 * outcome reaches handleResult as message code 0 with the saved path, or with null when no
	 * file exists afterwards.
	 */
	public void saveImage(String url, String fileName, String type) {
		// 下载图片存入文件，结果交给handler
		File file = new File(buildPath(fileName, type));
		BitmapSaver.downloadAndSave(url, file.getParent() + "/", fileName);
		// Success is judged only by whether the target file exists after the download call.
		imagePath = file.exists() ? file.getPath() : null;
		handler.obtainMessage(0, imagePath).sendToTarget();
	}

	/**
	 * Also called on page changes, favorite clicks and resume, so it must cope with an empty list
	 * before the pictures arrive.
	 */
	public void initButtons() {
		// 当前图片的说明、页码和收藏状态
		if (currentIndex < infoItems.size()) {
			ArticlePicEntity pic = infoItems.get(currentIndex);
			imageUrl = pic.getPicUrl();
			title.setText(pic.getTitleText() + "：" + pic.getTitleSubText());
			pageNumText.setText((currentIndex + 1) + "/" + infoItems.size());
		}
		// Reads the favorite state fresh on each call; onBack hands this cached value back to the
		// caller.
		isFavorite = favoriteManager.isFavorite(infoId);
		favoriteText.setText(isFavorite ? R.string.article_favorited : R.string.article_favorite);
	}

	/**
	 * Each call flips full-screen mode and isShowing is set to its opposite, so two taps bring
	 * both bars back.
	 */
	public void showBottomBar() {
		// 全屏时隐藏上下栏
		isFullScreen = !isFullScreen;
		isShowing = !isFullScreen;
		topLayout.setVisibility(isShowing ? View.VISIBLE : View.GONE);
		bottomLayout.setVisibility(isShowing ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// onActivityCreated runs before onResume, so the managers and lists created here exist
		// when onResume calls initButtons and loadComments.
		initData();
		initListeners();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.gallery_back) {
			onBack();
		} else if (id == R.id.gallery_favorite) {
			// An existing favorite is removed, otherwise the whole list entity is added;
			// initButtons then redraws the label.
			if (favoriteManager.isFavorite(infoId)) {
				favoriteManager.removeFavorite(infoId);
			} else {
				favoriteManager.addFavorite(infoEntity);
			}
			initButtons();
		} else if (id == R.id.gallery_comment) {
			Intent intent = new Intent(getActivity(), CommentListActivity.class);
			intent.putExtra("infoid", infoId);
			intent.putExtra("infotitle", infoTitle);
			intent.putExtra("infourl", shareUrl);
			intent.putExtra("infotype", infoEntity.getInfoType());
			startActivity(intent);
		} else if (id == R.id.gallery_save && imageUrl != null) {
			// Saving and sharing are skipped until initButtons has set imageUrl.
			new ImageSaveThread(this, imageUrl).start();
		} else if (id == R.id.gallery_share && imageUrl != null) {
			// Names the shared file by article id and page, e.g. id "42" on the third page gives
			// "42_2", so sharing the same page again uses the same path.
			String fileName = infoId + "_" + currentIndex;
			new ShareThread(this, imageUrl, fileName, buildPath(fileName, "share")).start();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.gallery, container, false);
		initView();
		return rootView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Clears queued messages so no result reaches handleResult after destruction.
		handler.removeCallbacksAndMessages(null);
	}

	@Override
	public void onResume() {
		super.onResume();
		// 从评论返回时刷新收藏状态和评论数
		initButtons();
		// siteId must be a numeric string, or parseInt throws; the comment count then arrives as a
		// COMMENT_WHAT message.
		interactionManager.loadComments(infoId, infoEntity.getResourceId(), Integer.parseInt(ApiCallback.siteId));
	}

}
