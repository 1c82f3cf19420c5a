package com.eldero.android.product.components.independent.numList.activity;

import a.does.not.Exists2;

import android.app.AlertDialog;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.eldero.android.platform.BaseActivity;
import com.eldero.android.platform.widget.fadingactionbar.TypefaceHolder;
import com.eldero.android.product.components.independent.numList.model.ContactsSingleEntity;
import com.lidroid.xutils.DbUtils;

public class ContactsDetailActivity extends BaseActivity implements View.OnClickListener{

	private TypefaceHolder actionBar;
	private RelativeLayout headerLayout;
	ImageView avatarView;
	private TextView nameView;
	private RelativeLayout callLayout;
	private RelativeLayout smsLayout;
	private RelativeLayout emailLayout;
	private RelativeLayout addressLayout;
	private TextView phoneView;
	private TextView emailView;
	private RelativeLayout departmentLayout;
	private RelativeLayout mobileLayout;
	private RelativeLayout telLayout;
	private RelativeLayout faxLayout;
	private WebView webView;
	private TextView mobileView;
	private TextView telView;
	TextView faxView;
	private ImageView closeView;
	private View divider;
	
	String contactId;

	private String contactName;
	
	private String headImageUrl;
	
	ContactsSingleEntity entity , entityFromDb;
	
	private static Handler handler13;
	
	DbUtils dbManager;
	
	AlertDialog dialog;

	static {
		fixHelper.fixfunc(new int[]{1089, 1090, 1091, 1092, 1093, 1094, 1095, 1096});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}
	
	@Override
	protected native void onCreate(Bundle savedInstanceState);
	
	native void showEntity(ContactsSingleEntity entity);
	
	private native void initViews();
	
	private native void initListeners();
	
	private native void initData();
	
	final native void loadData();
	
	@Override
	public native void onClick(View v);
}
