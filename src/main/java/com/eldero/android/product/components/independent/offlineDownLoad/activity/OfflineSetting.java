/*
 * Lets the user pick which offline channels to download and set the Wi-Fi-only and select-all
 * switches. onCreate binds the views and the preferences file, loads every record from the
 * resource DAO into the list, and then attaches the listeners. onResume redraws both switches from
 * stored preferences each time the screen comes back to the front. Records whose group id is "1"
 * count as selected when the screen opens.
 */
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
import com.eldero.android.R;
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
	/**
	 * Boxed values, filled from preferences in onResume, with false when a key is absent.
	 */
	Boolean isWifiOnly, isAutoDownload;

	private ListView settingList;
	private RelativeLayout topLayout;
	private TextView titleText;

	SettingAdapter settingAdapter;
	ArrayList<DownloadRecord> resList;
	private ArrayList<DownloadRecord> tempList;
	/**
	 * Starts with each record whose group id is "1"; equals is called on the literal, so a null
	 * group id simply counts as not selected.
	 */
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

	// 初始化控件
	private void initViews() {
		topLayout = (RelativeLayout) findViewById(R.id.top_rl);
		titleText = (TextView) findViewById(R.id.top_title_txt);
		titleText.setText(R.string.offline_setting_title);
		wifiOnIcon = (ImageView) findViewById(R.id.offline_setting_wifi);
		wifiOffIcon = (ImageView) findViewById(R.id.offline_setting_all);
		settingList = (ListView) findViewById(R.id.offline_setting_list);
		// The same preferences file OfflineMyList reads issetting_wifi from and clears
		// issetting_all in.
		prefs = getSharedPreferences("Weimenhui", MODE_PRIVATE);
	}

	// 列出全部离线频道，记下已选的
	private void loadChannels() {
		settingEntity = new ResourceDao(this);
		// The adapter is built on this list, so the rows show every stored record, selected or
		// not.
		resList = settingEntity.queryAll();
		selectedList = new ArrayList<DownloadRecord>();
		for (DownloadRecord record : resList) {
			if ("1".equals(record.getGroupId())) {
				selectedList.add(record);
			}
		}
		settingAdapter = new SettingAdapter(resList, this);
		settingList.setAdapter(settingAdapter);
	}

	private void initListeners() {
		itemClickListener = new SettingItemClickListener(this);
		settingList.setOnItemClickListener(itemClickListener);
		// wifiOnIcon controls the Wi-Fi-only switch and wifiOffIcon controls select-all, whatever
		// their names suggest.
		wifiOnIcon.setOnClickListener(new WifiToggleClickListener(this));
		wifiOffIcon.setOnClickListener(new SelectAllClickListener(this));
		findViewById(R.id.offline_setting_save).setOnClickListener(new SaveSettingClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.offline_setting);
		initViews();
		// Filling the list first means settingList already has its adapter when the item listener
		// is attached.
		loadChannels();
		initListeners();
	}

	// 返回键不保存设置
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Finishing without setting a result returns RESULT_CANCELED, so OfflineMyList's check for
		// result 44 does not start a download.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	// 按保存的开关显示仅WiFi和全选
	@Override
	protected void onResume() {
		super.onResume();
		isWifiOnly = prefs.getBoolean("issetting_wifi", false);
		isAutoDownload = prefs.getBoolean("issetting_all", false);
		// Each switch shows the on or off drawable to match its stored value, so changes saved
		// elsewhere appear when the screen resumes.
		wifiOnIcon.setBackgroundResource(isWifiOnly ? R.drawable.offline_on : R.drawable.offline_off);
		wifiOffIcon.setBackgroundResource(isAutoDownload ? R.drawable.offline_on : R.drawable.offline_off);
	}

}
