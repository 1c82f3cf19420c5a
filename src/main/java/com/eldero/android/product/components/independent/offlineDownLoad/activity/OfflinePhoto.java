package com.eldero.android.product.components.independent.offlineDownLoad.activity;

import a.does.not.Exists2;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.GestureDetector;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ali.fixHelper;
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

	private native void l();

	@SuppressLint("HandlerLeak")
	private native void m();

	private native void n();

	public native void k();

	@Override
	protected native void onCreate(Bundle savedInstanceState);
}
