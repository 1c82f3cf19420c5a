package com.eldero.android.product.components.base.splash.ui;

import a.does.not.Exists2;

import android.annotation.SuppressLint;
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
import com.eldero.android.product.components.base.splash.model.SplashEntity;
import com.eldero.android.product.components.base.splash.model.SplashModel;

import java.util.ArrayList;

public class SplashFragment extends Fragment {
	public TextView skipView;
	public View.OnClickListener skipClickListener;
	public View.OnClickListener enterClickListener;
	private View rootView;
	private RelativeLayout contentLayout;
	private ImageSwitcher imageSwitcher;
	private TextSwitcher textSwitcher;
	private int[] imageResIds;

	private int countdown;
	private int switchIndex;
	private Handler splashHandler;
	private Runnable countdownRunnable;
	private ArrayList<String> imagePaths;
	private ArrayList<SplashEntity> splashEntities;
	private boolean loaded;
	private String linkUrl;
	private SplashModel splashModel;

	static {
		// Binds the native method bodies of this class.
		fixHelper.fixfunc(new int[]{4840, 4841, 4842, 4843, 4844, 4845, 4846});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	@Override
	public native void onActivityCreated(Bundle savedInstanceState);

	@Override
	public native View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState);

	private native void initViews();

	@SuppressLint("HandlerLeak")
	private native void initHandler();

	public native void startCountdown();

	@Override
	public native void onDestroy();
}
