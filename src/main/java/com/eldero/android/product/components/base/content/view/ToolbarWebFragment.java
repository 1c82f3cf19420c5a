package com.eldero.android.product.components.base.content.view;

import a.does.not.Exists2;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.eldero.android.R;
import com.eldero.android.platform.mydefinedview.MyWebView;
import com.eldero.android.product.components.WrapFragmentActivity;
import com.eldero.android.product.components.base.infoList.model.InfoListEntity;
import com.lidroid.xutils.view.annotation.ViewInject;

public class ToolbarWebFragment extends Fragment implements
		View.OnClickListener, MyWebView.PageLoadListener, WrapFragmentActivity.PageCallback {
	@ViewInject(R.id.top_rl)
	public RelativeLayout topLayout;
	@ViewInject(R.id.top_back_rl)
	private RelativeLayout backLayout;
	@ViewInject(R.id.btn_linear)
	public LinearLayout btnLayout;
	@ViewInject(R.id.top_back_img)
	private ImageView backImage;
	@ViewInject(R.id.top_arrow_back_img)
	private ImageView arrowBackImage;
	@ViewInject(R.id.title_txt)
	private TextView titleView;
	@ViewInject(R.id.content_webview1)
	private MyWebView webView;
	private View rootView;

	private String url;
	private String pageUrl;
	protected String title;
	protected boolean isRead;
	protected boolean isFavorite;

	protected InfoListEntity listEntity;

	static {
		fixHelper.fixfunc(new int[]{212, 213, 214, 215, 216, 217, 218, 219, 220, 221, 222});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	@Override
	public native View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState);

	@Override
	public native void onActivityCreated(Bundle savedInstanceState);

	private native void initViews();

	private native void initListeners();

	private native void initWebView();

	public native void loadData();

	@Override
	public native void onClick(View v);

	@Override
	public native void onPageLoaded(String pageUrl);

	@Override
	public native void onBack();

	@SuppressLint("NewApi")
	@Override
	public native void onDestroy();
}
