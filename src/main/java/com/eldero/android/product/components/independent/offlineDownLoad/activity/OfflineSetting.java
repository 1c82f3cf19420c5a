package com.eldero.android.product.components.independent.offlineDownLoad.activity;

import a.does.not.Exists2;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.eldero.android.platform.BaseActivity;
import com.eldero.android.product.components.independent.offlineDownLoad.adapter.SettingAdapter;
import com.eldero.android.product.components.independent.offlineDownLoad.db.ResourceDao;
import com.eldero.android.product.components.independent.offlineDownLoad.model.DownloadRecord;
import com.eldero.android.product.components.independent.offlineDownLoad.ui.task.ResourceManager;

import java.util.ArrayList;

public class OfflineSetting extends BaseActivity {

	/**
	 * 离线设置
	 */

	ImageView wifiOnIcon, wifiOffIcon;
	Boolean isWifiOnly, isAutoDownload;

	private ListView settingList;
	private RelativeLayout topLayout;
	private TextView titleText;

	SettingAdapter settingAdapter;
	ArrayList<DownloadRecord> resList;
	private ArrayList<DownloadRecord> tempList;
	ArrayList<DownloadRecord> selectedList;
	private ResourceDao settingEntity;
	private ResourceManager offlineLoader;
	private Handler taskHandler;
	private AdapterView.OnItemClickListener itemClickListener;
	SharedPreferences prefs;

	// 下列本地方法的实现由 fixHelper 在运行时注册
	static {
		fixHelper.fixfunc(new int[]{8367, 8368, 8369, 8370, 8371, 8372, 8373});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	private native void k();

	private native void l();

	private native void m();

	@Override
	protected native void onCreate(Bundle savedInstanceState);

	@Override
	public native boolean onKeyDown(int keyCode, KeyEvent event);

	@Override
	protected native void onResume();

}
