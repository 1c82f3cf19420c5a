/*
 * Turns a channel into what the main screen shows. buildFragment picks a fragment from the
 * channel's type and sub-type field. buildIntent picks an activity for the two channel kinds that
 * open their own screen, and openChannel uses both. The two never both succeed, since the survey
 * and VIP sub-types have no fragment branch. Both give their target the same argument bundle.
 * Channels that need login, when there is no local user, go to the login screen first.
 */
package com.eldero.android.product.components;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.eldero.android.R;
import com.eldero.android.platform.mydefinedview.MessageToast;
import com.eldero.android.product.components.base.cardInfoList.ui.CardListFragment;
import com.eldero.android.product.components.base.column.fragment.ColumnGridFragment;
import com.eldero.android.product.components.base.column.fragment.ColumnListFragment;
import com.eldero.android.product.components.base.column.fragment.ColumnTabFragment;
import com.eldero.android.product.components.base.content.view.ToolbarWebFragment;
import com.eldero.android.product.components.base.indexFrame.model.IndexFrameEntity;
import com.eldero.android.product.components.base.indexFrame.slidingMenu.SlideMenuActivity;
import com.eldero.android.product.components.base.infoList.ui.InfoListFragment;
import com.eldero.android.product.components.base.infoList.ui.InfoListFragment2;
import com.eldero.android.product.components.base.infoList.ui.InfoListSubFragment;
import com.eldero.android.product.components.base.user.model.UserModel;
import com.eldero.android.product.components.independent.numList.controller.ContactsTabFragment;
import com.eldero.android.product.components.independent.reader.control.shelf.ReaderShelfFragment;
import com.eldero.android.product.components.independent.sale.control.fragment.ShopClassifyFragment;
import com.eldero.android.product.components.independent.smartbus.control.fragment.BusMainFragment;
import com.eldero.android.product.components.independent.vipChart.activity.VipContentActivity;
import com.eldero.android.product.components.interaction.blog.fragment.BlogListFragment;
import com.eldero.android.product.components.interaction.onlineSurvey.activity.OnlineSurveyDetail;
import com.eldero.android.product.components.interaction.report.ui.ReportFragment;
import com.eldero.android.product.components.interaction.suggestion.activity.SuggestionFragment;
import com.eldero.android.product.components.servicelife.weather.citypicker.WeatherCityPagerFragment;

/**
 * 频道与组件的对应：由频道的类型决定在内容区显示的页面或打开的界面
 */
public class ComponentBridge {
	// 频道类型 type
	public static final String TYPE_NEWS = "1"; // 资讯列表，channeltype 选择列表样式
	public static final String TYPE_COLUMN = "2"; // 栏目，coltype 选择样式
	public static final String TYPE_INTERACTION = "3"; // 互动，hudongType 选择组件
	public static final String TYPE_SERVICE = "4"; // 便民服务，commontype 选择组件

	// 资讯列表样式 channeltype
	public static final int LIST_CARD = 1;
	/**
	 * LIST_NEWS has no case of its own and falls to the default InfoListFragment.
	 */
	public static final int LIST_NEWS = 2;
	public static final int LIST_SUB = 3;
	public static final int LIST_WATERFALL = 4;
	public static final int LIST_PAGED = 5;

	// 栏目样式 coltype
	public static final String COLUMN_TAB = "1";
	public static final String COLUMN_GRID = "2";
	public static final String COLUMN_LIST = "3";

	// 互动组件 hudongType
	public static final String HUDONG_WEB = "1";
	public static final String HUDONG_BLOG = "2";
	public static final String HUDONG_REPORT = "3";
	public static final String HUDONG_SUGGESTION = "4";
	public static final String HUDONG_SURVEY = "5";

	// 便民服务 commontype
	public static final String SERVICE_NUMLIST = "1";
	public static final String SERVICE_READER = "2";
	public static final String SERVICE_SHOP = "3";
	public static final String SERVICE_BUS = "4";
	public static final String SERVICE_WEATHER = "5";
	public static final String SERVICE_VIP = "6";

	private final SlideMenuActivity activity;

	public ComponentBridge(SlideMenuActivity activity) {
		this.activity = activity;
	}

	/**
	 * 打开频道：需要登录的频道先登录；组件显示在内容区，或打开它的界面
	 */
	public void openChannel(IndexFrameEntity channel) {
		Intent intent = buildIntent(channel);
		// Login is required only when islogin is exactly "1" and no local user info is stored.
		if ("1".equals(channel.getIslogin()) && new UserModel(activity).getLocalUserInfo() == null) {
			MessageToast.getInstance().show(activity.getString(R.string.channel_need_login), activity);
			Intent login = new Intent(activity, UserModel.loginScreen(activity));
			// For an activity target, its class name and extras go along under the keys tragetName
			// and tragetBundle; fragment channels send no target.
			if (intent != null) {
				login.putExtra("tragetName", intent.getComponent().getClassName());
				login.putExtra("tragetBundle", intent.getExtras());
			}
			activity.startActivity(login);
			return;
		}
		// Reached only with a logged-in user or no login requirement. The fragment is preferred,
		// and a channel that yields neither does nothing.
		Fragment fragment = buildFragment(channel);
		if (fragment != null) {
			// Shown in the content area through the hosting SlideMenuActivity's switchContent.
			activity.switchContent(fragment);
		} else if (intent != null) {
			activity.startActivity(intent);
		}
	}

