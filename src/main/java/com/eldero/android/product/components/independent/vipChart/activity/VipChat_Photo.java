/*
 * Full-screen gallery for the pictures attached to one live-room info item. onCreate inflates the
 * layout and binds the views. It then reads the serialized VipInfoListEntity from the intent,
 * turns each image entry into a URL plus a caption entity, and feeds the URLs to a
 * GalleryPagerAdapter. The package-level static accessors let PhotoPageListener and
 * PhotoGestureListener read and update its private views and state.
 */
package com.eldero.android.product.components.independent.vipChart.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.GestureDetector;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eldero.android.R;
import com.eldero.android.platform.BaseActivity;
import com.eldero.android.platform.widget.photoView.galleryWidget.GalleryViewPager;
import com.eldero.android.product.components.base.article.detail.ArticlePicEntity;
import com.eldero.android.product.components.independent.vipChart.model.VipInfoListEntity;

import java.util.ArrayList;

/**
 * VipChat_Photo：图片预览界面
 * */

public class VipChat_Photo extends BaseActivity {

	private VipInfoListEntity vipInfo;
	private TextView PicNumTV, PicTitle, PicContent;// 图片上的文本信息
	private GalleryViewPager mViewPager;
	
	private RelativeLayout bottomLayout;
	private RelativeLayout topLayout;
	private RelativeLayout backLayout;
	private ArrayList<String> imgUrlList = new ArrayList<String>();// 图片的url集
	/**
	 * Caption entities, index-aligned with imgUrlList.
	 */
	private ArrayList<ArticlePicEntity> photoEntities = new ArrayList<ArticlePicEntity>();
	private com.eldero.android.platform.widget.photoView.galleryWidget.GalleryPagerAdapter adapter;
	/**
	 * Index of the page shown; setupGallery opens at it and PhotoPageListener updates it on every
	 * page change.
	 */
	private int imgIdx = 0;
	/**
	 * Whether the top and bottom bars are visible; PhotoGestureListener toggles it.
	 */
	boolean isTitleAreaExist = true;
	
	/**
	 * Each entry is one picture as url, title and caption, read at indexes 0, 1 and 2 in loadData.
	 */
	private ArrayList<String[]> imgArray = new ArrayList<String[]>();
	// 手势识别器
	private GestureDetector.SimpleOnGestureListener onGestureListener = new PhotoGestureListener(this);

	// 供监听器类访问私有成员
	static int setImgIdxOf(VipChat_Photo photo, int i) {
		photo.imgIdx = i;
		return i;
	}

	static ArrayList imgArrayOf(VipChat_Photo photo) {
		return photo.imgArray;
	}

	static int imgIdxOf(VipChat_Photo photo) {
		return photo.imgIdx;
	}

	static ArrayList imgUrlListOf(VipChat_Photo photo) {
		return photo.imgUrlList;
	}

	static TextView picNumTVOf(VipChat_Photo photo) {
		return photo.PicNumTV;
	}

	static ArrayList photoEntitiesOf(VipChat_Photo photo) {
		return photo.photoEntities;
	}

	static TextView picTitleOf(VipChat_Photo photo) {
		return photo.PicTitle;
	}

	static TextView picContentOf(VipChat_Photo photo) {
		return photo.PicContent;
	}

	static RelativeLayout bottomLayoutOf(VipChat_Photo photo) {
		return photo.bottomLayout;
	}

	static RelativeLayout topLayoutOf(VipChat_Photo photo) {
		return photo.topLayout;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.photo_browser);
		// initViews must run first, because initListeners uses backLayout and setupGallery uses
		// mViewPager.
		initViews();
		initListeners();
	}

	/** 初始化控件 */
	private void initViews() {
		PicNumTV = (TextView) findViewById(R.id.picture_count);
		PicTitle = (TextView) findViewById(R.id.picture_title);
		PicContent = (TextView) findViewById(R.id.picture_text);
		mViewPager = (GalleryViewPager) findViewById(R.id.picture_viewPager);
		bottomLayout = (RelativeLayout) findViewById(R.id.picture_bottom);
		topLayout = (RelativeLayout) findViewById(R.id.picture_top);
		backLayout = (RelativeLayout) findViewById(R.id.picture_back);
	}

	@SuppressLint("HandlerLeak")
	private void initListeners() {
		// 初始化数据，获取图片集
		loadData();
		// 设置适配器
		setupGallery();
		backLayout.setOnClickListener(new PhotoBackClickListener(this));
	}

	/** 初始化数据 */
	private void loadData() {
		Intent intent = getIntent();
		// Expects the intent extras to carry a VipInfoListEntity under "img_urls".
		vipInfo = (VipInfoListEntity)intent.getExtras().getSerializable("img_urls");
		imgArray = vipInfo.getImgurls();
		// With no image entries both lists stay empty, and setupGallery then sets no adapter,
		// leaving the pager blank.
		if (imgArray != null && imgArray.size() > 0) {
			imgUrlList.clear();
			for(int i = 0; i < imgArray.size(); i++){
				ArticlePicEntity articlePicEntity = new ArticlePicEntity();
				// Each entry needs at least three elements, or reading index 1 or 2 throws.
				articlePicEntity.setPicUrl(imgArray.get(i)[0]);
				articlePicEntity.setTitleText(imgArray.get(i)[1]);
				articlePicEntity.setTitleSubText(imgArray.get(i)[2]);
				photoEntities.add(articlePicEntity);
				imgUrlList.add(imgArray.get(i)[0]);			
			}
		}
	}

	/** 设置适配器 */
	public void setupGallery() {
		if (imgUrlList.size() > 0) {
			adapter = new com.eldero.android.platform.widget.photoView.galleryWidget.GalleryPagerAdapter(this,imgUrlList);
			mViewPager.setAdapter(adapter);
			// imgIdx is still 0 here because nothing before this sets it, so the gallery opens on
			// the first picture.
			mViewPager.setCurrentItem(imgIdx);
			adapter.setPageChangeListener(new PhotoPageListener(VipChat_Photo.this));
		}
	}
}
