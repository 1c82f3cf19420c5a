package com.eldero.android.product.components.base.indexFrame.slidingMenu;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Window;

import com.eldero.android.R;
import com.eldero.android.platform.BaseActivity;
import com.eldero.android.platform.widget.slidingMenu.SlidingMenu;
import com.eldero.android.platform.widget.slidingMenu.app.SlidingFragmentActivity;
import com.eldero.android.product.jni.ApiCallback;

public class SlideMenuActivity extends SlidingFragmentActivity{
	private Fragment contentFragment;
	public SlidingMenu slidingMenu;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		BaseActivity.appContext = this;
		setupSlidingMenu(savedInstanceState);
	}
	
	public  void  setupSlidingMenu(Bundle savedInstanceState){
		
		setContentView(R.layout.slidingmenu_frame_center);
		a(R.layout.slidingmenu_frame_left);
		 slidingMenu = h();
		slidingMenu.setSlidingEnabled(true);
		slidingMenu.setBehindOffsetRes(R.dimen.slidingmenu_left_offset_one);
		slidingMenu.setSecondaryMenuOffsetRes(R.dimen.slidingmenu_right_offset);
		slidingMenu.setBehindScrollScale(0.0f);
		slidingMenu.setShadowWidthRes(R.dimen.shadow_width);
		slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_MARGIN);
		slidingMenu.setShadowDrawable(R.drawable.slidingmenu_shadow_left);
		if(ApiCallback.slideMenuMode == 1){
			slidingMenu.setMode(SlidingMenu.LEFT);
			f().a().b(R.id.menu_fram, getLeftMenuFragment()).a();
		}else if(ApiCallback.slideMenuMode == 2){
			slidingMenu.setMode(SlidingMenu.RIGHT);
			slidingMenu.setSecondaryMenu(R.layout.slidingmenu_frame_right);
			slidingMenu.setSecondaryShadowDrawable(R.drawable.slidingmenu_shadow_right);
			f().a().b(R.id.menu_frame2, getRightMenuFragment()).a();
		}else if(ApiCallback.slideMenuMode == 3){
			slidingMenu.setMode(SlidingMenu.LEFT_RIGHT);
			slidingMenu.setSecondaryMenu(R.layout.slidingmenu_frame_right);
			f().a().b(R.id.menu_fram, getLeftMenuFragment()).a();
			f().a().b(R.id.menu_frame2, getRightMenuFragment()).a();
	    }
		contentFragment = getMainFragment();
		
		if(contentFragment!=null){
			f().a().b(R.id.main_fram, contentFragment).a();
		}
	}
	
	public Fragment getLeftMenuFragment(){
		return null;
	}
	public Fragment getRightMenuFragment(){
		return null;
	}
	public Fragment getMainFragment(){
		return new SlideContentFragment();
	}

	public void switchContent(Fragment contentFragment) {
		 h().c();
		 this.contentFragment = contentFragment;
		 f().a().b(R.id.main_fram, this.contentFragment).a();
	}
}
