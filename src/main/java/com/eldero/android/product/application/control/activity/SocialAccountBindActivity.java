/*
 * Lists the four social platforms with the nickname bound to each, or an unbound label, and
 * rebuilds that list whenever a message reaches the activity. Taps are handled by
 * SocialAccountItemClickListener, which receives this activity.
 */
package com.eldero.android.product.application.control.activity;

import android.os.Message;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.weibo.TencentWeibo;
import cn.sharesdk.wechat.friends.Wechat;

import com.eldero.android.R;
import com.eldero.android.platform.BaseActivity;

import java.util.ArrayList;

/**
 * 社会化平台账户绑定界面（由 SocialAccount* 监听器与回调操作）：点未绑定的平台去授权，点已绑定的平台确认后解除
 */
public class SocialAccountBindActivity extends BaseActivity {
	// 可绑定的平台，依次为用户类型 2 QQ、3 新浪微博、4 腾讯微博、5 微信
	static final String[] PLATFORMS = {QQ.NAME, SinaWeibo.NAME, TencentWeibo.NAME, Wechat.NAME};

	ListView accountList;
	// 正在绑定或解除的平台
	Platform platform;

	@Override
	public void setupViews() {
		setContentView(R.layout.social_account_bind);
		((TextView) findViewById(R.id.top_title_txt)).setText(R.string.social_account_bind);
		accountList = (ListView) findViewById(R.id.social_account_list);
	}

	@Override
	public void setupData() {
		refreshAccounts();
	}

	@Override
	public void setupListeners() {
		accountList.setOnItemClickListener(new SocialAccountItemClickListener(this));
	}

	/**
	 * 各平台名称及绑定的账号昵称
	 */
	void refreshAccounts() {
		String[] names = getResources().getStringArray(R.array.social_account_platforms);
		ArrayList<String> rows = new ArrayList<String>();
		for (int i = 0; i < PLATFORMS.length; i++) {
			Platform plat = ShareSDK.getPlatform(this, PLATFORMS[i]);
			// Names come from a string array read by the same index as PLATFORMS, so it needs at
			// least four entries in the same order. A valid platform shows the nickname stored in
			// its database.
			rows.add(names[i] + "：" + (plat.isValid() ? plat.getDb().get("nickname") : getString(R.string.social_account_unbound)));
		}
		accountList.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rows));
	}

	// 授权结果在后台线程回调，经handler回到界面刷新
	@Override
	public void dispatchMessage(Message msg) {
		// Every message triggers a full refresh; its contents are not read.
		refreshAccounts();
	}
}
