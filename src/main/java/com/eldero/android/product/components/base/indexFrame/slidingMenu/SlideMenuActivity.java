/*
 * Builds the app's main screen as a sliding-menu activity. onCreate hides the title bar, records
 * this activity in BaseActivity.appContext, lays out the menu and content frames, then starts a
 * version check. setupSlidingMenu reads ApiCallback.slideMenuMode to choose a left, right or
 * two-sided menu and fills each frame with a fragment, and ApiCallback.indexStyle chooses the main
 * content fragment. switchContent lets other code swap that main fragment later, closing any open
 * menu first.
 */
package com.eldero.android.product.components.base.indexFrame.slidingMenu;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Window;

import com.eldero.android.R;
import com.eldero.android.platform.BaseActivity;
import com.eldero.android.product.application.control.b.IndexGridFragment;
import com.eldero.android.product.application.control.b.IndexGridTwoFragment;
import com.eldero.android.product.application.control.b.IndexListFragment;
import com.eldero.android.product.application.control.b.InfoListFragment;
import com.eldero.android.product.application.control.b.UserCenterFragment;
import com.eldero.android.platform.widget.slidingMenu.SlidingMenu;
import com.eldero.android.platform.widget.slidingMenu.app.SlidingFragmentActivity;
import com.eldero.android.product.components.base.version.VersionChecker;
import com.eldero.android.product.jni.ApiCallback;

public class SlideMenuActivity extends SlidingFragmentActivity{
	private Fragment contentFragment;
	public SlidingMenu slidingMenu;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android needs window features requested before any content is set, so this comes ahead
		// of setupSlidingMenu, which calls setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		BaseActivity.appContext = this;
		setupSlidingMenu(savedInstanceState);
		// 启动时检查新版本，有新版本才提示
		VersionChecker.getInstance().check("start", this, null);
	}
	
	public  void  setupSlidingMenu(Bundle savedInstanceState){
		
		setContentView(R.layout.slidingmenu_frame_center);
		setBehindContentView(R.layout.slidingmenu_frame_left);
		 slidingMenu = getSlidingMenu();
		slidingMenu.setSlidingEnabled(true);
		slidingMenu.setBehindOffsetRes(R.dimen.slidingmenu_left_offset_one);
		slidingMenu.setSecondaryMenuOffsetRes(R.dimen.slidingmenu_right_offset);
		slidingMenu.setBehindScrollScale(0.0f);
		slidingMenu.setShadowWidthRes(R.dimen.shadow_width);
		slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_MARGIN);
		slidingMenu.setShadowDrawable(R.drawable.slidingmenu_shadow_left);
		// Mode 1 puts the left menu fragment in menu_fram, mode 2 puts only a secondary right menu
		// in menu_frame2, and mode 3 fills both; any other value sets no mode and adds no menu
		// fragment.
		if(ApiCallback.slideMenuMode == 1){
			slidingMenu.setMode(SlidingMenu.LEFT);
			getSupportFragmentManager().beginTransaction().replace(R.id.menu_fram, getLeftMenuFragment()).commit();
		}else if(ApiCallback.slideMenuMode == 2){
			slidingMenu.setMode(SlidingMenu.RIGHT);
			slidingMenu.setSecondaryMenu(R.layout.slidingmenu_frame_right);
			slidingMenu.setSecondaryShadowDrawable(R.drawable.slidingmenu_shadow_right);
			getSupportFragmentManager().beginTransaction().replace(R.id.menu_frame2, getRightMenuFragment()).commit();
		}else if(ApiCallback.slideMenuMode == 3){
			slidingMenu.setMode(SlidingMenu.LEFT_RIGHT);
			slidingMenu.setSecondaryMenu(R.layout.slidingmenu_frame_right);
			getSupportFragmentManager().beginTransaction().replace(R.id.menu_fram, getLeftMenuFragment()).commit();
			getSupportFragmentManager().beginTransaction().replace(R.id.menu_frame2, getRightMenuFragment()).commit();
	    }
		contentFragment = getMainFragment();
		
		// getMainFragment as written here never returns null; the check covers an override that
		// does, leaving main_fram empty.
		if(contentFragment!=null){
			getSupportFragmentManager().beginTransaction().replace(R.id.main_fram, contentFragment).commit();
		}
	}
	
	/**
	 * These public factories build a new fragment on every call, so each setupSlidingMenu run
	 * commits fresh menu instances.
	 */
	public Fragment getLeftMenuFragment(){
		return new IndexListFragment();
	}
	public Fragment getRightMenuFragment(){
		return new UserCenterFragment();
	}
	/**
	 * Maps ApiCallback.indexStyle to the content fragment: 2 gives IndexGridFragment, 3
	 * IndexGridTwoFragment and 4 InfoListFragment; any other value, such as 0 or 1, falls back to
	 * SlideContentFragment.
	 */
	public Fragment getMainFragment(){
		switch (ApiCallback.indexStyle) {
			case 2:
				return new IndexGridFragment();
			case 3:
				return new IndexGridTwoFragment();
			case 4:
				return new InfoListFragment();
			default:
				return new SlideContentFragment();
		}
	}

	/**
	 * Closes the menu so the new content is visible, keeps the fragment as the current one and
	 * replaces whatever main_fram held with it.
	 */
	public void switchContent(Fragment contentFragment) {
		 getSlidingMenu().showContent();
		 this.contentFragment = contentFragment;
		 getSupportFragmentManager().beginTransaction().replace(R.id.main_fram, this.contentFragment).commit();
	}
}