	/**
	 * 显示在内容区的组件，频道打开界面时为null
	 */
	public Fragment buildFragment(IndexFrameEntity channel) {
		Fragment fragment = null;
		// type is compared as a string; a null or unknown type matches no branch and yields null.
		String type = channel.getType();
		if (TYPE_NEWS.equals(type)) {
			// channeltype is an int; LIST_NEWS (2) and any unknown value reach the default
			// InfoListFragment.
			switch (channel.getChanneltype()) {
				case LIST_CARD:
					fragment = new CardListFragment();
					break;
				case LIST_SUB:
					fragment = new InfoListSubFragment();
					break;
				case LIST_WATERFALL:
					fragment = new InfoListFragment2();
					break;
				case LIST_PAGED:
					// A class with the same simple name from the infolist package, written in full
					// to tell it apart from the imported one.
					fragment = new com.eldero.android.product.components.base.infolist.ui.InfoListFragment();
					break;
				default:
					fragment = new InfoListFragment();
			}
		} else if (TYPE_COLUMN.equals(type)) {
			// Only grid and list are checked by value; "1", null or anything else gives the tab
			// fragment.
			if (COLUMN_GRID.equals(channel.getColtype())) {
				fragment = new ColumnGridFragment();
			} else if (COLUMN_LIST.equals(channel.getColtype())) {
				fragment = new ColumnListFragment();
			} else {
				fragment = new ColumnTabFragment();
			}
		} else if (TYPE_INTERACTION.equals(type)) {
			String hudongType = channel.getHudongType();
			// Survey and unknown interaction sub-types leave fragment null here.
			if (HUDONG_WEB.equals(hudongType)) {
				fragment = new ToolbarWebFragment();
			} else if (HUDONG_BLOG.equals(hudongType)) {
				fragment = new BlogListFragment();
			} else if (HUDONG_REPORT.equals(hudongType)) {
				fragment = new ReportFragment();
			} else if (HUDONG_SUGGESTION.equals(hudongType)) {
				fragment = new SuggestionFragment();
			}
		} else if (TYPE_SERVICE.equals(type)) {
			String commonType = channel.getCommontype();
			// VIP and unknown service sub-types leave fragment null here.
			if (SERVICE_NUMLIST.equals(commonType)) {
				fragment = new ContactsTabFragment();
			} else if (SERVICE_READER.equals(commonType)) {
				fragment = new ReaderShelfFragment();
			} else if (SERVICE_SHOP.equals(commonType)) {
				fragment = new ShopClassifyFragment();
			} else if (SERVICE_BUS.equals(commonType)) {
				fragment = new BusMainFragment();
			} else if (SERVICE_WEATHER.equals(commonType)) {
				fragment = new WeatherCityPagerFragment();
			}
		}
		if (fragment != null) {
			fragment.setArguments(arguments(channel));
		}
		return fragment;
	}

	/**
	 * 频道打开的界面，组件显示在内容区时为null
	 */
	public Intent buildIntent(IndexFrameEntity channel) {
		Class<?> target = null;
		// The only two channel kinds that open an activity: survey interaction and VIP service.
		if (TYPE_INTERACTION.equals(channel.getType()) && HUDONG_SURVEY.equals(channel.getHudongType())) {
			target = OnlineSurveyDetail.class;
		} else if (TYPE_SERVICE.equals(channel.getType()) && SERVICE_VIP.equals(channel.getCommontype())) {
			target = VipContentActivity.class;
		}
		if (target == null) {
			return null;
		}
		Intent intent = new Intent(activity, target);
		// The same bundle as fragment arguments, so targets read the same keys either way.
		intent.putExtras(arguments(channel));
		return intent;
	}

	/**
	 * 组件的参数：频道编号、名称、频道本身，网页频道的地址
	 */
	private Bundle arguments(IndexFrameEntity channel) {
		Bundle bundle = new Bundle();
		// The channel id goes in under both channelId and resourceid, so either key reads it.
		bundle.putString("channelId", channel.getId());
		bundle.putString("resourceid", channel.getId());
		bundle.putString("title", channel.getName());
		bundle.putString("hudongurl", channel.getHudongUrl());
		// The whole channel is stored as Serializable, so IndexFrameEntity must be serializable.
		bundle.putSerializable("channel", channel);
		return bundle;
	}
}
