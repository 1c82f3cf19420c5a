/*
 * Shows a full-screen, swipeable gallery of images whose paths come from the intent. onCreate
 * binds the views, then readPhotos parses the list and summary extras and picks the start page,
 * initGestures adds tap detection and the back button, and showPhotos builds the pager and moves
 * to that page. showPhotos depends on imagePaths and position being set first.
 */
package com.eldero.android.product.components.independent.offlineDownLoad.activity;

import a.does.not.Exists2;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.eldero.android.R;
import com.eldero.android.platform.BaseActivity;
import com.eldero.android.platform.widget.photoView.galleryWidget.GalleryPagerAdapter;
import com.eldero.android.platform.widget.photoView.galleryWidget.GalleryViewPager;
import com.eldero.android.product.components.independent.offlineDownLoad.model.entity.PhotoEntity;

import java.util.ArrayList;

public class OfflinePhoto extends BaseActivity {

	/**
	 * 显示图片
	 */
	private ArrayList<String> imagePaths;
	private GalleryViewPager galleryPager;
	ArrayList<PhotoEntity> photoList;
	ArrayList<String> imageNames;
	private GalleryPagerAdapter galleryAdapter;
	private String resPath;
	private String resId;
	private String resName;
	private GestureDetector.SimpleOnGestureListener gestureListener;

	TextView indexText, contentText, titleText;
	int position;
	RelativeLayout topLayout, bottomLayout;
	boolean isFullscreen;
	private RelativeLayout loadingLayout;

	// 下列本地方法的实现由 fixHelper 在运行时注册
	static {
		fixHelper.fixfunc(new int[]{7825, 7826, 7827, 7828, 7829, 7830});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	// 初始化控件
	private void initViews() {
		galleryPager = (GalleryViewPager) findViewById(R.id.picture_viewPager);
		titleText = (TextView) findViewById(R.id.picture_count);
		indexText = (TextView) findViewById(R.id.picture_title);
		contentText = (TextView) findViewById(R.id.picture_text);
		topLayout = (RelativeLayout) findViewById(R.id.picture_top);
		bottomLayout = (RelativeLayout) findViewById(R.id.picture_bottom);
	}

	// 网页传来的图片地址、点中的那张和文章的说明、标题
	@SuppressLint("HandlerLeak")
	private void readPhotos() {
		// The summary is split only at its first ';'. For example, "12;Title;x" gives the id "12"
		// and the name "Title;x", and a summary with no ';' leaves the name empty.
		String[] summary = getIntent().getStringExtra("summary").split(";", 2);
		resId = summary[0];
		resName = summary.length > 1 ? summary[1] : "";
		resPath = getIntent().getStringExtra("src");
		imagePaths = new ArrayList<String>();
		imageNames = new ArrayList<String>();
		photoList = new ArrayList<PhotoEntity>();
		// Empty segments are skipped, so "a/1.jpg;;b/2.jpg" yields two images.
		for (String path : getIntent().getStringExtra("list").split(";")) {
			if (path.length() > 0) {
				imagePaths.add(path);
				// Keeps the text after the last '/'; for a path with no '/', indexOf gives -1 and
				// the whole path is used.
				imageNames.add(path.substring(path.lastIndexOf('/') + 1));
				PhotoEntity photo = new PhotoEntity();
				// Every PhotoEntity carries the same id and name taken from the summary.
				photo.setValue(resName);
				photo.setKey(resId);
				photoList.add(photo);
			}
		}
		// If src is not in the list, indexOf returns -1 and the gallery opens on the first image.
		position = Math.max(imagePaths.indexOf(resPath), 0);
	}

	// 单击图片显示或隐藏上下栏，返回键关闭
	private void initGestures() {
		gestureListener = new ToggleBarsGestureListener(this);
		final GestureDetector detector = new GestureDetector(this, gestureListener);
		galleryPager.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				detector.onTouchEvent(event);
				// Returning false passes the touch on to the pager, so swiping still works while
				// taps are detected.
				return false;
			}
		});
		findViewById(R.id.picture_back).setOnClickListener(new CloseClickListener(this));
	}

	// 显示图片，翻到点中的那张
	public void showPhotos() {
		galleryAdapter = new GalleryPagerAdapter(this, imagePaths);
		galleryAdapter.setOnItemChangeListener(new PhotoPageChangeListener(this));
		galleryPager.setAdapter(galleryAdapter);
		// The adapter must be set before setCurrentItem, or the page index has nothing to apply
		// to.
		galleryPager.setCurrentItem(position);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.photo_browser);
		initViews();
		readPhotos();
		initGestures();
		showPhotos();
	}
}
