/*
 * A FragmentActivity that wraps its content in a SlidingMenu. The first setContentView call
 * installs the menu as the window content and puts the inflated layout inside it. The many menu
 * methods are aliases that pass to the menu's show, showSecondary, showContent and toggle. The
 * back button closes an open menu before leaving the activity.
 */
package com.eldero.android.platform.widget.slidingMenu.app;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;

import com.eldero.android.platform.widget.slidingMenu.SlidingMenu;

/**
 * 带侧滑菜单的FragmentActivity：setContentView 的内容放在菜单之上
 */
public class SlidingFragmentActivity extends FragmentActivity {
	private SlidingMenu slidingMenu;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The menu is created here, so subclasses must call super.onCreate before setContentView
		// or setBehindContentView.
		slidingMenu = new SlidingMenu(this);
	}

	/** 菜单在第一次设置内容时才放入窗口，子类可以先设置窗口属性 */
	@Override
	public void setContentView(int layoutResID) {
		// Only the first call installs the menu. Later calls just swap the content view.
		if (slidingMenu.getParent() == null) {
			super.setContentView(slidingMenu);
		}
		// The menu is passed as parent only for layout params. It is not attached here because
		// setContent adds the view itself.
		slidingMenu.setContent(LayoutInflater.from(this).inflate(layoutResID, slidingMenu, false));
	}

	public void setBehindContentView(int layoutResID) {
		slidingMenu.setMenu(LayoutInflater.from(this).inflate(layoutResID, slidingMenu, false));
	}

	public SlidingMenu getSlidingMenu() {
		return slidingMenu;
	}

	public void showMenu() {
		slidingMenu.showMenu();
	}

	public void showSecondaryMenu() {
		slidingMenu.showSecondaryMenu();
	}

	public void showContent() {
		slidingMenu.showContent();
	}

	public void toggle() {
		slidingMenu.toggle();
	}

	/** 以下是各页面调用的菜单方法 */
	public void showLeftMenu() {
		showMenu();
	}

	public void openMenu() {
		showMenu();
	}

	public void showRightMenu() {
		showSecondaryMenu();
	}

	public void openSecondaryMenu() {
		showSecondaryMenu();
	}

	public void toggleMenu() {
		toggle();
	}

	/**
	 * Any open menu, primary or secondary, is closed here. The left menu opens only when none is
	 * showing.
	 */
	public void toggleLeftMenu() {
		if (slidingMenu.isMenuShowing()) {
			showContent();
		} else {
			showMenu();
		}
	}

	/**
	 * This mirrors toggleLeftMenu, but when no menu is showing it opens the secondary menu.
	 */
	public void toggleRightMenu() {
		if (slidingMenu.isMenuShowing()) {
			showContent();
		} else {
			showSecondaryMenu();
		}
	}

	public void backToMain() {
		showContent();
	}

	@Override
	public void onBackPressed() {
		// An open menu is closed first, and the activity handles back as usual only when the
		// content is already showing.
		if (slidingMenu.isMenuShowing()) {
			showContent();
		} else {
			super.onBackPressed();
		}
	}
}
