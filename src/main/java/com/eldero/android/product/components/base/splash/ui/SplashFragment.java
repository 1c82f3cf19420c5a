/*
 * Shows the splash screen. Once the background download signals completion, it cycles cached
 * images with their caption and link once a second for three seconds, then moves to the main
 * screen. SplashHandler receives the download message and SplashRunnable is reposted every second;
 * both call startCountdown, which reads its data on the first call and advances switchIndex and
 * countdown on each call. onCreateView runs before onActivityCreated starts the download, so the
 * views exist by the first step.
 */
package com.eldero.android.product.components.base.splash.ui;

import a.does.not.Exists2;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageSwitcher;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.ali.fixHelper;
import com.eldero.android.R;
import com.eldero.android.product.application.control.activity.SplashActivity;
import com.eldero.android.product.components.base.splash.model.SplashEntity;
import com.eldero.android.product.components.base.splash.model.SplashModel;

import java.util.ArrayList;
import java.util.Collections;

public class SplashFragment extends Fragment {
	public TextView skipView;
	public View.OnClickListener skipClickListener;
	public View.OnClickListener enterClickListener;
	private View rootView;
	private RelativeLayout contentLayout;
	private ImageSwitcher imageSwitcher;
	private TextSwitcher textSwitcher;
	/**
	 * Fallback drawable used when the cache folder holds no images.
	 */
	private int[] imageResIds;

	private int countdown;
	private int switchIndex;
	private Handler splashHandler;
	private Runnable countdownRunnable;
	private ArrayList<String> imagePaths;
	private ArrayList<SplashEntity> splashEntities;
	/**
	 * Set on the first startCountdown call so the cache and database are read only once.
	 */
	private boolean loaded;
	private String linkUrl;
	private SplashModel splashModel;
	private static final int COUNTDOWN_SECONDS = 3;

	static {
		// Binds the native method bodies of this class.
		fixHelper.fixfunc(new int[]{4840, 4841, 4842, 4843, 4844, 4845, 4846});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Created on the main thread before the download starts, so the thread has a target and
		// startCountdown runs on the UI thread.
		initHandler();
		splashModel = new SplashModel(getActivity());
		// 下载完成后（失败也会通知）开始显示启动图
		splashModel.loadSplashData(splashHandler);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.splash_fragment, container, false);
		initViews();
		return rootView;
	}

	private void initViews() {
		contentLayout = (RelativeLayout) rootView.findViewById(R.id.splash_content_layout);
		imageSwitcher = (ImageSwitcher) rootView.findViewById(R.id.splash_image_switcher);
		textSwitcher = (TextSwitcher) rootView.findViewById(R.id.splash_text_switcher);
		skipView = (TextView) rootView.findViewById(R.id.splash_skip);
		imageSwitcher.setFactory(new ImageSwitcherFactory(this));
		textSwitcher.setFactory(new TextSwitcherFactory(this));
		skipClickListener = new SkipClickListener(this);
		enterClickListener = new EnterClickListener(this);
		skipView.setOnClickListener(skipClickListener);
		imageSwitcher.setOnClickListener(enterClickListener);
		imageResIds = new int[]{R.drawable.splash_default};
	}

	@SuppressLint("HandlerLeak")
	private void initHandler() {
		splashHandler = new SplashHandler(this);
		countdownRunnable = new SplashRunnable(this);
	}

	/**
	 * 第一次调用时读取缓存的启动图并开始倒计时，之后每秒调用一次：切换图片，倒计时结束进入主页
	 */
	public void startCountdown() {
		if (!loaded) {
			loaded = true;
			imagePaths = splashModel.getImagePaths();
			Collections.sort(imagePaths);
			splashEntities = splashModel.getSplashEntities();
			// With countdown 3, the calls at 0, 1 and 2 seconds show 3, 2 and 1, and the call at 3
			// seconds finds 0 and jumps to the main screen.
			countdown = COUNTDOWN_SECONDS;
			switchIndex = 0;
		} else if (countdown <= 0) {
			((SplashActivity) getActivity()).jumpToMain();
			// Returning without reposting ends the loop.
			return;
		}
		if (imagePaths.isEmpty()) {
			imageSwitcher.setImageResource(imageResIds[switchIndex % imageResIds.length]);
		} else {
			imageSwitcher.setImageDrawable(Drawable.createFromPath(imagePaths.get(switchIndex % imagePaths.size())));
		}
		// Captions and links pair with images by position only when the counts match; otherwise
		// both stay empty.
		SplashEntity entity = splashEntities != null && splashEntities.size() == imagePaths.size() && !imagePaths.isEmpty()
				? splashEntities.get(switchIndex % splashEntities.size()) : null;
		textSwitcher.setText(entity == null ? "" : entity.getText());
		linkUrl = entity == null ? "" : entity.getLink();
		imageSwitcher.setTag(linkUrl);
		skipView.setText(getString(R.string.splash_skip, countdown));
		switchIndex++;
		countdown--;
		splashHandler.postDelayed(countdownRunnable, 1000);
	}

	@Override
	public void onDestroy() {
		if (splashHandler != null) {
			// Drops a pending step so startCountdown does not run after the fragment is destroyed.
			splashHandler.removeCallbacks(countdownRunnable);
		}
		super.onDestroy();
	}
}
